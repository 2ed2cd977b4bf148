/*
 * Holds the views of a firmware update screen. The constructor looks up the root LinearLayout and
 * 34 views tagged with ids, casts each one to its widget type and passes them to the superclass;
 * the tool bar is wrapped in its own ToolBarLayoutDeviceBinding. One variable, a
 * MicCM36UpdateViewModel, can be attached through setViewModel or setVariable, and each attach
 * sets a dirty bit and asks for a rebind. executeBindings only copies and clears the dirty flags,
 * so no view is written from the view model in this class. Every read and write of mDirtyFlags is
 * done inside synchronized(this).
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;

public class ActivityMicCm36UpdateBindingImpl extends ActivityMicCm36UpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered; the tool bar is found by its id like the other views
        // and bound on its own in the constructor.
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so the ids take slots 1 to 34 and the array size passed below is 35. This order
        // must match the casts in the private constructor, or a view lands in the wrong field or
        // its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firmware_update, 1);
        sViewsWithIds.put(R.id.firmware_update_rx, 2);
        sViewsWithIds.put(R.id.firmware_update_tx1, 3);
        sViewsWithIds.put(R.id.firmware_update_tx2, 4);
        sViewsWithIds.put(R.id.iv_device, 5);
        sViewsWithIds.put(R.id.iv_ota_state, 6);
        sViewsWithIds.put(R.id.iv_rx, 7);
        sViewsWithIds.put(R.id.iv_rx_shot, 8);
        sViewsWithIds.put(R.id.iv_tx1, 9);
        sViewsWithIds.put(R.id.iv_tx1_shot, 10);
        sViewsWithIds.put(R.id.iv_tx2, 11);
        sViewsWithIds.put(R.id.iv_tx2_shot, 12);
        sViewsWithIds.put(R.id.ll_ota_fail, 13);
        sViewsWithIds.put(R.id.ll_ota_result, 14);
        sViewsWithIds.put(R.id.ll_ota_update, 15);
        sViewsWithIds.put(R.id.ll_rx_info, 16);
        sViewsWithIds.put(R.id.ll_tx1_info, 17);
        sViewsWithIds.put(R.id.ll_tx2_info, 18);
        sViewsWithIds.put(R.id.sw_ota_path, 19);
        sViewsWithIds.put(R.id.tool_bar, 20);
        sViewsWithIds.put(R.id.tv_cancel_ota, 21);
        sViewsWithIds.put(R.id.tv_device_name, 22);
        sViewsWithIds.put(R.id.tv_oat_path, 23);
        sViewsWithIds.put(R.id.tv_ota_describe1, 24);
        sViewsWithIds.put(R.id.tv_ota_describe2, 25);
        sViewsWithIds.put(R.id.tv_ota_describe3, 26);
        sViewsWithIds.put(R.id.tv_ota_fail_title, 27);
        sViewsWithIds.put(R.id.tv_ota_tip, 28);
        sViewsWithIds.put(R.id.tv_ota_title, 29);
        sViewsWithIds.put(R.id.tv_update_finish, 30);
        sViewsWithIds.put(R.id.tv_update_info, 31);
        sViewsWithIds.put(R.id.tv_update_info_rx, 32);
        sViewsWithIds.put(R.id.tv_update_info_tx1, 33);
        sViewsWithIds.put(R.id.tv_update_info_tx2, 34);
    }
    /**
     * Root LinearLayout of the layout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMicCm36UpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 35-slot array: the root
        // at 0 and each listed view at its mapped slot, with null where a view is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMicCm36UpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange never reporting a
        // change. Slot 20 goes through ToolBarLayoutDeviceBinding.bind only when the view exists,
        // so a missing tool bar gives a null field instead of a failed bind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Switch) bindings[19]
            , (bindings[20] != null) ? com.soldafen.nwadevice.databinding.ToolBarLayoutDeviceBinding.bind((android.view.View) bindings[20]) : null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is only needed while mapping, so it is cleared once the views are
        // found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks the layout dirty so that a first rebind is scheduled even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout bit, one above the view model's 0x1. Assigning
                // instead of OR-ing replaces the all-ones start value of mDirtyFlags, so exactly
                // 0x2 remains after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false without changing anything.
        // A value of the wrong type fails the cast with ClassCastException, while null is passed
        // through and clears the view model.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwadevice.viewmodel.MicCM36UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicCM36UpdateViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a rebind started by this call
        // reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that BR.viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the view model never mark this binding dirty;
        // only setViewModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs after this
            // point sets a fresh bit and gets another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
