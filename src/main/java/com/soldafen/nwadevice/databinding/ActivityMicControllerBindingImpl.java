/*
 * Drives the mic controller screen from the device state. The constructor maps the root and 68
 * views tagged with ids into superclass fields, and three variables can be attached: a
 * MicDeviceInfo, a MicControllerViewModel and a StepConstraint. Each setter stores its value, sets
 * its own dirty bit (0x1, 0x2, 0x4), notifies listeners and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings copies and clears the flags and, when the device info or step
 * constraint changed or everything was invalidated, writes the device state into the views. The
 * static helpers turn device values into icon resources or text.
 */
package com.soldafen.nwadevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;

public class ActivityMicControllerBindingImpl extends ActivityMicControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the tool bar's center text, left and right images and right text
        // are mapped as plain views.
        sIncludes = null;
        // Each id gets its slot in the array mapBindings fills. Slot 0 is the root, so these take
        // slots 1 to 68 and the array size below is 69. The order must match the casts in the
        // private constructor, or a view ends up in the wrong field or its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_get_command, 1);
        sViewsWithIds.put(R.id.btn_get_test, 2);
        sViewsWithIds.put(R.id.btn_send_command, 3);
        sViewsWithIds.put(R.id.btn_send_test, 4);
        sViewsWithIds.put(R.id.et_command, 5);
        sViewsWithIds.put(R.id.iv_battery_rx, 6);
        sViewsWithIds.put(R.id.iv_battery_tx1, 7);
        sViewsWithIds.put(R.id.iv_battery_tx2, 8);
        sViewsWithIds.put(R.id.iv_channel_left, 9);
        sViewsWithIds.put(R.id.iv_channel_right, 10);
        sViewsWithIds.put(R.id.iv_delete_tx1, 11);
        sViewsWithIds.put(R.id.iv_delete_tx2, 12);
        sViewsWithIds.put(R.id.iv_gain_increase, 13);
        sViewsWithIds.put(R.id.iv_gain_increase_tx1, 14);
        sViewsWithIds.put(R.id.iv_gain_increase_tx2, 15);
        sViewsWithIds.put(R.id.iv_gain_reduce, 16);
        sViewsWithIds.put(R.id.iv_gain_reduce_tx1, 17);
        sViewsWithIds.put(R.id.iv_gain_reduce_tx2, 18);
        sViewsWithIds.put(R.id.iv_mic_switch_rx, 19);
        sViewsWithIds.put(R.id.iv_mic_switch_tx1, 20);
        sViewsWithIds.put(R.id.iv_mic_switch_tx2, 21);
        sViewsWithIds.put(R.id.iv_noise_left, 22);
        sViewsWithIds.put(R.id.iv_noise_left_tx1, 23);
        sViewsWithIds.put(R.id.iv_noise_left_tx2, 24);
        sViewsWithIds.put(R.id.iv_noise_right, 25);
        sViewsWithIds.put(R.id.iv_noise_right_tx1, 26);
        sViewsWithIds.put(R.id.iv_noise_right_tx2, 27);
        sViewsWithIds.put(R.id.iv_rssi_tx1, 28);
        sViewsWithIds.put(R.id.iv_rssi_tx2, 29);
        sViewsWithIds.put(R.id.iv_rx, 30);
        sViewsWithIds.put(R.id.iv_tips, 31);
        sViewsWithIds.put(R.id.iv_tx1, 32);
        sViewsWithIds.put(R.id.iv_tx2, 33);
        sViewsWithIds.put(R.id.ll_rx_control, 34);
        sViewsWithIds.put(R.id.ll_sync_vol, 35);
        sViewsWithIds.put(R.id.ll_test, 36);
        sViewsWithIds.put(R.id.ll_tx_total, 37);
        sViewsWithIds.put(R.id.mgb_tx1, 38);
        sViewsWithIds.put(R.id.mgb_tx2, 39);
        sViewsWithIds.put(R.id.rl_tx1, 40);
        sViewsWithIds.put(R.id.rl_tx2, 41);
        sViewsWithIds.put(R.id.switch_external_sound, 42);
        sViewsWithIds.put(R.id.tool_bar_center_tv, 43);
        sViewsWithIds.put(R.id.tool_bar_left_img, 44);
        sViewsWithIds.put(R.id.tool_bar_right_img, 45);
        sViewsWithIds.put(R.id.tool_bar_right_tv, 46);
        sViewsWithIds.put(R.id.top_rl, 47);
        sViewsWithIds.put(R.id.tv_gain, 48);
        sViewsWithIds.put(R.id.tv_gain_tx1, 49);
        sViewsWithIds.put(R.id.tv_gain_tx2, 50);
        sViewsWithIds.put(R.id.tv_get_command, 51);
        sViewsWithIds.put(R.id.tv_graduate_0, 52);
        sViewsWithIds.put(R.id.tv_graduate_12, 53);
        sViewsWithIds.put(R.id.tv_graduate_20, 54);
        sViewsWithIds.put(R.id.tv_graduate2_0, 55);
        sViewsWithIds.put(R.id.tv_graduate2_12, 56);
        sViewsWithIds.put(R.id.tv_graduate2_20, 57);
        sViewsWithIds.put(R.id.tv_graduate2_4, 58);
        sViewsWithIds.put(R.id.tv_graduate2_8, 59);
        sViewsWithIds.put(R.id.tv_graduate_4, 60);
        sViewsWithIds.put(R.id.tv_graduate_8, 61);
        sViewsWithIds.put(R.id.tv_input_channel, 62);
        sViewsWithIds.put(R.id.tv_noise_cancellation, 63);
        sViewsWithIds.put(R.id.tv_noise_cancellation_tx1, 64);
        sViewsWithIds.put(R.id.tv_noise_cancellation_tx2, 65);
        sViewsWithIds.put(R.id.tv_query_tx1, 66);
        sViewsWithIds.put(R.id.tv_query_tx2, 67);
        sViewsWithIds.put(R.id.tv_tx_disconnected, 68);
    }
    /**
     * Root LinearLayout from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMicControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills all 69 slots, with null for a
        // listed view that is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityMicControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, matching onFieldChange. Slots 38 and 39 are cast
        // to MicGradientBarView and the rest to platform widgets; any cast fails if the view with
        // that id has a different type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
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
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (com.soldafen.nwbase.ui.view.MicGradientBarView) bindings[38]
            , (com.soldafen.nwbase.ui.view.MicGradientBarView) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.Switch) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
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
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is only needed while mapping and is cleared afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views once device info is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-layout bit, above the three variable bits. Plain assignment
                // replaces the all-ones start value, and because 0x8 is inside the 0xd mask,
                // invalidateAll always lets executeBindings redraw as long as device info is
                // present.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Three ids are accepted, each routed to its typed setter; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.micDeviceInfo == variableId) {
            setMicDeviceInfo((com.soldafen.nwadevice.entity.MicDeviceInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.soldafen.nwadevice.viewmodel.MicControllerViewModel) variable);
        }
        else if (BR.stepConstraint == variableId) {
            setStepConstraint((com.soldafen.nwadevice.entity.StepConstraint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMicDeviceInfo(@Nullable com.soldafen.nwadevice.entity.MicDeviceInfo MicDeviceInfo) {
        // Bit 0x1 is set even when the same object is passed again, which is the way to redraw
        // after its contents change.
        this.mMicDeviceInfo = MicDeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micDeviceInfo);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.soldafen.nwadevice.viewmodel.MicControllerViewModel ViewModel) {
        // Sets bit 0x2, which the 0xd mask in executeBindings leaves out, so replacing only the
        // view model redraws nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setStepConstraint(@Nullable com.soldafen.nwadevice.entity.StepConstraint StepConstraint) {
        // Bit 0x4 is in the redraw mask, so a new step constraint refreshes every device view as
        // well as the gain button alpha.
        this.mStepConstraint = StepConstraint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stepConstraint);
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
            // The flags are copied and cleared under one lock, so a setter that runs during the
            // pass sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses the same objects even if a setter swaps
        // them in the meantime.
        com.soldafen.nwadevice.entity.MicDeviceInfo micDeviceInfo = mMicDeviceInfo;
        com.soldafen.nwadevice.entity.StepConstraint stepConstraint = mStepConstraint;
        // 0xd is 0x1 | 0x4 | 0x8: device info, step constraint or invalidateAll. If only
        // setViewModel ran since the last pass, 0x2 & 0xd = 0 and nothing is written. With null
        // device info the views keep their previous state, and the flags are still cleared.
        if ((dirtyFlags & 0xdL) != 0 && micDeviceInfo != null) {
            int state = micDeviceInfo.getTxConnectState();
            // With state TX2, rlTx1 is gone, rlTx2 is shown and the disconnected text is hidden. A
            // state that matches none of TX1, TX2 or ALL hides both panels and shows that text.
            boolean tx1Visible = state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_TX1 || state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_ALL;
            boolean tx2Visible = state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_TX2 || state == com.soldafen.nwadevice.entity.MicDeviceInfo.TX_CONNECT_STATE_ALL;
            this.rlTx1.setVisibility(tx1Visible ? View.VISIBLE : View.GONE);
            this.rlTx2.setVisibility(tx2Visible ? View.VISIBLE : View.GONE);
            this.tvTxDisconnected.setVisibility(tx1Visible || tx2Visible ? View.GONE : View.VISIBLE);
            // The receiver icon counts as on when either transmitter mic is on, so tx1 off with
            // tx2 on shows the same receiver icon as both on.
            this.ivMicSwitchTx1.setImageResource(micSwitchIcon(micDeviceInfo.isTx1MicOn()));
            this.ivMicSwitchTx2.setImageResource(micSwitchIcon(micDeviceInfo.isTx2MicOn()));
            this.ivMicSwitchRx.setImageResource(micSwitchIcon(micDeviceInfo.isTx1MicOn() || micDeviceInfo.isTx2MicOn()));
            // Gains are shown as plain decimal text. TextViewBindingAdapter.setText leaves the
            // view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvGain, String.valueOf(micDeviceInfo.getVolume()));
            TextViewBindingAdapter.setText(this.tvGainTx1, String.valueOf(micDeviceInfo.getVolumeTx1()));
            TextViewBindingAdapter.setText(this.tvGainTx2, String.valueOf(micDeviceInfo.getVolumeTx2()));
            int inputAudio = micDeviceInfo.getInputAudio();
            // MONO maps to mic_mono and MS to mic_ms; any other value, including an unknown one,
            // shows mic_stereo.
            this.tvInputChannel.setText(inputAudio == com.soldafen.nwadevice.entity.MicDeviceInfo.INPUT_AUDIO_MONO ? R.string.mic_mono
                    : inputAudio == com.soldafen.nwadevice.entity.MicDeviceInfo.INPUT_AUDIO_MS ? R.string.mic_ms : R.string.mic_stereo);
            // The receiver text comes straight from getNoiseCancellationStr, while the transmitter
            // values go through noiseText.
            TextViewBindingAdapter.setText(this.tvNoiseCancellation, micDeviceInfo.getNoiseCancellationStr());
            TextViewBindingAdapter.setText(this.tvNoiseCancellationTx1, noiseText(micDeviceInfo.getNoiseCancellationTx1()));
            TextViewBindingAdapter.setText(this.tvNoiseCancellationTx2, noiseText(micDeviceInfo.getNoiseCancellationTx2()));
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs, so an unchanged state does not fire its change listener again.
            CompoundButtonBindingAdapter.setChecked(this.switchExternalSound, micDeviceInfo.isLoudspeaker());
            // The receiver battery image is always set and then hidden when isRxHaveBattery is
            // false. The transmitter battery icons have no visibility rule here.
            this.ivBatteryRx.setImageResource(batteryIcon(micDeviceInfo.getRxDeviceDetails()));
            this.ivBatteryRx.setVisibility(micDeviceInfo.isRxHaveBattery() ? View.VISIBLE : View.GONE);
            this.ivBatteryTx1.setImageResource(batteryIcon(micDeviceInfo.getTx1DeviceDetails()));
            this.ivBatteryTx2.setImageResource(batteryIcon(micDeviceInfo.getTx2DeviceDetails()));
            // A transmitter with null details shows the no-signal icon through signalIcon's
            // fallback.
            this.ivRssiTx1.setImageResource(signalIcon(micDeviceInfo.getTx1DeviceDetails()));
            this.ivRssiTx2.setImageResource(signalIcon(micDeviceInfo.getTx2DeviceDetails()));
            // Dimming needs both a step constraint and API 11 or later, where View.setAlpha
            // exists; without a constraint the buttons keep their current alpha.
            if (stepConstraint != null && getBuildSdkInt() >= 11) {
                // Say GAIN_MIN is 0, GAIN_MAX is 20 and volume is 20: reduce stays at 1.0 and
                // increase drops to 0.3. The comparisons include the limits, so a volume beyond
                // either limit is dimmed too.
                this.ivGainReduce.setAlpha(micDeviceInfo.getVolume() <= stepConstraint.getGAIN_MIN() ? 0.3f : 1.0f);
                this.ivGainIncrease.setAlpha(micDeviceInfo.getVolume() >= stepConstraint.getGAIN_MAX() ? 0.3f : 1.0f);
                this.ivGainReduceTx1.setAlpha(micDeviceInfo.getVolumeTx1() <= stepConstraint.getGAIN_MIN() ? 0.3f : 1.0f);
                this.ivGainIncreaseTx1.setAlpha(micDeviceInfo.getVolumeTx1() >= stepConstraint.getGAIN_MAX() ? 0.3f : 1.0f);
                this.ivGainReduceTx2.setAlpha(micDeviceInfo.getVolumeTx2() <= stepConstraint.getGAIN_MIN() ? 0.3f : 1.0f);
                this.ivGainIncreaseTx2.setAlpha(micDeviceInfo.getVolumeTx2() >= stepConstraint.getGAIN_MAX() ? 0.3f : 1.0f);
            }
        }
    }

    /**
     * Shared by the three mic switch views so that state and icon are always paired the same way.
     */
    private static int micSwitchIcon(boolean micOn) {
        return micOn ? R.mipmap.icon_mute_sound_off_highlight : R.mipmap.icon_mute_sound_on_highlight;
    }

    private static String noiseText(int noise) {
        // For example, 3 becomes "3", while the OFF constant is shown as the shared noiseOff
        // string instead of its number.
        return noise == com.soldafen.nwadevice.entity.MicDeviceInfo.NOISE_CANCELLATION_OFF ? com.soldafen.nwadevice.entity.MicDeviceInfo.noiseOff : String.valueOf(noise);
    }

    // battery count 0..4 in quarters, 5 charging, 6 charged
    private static int batteryIcon(@Nullable com.soldafen.nwadevice.entity.MicDeviceDetails details) {
        // Null details count as 0 and show the empty battery. 5, and any value outside 0 to 6 such
        // as -1 or 7, falls to icon_battery_change.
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

    private static int signalIcon(@Nullable com.soldafen.nwadevice.entity.MicDeviceDetails details) {
        // Null details count as 0. Only 1 to 4 select a level icon; 0, negative values and values
        // above 4 all show the no-signal icon.
        int n = details == null ? 0 : details.getSignalStrength();
        switch (n) {
            case 1: return R.mipmap.icon_signal_1_highlight;
            case 2: return R.mipmap.icon_signal_2_highlight;
            case 3: return R.mipmap.icon_signal_3_highlight;
            case 4: return R.mipmap.icon_signal_4_highlight;
            default: return R.mipmap.icon_signal_no_signal_highlight;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
