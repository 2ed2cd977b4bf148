/*
 * Keeps a card screen's views in step with a CardDeviceViewModel: device type, Wi-Fi, Bluetooth
 * and USB-mic state decide which parts are visible and which icons, backgrounds and texts they
 * show. Setting the view model, or any of its six observable fields changing, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes those bits in one pass: it reads
 * the values, re-registers the observables, works out every derived value and writes only to the
 * views whose inputs changed. The low bits name the input that changed; the higher bits are set
 * during the pass itself to record which side of each condition was taken, so a later value is
 * only looked up when it will be used.
 */
package com.soldafen.nwhome.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.home.viewmodel.CardDeviceViewModel;

/**
 * Fills the view fields of FragmentCardDeviceBinding from the inflated layout and drives them from
 * the view model held in mViewModel.
 */
public class FragmentCardDeviceBindingImpl extends FragmentCardDeviceBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 14 to 32 of the bindings array; slots 0 to 13 are the views
     * the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_top_rl, 14);
        sViewsWithIds.put(R.id.item_page_title, 15);
        sViewsWithIds.put(R.id.tv_device_type, 16);
        sViewsWithIds.put(R.id.page_go_img, 17);
        sViewsWithIds.put(R.id.page_search_tv, 18);
        sViewsWithIds.put(R.id.page_search_tv_1, 19);
        sViewsWithIds.put(R.id.iv_delete, 20);
        sViewsWithIds.put(R.id.page_device_wifi_rcv, 21);
        sViewsWithIds.put(R.id.goconnectwifi, 22);
        sViewsWithIds.put(R.id.goopenwifi, 23);
        sViewsWithIds.put(R.id.page_help, 24);
        sViewsWithIds.put(R.id.page_help_img, 25);
        sViewsWithIds.put(R.id.page_help_tv, 26);
        sViewsWithIds.put(R.id.page_setting, 27);
        sViewsWithIds.put(R.id.page_setting_img, 28);
        sViewsWithIds.put(R.id.page_setting_tv, 29);
        sViewsWithIds.put(R.id.iv_rx_insert, 30);
        sViewsWithIds.put(R.id.ll_to_open_ble, 31);
        sViewsWithIds.put(R.id.tv_ble_notes, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only while the view model's wifiState is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Gets the connect or disconnect icon that follows bleConnectState.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Gets the green or red circle background that follows bleConnectState.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Gets the connect or disconnect icon that follows wifiConnectState.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shown only when the device type is 1000 and wifiState is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shown only when the device type is 1000.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Its visibility is set from the device-type chain in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    /**
     * Bits 0x1 to 0x20 mark the six observable fields in the order of their local field ids 0 to
     * 5, 0x40 marks a new view model and 0x80 a full refresh; every update mask in executeBindings
     * includes 0x40 and 0x80. The constructor's invalidateAll call replaces the starting value of
     * -1 with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * The layout has 33 views, so mapBindings fills an array of 33 slots that the private
     * constructor then reads by index.
     */
    public FragmentCardDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the base class is the number of observable slots, which must match local
     * field ids 0 to 5 used in onFieldChange and updateRegistration.
     */
    private FragmentCardDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags that mapBindings used to find the bound views gives the views their
        // plain tag back once they are stored in fields.
        this.itemEyepieceUpdate.setTag(null);
        this.llBleClose.setTag(null);
        this.llBleOpen.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlUsbMic.setTag(null);
        this.tvBleState.setTag(null);
        this.tvDeviceState.setTag(null);
        // Ties the root view to this binding so the binding can be found from the root view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in; any pending bits are lost, but 0x80 alone passes
     * every mask in executeBindings, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The pass runs later through the base class's rebind scheduling, not inside this call.
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change has been recorded but executeBindings has not
     * yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. The cast throws
     * ClassCastException if the object is not a CardDeviceViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwhome.home.viewmodel.CardDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed: executeBindings then unboxes every observable as 0, false or null,
     * hides the device-type views and shows the disconnected state.
     */
    @Override
    public void setViewModel(@Nullable com.soldafen.nwhome.home.viewmodel.CardDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so the next pass rereads all six observables from the new
            // model and moves their registrations to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 usbConnectState,
     * 1 bleConnectState, 2 currentDeviceStr, 3 wifiState, 4 wifiConnectState, 5 bleState; any
     * other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsbConnectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBleConnectState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentDeviceStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWifiState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelWifiConnectState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBleState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports its change with BR._all, so only that id sets bit 0x1; a true
     * result tells the base class the change needs a rebind.
     */
    private boolean onChangeViewModelUsbConnectState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUsbConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the USB handler, setting bit 0x2 for bleConnectState.
     */
    private boolean onChangeViewModelBleConnectState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBleConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x4 for currentDeviceStr.
     */
    private boolean onChangeViewModelCurrentDeviceStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentDeviceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x8 for wifiState.
     */
    private boolean onChangeViewModelWifiState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWifiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x10 for wifiConnectState.
     */
    private boolean onChangeViewModelWifiConnectState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWifiConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x20 for bleState.
     */
    private boolean onChangeViewModelBleState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three steps: read the observables and set branch bits, pick resource ids and derived
     * flags lazily from those bits, then write to the views grouped by the input bits that affect
     * them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        CardDeviceViewModel viewModel = mViewModel;
        int viewModelDeviceTpye = 0;
        boolean deviceTpyeInt1003 = false;
        boolean deviceTpyeInt1001 = false;
        boolean deviceTpyeInt1000 = false;
        int viewModelWifiStateValue = 0;
        int deviceTpyeInt1000Visibility = 0;
        int wifiStateOneVisibility = 0;
        boolean usbConnectStateZero = false;
        int usbConnectStateTextColor = 0;
        boolean viewModelBleConnectStateGet = false;
        java.lang.String viewModelCurrentDeviceStrGet = null;
        boolean viewModelWifiConnectStateGet = false;
        int bleStateGoneVisible = 0;
        int bleStateVisibleGone = 0;

        // 0xff covers the six field bits plus 0x40 and 0x80; branch bits from earlier passes were
        // cleared with mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {

            // Entered for a wifiState change or a new or refreshed model; deviceTpye is a plain
            // int field and is read here too, because the wifiState-and-type check below needs it.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Integer> viewModelWifiState = null;
                if (viewModel != null) {
                    // read viewModel.deviceTpye
                    viewModelDeviceTpye = viewModel.deviceTpye;
                    // read viewModel.wifiState
                    viewModelWifiState = viewModel.wifiState;
                }
                // Slot 3 now listens to the current model's wifiState; passing null drops any
                // listener left on an older model's field.
                updateRegistration(3, viewModelWifiState);

                // The device-type comparisons that only feed device-type visibilities are skipped
                // when wifiState alone changed.
                if ((dirtyFlags & 0xc0L) != 0) {
                    // read viewModel.deviceTpye == 1003
                    deviceTpyeInt1003 = (viewModelDeviceTpye) == (1003);
                    // read viewModel.deviceTpye == 1001
                    deviceTpyeInt1001 = (viewModelDeviceTpye) == (1001);
                    // 0x80000 records type 1003 and 0x40000 its negation; 1004 is compared later
                    // only under 0x40000, like the short-circuit in an OR chain.
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(deviceTpyeInt1003) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // 0x40000000000000 records "not 1001", which later gates the 1002 check.
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(deviceTpyeInt1001) {
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                }
                // read viewModel.deviceTpye == 1000
                deviceTpyeInt1000 = (viewModelDeviceTpye) == (1000);
                // 0x400000000000 records "not 1000"; 0x800000000000 records "is 1000".
                if((dirtyFlags & 0xc0L) != 0) {
                    if(deviceTpyeInt1000) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Under the wider 0xc8 mask, 0x20000000000000 records type 1000 so that the
                // wifiState == 0 test is done only for that type.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(deviceTpyeInt1000) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }

                java.lang.Integer viewModelWifiStateGet = null;
                // With a null model the field stays null and safeUnbox below turns it into 0.
                if (viewModelWifiState != null) {
                    // read viewModel.wifiState.get()
                    viewModelWifiStateGet = viewModelWifiState.get();
                }

                // mboundView5 depends only on the type, so its value is worked out only when the
                // type may have changed.
                if ((dirtyFlags & 0xc0L) != 0) {
                    // read viewModel.deviceTpye == 1000 ? View.VISIBLE : View.GONE
                    deviceTpyeInt1000Visibility = ((deviceTpyeInt1000) ? (View.VISIBLE) : (View.GONE));
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiState.get())
                viewModelWifiStateValue = ViewDataBinding.safeUnbox(viewModelWifiStateGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiState.get()) == 1
                boolean wifiStateIntegerOne = (viewModelWifiStateValue) == (1);
                // 0x8000 or 0x4000 records whether wifiState equals 1.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(wifiStateIntegerOne) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiState.get()) == 1 ? View.VISIBLE : View.GONE
                wifiStateOneVisibility = ((wifiStateIntegerOne) ? (View.VISIBLE) : (View.GONE));
            }

            // Entered for a usbConnectState change or a new or refreshed model.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> viewModelUsbConnectState = null;
                if (viewModel != null) {
                    // read viewModel.usbConnectState
                    viewModelUsbConnectState = viewModel.usbConnectState;
                }
                // Slot 0 listens to usbConnectState; null removes an old listener.
                updateRegistration(0, viewModelUsbConnectState);

                java.lang.Integer viewModelUsbConnectStateGet = null;
                if (viewModelUsbConnectState != null) {
                    // read viewModel.usbConnectState.get()
                    viewModelUsbConnectStateGet = viewModelUsbConnectState.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.usbConnectState.get()) == 0
                usbConnectStateZero = (ViewDataBinding.safeUnbox(viewModelUsbConnectStateGet)) == (0);
                // 0x20000000000 marks "no mic" and later selects the not-detected string;
                // 0x10000000000 selects the connected string.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(usbConnectStateZero) {
                            dirtyFlags |= 0x20000020000L;
                    }
                    else {
                            dirtyFlags |= 0x10000010000L;
                    }
                }

                // grey text while no mic is detected, white otherwise
                usbConnectStateTextColor = ((usbConnectStateZero) ? (0xff747474) : (0xffffffff));
            }

            // Entered for a bleConnectState change or a new or refreshed model.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Boolean> viewModelBleConnectState = null;
                if (viewModel != null) {
                    // read viewModel.bleConnectState
                    viewModelBleConnectState = viewModel.bleConnectState;
                }
                // Slot 1 listens to bleConnectState.
                updateRegistration(1, viewModelBleConnectState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleConnectState.get())
                viewModelBleConnectStateGet = ViewDataBinding.safeUnbox(viewModelBleConnectState != null ? viewModelBleConnectState.get() : null);
                // Example: true sets 0x2000 and 0x200000000000000, which later load the green
                // circle and the connect icon; false sets 0x1000 and 0x100000000000000 for the red
                // circle and the disconnect icon.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelBleConnectStateGet) {
                            dirtyFlags |= 0x200000000002000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000001000L;
                    }
                }
            }

            // Entered for a currentDeviceStr change or a new or refreshed model; the text may be
            // null.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelCurrentDeviceStr = null;
                if (viewModel != null) {
                    // read viewModel.currentDeviceStr
                    viewModelCurrentDeviceStr = viewModel.currentDeviceStr;
                }
                // Slot 2 listens to currentDeviceStr.
                updateRegistration(2, viewModelCurrentDeviceStr);

                if (viewModelCurrentDeviceStr != null) {
                    // read viewModel.currentDeviceStr.get()
                    viewModelCurrentDeviceStrGet = viewModelCurrentDeviceStr.get();
                }
            }

            // Entered for a wifiConnectState change or a new or refreshed model.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> viewModelWifiConnectState = null;
                if (viewModel != null) {
                    // read viewModel.wifiConnectState
                    viewModelWifiConnectState = viewModel.wifiConnectState;
                }
                // Slot 4 listens to wifiConnectState.
                updateRegistration(4, viewModelWifiConnectState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiConnectState.get())
                viewModelWifiConnectStateGet = ViewDataBinding.safeUnbox(viewModelWifiConnectState != null ? viewModelWifiConnectState.get() : null);
                // true sets 0x20000000 and 0x200000000000 for the connect icon and the green
                // circle; false sets 0x10000000 and 0x100000000000 for the disconnect icon and the
                // red circle.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelWifiConnectStateGet) {
                            dirtyFlags |= 0x200020000000L;
                    }
                    else {
                            dirtyFlags |= 0x100010000000L;
                    }
                }
            }

            // Entered for a bleState change or a new or refreshed model.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Boolean> viewModelBleState = null;
                if (viewModel != null) {
                    // read viewModel.bleState
                    viewModelBleState = viewModel.bleState;
                }
                // Slot 5 listens to bleState.
                updateRegistration(5, viewModelBleState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleState.get())
                boolean viewModelBleStateGet = ViewDataBinding.safeUnbox(viewModelBleState != null ? viewModelBleState.get() : null);
                // 0x2000200000000 or 0x1000100000000 records which way bleState went.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelBleStateGet) {
                            dirtyFlags |= 0x2000200000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000100000000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleState.get()) ? View.GONE : View.VISIBLE
                bleStateGoneVisible = ((viewModelBleStateGet) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bleState.get()) ? View.VISIBLE : View.GONE
                bleStateVisibleGone = ((viewModelBleStateGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Each resource id below is loaded only when a branch bit shows some condition will select
        // it; otherwise it stays 0 and is never used.
        int circleGreenVersionUpdateInfo = 0;
        // The green circle is needed when either wifiConnectState (0x200000000000) or
        // bleConnectState (0x2000) is true.
        if ((dirtyFlags & 0x200000002000L) != 0) {
            circleGreenVersionUpdateInfo = R.drawable.circle_green_version_update_info;
        }
        boolean wifiStateIntegerZero = false;
        // Reached only when the type is 1000; for other types the AND below is false without this
        // test.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiState.get()) == 0
            wifiStateIntegerZero = (viewModelWifiStateValue) == (0);
        }
        int mipmapIconConnect = 0;
        // The connect icon is needed when bleConnectState (0x200000000000000) or wifiConnectState
        // (0x20000000) is true.
        if ((dirtyFlags & 0x200000020000000L) != 0) {
            mipmapIconConnect = R.mipmap.icon_connect;
        }
        int micDeviceConnected = 0;
        // Needed only when usbConnectState is not 0.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            micDeviceConnected = R.string.mic_device_connected;
        }
        int micDeviceNotDetected = 0;
        // Needed only when usbConnectState is 0, null included.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            micDeviceNotDetected = R.string.mic_device_not_detected;
        }
        int mipmapIconDisconnect = 0;
        // The disconnect icon is needed when either connection flag is false.
        if ((dirtyFlags & 0x100000010000000L) != 0) {
            mipmapIconDisconnect = R.mipmap.icon_disconnect;
        }
        boolean deviceTpyeInt1002 = false;
        // Only needed when the type is not 1001, the second link of the 1001-or-1002 chain.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            // read viewModel.deviceTpye == 1002
            deviceTpyeInt1002 = (viewModelDeviceTpye) == (1002);
        }
        boolean deviceTpyeInt1004 = false;
        // Only needed when the type is not 1003.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read viewModel.deviceTpye == 1004
            deviceTpyeInt1004 = (viewModelDeviceTpye) == (1004);
        }
        int circleRedVersionUpdateInfo = 0;
        // The red circle is needed when either wifiConnectState (0x100000000000) or
        // bleConnectState (0x1000) is false.
        if ((dirtyFlags & 0x100000001000L) != 0) {
            circleRedVersionUpdateInfo = R.drawable.circle_red_version_update_info;
        }

        Drawable bleConnectStateBackground = null;
        Drawable bleConnectStateIcon = null;
        // Both drawables come from the root view's context; the ternary picks the id loaded above
        // for the matching branch, so the 0 left in the other id is never passed.
        if ((dirtyFlags & 0xc2L) != 0) {
            bleConnectStateBackground = ContextCompat.getDrawable(getRoot().getContext(), ((viewModelBleConnectStateGet) ? (circleGreenVersionUpdateInfo) : (circleRedVersionUpdateInfo)));
            bleConnectStateIcon = ContextCompat.getDrawable(getRoot().getContext(), ((viewModelBleConnectStateGet) ? (mipmapIconConnect) : (mipmapIconDisconnect)));
        }

        boolean deviceTpyeInt1003Or1004 = false;
        boolean deviceTpyeInt1001Or1002 = false;
        // Two OR chains are built one link at a time: one for mboundView8, starting at 1003, and
        // one for rlUsbMic, starting at 1001; each step's "false" bit gates the next equality
        // test.
        if ((dirtyFlags & 0xc0L) != 0) {
            deviceTpyeInt1003Or1004 = ((deviceTpyeInt1003) ? (true) : (deviceTpyeInt1004));
            deviceTpyeInt1001Or1002 = ((deviceTpyeInt1001) ? (true) : (deviceTpyeInt1002));
            if((dirtyFlags & 0xc0L) != 0) {
                // 0x100000 means neither 1003 nor 1004, so 1007 is tested next.
                if(deviceTpyeInt1003Or1004) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                // 0x400000000 means neither 1001 nor 1002, so 1005 is tested next.
                if(deviceTpyeInt1001Or1002) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }

        Drawable wifiConnectStateBackground = null;
        Drawable wifiConnectStateIcon = null;
        // Loaded only when wifiConnectState or the model changed, with the ids picked the same way
        // as for Bluetooth.
        if ((dirtyFlags & 0xd0L) != 0) {
            wifiConnectStateIcon = ContextCompat.getDrawable(getRoot().getContext(), ((viewModelWifiConnectStateGet) ? (mipmapIconConnect) : (mipmapIconDisconnect)));
            wifiConnectStateBackground = ContextCompat.getDrawable(getRoot().getContext(), ((viewModelWifiConnectStateGet) ? (circleGreenVersionUpdateInfo) : (circleRedVersionUpdateInfo)));
        }

        int usbConnectStateText = 0;
        // Holds a string resource id, not text; tvDeviceState.setText resolves it.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.usbConnectState.get()) == 0 ? R.string.mic_device_not_detected : R.string.mic_device_connected
            usbConnectStateText = ((usbConnectStateZero) ? (micDeviceNotDetected) : (micDeviceConnected));
        }

        int deviceTpyeInt1000WifiStateZeroVisibility = 0;
        // Worked example: type 1000 with wifiState 0 gives VISIBLE for mboundView4; type 1000 with
        // wifiState 1 gives GONE, while mboundView1 turns VISIBLE from its own wifiState == 1
        // check.
        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.deviceTpye == 1000 && androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiState.get()) == 0
            boolean deviceTpyeInt1000WifiStateZero = ((deviceTpyeInt1000) ? (wifiStateIntegerZero) : (false));
            if((dirtyFlags & 0xc8L) != 0) {
                if(deviceTpyeInt1000WifiStateZero) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            deviceTpyeInt1000WifiStateZeroVisibility = ((deviceTpyeInt1000WifiStateZero) ? (View.VISIBLE) : (View.GONE));
        }

        boolean deviceTpyeInt1005 = false;
        // Only tested when 0x400000000 says the chain so far is false.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // read viewModel.deviceTpye == 1005
            deviceTpyeInt1005 = (viewModelDeviceTpye) == (1005);
        }
        boolean deviceTpyeInt1007 = false;
        // Only tested when 0x100000 says neither 1003 nor 1004 matched.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read viewModel.deviceTpye == 1007
            deviceTpyeInt1007 = (viewModelDeviceTpye) == (1007);
        }

        boolean deviceTpyeInt1003To1007 = false;
        boolean deviceTpyeInt1001To1005 = false;
        // Example for type 1005: 1003Or1004 is false, so 1007 is tested and fails, giving
        // 0x400000; 1001Or1002 is false, so 1005 is tested and matches, giving 0x2000000000, which
        // skips the 1006 test.
        if ((dirtyFlags & 0xc0L) != 0) {
            deviceTpyeInt1003To1007 = ((deviceTpyeInt1003Or1004) ? (true) : (deviceTpyeInt1007));
            deviceTpyeInt1001To1005 = ((deviceTpyeInt1001Or1002) ? (true) : (deviceTpyeInt1005));
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1003To1007) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1001To1005) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }

        boolean deviceTpyeInt1009 = false;
        // Only tested when 0x400000 says 1003, 1004 and 1007 all failed.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read viewModel.deviceTpye == 1009
            deviceTpyeInt1009 = (viewModelDeviceTpye) == (1009);
        }
        boolean deviceTpyeInt1006 = false;
        // Only tested when 0x1000000000 says 1001, 1002 and 1005 all failed.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // read viewModel.deviceTpye == 1006
            deviceTpyeInt1006 = (viewModelDeviceTpye) == (1006);
        }

        // mboundView8 is shown for device types 1003, 1004, 1007 and 1009
        boolean deviceTpyeInt1001To1006 = false;
        int deviceTpyeInt1003To1009Visibility = 0;
        // Once this bit is set from deviceTpyeInt1003To1009, the mboundView8 chain is complete;
        // only the rlUsbMic chain continues.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean deviceTpyeInt1003To1009 = ((deviceTpyeInt1003To1007) ? (true) : (deviceTpyeInt1009));
            deviceTpyeInt1001To1006 = ((deviceTpyeInt1001To1005) ? (true) : (deviceTpyeInt1006));
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1003To1009) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1001To1006) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            deviceTpyeInt1003To1009Visibility = ((deviceTpyeInt1003To1009) ? (View.VISIBLE) : (View.GONE));
        }

        boolean deviceTpyeInt1008 = false;
        // Only tested when 0x40000000000 says the rlUsbMic chain is false so far.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            // read viewModel.deviceTpye == 1008
            deviceTpyeInt1008 = (viewModelDeviceTpye) == (1008);
        }
        boolean deviceTpyeInt1001To1008 = false;
        if ((dirtyFlags & 0xc0L) != 0) {
            deviceTpyeInt1001To1008 = ((deviceTpyeInt1001To1006) ? (true) : (deviceTpyeInt1008));
            if((dirtyFlags & 0xc0L) != 0) {
                // 0x100 gates the 1010 test; 0x200 means a match has already been found.
                if(deviceTpyeInt1001To1008) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        boolean deviceTpyeInt1010 = false;
        if ((dirtyFlags & 0x100L) != 0) {
            // read viewModel.deviceTpye == 1010
            deviceTpyeInt1010 = (viewModelDeviceTpye) == (1010);
        }
        boolean deviceTpyeInt1001To1010 = false;
        // Same step again: 0x1000000 gates the 1011 test.
        if ((dirtyFlags & 0xc0L) != 0) {
            deviceTpyeInt1001To1010 = ((deviceTpyeInt1001To1008) ? (true) : (deviceTpyeInt1010));
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1001To1010) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        boolean deviceTpyeInt1011 = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read viewModel.deviceTpye == 1011
            deviceTpyeInt1011 = (viewModelDeviceTpye) == (1011);
        }
        boolean deviceTpyeInt1001To1011 = false;
        // Same step: 0x4000000000000 gates the 1012 test.
        if ((dirtyFlags & 0xc0L) != 0) {
            deviceTpyeInt1001To1011 = ((deviceTpyeInt1001To1010) ? (true) : (deviceTpyeInt1011));
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1001To1011) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        }

        boolean deviceTpyeInt1012 = false;
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            // read viewModel.deviceTpye == 1012
            deviceTpyeInt1012 = (viewModelDeviceTpye) == (1012);
        }
        boolean deviceTpyeInt1001To1012 = false;
        // Same step: 0x4000000000 gates the last test, for 1013.
        if ((dirtyFlags & 0xc0L) != 0) {
            deviceTpyeInt1001To1012 = ((deviceTpyeInt1001To1011) ? (true) : (deviceTpyeInt1012));
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1001To1012) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }

        boolean deviceTpyeInt1013 = false;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // read viewModel.deviceTpye == 1013
            deviceTpyeInt1013 = (viewModelDeviceTpye) == (1013);
        }
        // rlUsbMic is shown for device types 1001, 1002, 1005, 1006, 1008, 1010, 1011, 1012 and 1013
        int rlUsbMicVisibility = 0;
        // Tracing type 1005 through the chain gives true at 1005, so each later test is skipped
        // and rlUsbMic becomes VISIBLE; a type of 0, as with a null model, fails every test and
        // hides it.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean deviceTpyeInt1001To1013 = ((deviceTpyeInt1001To1012) ? (true) : (deviceTpyeInt1013));
            if((dirtyFlags & 0xc0L) != 0) {
                if(deviceTpyeInt1001To1013) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            rlUsbMicVisibility = ((deviceTpyeInt1001To1013) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only when a bit in their group's mask is set, so a change in one
        // observable leaves the other groups' views alone.
        if ((dirtyFlags & 0xd0L) != 0) {
            // itemEyepieceUpdate takes the Wi-Fi circle as background and mboundView2 takes the
            // Wi-Fi icon.
            ViewBindingAdapter.setBackground(this.itemEyepieceUpdate, wifiConnectStateBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, wifiConnectStateIcon);
        }
        // Updated on bleState, model or refresh bits.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.llBleClose.setVisibility(bleStateGoneVisible);
            this.llBleOpen.setVisibility(bleStateVisibleGone);
        }
        // Updated on wifiState, model or refresh bits; the device-type half of mboundView4's
        // condition was also reread in that block.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView1.setVisibility(wifiStateOneVisibility);
            this.mboundView4.setVisibility(deviceTpyeInt1000WifiStateZeroVisibility);
        }
        // Updated on bleConnectState, model or refresh bits.
        if ((dirtyFlags & 0xc2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, bleConnectStateIcon);
            ViewBindingAdapter.setBackground(this.mboundView12, bleConnectStateBackground);
        }
        // These three depend only on the device type, which has no observable of its own, so only
        // a new model or a full refresh updates them.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView5.setVisibility(deviceTpyeInt1000Visibility);
            this.mboundView8.setVisibility(deviceTpyeInt1003To1009Visibility);
            this.rlUsbMic.setVisibility(rlUsbMicVisibility);
        }
        // tvBleState shows currentDeviceStr as is; a null string is passed through to the adapter.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvBleState, viewModelCurrentDeviceStrGet);
        }
        // The colour and the string resource come from the same usbConnectState == 0 test, so text
        // and colour always change together.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.tvDeviceState.setTextColor(usbConnectStateTextColor);
            this.tvDeviceState.setText(usbConnectStateText);
        }
    }
}
