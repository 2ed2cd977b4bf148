/*
 * Fills the About screen views from a MicDeviceAboutViewModel. The constructor lets mapBindings
 * collect the layout's views into a 33-slot array, hands them to the base class and calls
 * invalidateAll so that a first binding pass runs. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and follows viewModel.micDeviceInfo to the rx, tx1 and tx2 detail objects. It
 * writes their names, serial numbers and version codes into text views and turns their
 * isNeedUpdate flags into the visibility of the update icons.
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;

public class ActivityMicDeviceAboutBindingImpl extends ActivityMicDeviceAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is brought in through include handling; the tool bar is located like any other
        // view with an id and is bound by hand in the constructor.
        sIncludes = null;
        // Maps view ids to slots 14 to 32 of the bindings array, for views that have an id but no
        // binding expression. Slots 0 to 13 hold the root and the thirteen views that
        // executeBindings writes to, and mapBindings places those without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 14);
        sViewsWithIds.put(R.id.ll_rx, 15);
        sViewsWithIds.put(R.id.rl_device_name_rx, 16);
        sViewsWithIds.put(R.id.rl_firmware_version_rx, 17);
        sViewsWithIds.put(R.id.rl_serial_number_rx, 18);
        sViewsWithIds.put(R.id.ll_tx1, 19);
        sViewsWithIds.put(R.id.rl_device_name_tx1, 20);
        sViewsWithIds.put(R.id.rl_firmware_version_tx1, 21);
        sViewsWithIds.put(R.id.rl_serial_number_tx1, 22);
        sViewsWithIds.put(R.id.rl_format_tx1, 23);
        sViewsWithIds.put(R.id.tv_format_tx1, 24);
        sViewsWithIds.put(R.id.iv_format_tx1, 25);
        sViewsWithIds.put(R.id.ll_tx2, 26);
        sViewsWithIds.put(R.id.rl_device_name_tx2, 27);
        sViewsWithIds.put(R.id.rl_firmware_version_tx2, 28);
        sViewsWithIds.put(R.id.rl_serial_number_tx2, 29);
        sViewsWithIds.put(R.id.rl_format_tx2, 30);
        sViewsWithIds.put(R.id.tv_format_tx2, 31);
        sViewsWithIds.put(R.id.iv_format_tx2, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMicDeviceAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the length of the bindings array, one slot for each index from 0 to 32 used below;
        // a new slot above 32 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMicDeviceAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: firmwareUpdate comes from
        // slot 13, ivFormatTx1 from slot 25 and tvDeviceNameRx from slot 1. The 0 means no
        // observable fields are tracked. Slot 14 is the tool bar root; it is wrapped with
        // ToolBarLayoutDeviceBinding.bind when present and passed as null when mapBindings found
        // no view there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (bindings[14] != null) ? com.soldafen.nwadevice.databinding.ToolBarLayoutDeviceBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Tags on the fourteen views that executeBindings writes to are reset to null once
        // mapBindings has used them to find those views.
        this.firmwareUpdate.setTag(null);
        this.ivUpdateRx.setTag(null);
        this.ivUpdateTx1.setTag(null);
        this.ivUpdateTx2.setTag(null);
        // The root LinearLayout from slot 0 is kept only here, since the base class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceNameRx.setTag(null);
        this.tvDeviceNameTx1.setTag(null);
        this.tvDeviceNameTx2.setTag(null);
        this.tvSerialNumberRx.setTag(null);
        this.tvSerialNumberTx1.setTag(null);
        this.tvSerialNumberTx2.setTag(null);
        this.tvVersionRx.setTag(null);
        this.tvVersionTx1.setTag(null);
        this.tvVersionTx2.setTag(null);
        // Records this binding on the root view so the library can return it again when asked for
        // the binding of that view.
        setRootTag(root);
        // Forces a first full pass even before any view model is set; with a null viewModel every
        // text is set to null and all three update icons become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the starting all-ones value of
                // mDirtyFlags with bit 0x2 alone. That is enough because executeBindings checks
                // the mask 0x3, which covers both this bit and the view model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings pass rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and executeBindings clears the field to 0 at
            // its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable handled here; any other id changes nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            // A variable of another type fails this cast with ClassCastException before anything
            // is stored.
            setViewModel((com.soldafen.nwadevice.viewmodel.MicDeviceAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicDeviceAboutViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass that sees bit 0x1 reads this view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.viewModel are told first and then a rebind is requested, so the views
        // change only in the later executeBindings pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the binding registers no observable fields. A
        // change inside micDeviceInfo or its detail objects reaches the views only after
        // setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock that setViewModel uses means a view model
            // set during this pass leaves its bit in mDirtyFlags and leads to another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, so a missing link in the chain leaves that
        // device's texts null and its update icon GONE.
        java.lang.String viewModelTx2DeviceDetailsDeviceName = null;
        boolean viewModelTx2DeviceDetailsIsNeedUpdate = false;
        com.soldafen.nwadevice.entity.MicDeviceDetails viewModelTx1DeviceDetails = null;
        com.soldafen.nwadevice.entity.MicDeviceInfo viewModelMicDeviceInfo = null;
        java.lang.String viewModelRxDeviceDetailsDeviceName = null;
        java.lang.String viewModelTx1DeviceDetailsCurrentVersionCode = null;
        com.soldafen.nwadevice.entity.MicDeviceDetails viewModelTx2DeviceDetails = null;
        com.soldafen.nwadevice.entity.MicDeviceDetails viewModelRxDeviceDetails = null;
        java.lang.String viewModelTx2DeviceDetailsSerialNum = null;
        // Read once into a local so the whole pass works on one view model even if mViewModel is
        // replaced meanwhile.
        com.soldafen.nwadevice.viewmodel.MicDeviceAboutViewModel viewModel = mViewModel;
        boolean viewModelTx1DeviceDetailsIsNeedUpdate = false;
        boolean viewModelRxDeviceDetailsIsNeedUpdate = false;
        int viewModelTx1DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRxDeviceDetailsSerialNum = null;
        java.lang.String viewModelTx2DeviceDetailsCurrentVersionCode = null;
        int viewModelTx2DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTx1DeviceDetailsSerialNum = null;
        java.lang.String viewModelRxDeviceDetailsCurrentVersionCode = null;
        java.lang.String viewModelTx1DeviceDetailsDeviceName = null;
        int viewModelRxDeviceDetailsIsNeedUpdateViewVISIBLEViewGONE = 0;

        // Bit 0x1 from setViewModel or bit 0x2 from invalidateAll triggers a full read; with
        // neither set, the pass changes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level of the chain from viewModel down to the detail objects is
                // null-checked, so a null at any level stops the reads below it.
                if (viewModel != null) {
                    // read viewModel.micDeviceInfo
                    viewModelMicDeviceInfo = viewModel.micDeviceInfo;
                }


                // The three detail objects are read independently, so a null tx2 details object
                // leaves the tx1 and rx values unaffected.
                if (viewModelMicDeviceInfo != null) {
                    // read viewModel.micDeviceInfo.tx2DeviceDetails
                    viewModelTx2DeviceDetails = viewModelMicDeviceInfo.getTx2DeviceDetails();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails
                    viewModelTx1DeviceDetails = viewModelMicDeviceInfo.getTx1DeviceDetails();
                    // read viewModel.micDeviceInfo.rxDeviceDetails
                    viewModelRxDeviceDetails = viewModelMicDeviceInfo.getRxDeviceDetails();
                }


                if (viewModelTx2DeviceDetails != null) {
                    // read viewModel.micDeviceInfo.tx2DeviceDetails.deviceName
                    viewModelTx2DeviceDetailsDeviceName = viewModelTx2DeviceDetails.getDeviceName();
                    // read viewModel.micDeviceInfo.tx2DeviceDetails.currentVersionCode
                    viewModelTx2DeviceDetailsCurrentVersionCode = viewModelTx2DeviceDetails.getCurrentVersionCode();
                    // read viewModel.micDeviceInfo.tx2DeviceDetails.isNeedUpdate
                    viewModelTx2DeviceDetailsIsNeedUpdate = viewModelTx2DeviceDetails.isNeedUpdate();
                    // read viewModel.micDeviceInfo.tx2DeviceDetails.serialNum
                    viewModelTx2DeviceDetailsSerialNum = viewModelTx2DeviceDetails.getSerialNum();
                }
            // Bits 0x4 to 0x80 note, per device, which side of the isNeedUpdate choice was taken:
            // 0x20 here when tx2 needs an update, 0x10 otherwise. They are set only in the local
            // copy, because mDirtyFlags was already cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTx2DeviceDetailsIsNeedUpdate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (viewModelTx1DeviceDetails != null) {
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.isNeedUpdate
                    viewModelTx1DeviceDetailsIsNeedUpdate = viewModelTx1DeviceDetails.isNeedUpdate();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.currentVersionCode
                    viewModelTx1DeviceDetailsCurrentVersionCode = viewModelTx1DeviceDetails.getCurrentVersionCode();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.serialNum
                    viewModelTx1DeviceDetailsSerialNum = viewModelTx1DeviceDetails.getSerialNum();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.deviceName
                    viewModelTx1DeviceDetailsDeviceName = viewModelTx1DeviceDetails.getDeviceName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTx1DeviceDetailsIsNeedUpdate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (viewModelRxDeviceDetails != null) {
                    // read viewModel.micDeviceInfo.rxDeviceDetails.deviceName
                    viewModelRxDeviceDetailsDeviceName = viewModelRxDeviceDetails.getDeviceName();
                    // read viewModel.micDeviceInfo.rxDeviceDetails.isNeedUpdate
                    viewModelRxDeviceDetailsIsNeedUpdate = viewModelRxDeviceDetails.isNeedUpdate();
                    // read viewModel.micDeviceInfo.rxDeviceDetails.serialNum
                    viewModelRxDeviceDetailsSerialNum = viewModelRxDeviceDetails.getSerialNum();
                    // read viewModel.micDeviceInfo.rxDeviceDetails.currentVersionCode
                    viewModelRxDeviceDetailsCurrentVersionCode = viewModelRxDeviceDetails.getCurrentVersionCode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRxDeviceDetailsIsNeedUpdate) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.micDeviceInfo.tx2DeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
                viewModelTx2DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE = ((viewModelTx2DeviceDetailsIsNeedUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.micDeviceInfo.tx1DeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
                viewModelTx1DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE = ((viewModelTx1DeviceDetailsIsNeedUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.micDeviceInfo.rxDeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
                viewModelRxDeviceDetailsIsNeedUpdateViewVISIBLEViewGONE = ((viewModelRxDeviceDetailsIsNeedUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // firmwareUpdate follows the tx1 flag, the same as ivUpdateTx1. With tx1 isNeedUpdate
            // true and rx false, firmwareUpdate and ivUpdateTx1 are VISIBLE while ivUpdateRx is
            // GONE.
            this.firmwareUpdate.setVisibility(viewModelTx1DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE);
            this.ivUpdateRx.setVisibility(viewModelRxDeviceDetailsIsNeedUpdateViewVISIBLEViewGONE);
            this.ivUpdateTx1.setVisibility(viewModelTx1DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE);
            this.ivUpdateTx2.setVisibility(viewModelTx2DeviceDetailsIsNeedUpdateViewVISIBLEViewGONE);
            // Texts are passed through as read, so a null name, serial number or version code, as
            // when a detail object is null, goes to the adapter as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNameRx, viewModelRxDeviceDetailsDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNameTx1, viewModelTx1DeviceDetailsDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceNameTx2, viewModelTx2DeviceDetailsDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumberRx, viewModelRxDeviceDetailsSerialNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumberTx1, viewModelTx1DeviceDetailsSerialNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumberTx2, viewModelTx2DeviceDetailsSerialNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionRx, viewModelRxDeviceDetailsCurrentVersionCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionTx1, viewModelTx1DeviceDetailsCurrentVersionCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionTx2, viewModelTx2DeviceDetailsCurrentVersionCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.micDeviceInfo.tx1DeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.micDeviceInfo.tx1DeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.micDeviceInfo.tx2DeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.micDeviceInfo.tx2DeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.micDeviceInfo.rxDeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.micDeviceInfo.rxDeviceDetails.isNeedUpdate ? View.VISIBLE : View.GONE
    flag mapping end*/
}
