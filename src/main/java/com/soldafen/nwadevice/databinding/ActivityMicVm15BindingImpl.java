/*
 * Binds the mic device screen's views to a MicDeviceInfo and shows a battery icon chosen from the
 * receiver details' battery number. The constructor maps the inflated view tree into a 25-slot
 * array, hands slots 2 to 24 to the parent class as named views, and keeps slots 0 and 1 itself.
 * Setting MicDeviceInfo or calling invalidateAll raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and only when bit 0x1
 * or 0x4 is set does it run the battery comparisons and update the image in slot 1. Setting the
 * view model stores it without triggering any rebind.
 */
package com.soldafen.nwadevice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicVM15ViewModel;

public class ActivityMicVm15BindingImpl extends ActivityMicVm15Binding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array; slots 0 and 1 are not listed
        // here, and the constructor reads them by index and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_rl, 2);
        sViewsWithIds.put(R.id.tool_bar_left_img, 3);
        sViewsWithIds.put(R.id.tool_bar_center_tv, 4);
        sViewsWithIds.put(R.id.tool_bar_right_img, 5);
        sViewsWithIds.put(R.id.tool_bar_right_tv, 6);
        sViewsWithIds.put(R.id.iv_dev, 7);
        sViewsWithIds.put(R.id.ll_marquee, 8);
        sViewsWithIds.put(R.id.rl_equalizer, 9);
        sViewsWithIds.put(R.id.tv_equalizer, 10);
        sViewsWithIds.put(R.id.ll_noise, 11);
        sViewsWithIds.put(R.id.switch_ai_noise, 12);
        sViewsWithIds.put(R.id.ll_mic_switch, 13);
        sViewsWithIds.put(R.id.switch_loudspeaker, 14);
        sViewsWithIds.put(R.id.ll_gain, 15);
        sViewsWithIds.put(R.id.tv_current_gain, 16);
        sViewsWithIds.put(R.id.iv_sub_gain, 17);
        sViewsWithIds.put(R.id.seekbar_gain, 18);
        sViewsWithIds.put(R.id.iv_add_gain, 19);
        sViewsWithIds.put(R.id.ll_volume, 20);
        sViewsWithIds.put(R.id.tv_current_volume, 21);
        sViewsWithIds.put(R.id.iv_sub_volume, 22);
        sViewsWithIds.put(R.id.seekbar_out_volume, 23);
        sViewsWithIds.put(R.id.iv_add_volume, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Battery icon view; executeBindings is the only method here that writes to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityMicVm15BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view into a 25-entry array, one more than the highest slot 24 above, so
        // the private constructor can cast each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMicVm15BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes views in its own parameter order, so the slot indices below
        // are not sequential. A local field count of 0 means no observable fields are tracked,
        // which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[23]
            , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[12]
            , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces mDirtyFlags' all-ones starting value with 0x4 and schedules the first pass, so
        // the icon is set even before any MicDeviceInfo arrives; with no info it shows the
        // zero-battery icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which changes nothing
                // because 0x4 alone passes the same 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a set or invalidate has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id; any id other than micDeviceInfo or viewModel returns false, telling the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.micDeviceInfo == variableId) {
            setMicDeviceInfo((MicDeviceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MicVM15ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicDeviceInfo(@Nullable MicDeviceInfo MicDeviceInfo) {
        // The field is written before bit 0x1 is raised so the next executeBindings reads the new
        // value; null is accepted and yields the zero-battery icon.
        this.mMicDeviceInfo = MicDeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micDeviceInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MicVM15ViewModel ViewModel) {
        // Only stores the reference, with no dirty bit or rebind, because no expression in
        // executeBindings reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a set that arrives during this
            // pass raises a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldafen.nwadevice.entity.MicDeviceInfo micDeviceInfo = mMicDeviceInfo;
        MicDeviceDetails micDeviceInfoRxDeviceDetails = null;
        int micDeviceInfoRxDeviceDetailsBatteryNum = 0;
        boolean batteryNumZero = false;
        boolean batteryNumOne = false;
        boolean batteryNumTwo = false;
        boolean batteryNumThree = false;
        boolean batteryNumFour = false;
        boolean batteryNumSix = false;
        int icBatteryNotZero = 0;
        int icBatteryNotOne = 0;
        int icBatteryNotTwo = 0;
        int icBatteryNotThree = 0;
        int icBatteryNotFour = 0;
        int icBattery = 0;

        // Mask 0x5 covers 0x1 (info set) and 0x4 (invalidateAll). A null info or null
        // rxDeviceDetails leaves batteryNum at 0, which selects the zero icon.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (micDeviceInfo != null) {
                        // read micDeviceInfo.rxDeviceDetails
                        micDeviceInfoRxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                    }
                    if (micDeviceInfoRxDeviceDetails != null) {
                        // read micDeviceInfo.rxDeviceDetails.batteryNum
                        micDeviceInfoRxDeviceDetailsBatteryNum = micDeviceInfoRxDeviceDetails.getBatteryNum();
                    }

                // read micDeviceInfo.rxDeviceDetails.batteryNum == 0
                batteryNumZero = (micDeviceInfoRxDeviceDetailsBatteryNum) == (0);
            // Each stage sets one of two derived bits: a match ends the chain, and a miss sets the
            // bit that enables the next stage. For batteryNum 0 only 0x40 is set and no later
            // stage runs.
            if((dirtyFlags & 0x5L) != 0) {
                if(batteryNumZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Entered only after the level-0 test missed; like the stages below except the last, it
        // reads the details again before comparing.
        if ((dirtyFlags & 0x20L) != 0) {
                    if (micDeviceInfo != null) {
                        // read micDeviceInfo.rxDeviceDetails
                        micDeviceInfoRxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                    }
                    if (micDeviceInfoRxDeviceDetails != null) {
                        // read micDeviceInfo.rxDeviceDetails.batteryNum
                        micDeviceInfoRxDeviceDetailsBatteryNum = micDeviceInfoRxDeviceDetails.getBatteryNum();
                    }

                // read micDeviceInfo.rxDeviceDetails.batteryNum == 1
                batteryNumOne = (micDeviceInfoRxDeviceDetailsBatteryNum) == (1);
            if((dirtyFlags & 0x20L) != 0) {
                if(batteryNumOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Chain bits so far: 0x8 follows a miss on 1, 0x80 a miss on 2, and 0x2000 a miss on 3.
        if ((dirtyFlags & 0x8L) != 0) {
                    if (micDeviceInfo != null) {
                        // read micDeviceInfo.rxDeviceDetails
                        micDeviceInfoRxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                    }
                    if (micDeviceInfoRxDeviceDetails != null) {
                        // read micDeviceInfo.rxDeviceDetails.batteryNum
                        micDeviceInfoRxDeviceDetailsBatteryNum = micDeviceInfoRxDeviceDetails.getBatteryNum();
                    }

                // read micDeviceInfo.rxDeviceDetails.batteryNum == 2
                batteryNumTwo = (micDeviceInfoRxDeviceDetailsBatteryNum) == (2);
            if((dirtyFlags & 0x8L) != 0) {
                if(batteryNumTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                    if (micDeviceInfo != null) {
                        // read micDeviceInfo.rxDeviceDetails
                        micDeviceInfoRxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                    }
                    if (micDeviceInfoRxDeviceDetails != null) {
                        // read micDeviceInfo.rxDeviceDetails.batteryNum
                        micDeviceInfoRxDeviceDetailsBatteryNum = micDeviceInfoRxDeviceDetails.getBatteryNum();
                    }

                // read micDeviceInfo.rxDeviceDetails.batteryNum == 3
                batteryNumThree = (micDeviceInfoRxDeviceDetailsBatteryNum) == (3);
            if((dirtyFlags & 0x80L) != 0) {
                if(batteryNumThree) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                    if (micDeviceInfo != null) {
                        // read micDeviceInfo.rxDeviceDetails
                        micDeviceInfoRxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                    }
                    if (micDeviceInfoRxDeviceDetails != null) {
                        // read micDeviceInfo.rxDeviceDetails.batteryNum
                        micDeviceInfoRxDeviceDetailsBatteryNum = micDeviceInfoRxDeviceDetails.getBatteryNum();
                    }

                // read micDeviceInfo.rxDeviceDetails.batteryNum == 4
                batteryNumFour = (micDeviceInfoRxDeviceDetailsBatteryNum) == (4);
            if((dirtyFlags & 0x2000L) != 0) {
                if(batteryNumFour) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Runs only after the 0x2000 stage has read batteryNum, so it compares that value without
        // reading it again. No stage tests 5, so 5 and any other value outside 0 to 4 and 6 fall
        // through to the change icon.
        if ((dirtyFlags & 0x800L) != 0) {
                // read micDeviceInfo.rxDeviceDetails.batteryNum == 6
                batteryNumSix = (micDeviceInfoRxDeviceDetailsBatteryNum) == (6);
            if((dirtyFlags & 0x800L) != 0) {
                if(batteryNumSix) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // pick the battery icon for the current battery level, from the highest level down
        if ((dirtyFlags & 0x800L) != 0) {
                // For batteryNum 7 all six tests miss, so this picks icon_battery_change_new and
                // every block below passes it through unchanged.
                icBatteryNotFour = ((batteryNumSix) ? (com.soldafen.nwadevice.R.mipmap.icon_battery_change_100_new) : (com.soldafen.nwadevice.R.mipmap.icon_battery_change_new));
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                icBatteryNotThree = ((batteryNumFour) ? (com.soldafen.nwadevice.R.mipmap.icon_battery_100_new) : (icBatteryNotFour));
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // For batteryNum 3, bits 0x20, 0x8, 0x80 and 0x4000 are set, so this yields the 75
                // icon; the 0x2000 and 0x800 blocks are skipped, and the blocks below copy the
                // value up to icBattery.
                icBatteryNotTwo = ((batteryNumThree) ? (com.soldafen.nwadevice.R.mipmap.icon_battery_75_new) : (icBatteryNotThree));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                icBatteryNotOne = ((batteryNumTwo) ? (com.soldafen.nwadevice.R.mipmap.icon_battery_50_new) : (icBatteryNotTwo));
        }
        if ((dirtyFlags & 0x20L) != 0) {
                icBatteryNotZero = ((batteryNumOne) ? (com.soldafen.nwadevice.R.mipmap.icon_battery_25_new) : (icBatteryNotOne));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Each level holds either its own icon or the result of the level after it, so
                // icBattery ends up as the icon of the first level that matched.
                icBattery = ((batteryNumZero) ? (com.soldafen.nwadevice.R.mipmap.icon_battery_0_new) : (icBatteryNotZero));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The image changes only when the info was set or on invalidateAll.
            this.mboundView1.setImageResource(icBattery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
