/*
 * Drives a control screen for a microphone set made of one RX unit and two TX units linked over
 * USB HID. initData wires it up in order: the audio-device plug listener, per-model ranges and
 * images, click handlers, the record-audio permission, then the recorder whose level callbacks
 * feed the two TX meters. User taps change viewModel.micDeviceInfo, rebind the layout and issue
 * commands on the JXControl singleton, whose writeDataToJX callback sends the bytes through
 * HIDCommManager; HID reports go back into JXControl for parsing and status groups reach the view
 * model through onStatusRefresh. Device state is cached in SharedPreferences under a key built
 * from the device name, and a disconnect or denied USB permission returns to the home screen.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.didi.drouter.api.DRouter;
import com.lxj.xpopup.XPopup;
import com.soldafen.audiodevice.DevicePluggingListener;
import com.soldafen.audiodevice.DeviceSupportParam;
import com.soldafen.audiodevice.SoldaFenAudioDeviceManager;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.hid.SoldaFenLinkHexUtil;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.jxcontrol.OnJXDeviceControlListener;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicControllerBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicControllerViewModel;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CustomLanguageUtils;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwbase.utils.NexToastUtils;
import com.soldafen.recorder.config.AudioDeviceType;
import com.soldafen.recorder.config.BitDepth;
import com.soldafen.recorder.config.ChannelMode;
import com.soldafen.recorder.config.FileType;
import com.soldafen.recorder.config.GainMode;
import com.soldafen.recorder.config.SoldaFenRecorder;
import com.soldafen.recorder.config.RecordSampleRate;
import com.soldafen.recorder.listener.OnRecorderChangedListener;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 麦克风设备控制界面
 * 支持的设备 KM18、KM18C、KM19、KM20、KM23MAX、KM23B、KM19B
 */
@Router(path = "/nwADevice/MicControllerActivity")
public class MicControllerActivity extends BaseActivity<ActivityMicControllerBinding, MicControllerViewModel> {
    public static final String TAG = "MicControllerActivity";
    /**
     * Both codes are handled by mHandler; the first has an empty branch there, the second carries
     * left and right meter levels in arg1 and arg2.
     */
    public static final int MSG_CYCLIC_QUERY_SYSTEM_STATUS = 0x01;
    public static final int MSG_SEND_VOLUME = 0x02;
    public static final long QUERY_SYSTEM_STATUS_DELAY = 2000;
    /**
     * Recorder singleton used for input level metering; its listener is registered in
     * initNwRecorder and removed in onDestroy.
     */
    private SoldaFenRecorder nwRecorder = SoldaFenRecorder.getInstance();
    /**
     * Capture format used each time the plug listener restarts recording: 16-bit, stereo, 48 kHz,
     * fixed gain. Stereo matters because the left and right levels feed the TX1 and TX2 meters
     * separately.
     */
    private SoldaFenRecorder.RecordConfig mediaConfig = new SoldaFenRecorder.RecordConfig()
            .bitDepth(BitDepth.DEPTH_16_BIT)
            .channelMode(ChannelMode.STEREO)
            .recorderSampleRate(RecordSampleRate.SR_48KHZ)
            .gainMode(GainMode.FIXED_GAIN);

    /**
     * Set when the user toggles the speaker switch, so that the next onDisconnected keeps this
     * screen open; onDisconnected clears it again.
     */
    private boolean isLoudspeakerSwitch = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_controller;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are optional; without them the toolbar title is left as the layout defines it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            binding.toolBarCenterTv.setText(bundle.getString("DEVICE_NAME", ""));
        }

        // The audio-device manager is initialised before the plug listener is registered.
        // initJxDevive runs before the click handlers are set because it fills
        // viewModel.stepConstraint, which every +/- handler clamps against.
        SoldaFenAudioDeviceManager.getInstance().init(this);
        SoldaFenAudioDeviceManager.getInstance().onRegister(devicePluggingListener);
        initJxDevive();
        initOnClickEvent();
        initMicData();
        initNwRecorder();


        // Only a signed-in, non-guest user gets the value 2 written; with no user or a guest the
        // stored value is left unchanged.
        if (AppGlobalValues.getInstance().getCurrentUser() != null && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            SharedPreferencesUtils.putInt("邀评弹窗标识", 2);//邀評彈窗標識
        }

    }


    /**
     * Configures the screen for the connected model. The rx schedule becomes
     * viewModel.micScheduleInfo, read later by bindingData for the signal icons; then a chain of
     * name comparisons picks images, visible rows and the min, max and step of gain, denoise and
     * audio track. The last two name branches set only one image and leave stepConstraint at
     * whatever the view model already holds. The tail after the null check runs even when no
     * device info exists.
     */
    private void initJxDevive() {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {

            int rxSchedule = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();

            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(rxSchedule);
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_km18_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km18_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_km18_tx);
                // Example of how these bounds are used: with gain 1..5 and step 1, pressing + at 3
                // gives 4, and pressing + at 5 is ignored.
                viewModel.stepConstraint.setGAIN_MIN(1);
                viewModel.stepConstraint.setGAIN_MAX(5);
                viewModel.stepConstraint.setDENOISE_MAX(2);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(1);
                viewModel.stepConstraint.setStepGain(1);
                viewModel.stepConstraint.setStepDenoise(1);
                viewModel.stepConstraint.setStepAudioTrack(1);
                binding.ivTips.setVisibility(View.VISIBLE);
                binding.llSyncVol.setVisibility(View.VISIBLE);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18C")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_km18c_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km18_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_km18_tx);
                viewModel.stepConstraint.setGAIN_MIN(1);
                viewModel.stepConstraint.setGAIN_MAX(3);
                viewModel.stepConstraint.setDENOISE_MAX(2);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(1);
                viewModel.stepConstraint.setStepGain(1);
                viewModel.stepConstraint.setStepDenoise(1);
                viewModel.stepConstraint.setStepAudioTrack(1);
                binding.ivTips.setVisibility(View.VISIBLE);
                binding.llSyncVol.setVisibility(View.VISIBLE);

                // This model hides the RX battery and the TX battery and signal icons; INVISIBLE
                // keeps the TX icons' space in the layout, while GONE removes the RX one entirely.
                binding.ivBatteryRx.setVisibility(View.GONE);
                binding.ivBatteryTx1.setVisibility(View.INVISIBLE);
                binding.ivBatteryTx2.setVisibility(View.INVISIBLE);

                binding.ivRssiTx1.setVisibility(View.INVISIBLE);
                binding.ivRssiTx2.setVisibility(View.INVISIBLE);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM20")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_km20_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km20_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_km20_tx);
                viewModel.stepConstraint.setGAIN_MIN(1);
                viewModel.stepConstraint.setGAIN_MAX(5);
                viewModel.stepConstraint.setDENOISE_MAX(2);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(1);
                viewModel.stepConstraint.setStepGain(1);
                viewModel.stepConstraint.setStepDenoise(1);
                viewModel.stepConstraint.setStepAudioTrack(1);
                binding.ivTips.setVisibility(View.VISIBLE);
                binding.llSyncVol.setVisibility(View.VISIBLE);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM23MAX")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_km23max_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km23max_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_km23max_tx);
                binding.ivTips.setVisibility(View.GONE);
                binding.llSyncVol.setVisibility(View.VISIBLE);
                viewModel.stepConstraint.setGAIN_MIN(1);
                viewModel.stepConstraint.setGAIN_MAX(3);
                viewModel.stepConstraint.setDENOISE_MAX(2);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(1);
                viewModel.stepConstraint.setStepGain(1);
                // Denoise moves in steps of 2 between 0 and 2 for this model, so a press goes from
                // 0 to 2 or from 2 to 0 and the value 1 is never produced by the buttons.
                viewModel.stepConstraint.setStepDenoise(2);
                viewModel.stepConstraint.setStepAudioTrack(1);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_km19_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km19_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_km19_tx);
                binding.ivTips.setVisibility(View.GONE);
                binding.llSyncVol.setVisibility(View.GONE);
                viewModel.stepConstraint.setGAIN_MIN(1);
                viewModel.stepConstraint.setGAIN_MAX(3);
                viewModel.stepConstraint.setDENOISE_MAX(3);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(1);
                viewModel.stepConstraint.setStepGain(1);
                viewModel.stepConstraint.setStepDenoise(1);
                viewModel.stepConstraint.setStepAudioTrack(1);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM23B")) {
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km23b);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19B")) {
                binding.ivTx1.setImageResource(R.mipmap.icon_device_km19b);
            }
            // The RX control row is shown for one model only and hidden for every other name,
            // including names that matched none of the branches above.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18C")) {
                binding.llRxControl.setVisibility(View.VISIBLE);
            } else {
                binding.llRxControl.setVisibility(View.GONE);
            }


        }
        // These static values live on MicDeviceInfo and are overwritten by every instance of this
        // screen, so they must be set after the model-specific bounds above: the two audio-track
        // constants take the track max and min, the two noise-cancellation constants the denoise
        // min and max.
        MicDeviceInfo.INPUT_AUDIO_MS = viewModel.stepConstraint.getAUDIO_TRACK_MAX();
        MicDeviceInfo.INPUT_AUDIO_MONO = viewModel.stepConstraint.getAUDIO_TRACK_MIN();
        MicDeviceInfo.noiseOff = getResources().getString(R.string.generic_off);
        MicDeviceInfo.NOISE_CANCELLATION_OFF = viewModel.stepConstraint.getDENOISE_MIN();
        MicDeviceInfo.NOISE_CANCELLATION_STRONG = viewModel.stepConstraint.getDENOISE_MAX();
        binding.mgbTx1.showScale(false);
        binding.mgbTx2.showScale(false);
        // The listener is set before discovery so that discovery and connection callbacks reach
        // hidListener.
        hiManager.setHIDCommunicationListener(hidListener);
        hiManager.discoverHIDDevices();
    }

    /**
     * Initialises the audio-device manager again with the application context when checkInit
     * returns true, then prepares the recorder and registers onRecorderChangedListener, whose
     * level callback drives the TX meters.
     */
    public void initNwRecorder() {
        if (SoldaFenAudioDeviceManager.getInstance().checkInit()) {
            SoldaFenAudioDeviceManager.getInstance().init(AppGlobalValues.getInstance().getApplication());
        }
        nwRecorder.init(AppGlobalValues.getInstance().getApplication());
        nwRecorder.register(onRecorderChangedListener);
    }


    /**
     * Reacts to audio inputs appearing. For a USB device or headset, recording is stopped and
     * restarted 300 ms later with mediaConfig, except on one specific Build.MODEL; for a Bluetooth
     * SCO input only the recorder's input type is switched. This class calls startRecord only from
     * this callback.
     */
    private final DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {
        @Override
        public void onDevicePluggingIn(@NonNull DeviceSupportParam deviceSupportParam) {

            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_DEVICE || deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                if (TextUtils.isEmpty(Build.MODEL) || !Build.MODEL.equals("V1938T")) {
                    nwRecorder.stopRecord();
                    // The restart is posted on mHandler, so onStop, which removes all of its
                    // callbacks, also cancels a restart still pending.
                    mHandler.postDelayed(() -> nwRecorder.startRecord(mediaConfig), 300);
                }

            }
            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                nwRecorder.setRecordAudioDeviceType(AudioDeviceType.BLUETOOTH_SCO);
            }
        }

        @Override
        public void onSampleRatesGetError() {

        }
    };

    /**
     * Registers every click handler and view-model observer. The +/- handlers share one pattern:
     * read the current value from viewModel.micDeviceInfo, return if it already sits at the bound
     * from stepConstraint, apply one step, store it, rebind, then send the new value through
     * jxControl. The local model is updated before the command is sent, so the UI changes even if
     * the device never answers.
     */
    private void initOnClickEvent() {

        binding.toolBarLeftImg.setOnClickListener(v -> finish());

        binding.toolBarRightImg.setOnClickListener(v -> {
            startActivity(MicSettingActivity.class);
        });
        // These three buttons are given handlers that do nothing.
        binding.btnGetTest.setOnClickListener(v -> {
        });
        binding.btnSendCommand.setOnClickListener(v -> {
        });
        binding.btnGetCommand.setOnClickListener(v -> {
        });
        // Returning false leaves the long press unconsumed, so the event is not swallowed by this
        // row.
        binding.rlTx1.setOnLongClickListener(v -> false);
        binding.ivDeleteTx1.setOnClickListener(v -> showDeleteRXDialog());

        //查询tx1
        binding.tvQueryTx1.setOnClickListener(v -> {
            // Sends the query for the first TX and shows the confirmation toast immediately; the
            // toast does not wait for any device reply.
            jxControl.whichTx1();
            toastQueryInfo();
        });//查询tx2
        binding.tvQueryTx2.setOnClickListener(v -> {
            jxControl.whichTx2();
            toastQueryInfo();
        });

        //tx1静音
        binding.ivMicSwitchTx1.setOnClickListener(view -> {
            // Toggles TX1: mute is 1 when the mic was on, so an on mic gets setTx1Mute(1) and is
            // shown off, and an off mic gets 0 and is shown on. For one device type code the
            // request flag is turned off and resetCountdown restarts the status loop 3 s later.
            int mute = viewModel.micDeviceInfo.isTx1MicOn() ? 1 : 0;
            viewModel.micDeviceInfo.setTx1MicOn(mute == 0);
            bindingData();
            jxControl.setTx1Mute(mute);
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_KM18C) {
                jxControl.setRequest(false);
                resetCountdown();
            }
        });
        //tx2静音
        binding.ivMicSwitchTx2.setOnClickListener(view -> {
            int mute = viewModel.micDeviceInfo.isTx2MicOn() ? 1 : 0;
            viewModel.micDeviceInfo.setTx2MicOn(mute == 0);
            bindingData();
            jxControl.setTx2Mute(mute);
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_KM18C) {
                jxControl.setRequest(false);
                resetCountdown();
            }
        });


        //rx静音
        binding.ivMicSwitchRx.setOnClickListener(view -> {
            // Mutes or unmutes both TX units together. If both mics are off, mute becomes 1, both
            // are shown on and setAllMute(0) is sent; in every other case, including only one mic
            // off, mute is 0, both are shown off and setAllMute(1) is sent. Unlike the single-TX
            // handlers, this one turns the request flag off and restarts the countdown for every
            // device type.
            jxControl.setRequest(false);
            int mute = !viewModel.micDeviceInfo.isTx1MicOn() && !viewModel.micDeviceInfo.isTx2MicOn() ? 1 : 0;
            viewModel.micDeviceInfo.setTx1MicOn(mute != 0);
            viewModel.micDeviceInfo.setTx2MicOn(mute != 0);
            bindingData();
            resetCountdown();
            jxControl.setAllMute(mute == 0 ? 1 : 0);
        });

        //主音量加、减
        binding.ivGainReduce.setOnClickListener(view -> {
            // Master gain writes the same value to both TX units. With bounds 1..3 and step 1, a
            // value of 2 becomes 1 and a further press returns early. The bound is compared with
            // the current value before the step is applied.
            int gin = viewModel.micDeviceInfo.getVolume();
            if (gin <= viewModel.stepConstraint.getGAIN_MIN()) return;
            gin = gin - viewModel.stepConstraint.getStepGain();
            viewModel.micDeviceInfo.setVolume(gin);
            bindingData();
            jxControl.setTx1Gain(gin);
            jxControl.setTx2Gain(gin);

        });
        binding.ivGainIncrease.setOnClickListener(view -> {
            int gin = viewModel.micDeviceInfo.getVolume();
            if (gin >= viewModel.stepConstraint.getGAIN_MAX()) return;
            gin = gin + viewModel.stepConstraint.getStepGain();
            viewModel.micDeviceInfo.setVolume(gin);
            bindingData();
            jxControl.setTx1Gain(gin);
            jxControl.setTx2Gain(gin);
        });


        //tx1音量
        binding.ivGainReduceTx1.setOnClickListener(view -> {
            // Per-TX gain changes only TX1 and its own volumeTx1 field; the shared volume field
            // used by the master control is left untouched.
            int tx1Gin = viewModel.micDeviceInfo.getVolumeTx1();
            if (tx1Gin <= viewModel.stepConstraint.getGAIN_MIN()) return;
            tx1Gin = tx1Gin - viewModel.stepConstraint.getStepGain();
            viewModel.micDeviceInfo.setVolumeTx1(tx1Gin);
            bindingData();
            jxControl.setTx1Gain(tx1Gin);
        });
        binding.ivGainIncreaseTx1.setOnClickListener(view -> {
            int tx1Gin = viewModel.micDeviceInfo.getVolumeTx1();
            if (tx1Gin >= viewModel.stepConstraint.getGAIN_MAX()) return;
            tx1Gin = tx1Gin + viewModel.stepConstraint.getStepGain();
            viewModel.micDeviceInfo.setVolumeTx1(tx1Gin);
            bindingData();
            jxControl.setTx1Gain(tx1Gin);
        });
        //tx2音量
        binding.ivGainReduceTx2.setOnClickListener(view -> {
            int tx2Gin = viewModel.micDeviceInfo.getVolumeTx2();
            if (tx2Gin <= viewModel.stepConstraint.getGAIN_MIN()) return;
            tx2Gin = tx2Gin - viewModel.stepConstraint.getStepGain();
            viewModel.micDeviceInfo.setVolumeTx2(tx2Gin);
            bindingData();
            jxControl.setTx2Gain(tx2Gin);
        });
        binding.ivGainIncreaseTx2.setOnClickListener(view -> {
            int tx2Gin = viewModel.micDeviceInfo.getVolumeTx2();
            if (tx2Gin >= viewModel.stepConstraint.getGAIN_MAX()) return;
            tx2Gin = tx2Gin + viewModel.stepConstraint.getStepGain();
            viewModel.micDeviceInfo.setVolumeTx2(tx2Gin);
            bindingData();
            jxControl.setTx2Gain(tx2Gin);
        });
        //声道
        binding.ivChannelLeft.setOnClickListener(view -> {
            // Audio track is stepped between the track min and max; with 0..1 and step 1 the left
            // arrow goes from 1 to 0 and the right arrow from 0 to 1.
            int inputAudio = viewModel.micDeviceInfo.getInputAudio();
            if (inputAudio <= viewModel.stepConstraint.getAUDIO_TRACK_MIN()) return;
            inputAudio = inputAudio - viewModel.stepConstraint.getStepAudioTrack();
            viewModel.micDeviceInfo.setInputAudio(inputAudio);
            bindingData();
            jxControl.setAudioTrackType(inputAudio);
        });
        binding.ivChannelRight.setOnClickListener(view -> {
            int inputAudio = viewModel.micDeviceInfo.getInputAudio();
            if (inputAudio >= viewModel.stepConstraint.getAUDIO_TRACK_MAX()) return;
            inputAudio = inputAudio + viewModel.stepConstraint.getStepAudioTrack();
            viewModel.micDeviceInfo.setInputAudio(inputAudio);
            bindingData();
            jxControl.setAudioTrackType(inputAudio);
        });

        //降噪
        binding.ivNoiseLeft.setOnClickListener(view -> {
            // Master denoise sends the same level to both TX units, in the same way as the master
            // gain.
            int noiseCancellation = viewModel.micDeviceInfo.getNoiseCancellation();
            if (noiseCancellation <= viewModel.stepConstraint.getDENOISE_MIN()) return;
            noiseCancellation = noiseCancellation - viewModel.stepConstraint.getStepDenoise();
            viewModel.micDeviceInfo.setNoiseCancellation(noiseCancellation);
            bindingData();
            jxControl.setTx1DeNose(noiseCancellation);
            jxControl.setTx2DeNose(noiseCancellation);
        });
        binding.ivNoiseRight.setOnClickListener(view -> {
            int noiseCancellation = viewModel.micDeviceInfo.getNoiseCancellation();
            if (noiseCancellation >= viewModel.stepConstraint.getDENOISE_MAX()) return;
            noiseCancellation = noiseCancellation + viewModel.stepConstraint.getStepDenoise();
            viewModel.micDeviceInfo.setNoiseCancellation(noiseCancellation);
            bindingData();
            jxControl.setTx1DeNose(noiseCancellation);
            jxControl.setTx2DeNose(noiseCancellation);
        });
        //Tx1降噪
        binding.ivNoiseLeftTx1.setOnClickListener(view -> {
            // TX1 and TX2 denoise use their own fields but the same bounds and step as the master
            // denoise control.
            int tx1Noise = viewModel.micDeviceInfo.getNoiseCancellationTx1();
            if (tx1Noise <= viewModel.stepConstraint.getDENOISE_MIN()) return;
            tx1Noise = tx1Noise - viewModel.stepConstraint.getStepDenoise();
            viewModel.micDeviceInfo.setNoiseCancellationTx1(tx1Noise);
            bindingData();
            jxControl.setTx1DeNose(tx1Noise);
        });
        binding.ivNoiseRightTx1.setOnClickListener(view -> {
            int tx1Noise = viewModel.micDeviceInfo.getNoiseCancellationTx1();
            if (tx1Noise >= viewModel.stepConstraint.getDENOISE_MAX()) return;
            tx1Noise = tx1Noise + viewModel.stepConstraint.getStepDenoise();
            viewModel.micDeviceInfo.setNoiseCancellationTx1(tx1Noise);
            bindingData();
            jxControl.setTx1DeNose(tx1Noise);
        });
        //Tx2降噪
        binding.ivNoiseLeftTx2.setOnClickListener(view -> {
            int tx2Noise = viewModel.micDeviceInfo.getNoiseCancellationTx2();
            if (tx2Noise <= viewModel.stepConstraint.getDENOISE_MIN()) return;
            tx2Noise = tx2Noise - viewModel.stepConstraint.getStepDenoise();
            viewModel.micDeviceInfo.setNoiseCancellationTx2(tx2Noise);
            bindingData();
            jxControl.setTx2DeNose(tx2Noise);
        });
        binding.ivNoiseRightTx2.setOnClickListener(view -> {
            int tx2Noise = viewModel.micDeviceInfo.getNoiseCancellationTx2();
            if (tx2Noise >= viewModel.stepConstraint.getDENOISE_MAX()) return;
            tx2Noise = tx2Noise + viewModel.stepConstraint.getStepDenoise();
            viewModel.micDeviceInfo.setNoiseCancellationTx2(tx2Noise);
            bindingData();
            jxControl.setTx2DeNose(tx2Noise);
        });

        //扬声器
        binding.switchExternalSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only while the user is touching the switch, so checked changes
            // made from code are ignored and not sent back to the device. A user change flags
            // isLoudspeakerSwitch so that a disconnect that follows does not close this screen,
            // stores the state, and sends 1 for on and 0 for off.
            if (buttonView.isPressed()) {
                isLoudspeakerSwitch = true;
                viewModel.micDeviceInfo.setLoudspeaker(isChecked);
                jxControl.setSpeakerState(isChecked ? 1 : 0);
                viewModel.outSpeakCount = -2;
            }
        });
        binding.ivTips.setOnClickListener(view -> {
            // The help link is not opened for one model; for the others the URL is built from the
            // current app language and handed to the system with ACTION_VIEW.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM23MAX")) return;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(EyepieceCMD.getInstance(this).getMicHelp(CustomLanguageUtils.getSetLanguageLocale().getLanguage())));
            startActivity(intent);
        });


        //同步UI数据
        viewModel.bindUIData.observe(this, aBoolean -> {
            // Each bindUIData emission rebinds the layout from the current viewModel.micDeviceInfo
            // and stepConstraint.
            bindingData();

        });


        viewModel.getFirmwareVersion.observe(this, aBoolean -> {
            // Requests firmware info for the RX first and for the TX one second later, both by
            // server name plus a -RX or -TX suffix. The TX lookup uses the same server name except
            // that one name is swapped for another before -TX is appended.
            String serverDeviceName = getServerDeviceName();
            EyepieceCMD.getInstance(this).getServerFirmwareInfo(serverDeviceName + "-RX");
            new Handler().postDelayed(() -> {
                //KM18C的TX固件使用KM18A的固件
                String txDeviceName = serverDeviceName.equals("KM18C") ? "KM18A" : serverDeviceName;
                EyepieceCMD.getInstance(this).getServerFirmwareInfo(txDeviceName + "-TX");
            }, 1000);
        });


        // Each emission only triggers jxControl.getOtherInfo; nothing is updated here directly.
        viewModel.getDeviceSerialNumAndVersion.observe(this, aBoolean -> jxControl.getOtherInfo());
    }


    /**
     * 根据RX和TX的Vid Pid获取设备名称
     */
    private String getServerDeviceName() {
        // Starts from an empty suffix and appends A when the RX and TX vid/pid match either of two
        // fixed pairs: rx 1/18 with tx 1/19, or rx 1/21 with tx 1/22. Example: device name N with
        // rx 1/21 and tx 1/22 gives NA; any other combination returns N unchanged. The result
        // feeds the -RX and -TX firmware lookups.
        String serverDeviceName = "";
        if ((AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxPid() == 18) && (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxPid() == 19)) {
            serverDeviceName = "A";
        }
        if ((AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxPid() == 21) && (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxPid() == 22)) {
            serverDeviceName = "A";
        }

        serverDeviceName = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + serverDeviceName;
        return serverDeviceName;
    }

    /**
     * 查询成功消息
     */
    private void toastQueryInfo() {
        // Both strings come from resources and are joined by a line break into one short toast.
        NexToastUtils.showShort(this, getString(R.string.mic_query_success) + "\n" + getString(R.string.mic_query_tips));
    }

    /**
     * The permission is requested whenever it is missing, whether or not a rationale is due. The
     * result handler takes no action either way.
     */
    private void initMicData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_AUDIORECORD);
        }
    }

    /**
     * Request code shared by requestPermissions in initMicData and the check in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_AUDIORECORD = 2;

    /**
     * Routes to the home screen with SINGLE_TOP and CLEAR_TOP, so an existing home instance is
     * reused and activities above it are closed, then finishes this screen and plays the
     * slide_in_left/slide_out_right pair.
     */
    private void returnMainActivity() {
        //跳转到主页
        DRouter.build("/nwHome/MainActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_AUDIORECORD) {
            // Results are matched by index: permissions[i] pairs with grantResults[i].
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }


    /**
     * Loads the cached state for the current device name, or builds and saves defaults when the
     * cache is absent or any of the RX, TX1 or TX2 detail objects is null, then hands it to the
     * view model and rebinds. Without device info the cache is not read, so defaults are built but
     * not saved.
     */
    private void receiveUSBData() {
        if (viewModel == null) {
            Log.e(TAG, "receiveUSBData viewModel == null");
            return;
        }
        MicDeviceInfo micDeviceInfo = null;
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
        }

        //缓存数据不完整时使用默认数据
        if (micDeviceInfo == null || micDeviceInfo.getRxDeviceDetails() == null || micDeviceInfo.getTx1DeviceDetails() == null || micDeviceInfo.getTx2DeviceDetails() == null) {
            // Each default unit has a fixed display name, battery level 4 and empty version,
            // serial and path strings; both mics are on, the speaker is on and input audio is
            // INPUT_AUDIO_MONO, which initJxDevive set to the track min. Volume 0 lies below every
            // gain minimum set in initJxDevive, so the first + press moves it to 1 and - presses
            // return early.
            micDeviceInfo = new MicDeviceInfo();
            MicDeviceDetails rx = new MicDeviceDetails();
            rx.setDeviceName("SOLDAFEN RX");
            rx.setBatteryNum(4);
            rx.setCurrentVersionCode("");
            rx.setLatestVersionCode("");
            rx.setNeedUpdate(false);
            rx.setUpdateInfo("");
            rx.setSerialNum("");
            rx.setFirmwarePath("");
            micDeviceInfo.setRxDeviceDetails(rx);
            MicDeviceDetails tx1 = new MicDeviceDetails();
            tx1.setDeviceName("SOLDAFEN TX1");
            tx1.setBatteryNum(4);
            tx1.setCurrentVersionCode("");
            tx1.setLatestVersionCode("");
            tx1.setNeedUpdate(false);
            tx1.setUpdateInfo("");
            tx1.setSerialNum("");
            tx1.setFirmwarePath("");
            micDeviceInfo.setTx1DeviceDetails(tx1);
            MicDeviceDetails tx2 = new MicDeviceDetails();
            tx2.setDeviceName("SOLDAFEN TX2");
            tx2.setBatteryNum(4);
            tx2.setCurrentVersionCode("");
            tx2.setLatestVersionCode("");
            tx2.setNeedUpdate(false);
            tx2.setUpdateInfo("");
            tx2.setSerialNum("");
            tx2.setFirmwarePath("");
            micDeviceInfo.setTx2DeviceDetails(tx2);
            micDeviceInfo.setRxHaveBattery(false);
            micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);
            micDeviceInfo.setTx1MicOn(true);
            micDeviceInfo.setTx2MicOn(true);
            micDeviceInfo.setVolume(0);
            micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);
            micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);
            micDeviceInfo.setLoudspeaker(true);
            Log.e(TAG, " initUSBData MicDeviceInfo == " + micDeviceInfo);
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                // Same key as the read above and the writes in onPause and onStop; the prefix must
                // match in all four places or the cache is never found again.
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            }
        } else {
            Log.e(TAG, "micDeviceInfo != null");
        }
        viewModel.micDeviceInfo = micDeviceInfo;
        Log.e(TAG, "MicDeviceInfo == " + viewModel.micDeviceInfo);

        bindingData();
    }

    /**
     * Pushes viewModel.micDeviceInfo and stepConstraint into the layout and executes bindings at
     * once, so the UI reflects a change before the following jxControl command is sent. Signal
     * icons follow the schedule info for every device type code but one, whose icons keep the
     * visibility set in initJxDevive.
     */
    private void bindingData() {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() != DeviceType.DEVICE_KM18C) {
            binding.ivRssiTx1.setVisibility(viewModel.micScheduleInfo.isSignalVisible() ? View.VISIBLE : View.GONE);
            binding.ivRssiTx2.setVisibility(viewModel.micScheduleInfo.isSignalVisible() ? View.VISIBLE : View.GONE);
        }
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.setVariable(BR.stepConstraint, viewModel.stepConstraint);
        binding.executePendingBindings();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    /**
     * Total wait in milliseconds before the status loop is restarted after a mute change; the
     * CountDownTimer ticks every second in between without doing anything.
     */
    private final long COUNTDOWN_INTERVAL = 3000;//3s

    /**
     * Both are process-wide singletons: this screen installs its own listeners on them and
     * releases or unregisters in onDestroy, so any other user of them has to set its listeners
     * again.
     */
    private JXControl jxControl = JXControl.getInstance();
    private final HIDCommManager hiManager = HIDCommManager.getInstance();

    /**
     * One message object is reused for both HID events; its event type is set just before each
     * EventBus post.
     */
    private DeviceMessage mDeviceMessage = new DeviceMessage();


    /**
     * Each resume reinstalls the JX listener, asks for the device name and starts the status loop.
     * Cached state is loaded only if the HID link is already connected; otherwise
     * viewModel.micDeviceInfo stays as the view model left it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        jxControl.setListener(onJXDeviceControlListener);
        jxControl.getDeviceName();//获取设备名
        jxControl.startLoopForGetDeviceStatus();

        if (hiManager.isConnected()) {
            //获取USB设备数据
            receiveUSBData();
        }


    }

    /**
     * Turns the request flag off, saves the current state under the per-device key, drops all
     * pending mHandler work (a delayed recording restart, meter messages, a pending loop restart)
     * and cancels the countdown, so no loop restart fires while stopped. onResume starts the loop
     * again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        jxControl.setRequest(false);
        Log.e(TAG, "  onStop   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        mHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();


        // State is written here as well as in onStop, under the same per-device key.
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        viewModel.isGetSerialNumAndVersion = false;
    }

    /**
     * Receives USB HID events: discovery is only logged, connect and disconnect are broadcast as
     * DeviceMessage events with types 4096 and 4097, received reports are handed to jxControl for
     * parsing, and a denied USB permission or a disconnect can close this screen.
     */
    private final HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(@NonNull Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------");

            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onDeviceDisconnected() {
        }

        @Override
        public void onConnectionFailed(@NonNull String message) {
            // Only this exact permission message returns to the home screen; every other failure
            // is only logged.
            if (message.equals("UsbManager.EXTRA_PERMISSION_GRANTED=false")) {
                returnMainActivity();
            }
            Log.e(TAG, "onConnectionFailed---------$errorMessage-----");
        }

        @Override
        public void onDataReceived(byte[] data) {
            // Incoming reports are trimmed by removeEmptyBytesByLen with length 50 before they are
            // logged and parsed.
            byte[] validData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 50);
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(validData, true));
            jxControl.parseKm18ControlData(validData);
        }

        @Override
        public void onDataSent(int bytesSent, byte[] data) {
            Log.e(TAG, "onDataSent----------" + SoldaFenLinkHexUtil.formatHexString(data, true));
        }

        @Override
        public void onSendFailed(String message) {
            Log.e(TAG, "onSendFailed---------" + message);
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected----------------------");
            // Marks the shared device info disconnected and releases jxControl before notifying
            // subscribers. The screen stays open when the user just toggled the speaker switch or
            // isOTAUpdating is set; in all cases the switch flag is cleared, so only the first
            // disconnect after a toggle is kept on this screen.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }
            jxControl.releaseJxControl();
            mDeviceMessage.setEventType(4097);
            EventBus.getDefault().post(mDeviceMessage);
            //直接断开
            if (!isLoudspeakerSwitch && !viewModel.isOTAUpdating) {
                returnMainActivity();
            }
            isLoudspeakerSwitch = false;

        }
    };


    /**
     * Only onRecordVolumeDB does any work; the other callbacks log or are empty.
     */
    private OnRecorderChangedListener onRecorderChangedListener = new OnRecorderChangedListener() {

        @Override
        public void recordData(@NonNull byte[] data) {

        }

        @Override
        public void onFileRecordStart() {
            Log.e(TAG, "onFileRecordStart: -------->");
        }

        @Override
        public void onFileRecordPause() {
            Log.e(TAG, "onFileRecordPause: -------->");
        }

        @Override
        public void onFileRecordResume() {
            Log.e(TAG, "onFileRecordResume: -------->");
        }

        @Override
        public void onFileRecordStop(@NonNull String filePath, long recordTime) {
            Log.e(TAG, "onFileRecordStop: ________>,filePath= $path,recordTime= $audioTime");
        }

        @Override
        public void onRecordStart() {
            Log.e(TAG, "onRecordStart: -------->");
        }

        @Override
        public void onRecordPause() {
            Log.e(TAG, "onRecordPause: -------->");
        }

        @Override
        public void onRecordStop() {
            Log.e(TAG, "onRecordStop: -------->");
        }

        @Override
        public void onRecordError(int audioErrorType, @NonNull String errorInfo) {
            Log.e(TAG, "onRecordError: -------->");
        }

        @Override
        public void onDeleteRecordingFile() {
            Log.e(TAG, "onDeleteRecordingFile: -------->");
        }

        @Override
        public void onBitDepthNotSupported(@NonNull String filePath, int bitDepth, @NonNull String message) {
        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            // Levels are shifted by 48 before drawing: a left value of -48 gives 0, -20 gives 28
            // and 0 gives 48. Sending through mHandler moves the meter update onto the main
            // thread.
            Message message = new Message();
            message.what = MSG_SEND_VOLUME;
            message.arg1 = dbLeft + 48;
            message.arg2 = dbRight + 48;
            mHandler.sendMessage(message);
        }

        @Override
        public void needSplitFileEncoding(@NonNull FileType fileType) {
            Log.e(TAG, "needSplitFileEncoding: -------->");
        }

        @Override
        public void repairAudioFile(@NonNull String audioPath, @NonNull FileType fileType) {

        }

        @Override
        public void flushData(@NonNull byte[] data, long audioTime, float amplitude) {

        }

        @Override
        public void onOpenslRestart() {
            Log.e(TAG, "onOpenslRestart: -------->");
        }
    };

    /**
     * Runs on the main looper. The volume branch zeroes the meter of a muted TX, so a muted mic
     * shows no level even while audio is still captured; the left level drives TX1 and the right
     * level drives TX2.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == MSG_CYCLIC_QUERY_SYSTEM_STATUS) {
            } else if (what == MSG_SEND_VOLUME) {
                int txLeft = msg.arg1;
                int txRight = msg.arg2;


                // Until device info is loaded the levels are drawn unchanged.
                if (viewModel.micDeviceInfo != null) {
                    if (!viewModel.micDeviceInfo.isTx1MicOn()) {
                        txLeft = 0;
                    }
                    if (!viewModel.micDeviceInfo.isTx2MicOn()) {
                        txRight = 0;
                    }
                }
                binding.mgbTx1.setDbItemNum(txLeft);
                binding.mgbTx2.setDbItemNum(txRight);
            }
        }
    };

    /**
     * Connects jxControl to the HID link: every command it builds arrives in writeDataToJX and is
     * passed as is to hiManager.sendData, and each status group is kept in jxDeviceGroup and
     * applied to the view model.
     */
    private final OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] writeData) {
            Log.e(TAG, "writeDataToKm: ${SoldaFenLinkHexUtil.formatHexString(writeData,true)}");
            hiManager.sendData(writeData);
        }

        @Override
        public void onStatusRefresh(@NonNull JXDeviceGroup group) {
            Log.e(TAG, "OnStatusRefresh: group == " + group.toString());

            jxDeviceGroup = group;
            viewModel.setMicDeviceInfoByGroup(jxDeviceGroup);
        }
    };

    /**
     * 当前设备信息
     */
    private JXDeviceGroup jxDeviceGroup = null;


    /**
     * Tears down the audio plug listener and manager, the recorder and its listeners, the JX
     * control and the HID listener, then cancels the countdown and any pending loop restart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        SoldaFenAudioDeviceManager.getInstance().unregister(devicePluggingListener);
        SoldaFenAudioDeviceManager.getInstance().release();
        nwRecorder.stopRecord();
        nwRecorder.removeAllListener();
        jxControl.releaseJxControl();
        hiManager.unRegisterListener(hidListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacks(resumeLoopRunnable);
    }

    /**
     * Vibrates once with the pattern wait 10 ms, vibrate 40 ms; a repeat index of -1 means the
     * pattern is not repeated.
     */
    public static void setVibrator(Context mContext) {
        //获取系统震动服务
        Vibrator vib = (Vibrator) mContext.getSystemService(VIBRATOR_SERVICE);
        long[] pattern = {10, 40};
        vib.vibrate(pattern, -1);
    }



    /**
     * Confirm dialog for the TX1 row: the first button only hides the delete icon and the second
     * hides the whole row. Only view visibility changes; no command is sent to the device here.
     */
    private void showDeleteRXDialog() {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setConfirmTitle(R.string.mic_sure_delete_device)
                        .setConfirmContent(R.string.mic_delete_rx_tips)
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.mic_delete)
                        .setConfirTv1Color(R.color.color_1e1e1e)
                        .setConfirTv2Color(R.color.color_007FFA)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                                binding.ivDeleteTx1.setVisibility(View.GONE);

                            }

                            @Override
                            public void OnTwoClick() {
                                binding.rlTx1.setVisibility(View.GONE);
                            }
                        }))
                .show();
    }


    /**
     * Single timer shared by resetCountdown, onStop and onDestroy; each reset cancels the previous
     * one before starting a new one, so at most one runs.
     */
    private CountDownTimer countDownTimer;

    /**
     * Kept in a field so the same instance can be passed to removeCallbacks in resetCountdown and
     * onDestroy.
     */
    private Runnable resumeLoopRunnable = this::executeTask;

    /**
     * 重置延迟
     */
    private void resetCountdown() {
        // 取消正在倒计时的计时器
        mHandler.removeCallbacks(resumeLoopRunnable);
        // Cancels both a posted restart and a running timer, then starts over, so rapid taps push
        // the restart back: taps at 0 s and 2 s restart the loop at about 5 s.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startCountdown();
    }

    /**
     * 开始倒计时，3秒后执行task
     */
    private void startCountdown() {
        // Counts down COUNTDOWN_INTERVAL with one-second ticks that do nothing; onFinish posts
        // resumeLoopRunnable on mHandler, where removeCallbacks can still cancel it.
        countDownTimer = new CountDownTimer(COUNTDOWN_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 在主线程中执行任务
                mHandler.post(resumeLoopRunnable);
            }
        }.start();
    }

    /**
     * 任务执行方法，发送指令去查询数据
     */
    private void executeTask() {
        // Restarts the same status loop that onResume starts.
        jxControl.startLoopForGetDeviceStatus();
    }


}
