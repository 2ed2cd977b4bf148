/*
 * Binds a fragment layout whose root is a LinearLayout with one id-tagged child, the tool_bar
 * view, which is wrapped in a ToolBarLayoutAccountBinding. The public constructor collects the
 * views with mapBindings, and the private one hands the toolbar binding to the superclass and then
 * marks the binding dirty. A VersionViewModel can be set, but it is only stored and no view reads
 * it. Dirty state lives in mDirtyFlags under this object's monitor, and executeBindings only
 * clears it.
 */
package com.soldafen.nwaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.viewmodel.VersionViewModel;

public class FragmentVersionBindingImpl extends FragmentVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the tool_bar view in slot 1 of the bindings array, which is the slot the private
        // constructor reads.
        sViewsWithIds.put(R.id.tool_bar, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: slot 0 holds the root LinearLayout and slot 1 holds the tool_bar
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 1 passes a null toolbar binding up instead of failing; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , bindings[1] != null ? ToolBarLayoutAccountBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after the root tag was cleared, so the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted, and any other id returns false; a value that is not a
        // VersionViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((VersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VersionViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so the new value reaches no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view, because nothing in the layout
            // depends on the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
