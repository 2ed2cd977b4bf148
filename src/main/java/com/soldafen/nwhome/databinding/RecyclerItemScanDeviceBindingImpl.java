/*
 * Keeps one scan-device list row in step with its BleItemViewModel. setViewModel and changes to
 * four observables on the view model set bits in mDirtyFlags, and executeBindings then reads only
 * the parts whose bits are set and writes them to the row's views. The entity supplies the name
 * and MAC text, isShowMac shows or hides the MAC text, isConnect shows or hides the image,
 * isSelect picks the image's drawable, and selectBle becomes the row's click command. The listener
 * slots 0 to 3 used in executeBindings match the cases of onFieldChange.
 */
package com.soldafen.nwhome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldafen.nwbase.R;
import com.soldafen.nwhome.BR;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RecyclerItemScanDeviceBindingImpl extends RecyclerItemScanDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings finds the four bound views only through
        // the binding tags the layout carries, numbered 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public RecyclerItemScanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemScanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here counts the observable slots that the four updateRegistration calls
        // use. View slot 1 is txtName, which the parent class keeps.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout, slot 2 the MAC text view and slot 3 the image view.
        // Each view's tag is cleared once mapping has read it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) lies inside every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x30, 0x38), so a full invalidation re-reads every part. It also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwhome.home.viewmodel.BleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldafen.nwhome.home.viewmodel.BleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is also in every mask. A new view model means each observable and the
            // command must be read again, and the listeners must move to the new observables.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the bindable viewModel property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isConnect, 1 entity, 2
        // isSelect and 3 isShowMac. A true result tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConnect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.soldafen.nwbase.entity.DeviceTypeInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowMac((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsConnect(androidx.databinding.ObservableBoolean ViewModelIsConnect, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean.set sends) marks flag 0.
        // Other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.soldafen.nwbase.entity.DeviceTypeInfo> ViewModelEntity, int fieldId) {
        // Flag 1 (0x2) matches only the 0x32 tests, so a new entity value rewrites both texts and
        // nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
        // Flag 2 (0x4) matches only the 0x34 tests, so a selection change re-reads isSelect and
        // swaps the image drawable alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMac(androidx.databinding.ObservableBoolean ViewModelIsShowMac, int fieldId) {
        // Flag 3 (0x8) matches only the 0x38 tests, which recompute the MAC text's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during this pass
            // then sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityBleDeviceMac = null;
        java.lang.String viewModelEntityDeviceName = null;
        boolean viewModelIsConnect = false;
        boolean viewModelIsShowMac = false;
        com.soldafen.nwhome.home.viewmodel.BleItemViewModel viewModel = mViewModel;
        boolean viewModelIsSelect = false;
        com.soldafen.nwbase.entity.DeviceTypeInfo viewModelEntityGet = null;
        androidx.databinding.ObservableField<com.soldafen.nwbase.entity.DeviceTypeInfo> viewModelEntity = null;
        com.soldafen.nwble.BleDevice viewModelEntityBleDevice = null;
        androidx.databinding.ObservableBoolean viewModelIsConnect1 = null;
        androidx.databinding.ObservableBoolean viewModelIsSelect1 = null;
        BindingCommand viewModelSelectBle = null;
        int viewModelIsShowMacViewVISIBLEViewGONE = 0;
        int viewModelIsConnectViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowMac1 = null;
        int viewModelIsSelectViewCHOOSEViewNO = 0;

        // 0x3f covers flags 0 to 5, and any of them means at least one value below must be
        // recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isConnect
                        viewModelIsConnect1 = viewModel.isConnect;
                    }
                    // Slot 0's listener moves to the current isConnect object. With no view model,
                    // null is registered and no isConnect listener remains.
                    updateRegistration(0, viewModelIsConnect1);


                    // A null view model or null isConnect leaves the value false, which later
                    // yields VISIBLE for the image. A connected device yields GONE.
                    if (viewModelIsConnect1 != null) {
                        // read viewModel.isConnect.get()
                        viewModelIsConnect = viewModelIsConnect1.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsConnect) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isConnect.get() ? View.GONE : View.VISIBLE
                    viewModelIsConnectViewVISIBLEViewGONE = (viewModelIsConnect) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Slot 1 tracks the entity holder itself, so replacing its value triggers flag
                    // 1.
                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                // Each step of the chain is null-checked. If entity, entity.get() or bleDevice is
                // null, the matching strings stay null and the text views are later set to null.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().bleDevice
                    viewModelEntityBleDevice = viewModelEntityGet.getBleDevice();
                    // read viewModel.entity.get().deviceName
                    viewModelEntityDeviceName = viewModelEntityGet.getDeviceName();
                }


                if (viewModelEntityBleDevice != null) {
                    // read viewModel.entity.get().bleDevice.mac
                    viewModelEntityBleDeviceMac = viewModelEntityBleDevice.getMac();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelect
                        viewModelIsSelect1 = viewModel.isSelect;
                    }
                    updateRegistration(2, viewModelIsSelect1);


                    if (viewModelIsSelect1 != null) {
                        // read viewModel.isSelect.get()
                        viewModelIsSelect = viewModelIsSelect1.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsSelect) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // selectBle is read as a plain field with no listener. It is re-read only when the
            // view model is replaced or everything is invalidated (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectBle
                        viewModelSelectBle = viewModel.selectBle;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowMac
                        viewModelIsShowMac1 = viewModel.isShowMac;
                    }
                    // Slot 3 tracks isShowMac for flag 3.
                    updateRegistration(3, viewModelIsShowMac1);


                    if (viewModelIsShowMac1 != null) {
                        // read viewModel.isShowMac.get()
                        viewModelIsShowMac = viewModelIsShowMac1.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsShowMac) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: isShowMac true gives VISIBLE; false, or no view model, gives GONE.
                if((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.isShowMac.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowMacViewVISIBLEViewGONE = ((viewModelIsShowMac) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }

        // The image choice uses R from com.soldafen.nwbase; 0x34 lies within 0x3f, so
        // viewModelIsSelect is already current here.
        if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.isSelect.get() ? R.mipmap.bg_checkbox_choose : R.mipmap.bg_checkbox_no
                viewModelIsSelectViewCHOOSEViewNO = ((viewModelIsSelect) ? (R.mipmap.bg_checkbox_choose) : (R.mipmap.bg_checkbox_no));
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // Binds the root row's click to selectBle through the mvvmhabit ViewAdapter, with
            // false as the last argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelSelectBle, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The MAC goes to mboundView2 and the device name to txtName. Both come from the same
            // 0x32 pass, so they are always rewritten together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityBleDeviceMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewModelEntityDeviceName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Only the MAC text's visibility depends on isShowMac.
            this.mboundView2.setVisibility(viewModelIsShowMacViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The image's visibility and its drawable (below) are driven by separate flags, so a
            // change to isConnect or to isSelect updates one without touching the other.
            this.mboundView3.setVisibility(viewModelIsConnectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setImageResource(viewModelIsSelectViewCHOOSEViewNO);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isConnect
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel.isSelect
        flag 3 (0x8L): viewModel.isShowMac
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isConnect.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isConnect.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.isSelect.get() ? R.mipmap.bg_checkbox_choose : R.mipmap.bg_checkbox_no
        flag 9 (0x200L): viewModel.isSelect.get() ? R.mipmap.bg_checkbox_choose : R.mipmap.bg_checkbox_no
        flag 10 (0x400L): viewModel.isShowMac.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isShowMac.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
