/*
 * Screen for a two-transmitter wireless microphone receiver reached over USB HID. Each control
 * writes its choice into the view model's MicDeviceInfo or view, then sends a command through the
 * JXControl singleton, whose listener hands the encoded bytes to HIDCommManager. Bytes coming back
 * over HID go into JXControl's parser, and its status callback refreshes the view model and the
 * recording icons. Separately, SoldaFenRecorder captures audio from a plugged-in USB audio device,
 * and its left and right levels drive the Tx1 and Tx2 meters through a main-looper Handler.
 * onResume attaches listeners, starts status polling and loads cached device info; onStop stops
 * polling and saves that info under a key built from the device name.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.soldafen.nwadevice.databinding.ActivityMicCm26proBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM26ProViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwbase.utils.NexToastUtils;
import com.soldafen.nwbase.utils.PopupWindowUtils;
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
 * 麦克风控制界面
 */

@Router(path = "/nwADevice/MicCM26ProActivity")
public class MicCM26ProActivity extends BaseActivity<ActivityMicCm26proBinding, MicCM26ProViewModel> {
    /**
     * Process-wide recorder instance: registered in initNwRecorder, restarted by the plug listener
     * and unregistered in onDestroy; its volume callback is what feeds mHandler.
     */
    private SoldaFenRecorder nwRecorder = SoldaFenRecorder.getInstance();
    /**
     * Config passed to startRecord on USB plug-in; the stereo mode is what yields separate dbLeft
     * and dbRight values, which go to the Tx1 and Tx2 meters respectively.
     */
    private SoldaFenRecorder.RecordConfig mediaConfig = new SoldaFenRecorder.RecordConfig()
            .bitDepth(BitDepth.DEPTH_16_BIT)
            .channelMode(ChannelMode.STEREO)
            .recorderSampleRate(RecordSampleRate.SR_48KHZ)
            .gainMode(GainMode.FIXED_GAIN);

    /**
     * Request code handed to requestPermissions in initMicData.
     */
    private static final int PERMISSION_AUDIORECORD = 2;//麦克风

    public static final String TAG = "MicCM26ProActivity";
    /**
     * Set only when the user physically presses the loudspeaker switch; onDisconnected reads it to
     * stay on this screen for the next disconnect, then clears it.
     */
    private boolean isLoudspeakerSwitch = false;

    /**
     * M18 控制器
     */
    private JXControl jxControl = JXControl.getInstance();

    /**
     * HID传输管理器
     */
    private final HIDCommManager hiManager = HIDCommManager.getInstance();
    /**
     * 从M18获取的设备数据
     */
    private JXDeviceGroup jxDeviceGroup = null;

    /**
     * One message object reused for both the connected (4096) and disconnected (4097) EventBus
     * posts; each post mutates its event type first.
     */
    private DeviceMessage mDeviceMessage = new DeviceMessage();

    /**
     * The base activity inflates this layout and binds it to the view model id returned by
     * initVariableId.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_cm26pro;
    }

    /**
     * Rebinds both variables rather than relying on observable fields, because receiveUSBData
     * replaces viewModel.micDeviceInfo with a new instance; executePendingBindings flushes at once
     * so the views are current before the caller sends its device command.
     */
    private void bindingData() {
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.setVariable(BR.stepConstraint, viewModel.stepConstraint);
        binding.executePendingBindings();
        sysNosieState();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Sets a dark status bar with light-content flag false and keeps the window out of full-screen
     * mode.
     */
    @Override
    public void initParam() {
        super.initParam();
        //状态栏颜色
        setStatusBarColor(R.color.color_191919, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The toolbar title comes from the DEVICE_NAME extra; with no extras the layout's own
        // title stays, and a missing key gives an empty title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String deviceName = bundle.getString("DEVICE_NAME", "");
            binding.toolBarCenterTv.setText(deviceName);
        }
        // The audio device manager is initialised before the plug listener is registered so that
        // plug events can reach devicePluggingListener.
        SoldaFenAudioDeviceManager.getInstance().init(this);
        //设备插拔监听
        SoldaFenAudioDeviceManager.getInstance().onRegister(devicePluggingListener);
        //M18 init
        //Mic device init
        initJxDevive();
        initOnClickListener();
        initMicData();
        initNwRecorder();

        // Only for a signed-in user who is not in guest mode, the preference under the
        // invite-review key is set to 2; guests and logged-out users leave it untouched.
        if (AppGlobalValues.getInstance().getCurrentUser() != null
                && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {//以登录状态区分没有评论
            SharedPreferencesUtils.putInt("邀评弹窗标识", 2);
        }
    }

    /**
     * Configures images and value ranges from the current device record, then copies those ranges
     * into MicDeviceInfo's static constants; with no current device record the constraint keeps
     * whatever defaults it already had.
     */
    private void initJxDevive() {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            int rxSchedule = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();
            // The raw receive-schedule int is turned into the view model's schedule info by
            // FunctionByteUtils before any name check, so it is set for every device name.
            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(rxSchedule);
            // Only a device named exactly "CM26Pro" gets these images and ranges; any other name
            // skips the whole block and keeps the constraint's prior values.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM26Pro")) {
                //CM26Pro
                binding.ivDev.setImageResource(R.mipmap.icon_device_cm26pro_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_cm26pro_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_cm26pro_tx);
                //G脉冲调节范围
                viewModel.stepConstraint.setGAIN_MIN(-12);
                viewModel.stepConstraint.setGAIN_MAX(12);
                //AI降噪
                viewModel.stepConstraint.setDENOISE_MAX(1);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                //输入通道
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(2);

                viewModel.stepConstraint.setStepGain(1);
                viewModel.stepConstraint.setStepDenoise(1);
                viewModel.stepConstraint.setStepAudioTrack(1);
            }
        }
        //输入音轨
        MicDeviceInfo.INPUT_AUDIO_MS = viewModel.stepConstraint.getAUDIO_TRACK_MAX();
        MicDeviceInfo.INPUT_AUDIO_MONO = viewModel.stepConstraint.getAUDIO_TRACK_MIN();
        //麦克风AI降噪状态
        MicDeviceInfo.noiseOff = this.getResources().getString(R.string.generic_off);
        MicDeviceInfo.NOISE_CANCELLATION_OFF = viewModel.stepConstraint.getDENOISE_MIN();
        MicDeviceInfo.NOISE_CANCELLATION_STRONG = viewModel.stepConstraint.getDENOISE_MAX();
    }

    /**
     * Prepares the audio device manager with the application context when checkInit() returns
     * true, then initialises the recorder and registers the callback; recording itself only starts
     * when a USB audio device is plugged in.
     */
    public void initNwRecorder() {
        if (SoldaFenAudioDeviceManager.getInstance().checkInit()) {
            SoldaFenAudioDeviceManager.getInstance().init(AppGlobalValues.getInstance().getApplication());
        }
        nwRecorder.init(AppGlobalValues.getInstance().getApplication());
        nwRecorder.register(onRecorderChangedListener);
    }

    /**
     * 点击事件
     */
    @SuppressLint("SetTextI18n")
    private void initOnClickListener() {
        //回退
        binding.toolBarLeftImg.setOnClickListener(v -> {
            finish();
        });
        binding.toolBarRightImg.setOnClickListener(v -> {
            // Opens the settings screen on top; this activity stays on the back stack.
            startActivity(MicSettingActivity.class);
        });
        //Lowcut
        binding.rlLowcut.setOnClickListener(view -> {
            // Low-cut choices map to device values OFF=0, 75 Hz=1, 150 Hz=2.
            PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_lowcut_layout, (popupView, pw) -> {
                AppCompatTextView tvClose = popupView.findViewById(R.id.tv_close);
                AppCompatTextView tv75Hz = popupView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv150Hz = popupView.findViewById(R.id.tv_150hz);
                tvClose.setOnClickListener(view1 -> {
                    binding.tvLowcut.setText("OFF");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceLowCut(0);
                });
                tv75Hz.setOnClickListener(view1 -> {
                    binding.tvLowcut.setText("75Hz");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将LowCut发送到设备
                    jxControl.setDeviceLowCut(1);
                });
                tv150Hz.setOnClickListener(view1 -> {
                    binding.tvLowcut.setText("150Hz");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将LowCut发送到设备
                    jxControl.setDeviceLowCut(2);
                });
                View cancel = popupView.findViewById(R.id.popup_cancel);
                cancel.setOnClickListener(view1 -> PopupWindowUtils.getInstance().hidePopupWindow());
            });
        });
        //Ai Noise
        binding.rlAiNoise.setOnClickListener(view -> {
            // AI denoise is ignored entirely while no transmitter is connected; the tap returns
            // without showing the popup.
            if (viewModel.micDeviceInfo.getTxConnectState() == MicDeviceInfo.TX_CONNECT_STATE_OFF) {//未连接
                return;
            }
            // Reuses the low-cut popup layout with relabelled views: the close view means off (0),
            // the 75 Hz view AI level 1, the 150 Hz view AI level 2.
            PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_lowcut_layout, (popupView, pw) -> {
                AppCompatTextView tvClose = popupView.findViewById(R.id.tv_close);
                AppCompatTextView tv75Hz = popupView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv150Hz = popupView.findViewById(R.id.tv_150hz);
                tvClose.setText(R.string.generic_off);
                tv75Hz.setText(R.string.mic_ai_nosie_lv1);
                tv150Hz.setText(R.string.mic_ai_nosie_lv2);
                tvClose.setOnClickListener(view1 -> {
                    binding.tvAiNoise.setText(R.string.generic_off);
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将降噪发送到设备
                    jxControl.setDeviceSyncDenoise(0);
                });
                tv75Hz.setOnClickListener(view1 -> {
                    binding.tvAiNoise.setText("AI 1");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将降噪发送到设备
                    jxControl.setDeviceSyncDenoise(1);
                });
                tv150Hz.setOnClickListener(view1 -> {
                    binding.tvAiNoise.setText("AI 2");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将降噪发送到设备
                    jxControl.setDeviceSyncDenoise(2);
                });
                View cancel = popupView.findViewById(R.id.popup_cancel);
                cancel.setOnClickListener(view1 -> PopupWindowUtils.getInstance().hidePopupWindow());
            });
        });
        // Channel values sent to the device: ST=1, M=0, MS=2; for CM26Pro M and MS match the
        // INPUT_AUDIO_MONO (0) and INPUT_AUDIO_MS (2) constants.
        binding.llInputChannel.setOnClickListener(view -> {
            PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_input_channel_layout, (popupView, pw) -> {
                View tvSt = popupView.findViewById(R.id.ll_st);
                View tvM = popupView.findViewById(R.id.ll_m);
                View tvMs = popupView.findViewById(R.id.ll_ms);
                tvSt.setOnClickListener(view1 -> {
                    binding.tvInputChannel.setText("ST");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将输入音轨发送到设备
                    jxControl.setAudioTrackType(1);
                });
                tvM.setOnClickListener(view1 -> {
                    binding.tvInputChannel.setText("M");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将输入音轨发送到设备
                    jxControl.setAudioTrackType(0);
                });
                tvMs.setOnClickListener(view1 -> {
                    binding.tvInputChannel.setText("MS");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    //将输入音轨发送到设备
                    jxControl.setAudioTrackType(2);
                });
                View cancel = popupView.findViewById(R.id.popup_cancel);
                cancel.setOnClickListener(view1 -> PopupWindowUtils.getInstance().hidePopupWindow());
            });
        });
        //减少
        binding.ivSubVolume.setOnClickListener(v -> {
            // Floor is 1 on screen; the device value is progress minus 1, so progress 3 becomes 2
            // on screen and 1 on the device, and a tap at 1 resends 0.
            int progress = binding.seekbarOutVolume.getProgress();
            if (progress > 1) {
                progress -= 1;
                binding.tvCurrentVolume.setText(progress + "");
                binding.seekbarOutVolume.setProgress(progress);
            }
            //音量范围：例如：音量范围 1 到 12,发送给机器范围：偏移 -1 个单位 : 0~11.
            jxControl.setDeviceOutVol(progress - 1);
        });
        //增加
        binding.ivAddVolume.setOnClickListener(v -> {
            // Ceiling is 5 on screen; e.g. progress 4 becomes 5 and the device gets 4, and a tap
            // already at 5 resends 4.
            int progress = binding.seekbarOutVolume.getProgress();
            if (progress < 5) {
                progress += 1;
                binding.tvCurrentVolume.setText(progress + "");
                binding.seekbarOutVolume.setProgress(progress);
            }
            //音量范围：例如：音量范围 1 到 12,发送给机器范围：偏移 -1 个单位 : 0~11.
            jxControl.setDeviceOutVol(progress - 1);
        });
        // The label updates for every change, including setProgress calls from the plus/minus
        // buttons; those have fromUser false, so they don't send a second command here.
        binding.seekbarOutVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCurrentVolume.setText("" + progress);
                if (fromUser) {
                    //音量范围：例如：音量范围 1 到 12,发送给机器范围：偏移 -1 个单位 : 0~11.
                    jxControl.setDeviceOutVol((progress - 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the final value is stored in the model as progress minus 1 and sent
                // once more after 200 ms through a Handler on the calling thread's looper.
                int progress = seekBar.getProgress();
                binding.tvCurrentVolume.setText("" + progress);
                viewModel.micDeviceInfo.setOutGain((progress - 1));
                new Handler().postDelayed(() -> {
                    //音量范围：例如：音量范围 1 到 12,发送给机器范围：偏移 -1 个单位 : 0~11.
                    jxControl.setDeviceOutVol((progress - 1));
                }, 200);
            }
        });
        //Tx1录制开关
        binding.ivRecordingTx1.setOnClickListener(view -> {
            // Debounce: taps within TIME_GAP (200 ms) of the previous accepted tap are dropped;
            // lastClickTime is shared by both record and both mute buttons, so a tap on one blocks
            // the others for that gap.
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Toggles the local state (1 becomes 0, anything else becomes 1), rebinds, then sends
            // it as a boolean; a later status refresh from the device overwrites the model through
            // setMicDeviceInfoByGroup.
            int recState = viewModel.micDeviceInfo.getRecStraTx1();
            int recordingState = (recState == 1) ? 0 : 1;
            viewModel.micDeviceInfo.setRecStraTx1(recordingState);
            bindingData();
            jxControl.setTx1RecSta((recordingState == 1) ? true : false);
        });
        binding.ivRecordingTx2.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            int recState = viewModel.micDeviceInfo.getRecStraTx2();
            int recordingState = (recState == 1) ? 0 : 1;
            viewModel.micDeviceInfo.setRecStraTx2(recordingState);
            bindingData();
            jxControl.setTx2RecSta((recordingState == 1) ? true : false);
        });
        //Tx1 查询
        binding.tvQueryTx1.setOnClickListener(view -> {
            // The success toast is shown as soon as the query is sent; it does not wait for a
            // device reply.
            jxControl.whichTx1();
            //查询显示
            toastQueryInfo();
        });
        //Tx2 查询
        binding.tvQueryTx2.setOnClickListener(view -> {
            jxControl.whichTx2();
            //查询显示
            toastQueryInfo();
        });
        //Tx1静音
        binding.ivMicSwitchTx1.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The value sent is the state before the tap: mic on gives 1, so the model turns off
            // and setTx1Mute(1) is sent; mic off gives 0, the model turns on and setTx1Mute(0) is
            // sent.
            int tx1MicIsNotMuted = viewModel.micDeviceInfo.isTx1MicOn() ? 1 : 0;//tx1麦克风 可用状态
            viewModel.micDeviceInfo.setTx1MicOn(tx1MicIsNotMuted == 0);
            bindingData();
            jxControl.setTx1Mute(tx1MicIsNotMuted);
        });
        //Tx2 静音
        binding.ivMicSwitchTx2.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            int tx2MicIsNotMuted = viewModel.micDeviceInfo.isTx2MicOn() ? 1 : 0;//tx2麦克风 可用状态
            viewModel.micDeviceInfo.setTx2MicOn(tx2MicIsNotMuted == 0);
            bindingData();
            jxControl.setTx2Mute(tx2MicIsNotMuted);
        });
        //Tx1 Minus
        binding.ivSubGainTx1.setOnClickListener(v -> {
            // The raw seek bar position (0..12) goes to the device with no offset; only the label
            // and the stored model value subtract 6.
            int progress = binding.seekbarGainTx1.getProgress();
            if (progress > 0) {
                progress -= 1;
                binding.seekbarGainTx1.setProgress(progress);
            }
            //直接控制器展示G脉冲
            jxControl.setTx1Gain(progress);
        });
        //Tx1 Plus
        binding.ivAddGainTx1.setOnClickListener(v -> {
            // Stops at 12; a tap at 12 resends 12 without moving the bar.
            int progress = binding.seekbarGainTx1.getProgress();
            if (progress < 12) {
                progress += 1;
                binding.seekbarGainTx1.setProgress(progress);
            }
            //直接控制器展示G脉冲
            jxControl.setTx1Gain(progress);
        });
        //Tx1 增益
        binding.seekbarGainTx1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label shows progress minus 6 with a "+" only above 6: progress 9 shows "+3", 6
                // shows "0", 2 shows "-4".
                binding.tvGainTx1.setText((progress > 6 ? "+" : "") + (progress - 6));
                if (fromUser) {
                    //直接控制器展示G脉冲
                    jxControl.setTx1Gain(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                binding.tvGainTx1.setText((progress > 6 ? "+" : "") + (progress - 6));
                // The model keeps the offset value (progress 9 saves 3) while the device receives
                // the raw 9 after the 200 ms delay.
                viewModel.micDeviceInfo.setVolumeTx1((progress - 6));//保存Tx1 Gain
                new Handler().postDelayed(() -> {
                    //直接控制器展示G脉冲
                    jxControl.setTx1Gain(progress);
                }, 200);
            }
        });
        //Tx2 Minus
        binding.ivSubGainTx2.setOnClickListener(v -> {
            // Same as the Tx1 minus button: floor 0, raw progress sent.
            int progress = binding.seekbarGainTx2.getProgress();
            if (progress > 0) {
                progress -= 1;
                binding.seekbarGainTx2.setProgress(progress);
            }
            //直接控制器展示G脉冲
            jxControl.setTx2Gain(progress);
        });
        //Tx2 Plus
        binding.ivAddGainTx2.setOnClickListener(v -> {
            int progress = binding.seekbarGainTx2.getProgress();
            if (progress < 12) {
                progress += 1;
                binding.seekbarGainTx2.setProgress(progress);
            }
            //直接控制器展示G脉冲
            jxControl.setTx2Gain(progress);
        });
        //Tx2 增益
        binding.seekbarGainTx2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same label rule as Tx1: progress above 6 gets a "+" prefix, e.g. 12 shows "+6".
                binding.tvGainTx2.setText((progress > 6 ? "+" : "") + (progress - 6));
                if (fromUser) {
                    //直接控制器展示G脉冲
                    jxControl.setTx2Gain(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                binding.tvGainTx2.setText((progress > 6 ? "+" : "") + (progress - 6));
                viewModel.micDeviceInfo.setVolumeTx2((progress - 6));//保存Tx2 Gain
                new Handler().postDelayed(() -> {
                    //直接控制器展示G脉冲
                    jxControl.setTx2Gain(progress);
                }, 200);
            }
        });
        //降噪Tx1
        binding.btnAiDenosieTx1.setOnClickListener(view -> {
            // Toggle rule: 0 becomes 1 and any non-zero value becomes 0; the model is rebound
            // before the command goes out.
            int state = (viewModel.micDeviceInfo.getNoiseCancellationTx1() == 0) ? 1 : 0;
            viewModel.micDeviceInfo.setNoiseCancellationTx1(state);
            bindingData();
            jxControl.setTx1DeNose(state);
        });
        //降噪Tx2
        binding.btnAiDenosieTx2.setOnClickListener(view -> {
            int state = (viewModel.micDeviceInfo.getNoiseCancellationTx2() == 0) ? 1 : 0;
            viewModel.micDeviceInfo.setNoiseCancellationTx2(state);
            bindingData();
            jxControl.setTx2DeNose(state);
        });
        //触发binding
        viewModel.bindUIData.observe(this, is -> {
            bindingData();
        });
        // Requests server firmware info for the RX and then, 1 s later, the TX variant by
        // suffixing the current device name; this needs a current device record to be set.
        viewModel.getFirmwareVersion.observe(this, is -> {
            String pre = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
            EyepieceCMD.getInstance(this).getServerFirmwareInfo(pre + "-RX");
            new Handler().postDelayed(() -> {
                EyepieceCMD.getInstance(MicCM26ProActivity.this).getServerFirmwareInfo(pre + "-TX");
            }, 1000);
        });
        // Asks the device for its extra info through jxControl when the view model requests serial
        // number and version.
        viewModel.getDeviceSerialNumAndVersion.observe(this, is -> {
            jxControl.getOtherInfo();
        });
        //Screen Brightness
        binding.llScreeBrightness.setOnClickListener(view -> {
            // Brightness choices map to low=0, normal=1, high=2, again via the relabelled low-cut
            // popup.
            PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_lowcut_layout, (popupView, pw) -> {
                AppCompatTextView tvClose = popupView.findViewById(R.id.tv_close);
                AppCompatTextView tv75Hz = popupView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv150Hz = popupView.findViewById(R.id.tv_150hz);
                tvClose.setText(getString(R.string.mic_brightness_low));
                tv75Hz.setText(getString(R.string.mic_brightness_noraml));
                tv150Hz.setText(getString(R.string.mic_brightness_high));
                tvClose.setOnClickListener(view1 -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_low));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(0);
                });
                tv75Hz.setOnClickListener(view1 -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_noraml));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(1);
                });
                tv150Hz.setOnClickListener(view1 -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_high));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(2);
                });
                View cancel = popupView.findViewById(R.id.popup_cancel);
                cancel.setOnClickListener(view1 -> PopupWindowUtils.getInstance().hidePopupWindow());
            });
        });
        //扬声器
        binding.switchLoudspeaker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed separates user toggles from programmatic setChecked calls made by data
            // binding, so rebinding never sends a speaker command or sets the flag.
            if (buttonView.isPressed()) {
                isLoudspeakerSwitch = true;
                viewModel.micDeviceInfo.setLoudspeaker(isChecked);
                jxControl.setSpeakerState(isChecked ? 1 : 0);
            }
        });
        //Reset RX Pair
        binding.tvRxPair.setOnClickListener(view -> {
            // Pairing is only sent after the user confirms in the dialog.
            showResetRXPairDialog();
        });
    }

    /**
     * M18 查询成功的Tip提示
     */
    private void toastQueryInfo() {
        // Shows the success line and the hint line as one toast, joined by a newline.
        NexToastUtils.showShort(this,
                getString(R.string.mic_query_success)
                        + "\n"
                        + getString(R.string.mic_query_tips));
    }

    /**
     * 振动
     *
     * @param context
     */
    public static void setVibrator(Context context) {
        // Pattern {10, 40}: wait 10 ms, vibrate 40 ms; -1 means the pattern plays once.
        Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
        //数组是设置振动的间隔时间，第一个是等待时间，第二个是振动时间
        //-1代表不重复
        vibrator.vibrate(new long[]{10, 40}, -1);
    }

    /**
     * Time of the last accepted debounced tap, in epoch milliseconds; 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;
    private static final long TIME_GAP = 200;

    //---------连接成功  提示删除Tx1弹窗

    /**
     * showdelete Tx1 dialog
     */
    private void showDeleteTX1Dialog() {
        // Confirming only changes the view (hides the Tx1 card, shows the disconnected row); no
        // device command is sent, and cancelling hides the remove row.
        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null));
        ConfirmDialog confirmDialog = new ConfirmDialog(this)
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
                        binding.llRemoveDevTx1.setVisibility(View.GONE);
                    }

                    @Override
                    public void OnTwoClick() {
                        //已经链接 ，直接删除设备
                        binding.clTx1.setVisibility(View.GONE);
                        binding.llDisconnectTx1.setVisibility(View.VISIBLE);
                    }
                });
        builder.asCustom(confirmDialog).show();
    }

    //---------连接成功  提示删除Tx2弹窗

    /**
     * showdelete Tx2 dialog
     */
    private void showDeleteTX2Dialog() {
        // Mirror of the Tx1 dialog acting on the Tx2 views.
        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null));
        ConfirmDialog confirmDialog = new ConfirmDialog(this)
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
                        binding.llRemoveDevTx2.setVisibility(View.GONE);
                    }

                    @Override
                    public void OnTwoClick() {
                        //已经链接 ，直接删除设备
                        binding.clTx2.setVisibility(View.GONE);
                        binding.llDisconnectTx2.setVisibility(View.VISIBLE);
                    }
                });
        builder.asCustom(confirmDialog).show();
    }

    /**
     * 初始化数据
     */
    private void initMicData() {
        // Requests RECORD_AUDIO only when it is not granted; the request is asynchronous and
        // nothing here waits for the answer before continuing setup.
        int state = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        if (state != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested whether or not the system reports that a rationale
            // should be shown.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, PERMISSION_AUDIORECORD);
        }
    }

    /**
     * 返回主界面
     */
    private void returnMainActivity() {
        // CLEAR_TOP with SINGLE_TOP is passed through DRouter's flags extra so an existing home
        // instance is reused; the slide transition must be set after finish() for the exit
        // animation to apply.
        DRouter.build("/nwHome/MainActivity").putExtra(
                "router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        ).start();
        finish();
        /**退出界面*/
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 接收USB 数据后的解析
     */
    private void receiveUSBData() {
        // Loads the cached MicDeviceInfo from SharedPreferences rather than from USB, and falls
        // back to a full default set when the cache is missing or incomplete.
        if (viewModel == null) {
            Log.e(TAG, "receiveUSBData viewModel == null");
            return;
        }
        //通过当前名字来获取数据
        MicDeviceInfo micDeviceInfo = null;
        // The key is a fixed prefix plus the current device name, so each device name has its own
        // cache; with no current device record nothing is read and defaults are built.
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            //获取保存的信息
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_"
                            + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(),
                    MicDeviceInfo.class);
        }
        // If any of the three detail blocks is missing, the whole cached object is discarded and
        // rebuilt, not patched.
        if (micDeviceInfo == null
                || micDeviceInfo.getRxDeviceDetails() == null
                || micDeviceInfo.getTx1DeviceDetails() == null
                || micDeviceInfo.getTx2DeviceDetails() == null) {
            micDeviceInfo = new MicDeviceInfo();
            //---------RX
            String deviceRxName = "SOLDAFEN RX";
            MicDeviceDetails rxDeviceDetails = new MicDeviceDetails();
            rxDeviceDetails.setDeviceName(deviceRxName);
            // Defaults for each unit: battery level 4, empty version, serial and firmware path
            // strings, no update pending.
            rxDeviceDetails.setBatteryNum(4);
            rxDeviceDetails.setCurrentVersionCode("");
            rxDeviceDetails.setLatestVersionCode("");
            rxDeviceDetails.setNeedUpdate(false);
            rxDeviceDetails.setUpdateInfo("");
            rxDeviceDetails.setSerialNum("");
            rxDeviceDetails.setFirmwarePath("");
            micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);
            //----------TX1
            String deviceTx1Name = "SOLDAFEN TX1";
            MicDeviceDetails tx1DeviceDetails = new MicDeviceDetails();
            tx1DeviceDetails.setDeviceName(deviceTx1Name);
            tx1DeviceDetails.setBatteryNum(4);
            tx1DeviceDetails.setCurrentVersionCode("");
            tx1DeviceDetails.setLatestVersionCode("");
            tx1DeviceDetails.setNeedUpdate(false);
            tx1DeviceDetails.setUpdateInfo("");
            tx1DeviceDetails.setSerialNum("");
            tx1DeviceDetails.setFirmwarePath("");
            micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
            //----------TX2
            String deviceTx2Name = "SOLDAFEN TX2";
            MicDeviceDetails tx2DeviceDetails = new MicDeviceDetails();
            tx2DeviceDetails.setDeviceName(deviceTx2Name);
            tx2DeviceDetails.setBatteryNum(4);
            tx2DeviceDetails.setCurrentVersionCode("");
            tx2DeviceDetails.setLatestVersionCode("");
            tx2DeviceDetails.setNeedUpdate(false);
            tx2DeviceDetails.setUpdateInfo("");
            tx2DeviceDetails.setSerialNum("");
            tx2DeviceDetails.setFirmwarePath("");
            micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);
            //RX设备是否有电量
            micDeviceInfo.setRxHaveBattery(false);
            // Defaults assume both transmitters connected with mics on, volume 0, mono input (the
            // static value set in initJxDevive), weak denoise and loudspeaker on.
            micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);
            //麦克风开启
            micDeviceInfo.setTx1MicOn(true);
            micDeviceInfo.setTx2MicOn(true);
            //G脉冲
            micDeviceInfo.setVolume(0);
            //输入音轨
            micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);
            //降噪
            micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);
            //扬声器
            micDeviceInfo.setLoudspeaker(true);
            Log.e(TAG, " initUSBData MicDeviceInfo == " + micDeviceInfo);
            //Save MicDeviceInfo
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                SharedPreferencesUtils.setData("麦克风设备信息_"
                                + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(),
                        micDeviceInfo);
            }
        } else {
            Log.e(TAG, "micDeviceInfo != null");
        }
        // Swaps in the loaded object and rebinds; bindingData sets the binding variable again,
        // which is needed because the instance changed.
        viewModel.micDeviceInfo = micDeviceInfo;
        bindingData();
    }

    /**
     * Cancel does nothing; confirm sends the RX pairing reset command.
     */
    private void showResetRXPairDialog() {
        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null));
        ConfirmDialog confirmDialog = new ConfirmDialog(this)
                .setConfirmTitleShow(View.VISIBLE)
                .setConfirmTitle(R.string.audio_tips_title)
                .setContentAlignment(Gravity.CENTER)
                .setConfirmContent(getString(R.string.mic_reset_tips))
                .setConfirmTv1(R.string.home_cancel)
                .setConfirmTv2(R.string.home_sure)
                .setConfirTv1Color(R.color.color_FF1100)
                .setConfirTv2Color(R.color.color_50transparent)
                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnOneClick() {

                    }

                    @Override
                    public void OnTwoClick() {
                        //发送指令
                        jxControl.setRxPairing();
                    }
                });
        builder.asCustom(confirmDialog).show();
    }

    /**
     * viewmodel初始化
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * 设备插拔监听
     */
    private DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {
        @Override
        public void onDevicePluggingIn(DeviceSupportParam deviceSupportParam) {
            // 发现新麦，开始录制音频
            if ((deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_DEVICE || deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_HEADSET)
                    && (TextUtils.isEmpty(Build.MODEL) || !Build.MODEL.equals("V1938T"))) {
                //停止录音
                nwRecorder.stopRecord();
                mHandler.postDelayed(() -> {//延迟300ms
                    nwRecorder.startRecord(mediaConfig);
                }, 300);
            }
        }

        @Override
        public void onSampleRatesGetError() {
        }
    };

    /**
     * 获取录制音量大小
     */
    public static final int MSG_SEND_VOLUME = 2;

    /**
     * Runs on the main looper so the meter seek bars are updated on the UI thread; onStop clears
     * its queue, which also drops a recorder restart still pending.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEND_VOLUME:
                    int tx1Vol = msg.arg1;
                    int tx2Vol = msg.arg2;
                    // Without model data the raw levels are shown; otherwise a muted transmitter's
                    // meter is forced to 0.
                    if (viewModel.micDeviceInfo != null) {
                        tx1Vol = viewModel.micDeviceInfo.isTx1MicOn() ? tx1Vol : 0;
                        tx2Vol = viewModel.micDeviceInfo.isTx2MicOn() ? tx2Vol : 0;
                    }
                    // Clamp to 0..42: a shifted level of 28 stays 28, -12 becomes 0, and 48
                    // becomes 42.
                    tx1Vol = Math.max(Math.min(tx1Vol, 42), 0);
                    tx2Vol = Math.max(Math.min(tx2Vol, 42), 0);
                    binding.seekbarDbTx1.setProgress(tx1Vol);
                    binding.seekbarDbTx2.setProgress(tx2Vol);
                    break;
            }
        }
    };

    /**
     * 录音回调
     */
    private OnRecorderChangedListener onRecorderChangedListener = new OnRecorderChangedListener() {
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
        public void onFileRecordStop(String filePath, long recordTime) {
            Log.e(TAG, "onFileRecordStop: ________>,filePath= $path,recordTime= $audioTime");
        }

        @Override
        public void needSplitFileEncoding(FileType fileType) {
            Log.e(TAG, "needSplitFileEncoding: -------->");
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
        public void recordData(byte[] bytes) {
        }

        @Override
        public void onRecordError(int errorNo, String errorMsg) {
            Log.e(TAG, "onRecordError: -------->");
        }

        @Override
        public void onDeleteRecordingFile() {
            Log.e(TAG, "onDeleteRecordingFile: -------->");
        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            // Shifts each channel's dB by 48 before the handler clamps it: dbLeft -20 becomes 28,
            // dbLeft -60 becomes -12 and is then clamped to 0.
            Message message = new Message();
            message.what = MSG_SEND_VOLUME;
            // 偏移 48 后交给界面显示
            message.arg1 = dbLeft + 48;
            message.arg2 = dbRight + 48;
            // Handed to mHandler so the seek bars are touched only on the main looper.
            mHandler.sendMessage(message);
        }

        @Override
        public void onOpenslRestart() {
            Log.e(TAG, "onOpenslRestart: -------->");
        }

        @Override
        public void onBitDepthNotSupported(String filePath, int bitDepth, String message) {
        }

        @Override
        public void repairAudioFile(String priAudioFilePath, FileType fileType) {

        }

        @Override
        public void flushData(byte[] data, long audioTime, float amplitude) {
        }
    };

    /**
     * M18 回调
     */
    private final OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {

        @Override
        public void onStatusRefresh(JXDeviceGroup group) {
            Log.e(TAG, "OnStatusRefresh: group == " + group.toString());
            //MIC数据（操作成功后刷新界面）
            jxDeviceGroup = group;
            viewModel.setMicDeviceInfoByGroup(jxDeviceGroup);

            Log.e("360ProUI", "onStatusRefresh SyncDenoiseSta= " + jxDeviceGroup.getSyncDenoiseSta());
            //设备已连接（有数据返回视为连接成功）
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
            // 即时显示录制状态
            if (jxDeviceGroup.getTx1RecSta() == 1) {
                // 当前为录制中状态，设置录制中的图标
                binding.ivRecordingTx1.setImageDrawable(
                        ContextCompat.getDrawable(
                                MicCM26ProActivity.this,
                                R.mipmap.icon_recording_start
                        )
                );
            }
            if (jxDeviceGroup.getTx1RecSta() == 0) {
                // 当前为未录制状态，设置未录制的图标
                binding.ivRecordingTx1.setImageDrawable(
                        ContextCompat.getDrawable(
                                MicCM26ProActivity.this,
                                R.mipmap.icon_recording_end
                        )
                );
            }
            if (jxDeviceGroup.getTx2RecSta() == 1) {
                // 当前为录制中状态，设置录制中的图标
                binding.ivRecordingTx2.setImageDrawable(
                        ContextCompat.getDrawable(
                                MicCM26ProActivity.this,
                                R.mipmap.icon_recording_start
                        )
                );
            }
            if (jxDeviceGroup.getTx2RecSta() == 0) {
                // 当前为未录制状态，设置未录制的图标
                binding.ivRecordingTx2.setImageDrawable(
                        ContextCompat.getDrawable(
                                MicCM26ProActivity.this,
                                R.mipmap.icon_recording_end
                        )
                );
            }
            // Free space shows the device-formatted string when the raw value is above 0,
            // otherwise "--".
            binding.tvTx1Space.setText(getString(R.string.mic_dev_free_space) + (jxDeviceGroup.getTx1FreeSpace() > 0 ? jxDeviceGroup.getTx1FreeSpaceStr() : "--"));
            binding.tvTx2Space.setText(getString(R.string.mic_dev_free_space) + (jxDeviceGroup.getTx2FreeSpace() > 0 ? jxDeviceGroup.getTx2FreeSpaceStr() : "--"));
        }

        @Override
        public void writeDataToJX(byte[] data) {
            // Every JXControl command leaves through here, so commands only reach the device while
            // this listener is set on jxControl.
            hiManager.sendData(data);//向USB层发送数据
        }
    };

    /**
     * M18 HID listener
     */
    private HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.i(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice usbDevice) {
            // Connection success is broadcast on EventBus with event type 4096 via the shared
            // message object.
            mDeviceMessage.setEventType(4096);
            // 发送设备连接成功事件
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onConnectionFailed(String errorMsg) {
            // Only this exact permission-denied string sends the user back to the home screen; any
            // other failure is ignored.
            if (errorMsg.equals("UsbManager.EXTRA_PERMISSION_GRANTED=false")) {
                // 未授予 USB 权限，退出当前界面
                returnMainActivity();
            }
        }

        @Override
        public void onDeviceDisconnected() {
        }

        @Override
        public void onDataSent(int len, byte[] data) {

        }

        @Override
        public void onSendFailed(String errorMsg) {

        }

        @Override
        public void onDataReceived(byte[] bytes) {
            //移除空字节后的有效数据
            byte[] noEmptyBytesData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(bytes, 0x40);
            Log.i(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(noEmptyBytesData, true));
            //将M18返回的数据发送到M18解析器中效验
            jxControl.parseKm18ControlData(noEmptyBytesData);
        }

        @Override
        public void onDisconnected() {
            // Marks the device disconnected, releases the controller, and broadcasts event type
            // 4097 before deciding whether to leave the screen.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }
            jxControl.releaseJxControl();
            mDeviceMessage.setEventType(4097);
            // 发送设备断开连接事件
            EventBus.getDefault().post(mDeviceMessage);
            // Stays on screen during an OTA update or right after a user loudspeaker toggle; the
            // flag is cleared afterwards, so only one disconnect is skipped per press.
            if (!isLoudspeakerSwitch && !viewModel.isOTAUpdating){
                 //退出当前界面
                 returnMainActivity();
            }
            isLoudspeakerSwitch = false;
        }
    };

    /**
     * The HID and JX listeners are set before getDeviceName and the polling loop so that replies
     * to them have somewhere to go.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //设置HID监听
        hiManager.setHIDCommunicationListener(hidListener);
        jxControl.setListener(onJXDeviceControlListener);
        // The device name reply arrives later through the HID listener; this call does not wait
        // for it.
        jxControl.getDeviceName();//等待返回
        // Polling starts here on each resume and is stopped by setRequest(false) in onStop.
        jxControl.startLoopForGetDeviceStatus();
        //获取离线数据
        receiveUSBData();
    }

    /**
     * Stop界面
     */
    @Override
    protected void onStop() {
        super.onStop();
        jxControl.setRequest(false);//停止查询设备
        Log.e(TAG, "  onStop   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
        //Save MicDeviceInfo
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            // Persisted under the same per-device key that receiveUSBData reads, so the last state
            // is restored on the next resume.
            SharedPreferencesUtils.setData("麦克风设备信息_"
                            + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(),
                    viewModel.micDeviceInfo);
        }
        // Drops pending volume messages and any recorder restart queued by the plug listener.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the view model's serial/version flag each time the screen loses focus.
        viewModel.isGetSerialNumAndVersion = false;
    }

    /**
     * Tears down in order: plug listener and audio manager, then the recorder and its callback,
     * then the HID listener and controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        //设备插拔监听注销
        SoldaFenAudioDeviceManager.getInstance().unregister(devicePluggingListener);
        SoldaFenAudioDeviceManager.getInstance().release();
        //停止录音
        nwRecorder.stopRecord();
        nwRecorder.unRegister(onRecorderChangedListener);
        //M18 flow
        hiManager.unRegisterListener(hidListener);
        jxControl.releaseJxControl();
    }

    private void sysNosieState() {
    }
}
