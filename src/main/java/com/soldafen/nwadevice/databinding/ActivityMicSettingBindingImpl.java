/*
 * Concrete binding for activity_mic_setting that maps the layout's tagged views into the base
 * fields and tracks pending work in a long dirty mask. The constructor resolves the views once
 * through mapBindings, then calls invalidateAll so a first rebind is scheduled. setViewModel sets
 * bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings clears
 * the mask, and its body updates no view.
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;

public class ActivityMicSettingBindingImpl extends ActivityMicSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, with slot 0 for the root. For example,
        // R.id.rl_format lands in bindings[2], which the constructor passes as rlFormat.
        sViewsWithIds.put(R.id.rl_device_about, 1);
        sViewsWithIds.put(R.id.rl_format, 2);
        sViewsWithIds.put(R.id.rl_help, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    /**
     * The root LinearLayout from slot 0; the base class does not expose it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMicSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root in slot 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMicSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot holds the included layout's root view, which is wrapped in its own
        // binding here; if that view is absent, the field receives null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (bindings[4] != null) ? com.soldafen.nwadevice.databinding.ToolBarLayoutDeviceBinding.bind((android.view.View) bindings[4]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mask starts with every bit set, and this call replaces it with 0x2, so a rebind is
        // pending even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed into, so an earlier 0x1 bit is dropped in
                // favour of this full-rebind bit.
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
        // Any variable id other than BR.viewModel returns false, so callers can tell that the
        // variable was not accepted.
        if (BR.viewModel == variableId) {
            // A value that is not a MicSettingViewModel throws ClassCastException at this cast;
            // null passes the cast and clears the view model.
            setViewModel((com.soldafen.nwadevice.viewmodel.MicSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the viewModel property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the same lock the setters use, so bits set after
            // this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
