/*
 * Binds one MicDeviceInfo object to a screen with two transmitters (tx1, tx2) and a receiver (rx).
 * The constructors capture 82 layout views into fields, and invalidateAll schedules a first pass.
 * setMicDeviceInfo marks bit 0x1 and asks for a rebind. executeBindings then copies and clears
 * both dirty-flag words under the object lock, reads the device fields and the three
 * MicDeviceDetails, and turns each value into visibility, icon, text, color, alpha and seek bar
 * progress for the views. Derived choices are recorded as extra bits in the local flag copies, and
 * later stages test those bits, so the stages depend on running in the order written.
 */
package com.soldafen.nwadevice.databinding;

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

/**
 * Holds the index mapping, the dirty-flag bookkeeping and the binding pass; the view fields,
 * mMicDeviceInfo and mViewModel are not declared here and come from the superclass.
 */
public class ActivityMicCm36proBindingImpl extends ActivityMicCm36proBinding  {

    /**
     * Stays null because no included layouts are mapped; it is handed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array; only slots 29 to 81 are filled this
     * way, while slots 0 to 28 are the bound views whose tags the constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots continue upward from 29 so they never collide with the bound slots; the array size
        // given to mapBindings must stay larger than the highest slot, 81.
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows tx2's AI noise icon, chosen the same way as ivAiNoise but from noiseCancellationTx2.
     */
    @NonNull
    private final android.widget.ImageView mboundView24;
    /**
     * Tx2's AI noise label; only its text color is bound, also from noiseCancellationTx2.
     */
    @NonNull
    private final android.widget.TextView mboundView25;

    /**
     * mapBindings walks root and fills an 82-entry array, using sViewsWithIds for the id-only
     * views; adding a view slot means raising this size.
     */
    public ActivityMicCm36proBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the superclass constructor's parameter order; a slot cast to the wrong
     * widget type fails with ClassCastException as soon as the binding is created.
     */
    private ActivityMicCm36proBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 before the views is the number of observed local fields, which fits onFieldChange
        // handling none.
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
        // The bound views have their tags reset once captured; slots 0, 24 and 25 are done further
        // down because they have no superclass field and are kept in this class.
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
        // Slot 0 is the root RelativeLayout; it is kept, but no binding step writes to it.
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
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills every view even before any MicDeviceInfo arrives;
        // with a null info every value falls back to its default.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs both words. 0x4 alone suffices because every stage of
     * executeBindings is entered through the 0x5 test and all other bits are rebuilt during the
     * pass. Clearing mDirtyFlags_1 drops stale bits, and this also replaces the all-ones starting
     * values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reads both words under the same lock the setters and executeBindings use; any nonzero bit in
     * either word means a pass is still owed.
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
     * Dispatches on the variable id. An unknown id returns false and changes nothing, and a value
     * of the wrong type fails in the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.micDeviceInfo == variableId) {
            setMicDeviceInfo((com.soldafen.nwadevice.entity.MicDeviceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwadevice.viewmodel.MicCM36ProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before taking the lock, then sets bit 0x1, notifies property listeners
     * and schedules a pass. Several calls before that pass merge into one, which reads only the
     * latest object.
     */
    public void setMicDeviceInfo(@Nullable com.soldafen.nwadevice.entity.MicDeviceInfo MicDeviceInfo) {
        this.mMicDeviceInfo = MicDeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micDeviceInfo);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit, schedules no pass, and executeBindings
     * never reads mViewModel, so this call changes no view.
     */
    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicCM36ProViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No fields are observed, so every field-change callback is reported as unhandled; view
     * updates come only from setMicDeviceInfo and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each dirty bit selects which branch result gets resolved; 0x1 marks new device info, 0x4 a full rebind.
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost. The local copies are
        // then extended with derived bits that never reach the fields.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once so every stage of this pass works from the same object, even if
        // setMicDeviceInfo replaces it meanwhile.
        MicDeviceInfo micDeviceInfo = mMicDeviceInfo;
        // The three details references are filled here and may be reloaded from micDeviceInfo by
        // the battery stages further down.
        MicDeviceDetails tx1DeviceDetails = null;
        MicDeviceDetails rxDeviceDetails = null;
        MicDeviceDetails tx2DeviceDetails = null;
        int inputAudio = 0;
        boolean loudspeaker = false;
        int txConnectState = 0;
        int screenBrightness = 0;
        boolean tx1MicOn = false;
        boolean tx2MicOn = false;
        int lowCut = 0;
        int volumeTx1 = 0;
        int volumeTx2 = 0;
        int outGain = 0;
        int batteryTx1 = 0;
        int batteryRx = 0;
        int batteryTx2 = 0;
        String nameTx1 = null;
        String nameTx2 = null;
        boolean inputAudioMono = false;
        boolean allConnected = false;
        boolean screenBrightnessLow = false;
        boolean noiseOffTx1 = false;
        boolean noiseOffTx2 = false;
        boolean tx1Connected = false;
        boolean tx2Connected = false;
        boolean lowCutOff = false;
        boolean recordingTx1 = false;
        boolean recordingTx2 = false;
        boolean tx1BatteryEmpty = false;
        boolean rxBatteryEmpty = false;
        boolean tx2BatteryEmpty = false;
        float noiseAlpha = 0f;
        int aiNoiseTx1TextColor = 0;
        int aiNoiseTx2TextColor = 0;
        Drawable aiDenoiseTx1Background = null;
        Drawable aiDenoiseTx2Background = null;

        // Every view value is computed and applied only when bit 0x1 or 0x4 is set; a pass with
        // neither bit writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            int noiseCancellationTx1 = 0;
            int noiseCancellationTx2 = 0;
            int recStraTx1 = 0;
            int recStraTx2 = 0;
            // With micDeviceInfo null all values keep their defaults. inputAudio 0 shows "M",
            // lowCut 0 shows "OFF", txConnectState 0 shows both disconnect rows, and both gain
            // seek bars sit at 12 with out volume at 1. All three batteries show icon_battery_0.
            if (micDeviceInfo != null) {
                inputAudio = micDeviceInfo.getInputAudio();
                loudspeaker = micDeviceInfo.isLoudspeaker();
                txConnectState = micDeviceInfo.getTxConnectState();
                screenBrightness = micDeviceInfo.getScreenBrightness();
                tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                noiseCancellationTx1 = micDeviceInfo.getNoiseCancellationTx1();
                tx1MicOn = micDeviceInfo.isTx1MicOn();
                rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                noiseCancellationTx2 = micDeviceInfo.getNoiseCancellationTx2();
                lowCut = micDeviceInfo.getLowCut();
                volumeTx2 = micDeviceInfo.getVolumeTx2();
                recStraTx1 = micDeviceInfo.getRecStraTx1();
                tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                recStraTx2 = micDeviceInfo.getRecStraTx2();
                volumeTx1 = micDeviceInfo.getVolumeTx1();
                outGain = micDeviceInfo.getOutGain();
                tx2MicOn = micDeviceInfo.isTx2MicOn();
            }
            // Each condition sets exactly one bit of a pair, so a later stage can ask which side
            // was chosen by testing a bit rather than keeping the boolean.
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= tx1MicOn ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= tx2MicOn ? 0x40000L : 0x20000L;
            }
            // Only inputAudio 0 counts as mono; non-zero values go through the "ST"/"MS" stage
            // instead.
            inputAudioMono = inputAudio == 0;
            // txConnectState is compared with 1, 2 and 3 only. 3 sets allConnected, which also
            // drives the AI noise row's opacity and clickability.
            allConnected = txConnectState == 3;
            screenBrightnessLow = screenBrightness == 0;
            // Noise cancellation counts as off only when exactly 0; every other value, negatives
            // included, is treated as on.
            noiseOffTx1 = noiseCancellationTx1 == 0;
            tx2Connected = txConnectState == 2;
            tx1Connected = txConnectState == 1;
            noiseOffTx2 = noiseCancellationTx2 == 0;
            lowCutOff = lowCut == 0;
            // seek bar progress is offset from the device value
            volumeTx2 += 12;
            // Only a recording state of 1 selects the start icon; 0 or any other value shows the
            // end icon.
            recordingTx1 = recStraTx1 == 1;
            recordingTx2 = recStraTx2 == 1;
            // Example: a stored volumeTx1 of 0 becomes seek bar progress 12.
            volumeTx1 += 12;
            // outGain is shifted by one, so a stored 0 becomes progress 1.
            outGain++;
            if ((dirtyFlags & 0x5L) != 0) {
                // The not-mono bit 0x800000 is the only way into the input channel text stage
                // below.
                dirtyFlags |= inputAudioMono ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (allConnected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags_1 |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags_1 |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Low brightness sets 0x1000000000, which enables the low text; otherwise
                // 0x800000000 opens the normal/high stage.
                if (screenBrightnessLow) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noiseOffTx1 ? 281474976714768L : 140737488357384L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (tx2Connected) {
                    dirtyFlags_1 |= 0x100000L;
                }
                else {
                    dirtyFlags_1 |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (tx1Connected) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // For tx2 the choice lands in the second word as 0x1100 or 0x880, which carry the
                // 0x1000 and 0x800 bits tested for the close and open AI noise icons.
                if (noiseOffTx2) {
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags_1 |= 0x1100L;
                }
                else {
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags_1 |= 0x880L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= lowCutOff ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x40000000 enables recordingStartIcon and 0x20000000 recordingEndIcon; tx2's
                // equivalents are 0x10000 and 0x8000 in the second word.
                dirtyFlags |= recordingTx1 ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (recordingTx2) {
                    dirtyFlags_1 |= 0x10000L;
                }
                else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
            // A missing details object leaves that battery at 0 and the name null, so the device
            // is then treated as having an empty battery.
            if (tx1DeviceDetails != null) {
                batteryTx1 = tx1DeviceDetails.getBatteryNum();
                nameTx1 = tx1DeviceDetails.getDeviceName();
            }
            if (rxDeviceDetails != null) {
                batteryRx = rxDeviceDetails.getBatteryNum();
            }
            if (tx2DeviceDetails != null) {
                nameTx2 = tx2DeviceDetails.getDeviceName();
                batteryTx2 = tx2DeviceDetails.getBatteryNum();
            }
            // The AI noise row is fully opaque only when both transmitters are connected,
            // otherwise drawn at 0.3 alpha.
            noiseAlpha = allConnected ? 1.0f : 0.3f;
            // Each drawable is resolved against its own button's context; noise cancellation 0
            // picks the close shape, any other value the normal shape.
            aiDenoiseTx1Background = AppCompatResources.getDrawable(btnAiDenosieTx1.getContext(),
                    noiseOffTx1 ? R.drawable.shape_mic_control_btn_close : R.drawable.shape_mic_control_btn);
            // Text is 0xff9d9d9d when noise cancellation is 0 and 0xff1e1e1e otherwise; both are
            // opaque ARGB values.
            aiNoiseTx1TextColor = noiseOffTx1 ? 0xff9d9d9d : 0xff1e1e1e;
            aiNoiseTx2TextColor = noiseOffTx2 ? 0xff9d9d9d : 0xff1e1e1e;
            aiDenoiseTx2Background = AppCompatResources.getDrawable(btnAiDenosieTx2.getContext(),
                    noiseOffTx2 ? R.drawable.shape_mic_control_btn_close : R.drawable.shape_mic_control_btn);
            // A battery of exactly 0 skips all level stages: the not-empty bits (0x200000 and
            // 0x2000 in the second word, 0x8000 in the first) are the only entry into them.
            tx1BatteryEmpty = batteryTx1 == 0;
            rxBatteryEmpty = batteryRx == 0;
            tx2BatteryEmpty = batteryTx2 == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (tx1BatteryEmpty) {
                    dirtyFlags_1 |= 0x400000L;
                }
                else {
                    dirtyFlags_1 |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (rxBatteryEmpty) {
                    dirtyFlags_1 |= 0x4000L;
                }
                else {
                    dirtyFlags_1 |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (tx2BatteryEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        boolean tx1BatteryLevel1 = false;
        boolean rxBatteryLevel1 = false;
        boolean tx2BatteryLevel1 = false;
        // Level-1 stage, per device with a non-zero battery. It reloads the details from
        // micDeviceInfo, which gives the value already read above, and records whether the level
        // is 1. A no sets the bit that opens the level-2 stage, and the chain continues through
        // levels 3, 4 and 6.
        if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags_1 & 0x202000L) != 0) {
            if ((dirtyFlags_1 & 0x200000L) != 0) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    batteryTx1 = tx1DeviceDetails.getBatteryNum();
                }
                tx1BatteryLevel1 = batteryTx1 == 1;
                dirtyFlags_1 |= tx1BatteryLevel1 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags_1 & 0x2000L) != 0) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    batteryRx = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryLevel1 = batteryRx == 1;
                dirtyFlags_1 |= rxBatteryLevel1 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    batteryTx2 = tx2DeviceDetails.getBatteryNum();
                }
                tx2BatteryLevel1 = batteryTx2 == 1;
                dirtyFlags |= tx2BatteryLevel1 ? 0x10000000000L : 0x8000000000L;
            }
        }
        // An icon id is chosen only when some branch set its bit, otherwise 0. Only a side whose
        // own branch set the bit picks this value in the selection step below.
        int aiNoiseOpenIcon = ((dirtyFlags & 0x800L) != 0 || (dirtyFlags_1 & 0x800L) != 0) ? R.mipmap.icon_ai_noise_open : 0;
        // Enabled by any empty battery: 0x10000 in the first word for tx2, 0x400000 and 0x4000 in
        // the second word for tx1 and rx.
        int battery0Icon = ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags_1 & 0x404000L) != 0) ? R.mipmap.icon_battery_0 : 0;
        // Example: state 3 makes both tx1Connected and tx2Connected false, so both not-connected
        // bits are set and tx2Visible starts true. For 0, 1 or 2 it starts false.
        boolean tx2Visible = ((dirtyFlags & 0x20L) != 0 || (dirtyFlags_1 & 0x80000L) != 0) && txConnectState == 3;
        boolean screenBrightnessNormal = false;
        // Reached only when brightness is not 0: 1 picks the normal text and any other value, such
        // as 2, the high text.
        if ((dirtyFlags & 0x800000000L) != 0) {
            screenBrightnessNormal = screenBrightness == 1;
            dirtyFlags |= screenBrightnessNormal ? 0x10000000L : 0x8000000L;
        }
        // Enabled by either mic-on branch, with 0x40000 being tx2's. A mic that is on therefore
        // shows icon_mute_sound_off_highlight, and one that is off shows
        // icon_mute_sound_on_highlight.
        int muteOffIcon = (dirtyFlags & 0x4000000040000L) != 0 ? R.mipmap.icon_mute_sound_off_highlight : 0;
        int aiNoiseCloseIcon = ((dirtyFlags & 0x1000L) != 0 || (dirtyFlags_1 & 0x1000L) != 0) ? R.mipmap.icon_ai_noise_close : 0;
        int recordingEndIcon = ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags_1 & 0x8000L) != 0) ? R.mipmap.icon_recording_end : 0;
        int brightnessLowText = (dirtyFlags & 0x1000000000L) != 0 ? R.string.mic_brightness_low : 0;
        int muteOnIcon = (dirtyFlags & 0x2000000020000L) != 0 ? R.mipmap.icon_mute_sound_on_highlight : 0;
        String lowCutText = null;
        // Runs only when lowCut is non-zero: 1 gives "75Hz" and any other non-zero value gives
        // "150Hz"; 0 becomes "OFF" further down.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            boolean lowCut75 = lowCut == 1;
            dirtyFlags |= lowCut75 ? 70368744177664L : 35184372088832L;
            lowCutText = lowCut75 ? "75Hz" : "150Hz";
        }
        String inputChannelText = null;
        // Runs only when inputAudio is non-zero: 1 gives "ST" and any other non-zero value gives
        // "MS"; 0 is set to "M" below.
        if ((dirtyFlags & 0x800000L) != 0) {
            boolean inputAudioStereo = inputAudio == 1;
            dirtyFlags |= inputAudioStereo ? 4503599627370496L : 2251799813685248L;
            inputChannelText = inputAudioStereo ? "ST" : "MS";
        }
        // Enabled by tx1's 0x40000000 or tx2's 0x10000 in the second word, so a recording device
        // shows icon_recording_start.
        int recordingStartIcon = ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x10000L) != 0) ? R.mipmap.icon_recording_start : 0;

        int tx1ContainerVisibility = 0;
        int tx2ContainerVisibility = 0;
        int tx1DisconnectVisibility = 0;
        int tx2DisconnectVisibility = 0;
        int aiNoiseTx1Icon = 0;
        int aiNoiseTx2Icon = 0;
        int micSwitchTx1Icon = 0;
        int micSwitchTx2Icon = 0;
        int recordingTx1Icon = 0;
        int recordingTx2Icon = 0;
        String lowCutLabel = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Panel visibility by txConnectState: 1 shows the tx1 panel and the tx2 disconnect
            // row, 2 the reverse, 3 both panels, and 0 or any other value both disconnect rows. A
            // panel and its disconnect row are always set opposite to each other.
            boolean tx1Visible = tx1Connected || tx2Visible;
            aiNoiseTx1Icon = noiseOffTx1 ? aiNoiseCloseIcon : aiNoiseOpenIcon;
            micSwitchTx2Icon = tx2MicOn ? muteOffIcon : muteOnIcon;
            if (inputAudioMono) {
                inputChannelText = "M";
            }
            recordingTx1Icon = recordingTx1 ? recordingStartIcon : recordingEndIcon;
            micSwitchTx1Icon = tx1MicOn ? muteOffIcon : muteOnIcon;
            lowCutLabel = lowCutOff ? "OFF" : lowCutText;
            aiNoiseTx2Icon = noiseOffTx2 ? aiNoiseCloseIcon : aiNoiseOpenIcon;
            recordingTx2Icon = recordingTx2 ? recordingStartIcon : recordingEndIcon;
            // tx2Visible so far covers only state 3; this adds state 2.
            if (tx2Connected) {
                tx2Visible = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (tx1Visible) {
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags_1 |= 0x1L;
                }
                else {
                    dirtyFlags |= 0x8080000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= tx2Visible ? 18014415689351168L : 9007207844675584L;
            }
            tx1ContainerVisibility = tx1Visible ? View.VISIBLE : View.GONE;
            tx1DisconnectVisibility = tx1Visible ? View.GONE : View.VISIBLE;
            tx2DisconnectVisibility = tx2Visible ? View.GONE : View.VISIBLE;
            tx2ContainerVisibility = tx2Visible ? View.VISIBLE : View.GONE;
        }

        boolean tx1BatteryLevel2 = false;
        boolean rxBatteryLevel2 = false;
        boolean tx2BatteryLevel2 = false;
        // Level-2 stage, entered from a level-1 no bit (0x20 and 0x200 in the second word,
        // 0x8000000000 in the first); it reloads the same battery values.
        if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags_1 & 0x220L) != 0) {
            if ((dirtyFlags_1 & 0x20L) != 0) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    batteryTx1 = tx1DeviceDetails.getBatteryNum();
                }
                tx1BatteryLevel2 = batteryTx1 == 2;
                dirtyFlags |= tx1BatteryLevel2 ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags_1 & 0x200L) != 0) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    batteryRx = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryLevel2 = batteryRx == 2;
                dirtyFlags |= rxBatteryLevel2 ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    batteryTx2 = tx2DeviceDetails.getBatteryNum();
                }
                tx2BatteryLevel2 = batteryTx2 == 2;
                dirtyFlags |= tx2BatteryLevel2 ? 0x4000000000000000L : 0x2000000000000000L;
            }
        }
        // Enabled by the level-1 yes bits: 0x10000000000 for tx2, and 0x40 and 0x400 in the second
        // word for tx1 and rx.
        int battery25Icon = ((dirtyFlags & 0x10000000000L) != 0 || (dirtyFlags_1 & 0x440L) != 0) ? R.mipmap.icon_battery_25 : 0;
        int brightnessNormalText = (dirtyFlags & 0x10000000L) != 0 ? R.string.mic_brightness_noraml : 0;
        int brightnessHighText = (dirtyFlags & 0x8000000L) != 0 ? R.string.mic_brightness_high : 0;
        int brightnessNormalOrHighText = 0;
        if ((dirtyFlags & 0x800000000L) != 0) {
            brightnessNormalOrHighText = screenBrightnessNormal ? brightnessNormalText : brightnessHighText;
        }
        int brightnessText = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // Every screenBrightness value ends in a non-zero string id here: 0 gives the low
            // text, 1 the normal text, anything else the high text.
            brightnessText = screenBrightnessLow ? brightnessLowText : brightnessNormalOrHighText;
        }

        boolean tx1BatteryLevel3 = false;
        boolean rxBatteryLevel3 = false;
        boolean tx2BatteryLevel3 = false;
        // Level-3 stage, entered from the level-2 no bits 0x2000 for tx1, 0x200000 for rx and
        // 0x2000000000000000 for tx2.
        if ((dirtyFlags & 0x2000000000202000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    batteryTx1 = tx1DeviceDetails.getBatteryNum();
                }
                tx1BatteryLevel3 = batteryTx1 == 3;
                dirtyFlags |= tx1BatteryLevel3 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    batteryRx = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryLevel3 = batteryRx == 3;
                dirtyFlags |= rxBatteryLevel3 ? 0x40000000000L : 0x20000000000L;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    batteryTx2 = tx2DeviceDetails.getBatteryNum();
                }
                tx2BatteryLevel3 = batteryTx2 == 3;
                dirtyFlags |= tx2BatteryLevel3 ? 0x100000L : 0x80000L;
            }
        }
        // Enabled by the level-2 yes bits of any of the three devices.
        int battery50Icon = (dirtyFlags & 0x4000000000404000L) != 0 ? R.mipmap.icon_battery_50 : 0;

        boolean tx1BatteryLevel4 = false;
        boolean rxBatteryLevel4 = false;
        boolean tx2BatteryLevel4 = false;
        // Level-4 stage, entered from the level-3 no bits 0x200 for tx1, 0x20000000000 for rx and
        // 0x80000 for tx2.
        if ((dirtyFlags & 0x20000080200L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                if (micDeviceInfo != null) {
                    tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
                }
                if (tx1DeviceDetails != null) {
                    batteryTx1 = tx1DeviceDetails.getBatteryNum();
                }
                tx1BatteryLevel4 = batteryTx1 == 4;
                dirtyFlags |= tx1BatteryLevel4 ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (micDeviceInfo != null) {
                    rxDeviceDetails = micDeviceInfo.getRxDeviceDetails();
                }
                if (rxDeviceDetails != null) {
                    batteryRx = rxDeviceDetails.getBatteryNum();
                }
                rxBatteryLevel4 = batteryRx == 4;
                dirtyFlags |= rxBatteryLevel4 ? 0x1000000000000000L : 0x800000000000000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (micDeviceInfo != null) {
                    tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
                }
                if (tx2DeviceDetails != null) {
                    batteryTx2 = tx2DeviceDetails.getBatteryNum();
                }
                tx2BatteryLevel4 = batteryTx2 == 4;
                dirtyFlags_1 |= tx2BatteryLevel4 ? 0x4L : 0x2L;
            }
        }
        // Enabled by the level-3 yes bits of any of the three devices.
        int battery75Icon = (dirtyFlags & 0x40000100400L) != 0 ? R.mipmap.icon_battery_75 : 0;
        int battery100Icon = ((dirtyFlags & 0x1000004000000000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) ? R.mipmap.icon_battery_100 : 0;

        boolean rxBatteryLevel6 = false;
        // The level-6 checks use batteryRx, batteryTx1 and batteryTx2 as loaded by earlier stages,
        // with no further reload.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            rxBatteryLevel6 = batteryRx == 6;
            dirtyFlags |= rxBatteryLevel6 ? 0x4000000L : 0x2000000L;
        }
        boolean tx1BatteryLevel6 = false;
        if ((dirtyFlags & 0x2000000000L) != 0) {
            tx1BatteryLevel6 = batteryTx1 == 6;
            dirtyFlags_1 |= tx1BatteryLevel6 ? 0x10L : 0x8L;
        }
        boolean tx2BatteryLevel6 = false;
        if ((dirtyFlags_1 & 0x2L) != 0) {
            tx2BatteryLevel6 = batteryTx2 == 6;
            dirtyFlags |= tx2BatteryLevel6 ? 0x100000000L : 0x80000000L;
        }
        // icon_battery_change is enabled by the level-6 no bits and icon_battery_change_100 by the
        // level-6 yes bits.
        int batteryChangeIcon = ((dirtyFlags & 0x82000000L) != 0 || (dirtyFlags_1 & 0x8L) != 0) ? R.mipmap.icon_battery_change : 0;
        int batteryChange100Icon = ((dirtyFlags & 0x104000000L) != 0 || (dirtyFlags_1 & 0x10L) != 0) ? R.mipmap.icon_battery_change_100 : 0;

        // battery icons resolved from the highest level down to the lowest
        int rxBatteryIcon = (dirtyFlags & 0x800000000000000L) != 0 ? (rxBatteryLevel6 ? batteryChange100Icon : batteryChangeIcon) : 0;
        // Tx2 keeps its level-6 choice in a separate variable because its level-4 step below folds
        // it in through one expression, instead of the if/else steps used for tx1 and rx.
        int tx2BatteryLevel6Icon = (dirtyFlags_1 & 0x2L) != 0 ? (tx2BatteryLevel6 ? batteryChange100Icon : batteryChangeIcon) : 0;
        int tx1BatteryIcon = (dirtyFlags & 0x2000000000L) != 0 ? (tx1BatteryLevel6 ? batteryChange100Icon : batteryChangeIcon) : 0;
        // Example: tx1 battery 3. The level-4 stage never ran, so this else zeroes the icon. The
        // level-3 branch then sets icon_battery_75, and the level-2 and level-1 branches keep it
        // because those levels are false. Each else resets the icon for a stage that did not run,
        // so this sequence of blocks must be kept.
        if ((dirtyFlags & 0x200L) != 0) {
            if (tx1BatteryLevel4) {
                tx1BatteryIcon = battery100Icon;
            }
        }
        else {
            tx1BatteryIcon = 0;
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (rxBatteryLevel4) {
                rxBatteryIcon = battery100Icon;
            }
        }
        else {
            rxBatteryIcon = 0;
        }
        int tx2BatteryIcon = (dirtyFlags & 0x80000L) != 0 ? (tx2BatteryLevel4 ? battery100Icon : tx2BatteryLevel6Icon) : 0;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (tx1BatteryLevel3) {
                tx1BatteryIcon = battery75Icon;
            }
        }
        else {
            tx1BatteryIcon = 0;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
            if (tx2BatteryLevel3) {
                tx2BatteryIcon = battery75Icon;
            }
        }
        else {
            tx2BatteryIcon = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (rxBatteryLevel3) {
                rxBatteryIcon = battery75Icon;
            }
        }
        else {
            rxBatteryIcon = 0;
        }
        if ((dirtyFlags_1 & 0x20L) != 0) {
            if (tx1BatteryLevel2) {
                tx1BatteryIcon = battery50Icon;
            }
        }
        else {
            tx1BatteryIcon = 0;
        }
        if ((dirtyFlags_1 & 0x200L) != 0) {
            if (rxBatteryLevel2) {
                rxBatteryIcon = battery50Icon;
            }
        }
        else {
            rxBatteryIcon = 0;
        }
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (tx2BatteryLevel2) {
                tx2BatteryIcon = battery50Icon;
            }
        }
        else {
            tx2BatteryIcon = 0;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (tx2BatteryLevel1) {
                tx2BatteryIcon = battery25Icon;
            }
        }
        else {
            tx2BatteryIcon = 0;
        }
        if ((dirtyFlags_1 & 0x200000L) != 0) {
            if (tx1BatteryLevel1) {
                tx1BatteryIcon = battery25Icon;
            }
        }
        else {
            tx1BatteryIcon = 0;
        }
        if ((dirtyFlags_1 & 0x2000L) != 0) {
            if (rxBatteryLevel1) {
                rxBatteryIcon = battery25Icon;
            }
        }
        else {
            rxBatteryIcon = 0;
        }

        // Traced end to end, a battery of 0 gives icon_battery_0, 1 icon_battery_25, 2
        // icon_battery_50, 3 icon_battery_75, 4 icon_battery_100 and 6 icon_battery_change_100.
        // Any other value, such as 5, gives icon_battery_change.
        int tx2BatteryResource = 0;
        int rxBatteryResource = 0;
        int tx1BatteryResource = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            tx2BatteryResource = tx2BatteryEmpty ? battery0Icon : tx2BatteryIcon;
            rxBatteryResource = rxBatteryEmpty ? battery0Icon : rxBatteryIcon;
            tx1BatteryResource = tx1BatteryEmpty ? battery0Icon : tx1BatteryIcon;
        }
        // All bound views are written together from the computed values; nothing is written when
        // neither bit 0x1 nor 0x4 was set.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.btnAiDenosieTx1, aiDenoiseTx1Background);
            ViewBindingAdapter.setBackground(this.btnAiDenosieTx2, aiDenoiseTx2Background);
            this.clTx1.setVisibility(tx1ContainerVisibility);
            this.clTx2.setVisibility(tx2ContainerVisibility);
            // ivAiNoise shows tx1's noise icon, while mboundView24 shows tx2's.
            this.ivAiNoise.setImageResource(aiNoiseTx1Icon);
            this.ivBatteryRx.setImageResource(rxBatteryResource);
            this.ivBatteryTx1.setImageResource(tx1BatteryResource);
            this.ivBatteryTx2.setImageResource(tx2BatteryResource);
            this.ivMicSwitchTx1.setImageResource(micSwitchTx1Icon);
            this.ivMicSwitchTx2.setImageResource(micSwitchTx2Icon);
            this.ivRecordingTx1.setImageResource(recordingTx1Icon);
            this.ivRecordingTx2.setImageResource(recordingTx2Icon);
            this.llDisconnectTx1.setVisibility(tx1DisconnectVisibility);
            this.llDisconnectTx2.setVisibility(tx2DisconnectVisibility);
            this.mboundView24.setImageResource(aiNoiseTx2Icon);
            this.mboundView25.setTextColor(aiNoiseTx2TextColor);
            // These progress values already include the +12 and +1 shifts.
            SeekBarBindingAdapter.setProgress(this.seekbarGainTx1, volumeTx1);
            SeekBarBindingAdapter.setProgress(this.seekbarGainTx2, volumeTx2);
            SeekBarBindingAdapter.setProgress(this.seekbarOutVolume, outGain);
            // The AI noise switch accepts taps only when both transmitters are connected.
            this.switchAiNoise.setClickable(allConnected);
            CompoundButtonBindingAdapter.setChecked(this.switchLoudspeaker, loudspeaker);
            this.tvAiNoise.setTextColor(aiNoiseTx1TextColor);
            TextViewBindingAdapter.setText(this.tvInputChannel, inputChannelText);
            TextViewBindingAdapter.setText(this.tvLowcut, lowCutLabel);
            TextViewBindingAdapter.setText(this.tvNameTx1, nameTx1);
            TextViewBindingAdapter.setText(this.tvNameTx2, nameTx2);
            // The int overload of setText takes brightnessText as a string resource id.
            this.tvScreenBrightness.setText(brightnessText);
            // View.setAlpha exists from API level 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.llNoise.setAlpha(noiseAlpha);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor's invalidateAll replaces them before any
     * pass runs.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
}
