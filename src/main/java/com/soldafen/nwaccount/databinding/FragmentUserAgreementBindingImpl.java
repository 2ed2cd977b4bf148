/*
 * Concrete binding for fragment_user_agreement. Construction maps the layout into two slots, the
 * root and tool_bar, wraps the toolbar slot in a ToolBarLayoutAccountBinding, tags the root, and
 * marks everything dirty. The view model is held only for getViewModel; no expression reads it, so
 * executeBindings just resets the dirty flags and onFieldChange reports nothing changed.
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
import com.soldafen.nwaccount.setting.viewmodel.UserAgreementViewModel;

public class FragmentUserAgreementBindingImpl extends FragmentUserAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tool_bar needs an id entry; the root always occupies slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered; toolBar becomes null if
        // the tool_bar view is missing from slot 1.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? ToolBarLayoutAccountBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag replaces whatever tag the inflated layout
        // carried with the record of this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock because requestRebind may let executeBindings run on the UI
                // thread while another thread invalidates.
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
        // For example, setVariable(BR.viewModel, vm) stores vm and returns true, while any other
        // id leaves mViewModel unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UserAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserAgreementViewModel ViewModel) {
        // Stores the value only: it neither marks flags dirty nor calls requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings turns false; nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
