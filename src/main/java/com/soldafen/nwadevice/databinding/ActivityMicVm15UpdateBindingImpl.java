/*
 * Pushes firmware-update state from a MicVM15UpdateViewModel into a screen's views. The
 * constructor resolves 27 view slots, hands most of them to the superclass and marks everything
 * dirty. setViewModel (reached directly or through setVariable) stores the model, sets a dirty bit
 * and schedules a rebind. executeBindings then reads micDeviceInfo's tx1 and rx details, and tx2
 * only when neither of those needs an update, to set the visibility of the update views and tx1's
 * name, version and update info. mDirtyFlags is shared state guarded by synchronized(this):
 * writers OR bits in, and executeBindings takes and clears them in one step.
 */
package com.soldafen.nwadevice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicVM15UpdateViewModel;

public class ActivityMicVm15UpdateBindingImpl extends ActivityMicVm15UpdateBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to their slot in the bindings array. Slots
     * 0-5 are views found by their layout tags and slots 6-26 come from this table, which gives
     * the 27 slots requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This slot holds an included layout's root; the constructor wraps it with
        // ToolBarLayoutDeviceBinding.bind instead of casting it.
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.ll_tx1_info, 7);
        sViewsWithIds.put(R.id.iv_tx1, 8);
        sViewsWithIds.put(R.id.iv_tx1_shot, 9);
        sViewsWithIds.put(R.id.firmware_update_tx2, 10);
        sViewsWithIds.put(R.id.firmware_update_tx1, 11);
        sViewsWithIds.put(R.id.firmware_update_rx, 12);
        sViewsWithIds.put(R.id.sw_ota_path, 13);
        sViewsWithIds.put(R.id.tv_oat_path, 14);
        sViewsWithIds.put(R.id.ll_ota_update, 15);
        sViewsWithIds.put(R.id.iv_ota_state, 16);
        sViewsWithIds.put(R.id.tv_ota_title, 17);
        sViewsWithIds.put(R.id.tv_ota_tip, 18);
        sViewsWithIds.put(R.id.ll_ota_fail, 19);
        sViewsWithIds.put(R.id.tv_ota_fail_title, 20);
        sViewsWithIds.put(R.id.tv_ota_describe1, 21);
        sViewsWithIds.put(R.id.tv_ota_describe2, 22);
        sViewsWithIds.put(R.id.tv_ota_describe3, 23);
        sViewsWithIds.put(R.id.ll_ota_result, 24);
        sViewsWithIds.put(R.id.tv_update_finish, 25);
        sViewsWithIds.put(R.id.tv_cancel_ota, 26);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slots 1-3 are tagged views that only this class writes to, so they are held here privately
     * rather than passed to the superclass.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    // General variables.
    private long mDirtyFlags = -1L;

    public ActivityMicVm15UpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 27-element array, one entry per slot 0-26, before
        // the private constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityMicVm15UpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has no case to handle. Argument order must match the superclass constructor, and each
        // slot index must match the table above or the casts throw ClassCastException. A missing
        // toolbar slot yields null rather than a failed bind.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.Switch) bindings[13]
                , bindings[6] != null ? com.soldafen.nwadevice.databinding.ToolBarLayoutDeviceBinding.bind((android.view.View) bindings[6]) : null
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[4]
        );
        // Slots 0-5 were located through their layout tags; each tag is reset to null once the
        // view is held in a field.
        this.firmwareUpdate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUpdateInfoTx1.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // mDirtyFlags starts as -1L, so hasPendingBindings reports true until this call narrows it
        // to the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setViewModel and executeBindings also touch.
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone means rebind everything, and
                // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the toolbar binding is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves state untouched and returns false, so
        // the caller knows the variable does not belong to this layout. A value that is not a
        // MicVM15UpdateViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwadevice.viewmodel.MicVM15UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicVM15UpdateViewModel ViewModel) {
        // The field is written before the flag, so executeBindings, which reads mViewModel after
        // taking the flags, sees the new model. Null is allowed and empties the bound values on
        // the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setViewModel call made during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass uses one model even if it is
        // replaced meanwhile.
        MicVM15UpdateViewModel viewModel = mViewModel;
        // These defaults hold when any link in viewModel.micDeviceInfo.*DeviceDetails is null: all
        // texts are set to null and both visibilities become View.GONE.
        MicDeviceInfo viewModelMicDeviceInfo = null;
        MicDeviceDetails viewModelMicDeviceInfoTx1DeviceDetails = null;
        MicDeviceDetails viewModelMicDeviceInfoRxDeviceDetails = null;
        MicDeviceDetails viewModelMicDeviceInfoTx2DeviceDetails = null;
        boolean viewModelMicDeviceInfoTx1DeviceDetailsNeedUpdate = false;
        boolean viewModelMicDeviceInfoRxDeviceDetailsNeedUpdate = false;
        boolean viewModelMicDeviceInfoTx2DeviceDetailsNeedUpdate = false;
        boolean tx1OrRxNeedUpdate = false;
        boolean anyDeviceNeedUpdate = false;
        int tx1NeedUpdateViewVISIBLEViewGONE = 0;
        int anyDeviceNeedUpdateViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMicDeviceInfoTx1DeviceDetailsLatestVersionCode = null;
        java.lang.String viewModelMicDeviceInfoTx1DeviceDetailsUpdateInfo = null;
        java.lang.String viewModelMicDeviceInfoTx1DeviceDetailsDeviceName = null;

        // Bits 0x1 (new view model) and 0x2 (invalidate all) are the only inputs. If neither is
        // set, nothing below changes the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.micDeviceInfo
                    viewModelMicDeviceInfo = viewModel.micDeviceInfo;
                }

                if (viewModelMicDeviceInfo != null) {
                    // read viewModel.micDeviceInfo.tx1DeviceDetails
                    viewModelMicDeviceInfoTx1DeviceDetails = viewModelMicDeviceInfo.getTx1DeviceDetails();
                    // read viewModel.micDeviceInfo.rxDeviceDetails
                    viewModelMicDeviceInfoRxDeviceDetails = viewModelMicDeviceInfo.getRxDeviceDetails();
                }

                if (viewModelMicDeviceInfoTx1DeviceDetails != null) {
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.needUpdate
                    viewModelMicDeviceInfoTx1DeviceDetailsNeedUpdate = viewModelMicDeviceInfoTx1DeviceDetails.isNeedUpdate();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.latestVersionCode
                    viewModelMicDeviceInfoTx1DeviceDetailsLatestVersionCode = viewModelMicDeviceInfoTx1DeviceDetails.getLatestVersionCode();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.updateInfo
                    viewModelMicDeviceInfoTx1DeviceDetailsUpdateInfo = viewModelMicDeviceInfoTx1DeviceDetails.getUpdateInfo();
                    // read viewModel.micDeviceInfo.tx1DeviceDetails.deviceName
                    viewModelMicDeviceInfoTx1DeviceDetailsDeviceName = viewModelMicDeviceInfoTx1DeviceDetails.getDeviceName();
                }
            // The bit pairs 0x10/0x20, 0x100/0x200, 0x40/0x80 and 0x4/0x8 record which side of
            // each condition was taken. Of these, only 0x40 is tested later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelMicDeviceInfoTx1DeviceDetailsNeedUpdate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (viewModelMicDeviceInfoRxDeviceDetails != null) {
                    // read viewModel.micDeviceInfo.rxDeviceDetails.needUpdate
                    viewModelMicDeviceInfoRxDeviceDetailsNeedUpdate = viewModelMicDeviceInfoRxDeviceDetails.isNeedUpdate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelMicDeviceInfoRxDeviceDetailsNeedUpdate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.micDeviceInfo.tx1DeviceDetails.needUpdate ? View.VISIBLE : View.GONE
                tx1NeedUpdateViewVISIBLEViewGONE = ((viewModelMicDeviceInfoTx1DeviceDetailsNeedUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // tx1OrRxNeedUpdate is tx1 || rx written as a ternary. For example, tx1 false and rx true
        // gives true, so bit 0x80 is set and tx2 is never read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.micDeviceInfo.tx1DeviceDetails.needUpdate || viewModel.micDeviceInfo.rxDeviceDetails.needUpdate
                tx1OrRxNeedUpdate = ((viewModelMicDeviceInfoTx1DeviceDetailsNeedUpdate) ? (true) : (viewModelMicDeviceInfoRxDeviceDetailsNeedUpdate));
            if((dirtyFlags & 0x3L) != 0) {
                if(tx1OrRxNeedUpdate) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        // 0x40 marks that neither tx1 nor rx needs an update.
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // the tx2 state is only read when neither tx1 nor rx needs an update
        if ((dirtyFlags & 0x40L) != 0) {

                // micDeviceInfo was already fetched above; only the tx2 details are new reads
                // here.
                if (viewModelMicDeviceInfo != null) {
                    // read viewModel.micDeviceInfo.tx2DeviceDetails
                    viewModelMicDeviceInfoTx2DeviceDetails = viewModelMicDeviceInfo.getTx2DeviceDetails();
                }

                if (viewModelMicDeviceInfoTx2DeviceDetails != null) {
                    // read viewModel.micDeviceInfo.tx2DeviceDetails.needUpdate
                    viewModelMicDeviceInfoTx2DeviceDetailsNeedUpdate = viewModelMicDeviceInfoTx2DeviceDetails.isNeedUpdate();
                }
        }

        // Example: tx1 false, rx false and tx2 true gives tx1OrRx false, sets 0x40, reads tx2 and
        // yields anyDeviceNeedUpdate true. When tx1OrRx is true the tx2 value stays false, but the
        // ternary never uses it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (tx1 || rx needUpdate) ? true : viewModel.micDeviceInfo.tx2DeviceDetails.needUpdate
                anyDeviceNeedUpdate = ((tx1OrRxNeedUpdate) ? (true) : (viewModelMicDeviceInfoTx2DeviceDetailsNeedUpdate));
            if((dirtyFlags & 0x3L) != 0) {
                if(anyDeviceNeedUpdate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // VISIBLE when tx1, rx or tx2 needs an update, otherwise GONE; this value drives
                // the firmwareUpdate view.
                anyDeviceNeedUpdateViewVISIBLEViewGONE = ((anyDeviceNeedUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All five views are rewritten together whenever either input bit was set, even if only
        // one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.firmwareUpdate.setVisibility(anyDeviceNeedUpdateViewVISIBLEViewGONE);
            // mboundView1 shows tx1's device name, mboundView3 its latest version code and
            // tvUpdateInfoTx1 its update info.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMicDeviceInfoTx1DeviceDetailsDeviceName);
            // This view follows tx1 alone, unlike firmwareUpdate, which also reflects rx and tx2.
            this.mboundView2.setVisibility(tx1NeedUpdateViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMicDeviceInfoTx1DeviceDetailsLatestVersionCode);
            TextViewBindingAdapter.setText(this.tvUpdateInfoTx1, viewModelMicDeviceInfoTx1DeviceDetailsUpdateInfo);
        }
    }
}
