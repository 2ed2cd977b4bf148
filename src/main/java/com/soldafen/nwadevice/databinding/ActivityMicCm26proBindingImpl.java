/*
 * Concrete binding for the CM26 Pro microphone control screen. The static table gives each of 80
 * view ids a slot from 1 to 80. The constructor pulls those views out of the inflated tree in slot
 * order and passes them to the parent. Two setters store the view model and the device info, set
 * dirty bits and request a rebind. executeBindings then takes and clears the bits under the lock.
 * When the device info changed or everything was invalidated, it copies that info into visibility,
 * icons, backgrounds, seek bar progress, the loudspeaker switch and texts. The view model bit
 * alone updates no view.
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;

public class ActivityMicCm26proBindingImpl extends ActivityMicCm26proBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the array from mapBindings, and the constructor casts
        // bindings[n] to the type of the view mapped to n, so adding or reordering an id here
        // needs the matching change in the constructor's argument list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ai_denosie_tx1, 1);
        sViewsWithIds.put(R.id.btn_ai_denosie_tx2, 2);
        sViewsWithIds.put(R.id.btn_cancel_tx1, 3);
        sViewsWithIds.put(R.id.btn_cancel_tx2, 4);
        sViewsWithIds.put(R.id.btn_remove_tx1, 5);
        sViewsWithIds.put(R.id.btn_remove_tx2, 6);
        sViewsWithIds.put(R.id.cl_tx1, 7);
        sViewsWithIds.put(R.id.cl_tx2, 8);
        sViewsWithIds.put(R.id.iv_add_gain_tx1, 9);
        sViewsWithIds.put(R.id.iv_add_gain_tx2, 10);
        sViewsWithIds.put(R.id.iv_add_volume, 11);
        sViewsWithIds.put(R.id.iv_ai_noise, 12);
        sViewsWithIds.put(R.id.iv_battery_rx, 13);
        sViewsWithIds.put(R.id.iv_battery_tx1, 14);
        sViewsWithIds.put(R.id.iv_battery_tx2, 15);
        sViewsWithIds.put(R.id.iv_dev, 16);
        sViewsWithIds.put(R.id.iv_mic_switch_tx1, 17);
        sViewsWithIds.put(R.id.iv_mic_switch_tx2, 18);
        sViewsWithIds.put(R.id.iv_recording_tx1, 19);
        sViewsWithIds.put(R.id.iv_recording_tx2, 20);
        sViewsWithIds.put(R.id.iv_sub_gain_tx1, 21);
        sViewsWithIds.put(R.id.iv_sub_gain_tx2, 22);
        sViewsWithIds.put(R.id.iv_sub_volume, 23);
        sViewsWithIds.put(R.id.iv_tx1, 24);
        sViewsWithIds.put(R.id.iv_tx2, 25);
        sViewsWithIds.put(R.id.ll_control_tx1, 26);
        sViewsWithIds.put(R.id.ll_control_tx2, 27);
        sViewsWithIds.put(R.id.ll_disconnect_tx1, 28);
        sViewsWithIds.put(R.id.ll_disconnect_tx2, 29);
        sViewsWithIds.put(R.id.ll_gain, 30);
        sViewsWithIds.put(R.id.ll_gain_tx1, 31);
        sViewsWithIds.put(R.id.ll_gain_tx2, 32);
        sViewsWithIds.put(R.id.ll_input_channel, 33);
        sViewsWithIds.put(R.id.ll_marquee, 34);
        sViewsWithIds.put(R.id.ll_mic, 35);
        sViewsWithIds.put(R.id.ll_noise, 36);
        sViewsWithIds.put(R.id.ll_remove_dev_tx1, 37);
        sViewsWithIds.put(R.id.ll_remove_dev_tx2, 38);
        sViewsWithIds.put(R.id.ll_rx_pair, 39);
        sViewsWithIds.put(R.id.ll_scree_brightness, 40);
        sViewsWithIds.put(R.id.rl_ai_noise, 41);
        sViewsWithIds.put(R.id.rl_lowcut, 42);
        sViewsWithIds.put(R.id.seekbar_db_tx1, 43);
        sViewsWithIds.put(R.id.seekbar_db_tx2, 44);
        sViewsWithIds.put(R.id.seekbar_gain_tx1, 45);
        sViewsWithIds.put(R.id.seekbar_gain_tx2, 46);
        sViewsWithIds.put(R.id.seekbar_out_volume, 47);
        sViewsWithIds.put(R.id.switch_loudspeaker, 48);
        sViewsWithIds.put(R.id.tool_bar_center_tv, 49);
        sViewsWithIds.put(R.id.tool_bar_left_img, 50);
        sViewsWithIds.put(R.id.tool_bar_right_img, 51);
        sViewsWithIds.put(R.id.tool_bar_right_tv, 52);
        sViewsWithIds.put(R.id.top_rl, 53);
        sViewsWithIds.put(R.id.tv_ai_noise, 54);
        sViewsWithIds.put(R.id.tv_ai_noise_tx1, 55);
        sViewsWithIds.put(R.id.tv_current_volume, 56);
        sViewsWithIds.put(R.id.tv_db_0, 57);
        sViewsWithIds.put(R.id.tv_db_0_2, 58);
        sViewsWithIds.put(R.id.tv_db_12, 59);
        sViewsWithIds.put(R.id.tv_db_12_2, 60);
        sViewsWithIds.put(R.id.tv_db_24, 61);
        sViewsWithIds.put(R.id.tv_db_24_2, 62);
        sViewsWithIds.put(R.id.tv_db_36, 63);
        sViewsWithIds.put(R.id.tv_db_36_2, 64);
        sViewsWithIds.put(R.id.tv_db_48, 65);
        sViewsWithIds.put(R.id.tv_db_48_2, 66);
        sViewsWithIds.put(R.id.tv_db_6, 67);
        sViewsWithIds.put(R.id.tv_db_6_2, 68);
        sViewsWithIds.put(R.id.tv_gain_tx1, 69);
        sViewsWithIds.put(R.id.tv_gain_tx2, 70);
        sViewsWithIds.put(R.id.tv_input_channel, 71);
        sViewsWithIds.put(R.id.tv_lowcut, 72);
        sViewsWithIds.put(R.id.tv_name_tx1, 73);
        sViewsWithIds.put(R.id.tv_name_tx2, 74);
        sViewsWithIds.put(R.id.tv_query_tx1, 75);
        sViewsWithIds.put(R.id.tv_query_tx2, 76);
        sViewsWithIds.put(R.id.tv_rx_pair, 77);
        sViewsWithIds.put(R.id.tv_screen_brightness, 78);
        sViewsWithIds.put(R.id.tv_tx1_space, 79);
        sViewsWithIds.put(R.id.tv_tx2_space, 80);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMicCm26proBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 81 slots: slot 0 for the root layout plus the 80 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private ActivityMicCm26proBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 80, the parent constructor's parameter order; a view
        // whose type differs from its cast fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[42]
            , (com.soldafen.nwadevice.view.AdvancedGradientSeekBar) bindings[43]
            , (com.soldafen.nwadevice.view.AdvancedGradientSeekBar) bindings[44]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[45]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[46]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[47]
            , (android.widget.Switch) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker read by mapBindings, and setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass refreshes every device-driven view, provided
        // the device info is already set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, 0x1 belongs to setViewModel and 0x2 to
                // setMicDeviceInfo; assigning rather than OR-ing replaces the all-ones start
                // value.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than these two variables, so the caller learns the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwadevice.viewmodel.MicCM26ProViewModel) variable);
        }
        else if (BR.micDeviceInfo == variableId) {
            setMicDeviceInfo((com.soldafen.nwadevice.entity.MicDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicCM26ProViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask tested in executeBindings, so a new view model
            // alone changes no view; the rebind still runs and clears the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setMicDeviceInfo(@Nullable com.soldafen.nwadevice.entity.MicDeviceInfo MicDeviceInfo) {
        this.mMicDeviceInfo = MicDeviceInfo;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next executeBindings rewrites every
            // device-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.micDeviceInfo);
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
            // Copying and clearing under the lock means bits set by a setter during this pass are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so every view in this pass is filled from the same
        // object.
        com.soldafen.nwadevice.entity.MicDeviceInfo micDeviceInfo = mMicDeviceInfo;
        // Mask 0x6 covers the device info bit and the catch-all bit. If the device info is null,
        // every update is skipped and the views keep their previous state, even though the flags
        // are already cleared.
        if ((dirtyFlags & 0x6L) != 0 && micDeviceInfo != null) {
            int state = micDeviceInfo.getTxConnectState();
            // TX1 counts as connected in state TX1 or ALL, and TX2 in state TX2 or ALL; any other
            // state shows both disconnect rows.
            boolean tx1Visible = state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_TX1 || state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_ALL;
            boolean tx2Visible = state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_TX2 || state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_ALL;
            // Each transmitter shows either its control card or its disconnect row, never both.
            this.clTx1.setVisibility(tx1Visible ? View.VISIBLE : View.GONE);
            this.llDisconnectTx1.setVisibility(tx1Visible ? View.GONE : View.VISIBLE);
            this.clTx2.setVisibility(tx2Visible ? View.VISIBLE : View.GONE);
            this.llDisconnectTx2.setVisibility(tx2Visible ? View.GONE : View.VISIBLE);
            this.ivMicSwitchTx1.setImageResource(micSwitchIcon(micDeviceInfo.isTx1MicOn()));
            this.ivMicSwitchTx2.setImageResource(micSwitchIcon(micDeviceInfo.isTx2MicOn()));
            // A recording value of exactly 1 picks the start icon; 0 or any other value picks the
            // end icon.
            this.ivRecordingTx1.setImageResource(micDeviceInfo.getRecStraTx1() == 1 ? R.mipmap.icon_recording_start : R.mipmap.icon_recording_end);
            this.ivRecordingTx2.setImageResource(micDeviceInfo.getRecStraTx2() == 1 ? R.mipmap.icon_recording_start : R.mipmap.icon_recording_end);
            // A noise value of 0 means off; any non-zero value gives the button the on background.
            boolean noiseOffTx1 = micDeviceInfo.getNoiseCancellationTx1() == 0;
            boolean noiseOffTx2 = micDeviceInfo.getNoiseCancellationTx2() == 0;
            this.btnAiDenosieTx1.setBackgroundResource(noiseOffTx1 ? R.drawable.shape_mic_control_btn_close : R.drawable.shape_mic_control_btn);
            this.btnAiDenosieTx2.setBackgroundResource(noiseOffTx2 ? R.drawable.shape_mic_control_btn_close : R.drawable.shape_mic_control_btn);
            // The shared AI noise icon and the label colour follow only TX1's noise setting; the
            // first colour is used when it is off.
            this.ivAiNoise.setImageResource(noiseOffTx1 ? R.mipmap.icon_ai_noise_close : R.mipmap.icon_ai_noise_open);
            this.tvAiNoiseTx1.setTextColor(noiseOffTx1 ? 0xff9d9d9d : 0xff1e1e1e);
            // Example: 0 shows the generic off string, while 2 shows the text AI 2.
            int syncDenoise = micDeviceInfo.getRxSysDenoiseSta();
            if (syncDenoise == 0) {
                this.tvAiNoise.setText(R.string.generic_off);
            } else {
                TextViewBindingAdapter.setText(this.tvAiNoise, "AI " + syncDenoise);
            }
            // batteryIcon treats a null details object as battery count 0.
            this.ivBatteryRx.setImageResource(batteryIcon(micDeviceInfo.getRxDeviceDetails()));
            this.ivBatteryTx1.setImageResource(batteryIcon(micDeviceInfo.getTx1DeviceDetails()));
            this.ivBatteryTx2.setImageResource(batteryIcon(micDeviceInfo.getTx2DeviceDetails()));
            // seek bar progress is offset from the device value (gain -6..6, out volume 0..4)
            SeekBarBindingAdapter.setProgress(this.seekbarGainTx1, micDeviceInfo.getVolumeTx1() + 6);
            // Example: a device gain of -6 gives progress 0, 0 gives 6 and 6 gives 12; the out
            // gain is shifted by one, so 0 gives 1.
            SeekBarBindingAdapter.setProgress(this.seekbarGainTx2, micDeviceInfo.getVolumeTx2() + 6);
            SeekBarBindingAdapter.setProgress(this.seekbarOutVolume, micDeviceInfo.getOutGain() + 1);
            // The switch is set directly from the device flag.
            CompoundButtonBindingAdapter.setChecked(this.switchLoudspeaker, micDeviceInfo.isLoudspeaker());
            int inputAudio = micDeviceInfo.getInputAudio();
            // 0 shows M, 1 shows ST, and any other value, including negative ones, shows MS.
            TextViewBindingAdapter.setText(this.tvInputChannel, inputAudio == 0 ? "M" : inputAudio == 1 ? "ST" : "MS");
            int lowCut = micDeviceInfo.getLowCut();
            // 0 shows OFF, 1 shows 75Hz, and any other value shows 150Hz.
            TextViewBindingAdapter.setText(this.tvLowcut, lowCut == 0 ? "OFF" : lowCut == 1 ? "75Hz" : "150Hz");
            // When a transmitter's details are null, its name text is left unchanged rather than
            // cleared.
            if (micDeviceInfo.getTx1DeviceDetails() != null) {
                TextViewBindingAdapter.setText(this.tvNameTx1, micDeviceInfo.getTx1DeviceDetails().getDeviceName());
            }
            if (micDeviceInfo.getTx2DeviceDetails() != null) {
                TextViewBindingAdapter.setText(this.tvNameTx2, micDeviceInfo.getTx2DeviceDetails().getDeviceName());
            }
            int brightness = micDeviceInfo.getScreenBrightness();
            // 0 picks low, 1 normal, and anything else high.
            this.tvScreenBrightness.setText(brightness == 0 ? R.string.mic_brightness_low
                    : brightness == 1 ? R.string.mic_brightness_noraml : R.string.mic_brightness_high);
        }
    }

    /**
     * On maps to the mute-sound-off icon and off to the mute-sound-on icon.
     */
    private static int micSwitchIcon(boolean micOn) {
        return micOn ? R.mipmap.icon_mute_sound_off_highlight : R.mipmap.icon_mute_sound_on_highlight;
    }

    // battery count 0..4 in quarters, 5 charging, 6 charged
    private static int batteryIcon(@Nullable com.soldafen.nwadevice.entity.MicDeviceDetails details) {
        // Null details fall back to 0, the empty icon. Example: 3 gives the 75 icon, 6 the charged
        // icon, and 5, 7 or -1 all reach the default case.
        int n = details == null ? 0 : details.getBatteryNum();
        switch (n) {
            case 0: return R.mipmap.icon_battery_0;
            case 1: return R.mipmap.icon_battery_25;
            case 2: return R.mipmap.icon_battery_50;
            case 3: return R.mipmap.icon_battery_75;
            case 4: return R.mipmap.icon_battery_100;
            case 6: return R.mipmap.icon_battery_change_100;
            default: return R.mipmap.icon_battery_change;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
