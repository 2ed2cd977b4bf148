/*
 * Concrete binding for nwbase_dialog_rename. mapBindings fills an eight-slot array, the root at
 * slot 0 and seven id-mapped views at slots 1 to 7, and the constructor passes each slot to the
 * matching base field. There are no binding variables, so the dirty flag is the only state and
 * executeBindings just clears it.
 */
package com.soldafen.nwaudioeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldafen.nwaudioeditor.R;

public class NwbaseDialogRenameBindingImpl extends NwbaseDialogRenameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices are assigned in layout order from 1 to 7, and the constructor below reads each
        // field back by the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }

    public NwbaseDialogRenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the seven mapped ids plus one slot for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NwbaseDialogRenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's field order, not the slot order; for example
        // tvTitle reads slot 1, and etName reads slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The root is clViewBackground, so its tag is cleared here instead of through a separate
        // root field.
        this.clViewBackground.setTag(null);
        setRootTag(root);
        // Requests the first rebind so that hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit under the lock, then schedules the rebind outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, resetting the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value is replaced by 0x1 in the constructor's invalidateAll call, so the
     * initial value is never the one seen by executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
