/*
 * Supplies the concrete binding for nwbase_dialog_rename. mapBindings walks the view tree once and
 * fills an array indexed by the numbers in sViewsWithIds. The private constructor hands those
 * slots to the parent class as typed fields. The layout has no variables or expressions, so the
 * dirty flag only records one empty rebind, which executeBindings clears.
 */
package com.soldafen.neewervideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.neewervideo.R;

public class NwbaseDialogRenameBindingImpl extends NwbaseDialogRenameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is taken by the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }

    public NwbaseDialogRenameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers slot 0 plus the seven mapped ids. An id added with slot 8 would need this
        // count raised, or it would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NwbaseDialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, divider is slot 4 but the second view argument, and tvTitle is slot 1 but the
        // seventh.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        // The root's tag is cleared, and then setRootTag stores this binding on the root;
        // DataBindingUtil.getBinding later finds the binding through that tag.
        this.clViewBackground.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist in this layout, so every call reports success and stores nothing.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll narrows
     * the flag to one bit. Each read and write of it happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
