/*
 * Shows a MicDeviceInfo snapshot on a control screen for the TX1, TX2 and RX units: the connection
 * cards, the mic, noise and recording icons, battery icons, the gain and output seek bars, low
 * cut, input channel, screen brightness text and the loudspeaker switch. setMicDeviceInfo stores
 * the object and sets a dirty bit, and invalidateAll sets a full-rebind bit; both ask the base
 * class for a rebind, and the base class later runs executeBindings. executeBindings copies and
 * clears the two 64-bit dirty words under the object lock, then works out each display value.
 * While it does so, it sets extra bits in its local copies to record which branch each choice
 * took, so later steps load only the icons that branch needs. Every view write happens in one
 * batch at the end, and only when the info bit or the full-rebind bit was set.
 */
package com.soldafen.nwadevice.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM36ViewModel;

/**
 * Apart from the two dirty words and three extra view references, the state used here (the named
 * view fields, mMicDeviceInfo and mViewModel) comes from ActivityMicCm36Binding.
 */
public class ActivityMicCm36BindingImpl extends ActivityMicCm36Binding  {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 29 through 81 of the bindings array. These views get no
        // bound values and are found by id. Slots 0 through 28 are the 29 views that do receive
        // values, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_rl, 29);
        sViewsWithIds.put(R.id.tool_bar_left_img, 30);
        sViewsWithIds.put(R.id.tool_bar_center_tv, 31);
        sViewsWithIds.put(R.id.tool_bar_right_img, 32);
        sViewsWithIds.put(R.id.tool_bar_right_tv, 33);
        sViewsWithIds.put(R.id.iv_dev, 34);
        sViewsWithIds.put(R.id.ll_marquee, 35);
        sViewsWithIds.put(R.id.rl_lowcut, 36);
        sViewsWithIds.put(R.id.ll_mic, 37);
        sViewsWithIds.put(R.id.ll_input_channel, 38);
        sViewsWithIds.put(R.id.ll_gain, 39);
        sViewsWithIds.put(R.id.tv_current_volume, 40);
        sViewsWithIds.put(R.id.iv_sub_volume, 41);
        sViewsWithIds.put(R.id.iv_add_volume, 42);
        sViewsWithIds.put(R.id.ll_control_tx1, 43);
        sViewsWithIds.put(R.id.iv_tx1, 44);
        sViewsWithIds.put(R.id.tv_query_tx1, 45);
        sViewsWithIds.put(R.id.seekbar_db_tx1, 46);
        sViewsWithIds.put(R.id.tv_db_48, 47);
        sViewsWithIds.put(R.id.tv_db_36, 48);
        sViewsWithIds.put(R.id.tv_db_24, 49);
        sViewsWithIds.put(R.id.tv_db_12, 50);
        sViewsWithIds.put(R.id.tv_db_6, 51);
        sViewsWithIds.put(R.id.tv_db_0, 52);
        sViewsWithIds.put(R.id.ll_gain_tx1, 53);
        sViewsWithIds.put(R.id.tv_gain_tx1, 54);
        sViewsWithIds.put(R.id.iv_sub_gain_tx1, 55);
        sViewsWithIds.put(R.id.iv_add_gain_tx1, 56);
        sViewsWithIds.put(R.id.tv_tx1_space, 57);
        sViewsWithIds.put(R.id.ll_remove_dev_tx1, 58);
        sViewsWithIds.put(R.id.btn_remove_tx1, 59);
        sViewsWithIds.put(R.id.btn_cancel_tx1, 60);
        sViewsWithIds.put(R.id.ll_control_tx2, 61);
        sViewsWithIds.put(R.id.iv_tx2, 62);
        sViewsWithIds.put(R.id.tv_query_tx2, 63);
        sViewsWithIds.put(R.id.seekbar_db_tx2, 64);
        sViewsWithIds.put(R.id.tv_db_48_2, 65);
        sViewsWithIds.put(R.id.tv_db_36_2, 66);
        sViewsWithIds.put(R.id.tv_db_24_2, 67);
        sViewsWithIds.put(R.id.tv_db_12_2, 68);
        sViewsWithIds.put(R.id.tv_db_6_2, 69);
        sViewsWithIds.put(R.id.tv_db_0_2, 70);
        sViewsWithIds.put(R.id.ll_gain_tx2, 71);
        sViewsWithIds.put(R.id.tv_gain_tx2, 72);
        sViewsWithIds.put(R.id.iv_sub_gain_tx2, 73);
        sViewsWithIds.put(R.id.iv_add_gain_tx2, 74);
        sViewsWithIds.put(R.id.tv_tx2_space, 75);
        sViewsWithIds.put(R.id.ll_remove_dev_tx2, 76);
        sViewsWithIds.put(R.id.btn_remove_tx2, 77);
        sViewsWithIds.put(R.id.btn_cancel_tx2, 78);
        sViewsWithIds.put(R.id.ll_time_syn, 79);
        sViewsWithIds.put(R.id.tv_time_syn, 80);
        sViewsWithIds.put(R.id.ll_scree_brightness, 81);
    }
    /**
     * In the shared word, bit 0x1 means the info object changed and bit 0x4 means a full rebind.
     * The starting value of -1 lasts only until invalidateAll in the constructor replaces it with
     * 0x4. The higher bits are set only on executeBindings' local copy, where they act as branch
     * markers.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. In this class only invalidateAll writes the shared copy, clearing it.
     * executeBindings sets branch-marker bits on its local copy, and hasPendingBindings still
     * checks this word.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound view at slot 24 that has no field in the base binding. It receives the TX2
     * noise-cancellation icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView24;
    /**
     * Bound view at slot 25. It receives the TX2 noise text color.
     */
    @NonNull
    private final android.widget.TextView mboundView25;

    /**
     * Used at inflation. mapBindings walks root and fills an 82-slot array, finding the views
     * listed in sViewsWithIds by their ids, then passes the array to the private constructor.
     */
    public ActivityMicCm36BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the base-class constructor, not the slot order. A layout whose
     * view at a slot has a different class fails here with a ClassCastException.
     */
    private ActivityMicCm36BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.soldafen.nwadevice.view.AdvancedGradientSeekBar) bindings[46]
            , (com.soldafen.nwadevice.view.AdvancedGradientSeekBar) bindings[64]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (com.soldafen.nwbase.ui.view.CustomSwitchView) bindings[4]
            , (android.widget.Switch) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[75]
            );
        // Clears the tag on each view that receives bound values.
        this.btnAiDenosieTx1.setTag(null);
        this.btnAiDenosieTx2.setTag(null);
        this.clTx1.setTag(null);
        this.clTx2.setTag(null);
        this.ivAiNoise.setTag(null);
        this.ivBatteryRx.setTag(null);
        this.ivBatteryTx1.setTag(null);
        this.ivBatteryTx2.setTag(null);
        this.ivMicSwitchTx1.setTag(null);
        this.ivMicSwitchTx2.setTag(null);
        this.ivRecordingTx1.setTag(null);
        this.ivRecordingTx2.setTag(null);
        this.llDisconnectTx1.setTag(null);
        this.llDisconnectTx2.setTag(null);
        this.llNoise.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.seekbarGainTx1.setTag(null);
        this.seekbarGainTx2.setTag(null);
        this.seekbarOutVolume.setTag(null);
        this.switchAiNoise.setTag(null);
        this.switchLoudspeaker.setTag(null);
        this.tvAiNoise.setTag(null);
        this.tvInputChannel.setTag(null);
        this.tvLowcut.setTag(null);
        this.tvNameTx1.setTag(null);
        this.tvNameTx2.setTag(null);
        this.tvScreenBrightness.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. The views therefore show
        // the null-info defaults even if setMicDeviceInfo is never called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which falls inside the 0x5 mask that executeBindings tests, so every
     * value is recomputed. The second word is cleared because this class sets no other bits in its
     * shared copy.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as setMicDeviceInfo and executeBindings, so a flag set here cannot be
        // lost to a concurrent copy-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x4L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either word has any bit set. Both reads happen under the lock, so a reset
     * in progress in executeBindings is seen as a whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable set by its BR id. It returns false for any other id, so the
     * caller knows the value was not used. A value of the wrong type for a known id throws a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.micDeviceInfo == variableId) {
            setMicDeviceInfo((MicDeviceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MicCM36ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference, so later changes inside the same object reach the views only after
     * another set or an invalidateAll. Null is accepted and binds the default values. Sets bit
     * 0x1, reports the property change for micDeviceInfo, then schedules a rebind.
     */
    public void setMicDeviceInfo(@Nullable MicDeviceInfo MicDeviceInfo) {
        this.mMicDeviceInfo = MicDeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micDeviceInfo);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit and schedules no rebind, and executeBindings
     * never reads mViewModel.
     */
    public void setViewModel(@Nullable MicCM36ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered here, so the switch has no cases and every change report
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on local copies so the branch markers added below never reach the shared fields.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes a snapshot of both words and zeroes them in one locked step. A setter that runs
        // while this pass is under way leaves fresh bits, which trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once. The later battery steps re-read the device details through this same
        // reference.
        MicDeviceInfo micDeviceInfo = this.mMicDeviceInfo;
        // 0x5 combines the setter bit 0x1 and the invalidate bit 0x4. Every value written to a
        // view depends on this one mask.
        long infoDirty = dirtyFlags & 0x5L;
        MicDeviceDetails tx1DeviceDetails;
        boolean tx1MicOn;
        MicDeviceDetails rxDeviceDetails;
        MicDeviceDetails tx2DeviceDetails;
        boolean tx2MicOn;
        boolean screenBrightnessLow;
        boolean noiseTx1Off;
        boolean onlyTx2Connected;
        boolean onlyTx1Connected;
        boolean noiseTx2Off;
        boolean lowCutOff;
        boolean rxBatteryEmpty;
        boolean tx2BatteryEmpty;
        boolean loudspeaker;
        int volumeTx2;
        int volumeTx1;
        int outGain;
        String tx1Name;
        String tx2Name;
        float noiseAlpha;
        int tx2NoiseTextColor;
        boolean tx2Recording;
        int tx1NoiseTextColor;
        boolean inputAudioOff;
        int inputAudio;
        int screenBrightness;
        int lowCut;
        boolean allTxConnected;
        boolean tx1Recording;
        int txConnectState;
        Drawable tx2NoiseBackground;
        Drawable tx1NoiseBackground;
        boolean tx1BatteryEmpty;
        int tx1Battery;
        int tx2Battery;
        int rxBattery;
        // Raw fields are read only when the info bit or the full-rebind bit is set. Otherwise the
        // else branch fills in zeros that are never written to the views.
        if (infoDirty != 0L) {
            int noiseCancellationTx1;
            int noiseCancellationTx2;
            int connectState;
            int recStraTx1;
            int recStraTx2;
            // getTxConnectState is read twice, into connectState and txConnectState, so both hold
            // the same value.
            if (micDeviceInfo != null) {
                inputAudio = micDeviceInfo.getInputAudio();
                loudspeaker = micDeviceInfo.isLoudspeaker();
                connectState = micDeviceInfo.getTxConnectState();
                screenBrightness = micDeviceInfo.getScreenBrightness();
                tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                noiseCancellationTx1 = micDeviceInfo.getNoiseCancellationTx1();
                tx1MicOn = micDeviceInfo.isTx1MicOn();
                rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                txConnectState = micDeviceInfo.getTxConnectState();
                noiseCancellationTx2 = micDeviceInfo.getNoiseCancellationTx2();
                lowCut = micDeviceInfo.getLowCut();
                volumeTx2 = micDeviceInfo.getVolumeTx2();
                recStraTx1 = micDeviceInfo.getRecStraTx1();
                tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                recStraTx2 = micDeviceInfo.getRecStraTx2();
                volumeTx1 = micDeviceInfo.getVolumeTx1();
                outGain = micDeviceInfo.getOutGain();
                tx2MicOn = micDeviceInfo.isTx2MicOn();
            } else {
                connectState = 0;
                screenBrightness = 0;
                txConnectState = 0;
                inputAudio = 0;
                loudspeaker = false;
                noiseCancellationTx1 = 0;
                tx1MicOn = false;
                noiseCancellationTx2 = 0;
                lowCut = 0;
                volumeTx2 = 0;
                volumeTx1 = 0;
                outGain = 0;
                tx2MicOn = false;
                recStraTx1 = 0;
                recStraTx2 = 0;
                tx1DeviceDetails = null;
                rxDeviceDetails = null;
                tx2DeviceDetails = null;
            }
            if (infoDirty != 0L) {
                // Branch marker: bit 50 when TX1's mic flag is true, bit 49 when it is false.
                // micOffIcon and micOnIcon below test these bits together with TX2's bits 18 and
                // 17.
                dirtyFlags |= tx1MicOn ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // TX2's mic markers: 0x40000 when its mic flag is true, 0x20000 when it is false.
                dirtyFlags |= tx2MicOn ? 262144L : 131072L;
            }
            // Each flag compares a raw int with one fixed code, so any other value counts as not
            // matching. For example, lowCut 2 gives lowCutOff false and later the 150Hz text.
            inputAudioOff = inputAudio == 0;
            // A connect state of 3 means both TX units are connected. It drives the noise switch
            // clickability, the noise panel alpha and part of the card visibility.
            allTxConnected = connectState == 3;
            screenBrightnessLow = screenBrightness == 0;
            noiseTx1Off = noiseCancellationTx1 == 0;
            // txConnectState: 1 = only TX1, 2 = only TX2, 3 = both connected
            onlyTx2Connected = txConnectState == 2;
            onlyTx1Connected = txConnectState == 1;
            noiseTx2Off = noiseCancellationTx2 == 0;
            lowCutOff = lowCut == 0;
            // Shifts the device volume by 12 to get seek bar progress, so -12 becomes 0 and 0
            // becomes 12. No range check is made here.
            volumeTx2 += 12;
            tx1Recording = recStraTx1 == 1;
            tx2Recording = recStraTx2 == 1;
            volumeTx1 += 12;
            // Shifts the output gain by one, so 0 becomes progress 1.
            outGain++;
            if ((dirtyFlags & 0x5L) != 0L) {
                // Marker 0x1000000 when input audio is 0, and 0x800000 otherwise. The latter
                // enables the ST/MS text step.
                dirtyFlags |= inputAudioOff ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // Sets one of two marker pairs, depending on whether both units are connected.
                if (allTxConnected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags_1 |= 262144L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags_1 |= 131072L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // Marker 0x1000000000 selects the low brightness string, and 0x800000000 enables
                // the normal or high test.
                if (screenBrightnessLow) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // When TX1 noise is off, this sets bit 0x1000, which loads the close icon. When it
                // is on, it sets bit 0x800, which loads the open icon. Other marker bits are set
                // along with each.
                dirtyFlags |= noiseTx1Off ? 281474976714768L : 140737488357384L;
            }
            long connectDirty = dirtyFlags & 0x5L;
            if (connectDirty != 0L) {
                // Second-word bit 0x80000 means TX2 is not the only connected unit. tx2Visible
                // tests it together with 0x20.
                if (onlyTx2Connected) {
                    dirtyFlags_1 |= 0x100000L;
                } else {
                    dirtyFlags_1 |= 0x80000L;
                }
            }
            if (connectDirty != 0L) {
                // Bit 0x20 means TX1 is not the only connected unit. For any state, exactly one of
                // 0x40 and 0x20 is set.
                if (onlyTx1Connected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // TX2 uses the same icon bits as TX1, 0x1000 for close and 0x800 for open, but in
                // the second word. noiseCloseIcon and noiseOpenIcon check both words.
                if (noiseTx2Off) {
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags_1 |= 4352L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags_1 |= 2176L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // Bit 57 is set when low cut is not off and enables the 75Hz/150Hz step. Bit 58 is
                // set when it is off.
                dirtyFlags |= lowCutOff ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // Bit 0x40000000 loads the recording start icon and 0x20000000 the end icon. A
                // recording state of exactly 1 counts as recording.
                dirtyFlags |= tx1Recording ? 1073741824L : 536870912L;
            }
            long batteryDirty = dirtyFlags & 0x5L;
            if (batteryDirty != 0L) {
                // TX2's recording markers go in the second word: 0x10000 for start and 0x8000 for
                // end.
                if (tx2Recording) {
                    dirtyFlags_1 |= 0x10000L;
                } else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
            // Missing details give battery level 0 and a null name, so that unit shows the empty
            // battery icon.
            if (tx1DeviceDetails != null) {
                tx1Battery = tx1DeviceDetails.getBatteryNum();
                tx1Name = tx1DeviceDetails.getDeviceName();
            } else {
                tx1Battery = 0;
                tx1Name = null;
            }
            if (rxDeviceDetails != null) {
                rxBattery = rxDeviceDetails.getBatteryNum();
            } else {
                rxBattery = 0;
            }
            if (tx2DeviceDetails != null) {
                tx2Name = tx2DeviceDetails.getDeviceName();
                tx2Battery = tx2DeviceDetails.getBatteryNum();
            } else {
                tx2Battery = 0;
                tx2Name = null;
            }
            // The noise panel is fully opaque only when both units are connected, and is dimmed to
            // 0.3 otherwise.
            noiseAlpha = allTxConnected ? 1.0F : 0.3F;
            // The drawable is resolved with the button's own context, so it follows that view's
            // theme.
            tx1NoiseBackground = AppCompatResources.getDrawable(this.btnAiDenosieTx1.getContext(),
                    noiseTx1Off ? R.drawable.shape_mic_control_btn_close : R.drawable.shape_mic_control_btn);
            // One of two fixed color ints, chosen by whether noise cancellation is off.
            tx1NoiseTextColor = noiseTx1Off ? -6447715 : -14803426;
            tx2NoiseTextColor = noiseTx2Off ? -6447715 : -14803426;
            Context context;
            int tx2BackgroundId;
            if (noiseTx2Off) {
                context = this.btnAiDenosieTx2.getContext();
                tx2BackgroundId = R.drawable.shape_mic_control_btn_close;
            } else {
                context = this.btnAiDenosieTx2.getContext();
                tx2BackgroundId = R.drawable.shape_mic_control_btn;
            }
            tx2NoiseBackground = AppCompatResources.getDrawable(context, tx2BackgroundId);
            // A level of 0 selects the empty icon. The not-empty markers start the level chain
            // below.
            tx1BatteryEmpty = tx1Battery == 0;
            rxBatteryEmpty = rxBattery == 0;
            tx2BatteryEmpty = tx2Battery == 0;
            if (batteryDirty != 0L) {
                // TX1 uses second-word bit 0x400000 for empty and 0x200000 for not empty.
                if (tx1BatteryEmpty) {
                    dirtyFlags_1 |= 0x400000L;
                } else {
                    dirtyFlags_1 |= 0x200000L;
                }
            }
            if (batteryDirty != 0L) {
                // RX uses second-word bit 0x4000 for empty and 0x2000 for not empty.
                if (rxBatteryEmpty) {
                    dirtyFlags_1 |= 0x4000L;
                } else {
                    dirtyFlags_1 |= 0x2000L;
                }
            }
            if (batteryDirty != 0L) {
                // TX2 uses first-word bit 0x10000 for empty and 0x8000 for not empty.
                if (tx2BatteryEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            tx2Recording = false;
            tx1BatteryEmpty = false;
            inputAudio = 0;
            inputAudioOff = false;
            lowCut = 0;
            screenBrightness = 0;
            txConnectState = 0;
            tx1Recording = false;
            tx1Battery = 0;
            tx1NoiseTextColor = 0;
            noiseTx1Off = false;
            tx1MicOn = false;
            noiseTx2Off = false;
            allTxConnected = false;
            screenBrightnessLow = false;
            onlyTx2Connected = false;
            tx2MicOn = false;
            onlyTx1Connected = false;
            lowCutOff = false;
            rxBattery = 0;
            tx2Battery = 0;
            rxBatteryEmpty = false;
            tx2BatteryEmpty = false;
            loudspeaker = false;
            volumeTx2 = 0;
            volumeTx1 = 0;
            outGain = 0;
            tx2NoiseTextColor = 0;
            noiseAlpha = 0.0F;
            tx2NoiseBackground = null;
            tx1NoiseBackground = null;
            tx1DeviceDetails = null;
            rxDeviceDetails = null;
            tx2DeviceDetails = null;
            tx1Name = null;
            tx2Name = null;
        }

        // Battery level 1
        long tx2BatteryNotEmpty = dirtyFlags & 0x8000L;
        boolean rxBatteryOne;
        boolean tx1BatteryOne;
        boolean tx2BatteryOne;
        // Battery icons come from a chain of tests for 0, 1, 2, 3, 4 and then 6. A unit that fails
        // one test sets a "not" marker, which enables the next test. This block runs when at least
        // one of the three units is not empty.
        if (tx2BatteryNotEmpty == 0L && (dirtyFlags_1 & 0x202000L) == 0L) {
            tx2BatteryOne = false;
            tx1BatteryOne = false;
            rxBatteryOne = false;
        } else {
            // Re-reads TX1's level through the info object. If the details are now null, it keeps
            // the value read earlier.
            long tx1BatteryNotEmpty = dirtyFlags_1 & 0x200000L;
            if (tx1BatteryNotEmpty != 0L) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                tx1Battery = tx1DeviceDetails != null ? tx1DeviceDetails.getBatteryNum() : tx1Battery;
                // Second-word bit 0x40 marks level 1, which gives the 25% icon. Bit 0x20 marks
                // "not 1" and enables the level-2 test.
                tx1BatteryOne = tx1Battery == 1;
                if (tx1BatteryNotEmpty != 0L) {
                    if (tx1BatteryOne) {
                        dirtyFlags_1 |= 0x40L;
                    } else {
                        dirtyFlags_1 |= 0x20L;
                    }
                }
            } else {
                tx1BatteryOne = false;
            }
            long rxBatteryNotEmpty = dirtyFlags_1 & 0x2000L;
            // RX level 1 uses second-word bits 0x400 (is 1) and 0x200 (not 1).
            if (rxBatteryNotEmpty != 0L) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    rxBattery = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryOne = rxBattery == 1;
                if (rxBatteryNotEmpty != 0L) {
                    if (rxBatteryOne) {
                        dirtyFlags_1 |= 0x400L;
                    } else {
                        dirtyFlags_1 |= 0x200L;
                    }
                }
            } else {
                rxBatteryOne = false;
            }
            // TX2 level 1 uses first-word bits 0x10000000000 (is 1) and 0x8000000000 (not 1).
            if (tx2BatteryNotEmpty != 0L) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    tx2Battery = tx2DeviceDetails.getBatteryNum();
                }
                tx2BatteryOne = tx2Battery == 1;
                if (tx2BatteryNotEmpty != 0L) {
                    if (tx2BatteryOne) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                tx2BatteryOne = false;
            }
        }

        int noiseOpenIcon;
        // The resource id is filled in only when some unit's branch needs it, and stays 0
        // otherwise.
        if ((dirtyFlags & 0x800L) == 0L && (dirtyFlags_1 & 0x800L) == 0L) {
            noiseOpenIcon = 0;
        } else {
            noiseOpenIcon = R.mipmap.icon_ai_noise_open;
        }
        int batteryEmptyIcon;
        // Needed when any unit set its empty marker: 0x10000 for TX2, or 0x400000 or 0x4000 in the
        // second word for TX1 or RX.
        if ((dirtyFlags & 0x10000L) == 0L && (dirtyFlags_1 & 0x404000L) == 0L) {
            batteryEmptyIcon = 0;
        } else {
            batteryEmptyIcon = R.mipmap.icon_battery_0;
        }
        // While the info is dirty, one of the two markers is always set, so this reduces to
        // txConnectState == 3. State 2 is added further down.
        boolean tx2Visible = ((dirtyFlags & 0x20L) != 0L || (dirtyFlags_1 & 0x80000L) != 0L) && txConnectState == 3;
        long brightnessNotLow = dirtyFlags & 0x800000000L;
        boolean brightnessNormal;
        if (brightnessNotLow != 0L) {
            brightnessNormal = screenBrightness == 1;
            if (brightnessNotLow != 0L) {
                // Level 1 selects the normal string through 0x10000000. Any other non-zero level
                // selects the high string through 0x8000000.
                dirtyFlags |= brightnessNormal ? 268435456L : 134217728L;
            }
        } else {
            brightnessNormal = false;
        }
        // Needed when either mic flag is true, through bit 50 or bit 18.
        int micOffIcon = (0x4000000040000L & dirtyFlags) != 0L ? R.mipmap.icon_mute_sound_off_highlight : 0;
        int noiseCloseIcon;
        // Needed when either unit has noise off, through 0x1000 in either word.
        if ((dirtyFlags & 0x1000L) == 0L && (dirtyFlags_1 & 0x1000L) == 0L) {
            noiseCloseIcon = 0;
        } else {
            noiseCloseIcon = R.mipmap.icon_ai_noise_close;
        }
        int recordingEndIcon;
        // Needed when either unit is not recording.
        if ((dirtyFlags & 0x20000000L) == 0L && (dirtyFlags_1 & 0x8000L) == 0L) {
            recordingEndIcon = 0;
        } else {
            recordingEndIcon = R.mipmap.icon_recording_end;
        }
        int brightnessLowText = (dirtyFlags & 0x1000000000L) != 0L ? R.string.mic_brightness_low : 0;
        int micOnIcon;
        // Needed when either mic flag is false, through bit 49 or bit 17.
        if ((dirtyFlags & 0x2000000020000L) != 0L) {
            micOnIcon = R.mipmap.icon_mute_sound_on_highlight;
        } else {
            micOnIcon = 0;
        }
        // Evaluated only when low cut is not off. A value of 1 gives 75Hz and any other non-zero
        // value gives 150Hz.
        long lowCutOn = dirtyFlags & 0x200000000000000L;
        String lowCutText;
        if (lowCutOn != 0L) {
            boolean lowCut75 = lowCut == 1;
            if (lowCutOn != 0L) {
                dirtyFlags |= lowCut75 ? 70368744177664L : 35184372088832L;
            }
            lowCutText = lowCut75 ? "75Hz" : "150Hz";
        } else {
            lowCutText = null;
        }
        long inputAudioOn = dirtyFlags & 0x800000L;
        String inputChannelText;
        // Input audio 1 gives ST and any other non-zero value gives MS. A value of 0 is replaced
        // by M further down.
        if (inputAudioOn != 0L) {
            boolean inputStereo = inputAudio == 1;
            if (inputAudioOn != 0L) {
                dirtyFlags |= inputStereo ? 4503599627370496L : 2251799813685248L;
            }
            inputChannelText = inputStereo ? "ST" : "MS";
        } else {
            inputChannelText = null;
        }
        int recordingStartIcon;
        // Needed when either unit is recording.
        if ((dirtyFlags & 0x40000000L) == 0L && (dirtyFlags_1 & 0x10000L) == 0L) {
            recordingStartIcon = 0;
        } else {
            recordingStartIcon = R.mipmap.icon_recording_start;
        }

        long stateDirty = dirtyFlags & 0x5L;
        int tx1DisconnectVisibility;
        String lowCutLabel;
        int tx2DisconnectVisibility;
        int tx2MicIcon;
        int tx1RecordingIcon;
        int tx1NoiseIcon;
        int tx2Visibility;
        int tx1Visibility;
        int tx1MicIcon;
        int tx2NoiseIcon;
        int tx2RecordingIcon;
        if (stateDirty != 0L) {
            boolean tx1Visible;
            // The TX1 card shows for state 1 or 3, and the TX2 card for state 2 or 3. For example,
            // state 2 hides the TX1 card, shows TX1's disconnect panel and shows the TX2 card.
            // State 0 hides both cards.
            if (onlyTx1Connected) {
                tx1Visible = true;
            } else {
                tx1Visible = tx2Visible;
            }
            // Picks from icons already loaded above. The other icon in each pair may be 0, but it
            // is never picked for this unit.
            tx1NoiseIcon = noiseTx1Off ? noiseCloseIcon : noiseOpenIcon;
            tx2MicIcon = tx2MicOn ? micOffIcon : micOnIcon;
            // Overrides the ST/MS text when input audio is 0.
            if (inputAudioOff) {
                inputChannelText = "M";
            }
            tx1RecordingIcon = tx1Recording ? recordingStartIcon : recordingEndIcon;
            tx1MicIcon = tx1MicOn ? micOffIcon : micOnIcon;
            // Shows OFF when low cut is 0, and otherwise the Hz text worked out above.
            lowCutLabel = lowCutOff ? "OFF" : lowCutText;
            tx2NoiseIcon = noiseTx2Off ? noiseCloseIcon : noiseOpenIcon;
            tx2RecordingIcon = tx2Recording ? recordingStartIcon : recordingEndIcon;
            if (onlyTx2Connected) {
                tx2Visible = true;
            }
            if (stateDirty != 0L) {
                if (tx1Visible) {
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8080000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= tx2Visible ? 18014415689351168L : 9007207844675584L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. Each card and its disconnect panel always get
            // opposite values.
            tx2Visibility = 8;
            if (tx1Visible) {
                tx1Visibility = 0;
            } else {
                tx1Visibility = 8;
            }
            tx1DisconnectVisibility = tx1Visible ? 8 : 0;
            tx2DisconnectVisibility = tx2Visible ? 8 : 0;
            if (tx2Visible) {
                tx2Visibility = 0;
            }
        } else {
            // These defaults are never written to the views, because the final batch uses the same
            // mask.
            tx2Visibility = 0;
            tx2MicIcon = 0;
            tx1RecordingIcon = 0;
            tx2RecordingIcon = 0;
            tx1MicIcon = 0;
            tx1Visibility = 0;
            tx1NoiseIcon = 0;
            tx2DisconnectVisibility = 0;
            tx1DisconnectVisibility = 0;
            tx2NoiseIcon = 0;
            lowCutLabel = null;
            inputChannelText = null;
        }

        // Battery level 2
        boolean tx1BatteryTwo;
        boolean rxBatteryTwo;
        boolean tx2BatteryTwo;
        // Runs only for units whose level-1 test set its "not 1" marker: 0x8000000000 for TX2, or
        // 0x20 or 0x200 in the second word.
        if ((dirtyFlags & 0x8000000000L) == 0L && (dirtyFlags_1 & 0x220L) == 0L) {
            rxBatteryTwo = false;
            tx2BatteryTwo = false;
            tx1BatteryTwo = false;
        } else {
            long tx1NotOne = dirtyFlags_1 & 0x20L;
            if (tx1NotOne != 0L) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    tx1Battery = tx1DeviceDetails.getBatteryNum();
                }
                // TX1 level 2 sets first-word bit 0x4000, which gives the 50% icon. Otherwise
                // 0x2000 enables the level-3 test.
                tx1BatteryTwo = tx1Battery == 2;
                if (tx1NotOne != 0L) {
                    if (tx1BatteryTwo) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                tx1BatteryTwo = false;
            }
            long rxNotOne = dirtyFlags_1 & 0x200L;
            if (rxNotOne != 0L) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    rxBattery = rxDeviceDetails.getBatteryNum();
                }
                // RX level 2 uses bits 0x400000 (is 2) and 0x200000 (not 2).
                rxBatteryTwo = rxBattery == 2;
                if (rxNotOne != 0L) {
                    if (rxBatteryTwo) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                rxBatteryTwo = false;
            }
            long tx2NotOne = dirtyFlags & 0x8000000000L;
            if (tx2NotOne != 0L) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    tx2Battery = tx2DeviceDetails.getBatteryNum();
                }
                // TX2 level 2 uses bit 62 (is 2) and bit 61 (not 2).
                tx2BatteryTwo = tx2Battery == 2;
                if (tx2NotOne != 0L) {
                    if (tx2BatteryTwo) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                tx2BatteryTwo = false;
            }
        }
        int battery25Icon;
        // Needed when any unit's level is exactly 1.
        if ((dirtyFlags & 0x10000000000L) == 0L && (dirtyFlags_1 & 0x440L) == 0L) {
            battery25Icon = 0;
        } else {
            battery25Icon = R.mipmap.icon_battery_25;
        }
        int brightnessText = (dirtyFlags & 0x10000000L) != 0L ? R.string.mic_brightness_noraml : 0;
        int brightnessHighText = (dirtyFlags & 0x8000000L) != 0L ? R.string.mic_brightness_high : 0;
        // The brightness text is resolved in steps. For example, 2 is not low and not 1, so it
        // gives the high string; 1 gives the normal string; 0 gives the low string.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (!brightnessNormal) {
                brightnessText = brightnessHighText;
            }
        } else {
            brightnessText = 0;
        }
        int screenBrightnessText;
        if ((dirtyFlags & 0x5L) != 0L) {
            // Whenever the views are written, exactly one branch applies, so this always holds a
            // real string id at that point.
            screenBrightnessText = !screenBrightnessLow ? brightnessText : brightnessLowText;
        } else {
            screenBrightnessText = 0;
        }

        // Battery level 3
        boolean rxBatteryThree;
        boolean tx2BatteryThree;
        boolean tx1BatteryThree;
        // Runs only for units marked "not 2" by the previous step.
        if ((dirtyFlags & 0x2000000000202000L) != 0L) {
            long tx1NotTwo = dirtyFlags & 0x2000L;
            if (tx1NotTwo != 0L) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    tx1Battery = tx1DeviceDetails.getBatteryNum();
                }
                // TX1 level 3 sets 0x400, which gives the 75% icon. Otherwise 0x200 enables the
                // level-4 test.
                tx1BatteryThree = tx1Battery == 3;
                if (tx1NotTwo != 0L) {
                    if (tx1BatteryThree) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                tx1BatteryThree = false;
            }
            long rxNotTwo = dirtyFlags & 0x200000L;
            if (rxNotTwo != 0L) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    rxBattery = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryThree = rxBattery == 3;
                if (rxNotTwo != 0L) {
                    if (rxBatteryThree) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                rxBatteryThree = false;
            }
            long tx2NotTwo = dirtyFlags & 0x2000000000000000L;
            if (tx2NotTwo != 0L) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    tx2Battery = tx2DeviceDetails.getBatteryNum();
                }
                tx2BatteryThree = tx2Battery == 3;
                if (tx2NotTwo != 0L) {
                    if (tx2BatteryThree) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                tx2BatteryThree = false;
            }
        } else {
            tx1BatteryThree = false;
            tx2BatteryThree = false;
            rxBatteryThree = false;
        }
        int battery50Icon;
        // Needed when any unit's level is exactly 2.
        if ((dirtyFlags & 0x4000000000404000L) != 0L) {
            battery50Icon = R.mipmap.icon_battery_50;
        } else {
            battery50Icon = 0;
        }

        // Battery level 4
        boolean tx2BatteryFour;
        boolean rxBatteryFour;
        boolean tx1BatteryFour;
        // Runs only for units marked "not 3".
        if ((dirtyFlags & 0x20000080200L) != 0L) {
            long tx1NotThree = dirtyFlags & 0x200L;
            if (tx1NotThree != 0L) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    tx1Battery = tx1DeviceDetails.getBatteryNum();
                }
                // TX1 level 4 sets 0x4000000000, which gives the 100% icon. Otherwise 0x2000000000
                // enables the charging test.
                tx1BatteryFour = tx1Battery == 4;
                if (tx1NotThree != 0L) {
                    if (tx1BatteryFour) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            } else {
                tx1BatteryFour = false;
            }
            long rxNotThree = dirtyFlags & 0x20000000000L;
            if (rxNotThree != 0L) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    rxBattery = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryFour = rxBattery == 4;
                if (rxNotThree != 0L) {
                    if (rxBatteryFour) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
            } else {
                rxBatteryFour = false;
            }
            long tx2NotThree = dirtyFlags & 0x80000L;
            if (tx2NotThree != 0L) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                tx2Battery = tx2DeviceDetails != null ? tx2DeviceDetails.getBatteryNum() : tx2Battery;
                tx2BatteryFour = tx2Battery == 4;
                if (tx2NotThree != 0L) {
                    // TX2 level 4 uses second-word bits 4 (is 4) and 2 (not 4).
                    dirtyFlags_1 |= tx2BatteryFour ? 4L : 2L;
                }
            } else {
                tx2BatteryFour = false;
            }
        } else {
            rxBatteryFour = false;
            tx2BatteryFour = false;
            tx1BatteryFour = false;
        }
        int battery75Icon;
        // Needed when any unit's level is exactly 3.
        if ((dirtyFlags & 0x40000100400L) != 0L) {
            battery75Icon = R.mipmap.icon_battery_75;
        } else {
            battery75Icon = 0;
        }
        int battery100Icon;
        // Needed when any unit's level is exactly 4.
        if ((dirtyFlags & 0x1000004000000000L) == 0L && (dirtyFlags_1 & 4L) == 0L) {
            battery100Icon = 0;
        } else {
            battery100Icon = R.mipmap.icon_battery_100;
        }

        // Battery levels above 4 show the charging icons, level 6 the full one
        long rxNotFour = dirtyFlags & 0x800000000000000L;
        boolean rxBatteryFullCharge;
        // Reached only by levels other than 0 through 4, so 5, values above 6 and negative values
        // all get a charging icon. Only exactly 6 gives the full-charge one.
        if (rxNotFour != 0L) {
            rxBatteryFullCharge = rxBattery == 6;
            if (rxNotFour != 0L) {
                dirtyFlags |= rxBatteryFullCharge ? 67108864L : 33554432L;
            }
        } else {
            rxBatteryFullCharge = false;
        }
        long tx1NotFour = dirtyFlags & 0x2000000000L;
        boolean tx1BatteryFullCharge;
        if (tx1NotFour != 0L) {
            tx1BatteryFullCharge = tx1Battery == 6;
            if (tx1NotFour != 0L) {
                dirtyFlags_1 |= tx1BatteryFullCharge ? 16L : 8L;
            }
        } else {
            tx1BatteryFullCharge = false;
        }
        long tx2NotFour = dirtyFlags_1 & 2L;
        boolean tx2BatteryFullCharge;
        if (tx2NotFour != 0L) {
            tx2BatteryFullCharge = tx2Battery == 6;
            if (tx2NotFour != 0L) {
                dirtyFlags |= tx2BatteryFullCharge ? 4294967296L : 2147483648L;
            }
        } else {
            tx2BatteryFullCharge = false;
        }
        int chargingIcon;
        // Needed when any unit that reached this step is not at level 6.
        if ((dirtyFlags & 0x82000000L) == 0L && (dirtyFlags_1 & 8L) == 0L) {
            chargingIcon = 0;
        } else {
            chargingIcon = R.mipmap.icon_battery_change;
        }
        int chargingFullIcon;
        if ((dirtyFlags & 0x104000000L) == 0L && (dirtyFlags_1 & 0x10L) == 0L) {
            chargingFullIcon = 0;
        } else {
            chargingFullIcon = R.mipmap.icon_battery_change_100;
        }
        // The level icon is assembled from the top down. It starts with the charging icon, and
        // each lower step either replaces it with its own icon when the level matches, or resets
        // it to 0 when the unit never reached that step.
        int rxBatteryLevelIcon = (dirtyFlags & 0x800000000000000L) != 0L ? rxBatteryFullCharge ? chargingFullIcon : chargingIcon : 0;
        int tx2BatteryLevelIcon = tx2NotFour != 0L ? tx2BatteryFullCharge ? chargingFullIcon : chargingIcon : 0;
        int tx1BatteryLevelIcon;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            tx1BatteryLevelIcon = tx1BatteryFullCharge ? chargingFullIcon : chargingIcon;
        } else {
            tx1BatteryLevelIcon = 0;
        }
        // TX1 at level 3: bit 0x200 is not set, so the icon becomes 0. Bit 0x2000 is set and the
        // level matches, so it becomes the 75% icon. The level-2 and level-1 checks leave it as
        // is.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (tx1BatteryFour) {
                tx1BatteryLevelIcon = battery100Icon;
            }
        } else {
            tx1BatteryLevelIcon = 0;
        }
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (rxBatteryFour) {
                rxBatteryLevelIcon = battery100Icon;
            }
        } else {
            rxBatteryLevelIcon = 0;
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (tx2BatteryFour) {
                tx2BatteryLevelIcon = battery100Icon;
            }
        } else {
            tx2BatteryLevelIcon = 0;
        }
        // The level-3 step. A unit that stopped at level 1 or 2 is reset to 0 here, and its own
        // step further down sets its icon again.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (tx1BatteryThree) {
                tx1BatteryLevelIcon = battery75Icon;
            }
        } else {
            tx1BatteryLevelIcon = 0;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            if (tx2BatteryThree) {
                tx2BatteryLevelIcon = battery75Icon;
            }
        } else {
            tx2BatteryLevelIcon = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (rxBatteryThree) {
                rxBatteryLevelIcon = battery75Icon;
            }
        } else {
            rxBatteryLevelIcon = 0;
        }
        // The level-2 step. TX1 and RX test second-word markers and TX2 tests a first-word marker,
        // the same split used when the markers were set.
        if ((dirtyFlags_1 & 0x20L) != 0L) {
            if (tx1BatteryTwo) {
                tx1BatteryLevelIcon = battery50Icon;
            }
        } else {
            tx1BatteryLevelIcon = 0;
        }
        if ((dirtyFlags_1 & 0x200L) != 0L) {
            if (rxBatteryTwo) {
                rxBatteryLevelIcon = battery50Icon;
            }
        } else {
            rxBatteryLevelIcon = 0;
        }
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (tx2BatteryTwo) {
                tx2BatteryLevelIcon = battery50Icon;
            }
        } else {
            tx2BatteryLevelIcon = 0;
        }
        // The last steps, for level 1. They are gated on the not-empty markers, so an empty unit
        // ends with level icon 0 and the empty check below replaces that.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (tx2BatteryOne) {
                tx2BatteryLevelIcon = battery25Icon;
            }
        } else {
            tx2BatteryLevelIcon = 0;
        }
        if ((dirtyFlags_1 & 0x200000L) != 0L) {
            if (tx1BatteryOne) {
                tx1BatteryLevelIcon = battery25Icon;
            }
        } else {
            tx1BatteryLevelIcon = 0;
        }
        if ((dirtyFlags_1 & 0x2000L) != 0L) {
            if (rxBatteryOne) {
                rxBatteryLevelIcon = battery25Icon;
            }
        } else {
            rxBatteryLevelIcon = 0;
        }
        long bindDirty = dirtyFlags & 0x5L;
        int tx2BatteryIcon;
        int rxBatteryIcon;
        int tx1BatteryIcon;
        if (bindDirty != 0L) {
            // An empty battery overrides whatever the level chain produced.
            tx2BatteryIcon = tx2BatteryEmpty ? batteryEmptyIcon : tx2BatteryLevelIcon;
            rxBatteryIcon = rxBatteryEmpty ? batteryEmptyIcon : rxBatteryLevelIcon;
            tx1BatteryIcon = !tx1BatteryEmpty ? tx1BatteryLevelIcon : batteryEmptyIcon;
        } else {
            rxBatteryIcon = 0;
            tx1BatteryIcon = 0;
            tx2BatteryIcon = 0;
        }
        // batch finished
        if (bindDirty != 0L) {
            // Every view write happens in this one batch. None happens unless the info bit or the
            // full-rebind bit was set.
            ViewBindingAdapter.setBackground(this.btnAiDenosieTx1, tx1NoiseBackground);
            ViewBindingAdapter.setBackground(this.btnAiDenosieTx2, tx2NoiseBackground);
            this.clTx1.setVisibility(tx1Visibility);
            this.clTx2.setVisibility(tx2Visibility);
            this.ivAiNoise.setImageResource(tx1NoiseIcon);
            this.ivBatteryRx.setImageResource(rxBatteryIcon);
            this.ivBatteryTx1.setImageResource(tx1BatteryIcon);
            this.ivBatteryTx2.setImageResource(tx2BatteryIcon);
            this.ivMicSwitchTx1.setImageResource(tx1MicIcon);
            this.ivMicSwitchTx2.setImageResource(tx2MicIcon);
            this.ivRecordingTx1.setImageResource(tx1RecordingIcon);
            this.ivRecordingTx2.setImageResource(tx2RecordingIcon);
            this.llDisconnectTx1.setVisibility(tx1DisconnectVisibility);
            this.llDisconnectTx2.setVisibility(tx2DisconnectVisibility);
            this.mboundView24.setImageResource(tx2NoiseIcon);
            this.mboundView25.setTextColor(tx2NoiseTextColor);
            // Progress values already include the offsets: +12 for the gain bars and +1 for the
            // output bar.
            SeekBarBindingAdapter.setProgress(this.seekbarGainTx1, volumeTx1);
            SeekBarBindingAdapter.setProgress(this.seekbarGainTx2, volumeTx2);
            SeekBarBindingAdapter.setProgress(this.seekbarOutVolume, outGain);
            // The noise switch accepts taps only while both units are connected.
            this.switchAiNoise.setClickable(allTxConnected);
            CompoundButtonBindingAdapter.setChecked(this.switchLoudspeaker, loudspeaker);
            this.tvAiNoise.setTextColor(tx1NoiseTextColor);
            // Null names from missing details are passed straight to the text views.
            TextViewBindingAdapter.setText(this.tvInputChannel, inputChannelText);
            TextViewBindingAdapter.setText(this.tvLowcut, lowCutLabel);
            TextViewBindingAdapter.setText(this.tvNameTx1, tx1Name);
            TextViewBindingAdapter.setText(this.tvNameTx2, tx2Name);
            // Uses setText with a string resource id. That id is never 0 here, as noted where it
            // is chosen.
            this.tvScreenBrightness.setText(screenBrightnessText);
            // View.setAlpha exists from API level 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.llNoise.setAlpha(noiseAlpha);
            }
        }
    }
}
