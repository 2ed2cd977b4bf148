/*
 * Binds a single-microphone screen to a MicDeviceInfo, driving the device name, a battery icon, a
 * signal icon, the mic switch icon, two noise-cancellation icons and an on/off noise label. All of
 * these come from the first transmitter's details, its mic state and its noise-cancellation value.
 * The setters and invalidateAll set bits in mDirtyFlags under a lock and request a rebind. The
 * framework later calls executeBindings, which takes and clears the flags, then turns each
 * condition into extra flag bits so that only the resources for the branch taken are looked up.
 * Views are written only when the info bit 0x1 or the invalidate-all bit 0x4 was set.
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;

/**
 * Concrete binding for the single-device layout; it keeps the view model it is given but no
 * binding expression here reads it.
 */
public class ActivityMicSingleDevBindingImpl extends ActivityMicSingleDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts carry their own bindings, so there is nothing to map for includes.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slots 8 to 25 are
        // reached by id, while slots 0 to 7 have no entry here and are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_rl, 8);
        sViewsWithIds.put(R.id.tool_bar_left_img, 9);
        sViewsWithIds.put(R.id.tool_bar_center_tv, 10);
        sViewsWithIds.put(R.id.tool_bar_right_img, 11);
        sViewsWithIds.put(R.id.tool_bar_right_tv, 12);
        sViewsWithIds.put(R.id.iv_tips, 13);
        sViewsWithIds.put(R.id.ll_tx_total, 14);
        sViewsWithIds.put(R.id.rl_dev, 15);
        sViewsWithIds.put(R.id.iv_dev, 16);
        sViewsWithIds.put(R.id.tv_query_dev, 17);
        sViewsWithIds.put(R.id.mgb_dev, 18);
        sViewsWithIds.put(R.id.tv_graduate_0, 19);
        sViewsWithIds.put(R.id.tv_graduate_4, 20);
        sViewsWithIds.put(R.id.tv_graduate_8, 21);
        sViewsWithIds.put(R.id.tv_graduate_12, 22);
        sViewsWithIds.put(R.id.tv_graduate_20, 23);
        sViewsWithIds.put(R.id.ll_noise, 24);
        sViewsWithIds.put(R.id.iv_delete, 25);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityMicSingleDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the total slot count, one past the highest index, 25, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMicSingleDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding tracks no observable fields. The
        // views cast below must follow the parameter order that the superclass constructor
        // expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (com.soldafen.nwbase.ui.view.MicGradientBarView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag on every view that was found by its binding tag rather than by an id.
        this.ivMicSwitch.setTag(null);
        this.ivNoiseLeft.setTag(null);
        this.ivNoiseRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNoiseCancellation.setTag(null);
        // Links this binding to the root view so the binding can later be fetched from that view.
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes every view even before any info is set. With null
        // info it shows no name, the no-signal icon, the empty-battery icon and the mute-sound-on
        // icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone is enough: every branch in
                // executeBindings tests it through the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a set or invalidate has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.micDeviceInfo == variableId) {
            setMicDeviceInfo((com.soldafen.nwadevice.entity.MicDeviceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwadevice.viewmodel.MicSingleDevViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller knows this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMicDeviceInfo(@Nullable com.soldafen.nwadevice.entity.MicDeviceInfo MicDeviceInfo) {
        this.mMicDeviceInfo = MicDeviceInfo;
        synchronized(this) {
            // Bit 0x1 joins 0x4 in the 0x5 mask, which gates all reads and all view writes in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micDeviceInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicSingleDevViewModel ViewModel) {
        // Only stores the view model. No dirty bit, notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter that runs during binding
        // sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MicDeviceInfo micDeviceInfo = mMicDeviceInfo;
        String deviceName = null;
        MicDeviceDetails details = null;
        boolean tx1MicOn = false;
        boolean noiseStrong = false;
        boolean noiseWeak = false;
        boolean noSignal = false;
        boolean noBattery = false;
        int signalStrength = 0;
        int batteryNum = 0;

        // Reads the info once. Null info leaves details null, the mic off, noise at 0 and both
        // signal and battery at 0, which later selects the no-signal and empty-battery icons.
        if ((dirtyFlags & 0x5L) != 0) {
            int noiseCancellationTx1 = 0;
            if (micDeviceInfo != null) {
                // read micDeviceInfo.tx1DeviceDetails, isTx1MicOn and noiseCancellationTx1
                details = micDeviceInfo.getTx1DeviceDetails();
                tx1MicOn = micDeviceInfo.isTx1MicOn();
                noiseCancellationTx1 = micDeviceInfo.getNoiseCancellationTx1();
            }
            // From here on, each condition sets one of a pair of high bits in the local copy only.
            // Later steps test those bits to fetch just the resource for the branch taken.
            if ((dirtyFlags & 0x5L) != 0) {
                if (tx1MicOn) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if (details != null) {
                deviceName = details.getDeviceName();
                signalStrength = details.getSignalStrength();
                batteryNum = details.getBatteryNum();
            }
            noiseStrong = noiseCancellationTx1 == MicDeviceInfo.NOISE_CANCELLATION_STRONG;
            noiseWeak = noiseCancellationTx1 == MicDeviceInfo.NOISE_CANCELLATION_WEAK;
            if ((dirtyFlags & 0x5L) != 0) {
                if (noiseStrong) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noiseWeak) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x80L;
                }
            }
            // A zero signal strength or a zero battery ends its chain at once. Otherwise bit
            // 0x200000 or 0x80000000 opens the next step, which tests for level 1.
            noSignal = signalStrength == 0;
            noBattery = batteryNum == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (noSignal) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noBattery) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        // Each resource id is loaded only when its branch bit is set and is otherwise 0. The final
        // choice always picks the branch whose bit was set, so a 0 is never written.
        int iconLeftHighlight = (dirtyFlags & 0x80000L) != 0 ? R.mipmap.icon_left_highlight : 0;
        boolean signal1 = false;
        boolean battery1 = false;
        // 0x80200000 joins the signal-not-zero bit 0x200000 and the battery-not-zero bit
        // 0x80000000, so this block runs when either chain goes past level 0.
        if ((dirtyFlags & 0x80200000L) != 0) {
            if (micDeviceInfo != null) {
                details = micDeviceInfo.getTx1DeviceDetails();
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (details != null) {
                    signalStrength = details.getSignalStrength();
                }
                signal1 = signalStrength == 1;
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (signal1) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (details != null) {
                    batteryNum = details.getBatteryNum();
                }
                battery1 = batteryNum == 1;
                if ((dirtyFlags & 0x80000000L) != 0) {
                    if (battery1) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        int iconRightHighlight = (dirtyFlags & 0x20L) != 0 ? R.mipmap.icon_right_highlight : 0;
        int iconNoSignal = (dirtyFlags & 0x400000L) != 0 ? R.mipmap.icon_signal_no_signal_highlight : 0;
        int stringOff = (dirtyFlags & 0x100L) != 0 ? R.string.generic_off : 0;
        int iconBattery0 = (dirtyFlags & 0x100000000L) != 0 ? R.mipmap.icon_battery_0 : 0;
        int iconLeftLow = (dirtyFlags & 0x100000L) != 0 ? R.mipmap.icon_left_low : 0;
        int stringOpen = (dirtyFlags & 0x80L) != 0 ? R.string.vlc_open : 0;
        int iconMuteSoundOff = (dirtyFlags & 0x1000000L) != 0 ? R.mipmap.icon_mute_sound_off_highlight : 0;
        int iconMuteSoundOn = (dirtyFlags & 0x800000L) != 0 ? R.mipmap.icon_mute_sound_on_highlight : 0;
        int iconRightLow = (dirtyFlags & 0x40L) != 0 ? R.mipmap.icon_right_low : 0;
        int noiseRightIcon;
        int noiseText;
        int noiseLeftIcon;
        int micSwitchIcon;
        // Weak noise cancellation shows the low left icon and the generic-off label, and strong
        // shows the low right icon. Any other value highlights both sides and shows the open
        // label. A mic that is on picks the mute-sound-off icon.
        if ((dirtyFlags & 0x5L) != 0) {
            noiseRightIcon = noiseStrong ? iconRightLow : iconRightHighlight;
            noiseText = noiseWeak ? stringOff : stringOpen;
            noiseLeftIcon = noiseWeak ? iconLeftLow : iconLeftHighlight;
            micSwitchIcon = tx1MicOn ? iconMuteSoundOff : iconMuteSoundOn;
        } else {
            noiseRightIcon = 0;
            noiseText = 0;
            noiseLeftIcon = 0;
            micSwitchIcon = 0;
        }
        int iconSignal1 = (dirtyFlags & 0x10000L) != 0 ? R.mipmap.icon_signal_1_highlight : 0;
        boolean signal2 = false;
        boolean battery2 = false;
        // Level 2 step for whichever chain failed level 1: bit 0x8000 for signal, 0x2000000 for
        // battery.
        if ((dirtyFlags & 0x2008000L) != 0) {
            if (micDeviceInfo != null) {
                details = micDeviceInfo.getTx1DeviceDetails();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (details != null) {
                    signalStrength = details.getSignalStrength();
                }
                signal2 = signalStrength == 2;
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (signal2) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (details != null) {
                    batteryNum = details.getBatteryNum();
                }
                battery2 = batteryNum == 2;
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (battery2) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        int iconBattery25 = (dirtyFlags & 0x4000000L) != 0 ? R.mipmap.icon_battery_25 : 0;
        boolean signal3 = false;
        boolean battery3 = false;
        // Level 3 step, reached through bit 0x8 for signal or 0x800 for battery.
        if ((dirtyFlags & 0x808L) != 0) {
            if (micDeviceInfo != null) {
                details = micDeviceInfo.getTx1DeviceDetails();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (details != null) {
                    signalStrength = details.getSignalStrength();
                }
                signal3 = signalStrength == 3;
                if ((dirtyFlags & 0x8L) != 0) {
                    if (signal3) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (details != null) {
                    batteryNum = details.getBatteryNum();
                }
                battery3 = batteryNum == 3;
                if ((dirtyFlags & 0x800L) != 0) {
                    if (battery3) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        int iconBattery50 = (dirtyFlags & 0x1000L) != 0 ? R.mipmap.icon_battery_50 : 0;
        int iconSignal2 = (dirtyFlags & 0x10L) != 0 ? R.mipmap.icon_signal_2_highlight : 0;
        boolean battery4 = false;
        // Battery level 4 step, reached when the battery is not 3 (bit 0x200).
        if ((dirtyFlags & 0x200L) != 0) {
            if (micDeviceInfo != null) {
                details = micDeviceInfo.getTx1DeviceDetails();
            }
            if (details != null) {
                batteryNum = details.getBatteryNum();
            }
            battery4 = batteryNum == 4;
            if ((dirtyFlags & 0x200L) != 0) {
                if (battery4) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        int iconSignal3 = (dirtyFlags & 0x40000000L) != 0 ? R.mipmap.icon_signal_3_highlight : 0;
        int iconBattery75 = (dirtyFlags & 0x400L) != 0 ? R.mipmap.icon_battery_75 : 0;
        boolean signal4 = false;
        // Signal level 4 reuses the signalStrength value read in the earlier steps.
        if ((dirtyFlags & 0x20000000L) != 0) {
            signal4 = signalStrength == 4;
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (signal4) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        int iconSignal4 = (dirtyFlags & 0x4000L) != 0 ? R.mipmap.icon_signal_4_highlight : 0;
        int iconBattery100 = (dirtyFlags & 0x10000000L) != 0 ? R.mipmap.icon_battery_100 : 0;
        boolean battery6 = false;
        // The step after battery level 4: 6 sets 0x40000, and any other value, such as 5, sets
        // 0x20000.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // 6 marks a battery that is charging
            battery6 = batteryNum == 6;
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (battery6) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // A strength outside 0 to 4 reaches here with iconNoSignal still 0, because that icon was
        // loaded only for strength 0, so it is loaded now. For example, strength 7 shows the
        // no-signal icon.
        if ((dirtyFlags & 0x2000L) != 0) {
            iconNoSignal = R.mipmap.icon_signal_no_signal_highlight;
        }
        // resolve the signal icon from the highest strength down
        int signal4Icon = (dirtyFlags & 0x20000000L) != 0 ? (signal4 ? iconSignal4 : iconNoSignal) : 0;
        int signal3Icon = (dirtyFlags & 0x8L) != 0 ? (signal3 ? iconSignal3 : signal4Icon) : 0;
        int signal2Icon = (dirtyFlags & 0x8000L) != 0 ? (signal2 ? iconSignal2 : signal3Icon) : 0;
        int signal1Icon = (dirtyFlags & 0x200000L) != 0 ? (signal1 ? iconSignal1 : signal2Icon) : 0;
        // Example, strength 3: 0 fails and sets 0x200000, 1 fails and sets 0x8000, 2 fails and
        // sets 0x8, and 3 matches and sets 0x40000000. That loads icon_signal_3_highlight, which
        // passes up through signal3Icon, signal2Icon and signal1Icon to signalIcon.
        int signalIcon = (dirtyFlags & 0x5L) != 0 ? (noSignal ? iconNoSignal : signal1Icon) : 0;
        int iconBatteryChange = (dirtyFlags & 0x20000L) != 0 ? R.mipmap.icon_battery_change : 0;
        int iconBatteryChange100 = (dirtyFlags & 0x40000L) != 0 ? R.mipmap.icon_battery_change_100 : 0;
        // resolve the battery icon from the highest level down
        int battery6Icon = (dirtyFlags & 0x8000000L) != 0 ? (battery6 ? iconBatteryChange100 : iconBatteryChange) : 0;
        int battery4Icon = (dirtyFlags & 0x200L) != 0 ? (battery4 ? iconBattery100 : battery6Icon) : 0;
        int battery3Icon = (dirtyFlags & 0x800L) != 0 ? (battery3 ? iconBattery75 : battery4Icon) : 0;
        int battery2Icon = (dirtyFlags & 0x2000000L) != 0 ? (battery2 ? iconBattery50 : battery3Icon) : 0;
        int battery1Icon = (dirtyFlags & 0x80000000L) != 0 ? (battery1 ? iconBattery25 : battery2Icon) : 0;
        // Example, battery 5: each test from 0 to 4 fails, and so does the test for 6, so 0x20000
        // loads icon_battery_change. That icon passes up through every battery level to
        // batteryIcon.
        int batteryIcon = (dirtyFlags & 0x5L) != 0 ? (noBattery ? iconBattery0 : battery1Icon) : 0;

        // Inside this branch every chosen resource id is nonzero. mboundView1 gets the name,
        // mboundView2 the battery icon and mboundView3 the signal icon, and a null name clears the
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivMicSwitch.setImageResource(micSwitchIcon);
            this.ivNoiseLeft.setImageResource(noiseLeftIcon);
            this.ivNoiseRight.setImageResource(noiseRightIcon);
            TextViewBindingAdapter.setText(this.mboundView1, deviceName);
            this.mboundView2.setImageResource(batteryIcon);
            this.mboundView3.setImageResource(signalIcon);
            this.tvNoiseCancellation.setText(noiseText);
        }
    }
}
