/*
 * Screen for a wireless microphone set with one receiver and two transmitters (TX1, TX2), reached
 * over USB HID. Taps, popups and seek bars update viewModel.micDeviceInfo and send a matching
 * command through the jxControl singleton, whose outgoing bytes go out over hiManager in
 * writeDataToJX. Incoming HID bytes go back into jxControl's parser, and state comes back through
 * onStatusRefresh. Meanwhile the recorder singleton reports input levels, which mHandler draws as
 * two level meters on the main thread. Settings are kept in SharedPreferences under a key built
 * from the current device name: saved in onPause and onStop, reloaded in onResume.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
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
import com.soldafen.nwadevice.databinding.ActivityMicCm36proBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM36ProViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.view.CustomSwitchView;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwbase.utils.NexToastUtils;
import com.soldafen.nwbase.utils.PopupWindowUtils;
import com.soldafen.recorder.config.AudioDeviceType;
import com.soldafen.recorder.config.BitDepth;
import com.soldafen.recorder.config.ChannelMode;
import com.soldafen.recorder.config.FileType;
import com.soldafen.recorder.config.GainMode;
import com.soldafen.recorder.config.SoldaFenRecorder;
import com.soldafen.recorder.config.RecordSampleRate;
import com.soldafen.recorder.listener.OnRecorderChangedListener;

import io.github.gardelix.nextoast.NexToast;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * CM36Pro界面
 */
@Router(path = "/nwADevice/MicCM36ProActivity")
public class MicCM36ProActivity extends BaseActivity<ActivityMicCm36proBinding, MicCM36ProViewModel> {
    public static final String TAG = "MicCM36ProActivity";
    /**
     * Request code passed to requestPermissions for the record-audio permission; it has the same
     * value as MSG_SEND_VOLUME, but one is a permission request code and the other a Handler
     * message code.
     */
    private static final int PERMISSION_AUDIORECORD = 0x02;

    /**
     * Recorder singleton; this screen uses it for its level callbacks and for the stop/start cycle
     * when a USB audio device is plugged in.
     */
    private SoldaFenRecorder nwRecorder = SoldaFenRecorder.getInstance();

    /**
     * Used only when the plugging listener restarts recording after a USB audio device appears.
     */
    private SoldaFenRecorder.RecordConfig mediaConfig = new SoldaFenRecorder.RecordConfig()
            .bitDepth(BitDepth.DEPTH_16_BIT)
            .channelMode(ChannelMode.STEREO)
            .recorderSampleRate(RecordSampleRate.SR_48KHZ)
            .gainMode(GainMode.FIXED_GAIN);//录音文件的配置，包含采样率，声道模式等参数


    /**
     * Set when the user toggles the loudspeaker switch, so that the HID disconnect that follows
     * does not send the user back to the main screen; onDisconnected clears it again.
     */
    private boolean isLoudspeakerSwitch = false;
    /**
     * Singleton that builds device commands and parses device replies; this activity becomes its
     * listener in onResume and releases it in onDestroy.
     */
    private JXControl jxControl = JXControl.getInstance();
    /**
     * HID link to the receiver; writeDataToJX sends through it and hidListener receives its
     * events.
     */
    private final HIDCommManager hiManager = HIDCommManager.getInstance();

    /**
     * 是否开始滑动
     */
    private boolean isStartTrackingTouch = false;

    /**
     * Fetched once when the activity is built; onStatusRefresh reads device state from this
     * reference.
     */
    private JXDeviceGroup jxDeviceGroup = JXControl.getInstance().getJxDeviceGroup();

    /**
     * eventbus 消息
     */
    private DeviceMessage mDeviceMessage = new DeviceMessage();

    /*UI不能点击太快*/
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted taps, shared by the recording and mute buttons
     * of both transmitters through lastClickTime.
     */
    private static final long TIME_GAP = 200;

    @Override
    protected int getTopPlaceholderColor() {
        return ContextCompat.getColor(this, R.color.color_191919);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_cm36pro;
    }

    /**
     * Reacts to audio devices being attached: USB devices restart the recorder, Bluetooth SCO
     * switches the recorder's input type.
     */
    private DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {
        @Override
        public void onDevicePluggingIn(DeviceSupportParam deviceSupportParam) {
            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_DEVICE || deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_HEADSET) { //切换录音设备，需要调用stopRecord() ，再startRecord()
                // The restart runs when Build.MODEL is empty or differs from the one model string
                // checked here; on that model nothing is done for USB devices.
                if (TextUtils.isEmpty(Build.MODEL) || !Build.MODEL.equals("V1938T")) {
                    nwRecorder.stopRecord();
                    // The restart is posted on mHandler 300 ms after the stop, so onStop's
                    // removeCallbacksAndMessages cancels a restart still pending.
                    mHandler.postDelayed(() -> {
                        nwRecorder.startRecord(mediaConfig);
                    }, 300);
                }
            }
            // Checked separately from the USB case, so a SCO device only changes the recorder's
            // device type and does not restart recording.
            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                nwRecorder.setRecordAudioDeviceType(AudioDeviceType.BLUETOOTH_SCO);
            }
        }

        @Override
        public void onSampleRatesGetError() {

        }
    };

    @Override
    public void initParam() {
        super.initParam();
        // Status bar uses the same dark colour as the top placeholder, and the window is kept out
        // of full-screen mode.
        this.setStatusBarColor(R.color.color_191919, false);
        this.setFullScreen(false);
    }

    /**
     * Pushes the current micDeviceInfo and step constraints into the layout, then syncs the noise
     * switch; every handler that edits micDeviceInfo calls this so the UI follows the model.
     */
    private void bindingData() {
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.setVariable(BR.stepConstraint, viewModel.stepConstraint);
        // Applies the bindings at once, so views read by later code in the same call already show
        // the new values.
        binding.executePendingBindings();
        //更新消噪状态
        sysNosieState();
    }

    @Override
    public void initData() {
        super.initData();
        // The toolbar title comes from the DEVICE_NAME extra, and stays as the layout set it when
        // there are no extras.
        final Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            binding.toolBarCenterTv.setText(mBundle.getString("DEVICE_NAME", ""));
        }

        // The audio device manager is set up and the plugging listener registered before the
        // recorder is initialised in initNwRecorder.
        SoldaFenAudioDeviceManager.getInstance().init(this);
        SoldaFenAudioDeviceManager.getInstance().onRegister(devicePluggingListener);

        // initJxDevive runs before the click listeners because it fills the step constraints and
        // static MicDeviceInfo limits that the bound views use.
        initJxDevive();
        initOnClickListener();

        initMicData();

        initNwRecorder();
        //已登录的非游客用户设置评论弹窗标识
        if (AppGlobalValues.getInstance().getCurrentUser() != null && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            SharedPreferencesUtils.putInt("邀评弹窗标识", 2);
        }
    }

    /**
     * Sets receiver schedule info, device images and value limits for the current device, copies
     * those limits into MicDeviceInfo's static fields, and registers the HID listener.
     */
    private void initJxDevive() {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            int rxSchedule = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();
            // The receiver schedule value of the current device is turned into schedule info for
            // the view model by FunctionByteUtils.
            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(rxSchedule);
            // Images and limits are only set when the device name is exactly CM36Pro; any other
            // name keeps whatever stepConstraint already holds.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36Pro")) {
                binding.ivDev.setImageResource(R.mipmap.icon_device_cm36pro_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_cm36pro_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_cm36pro_tx);
                // Gain range is -12 to +12 in steps of 1, which is why the gain seek bars run from
                // 0 to 24 and are shown shifted by 12.
                viewModel.stepConstraint.setGAIN_MIN(-12); //最小增益
                viewModel.stepConstraint.setGAIN_MAX(12); //最大增益
                viewModel.stepConstraint.setDENOISE_MAX(1);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0); //M模式
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(2); //MS模式
                viewModel.stepConstraint.setStepGain(1); //增益步长
                viewModel.stepConstraint.setStepDenoise(1); //降噪步长
                viewModel.stepConstraint.setStepAudioTrack(1); //声道步长
            }
        }

        // These are static, so the mono/MS channel values and noise limits set here apply to every
        // MicDeviceInfo instance, including the defaults built in receiveUSBData.
        MicDeviceInfo.INPUT_AUDIO_MS = viewModel.stepConstraint.getAUDIO_TRACK_MAX();
        MicDeviceInfo.INPUT_AUDIO_MONO = viewModel.stepConstraint.getAUDIO_TRACK_MIN();


        // The off label for noise is read from resources here, so it follows the current language.
        MicDeviceInfo.noiseOff = getResources().getString(R.string.generic_off);
        MicDeviceInfo.NOISE_CANCELLATION_OFF = viewModel.stepConstraint.getDENOISE_MIN();
        MicDeviceInfo.NOISE_CANCELLATION_STRONG = viewModel.stepConstraint.getDENOISE_MAX();

        // From here on HID events go to hidListener; onDestroy unregisters it.
        hiManager.setHIDCommunicationListener(hidListener);
    }

    /**
     * 录制事件监听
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
        public void onFileRecordStop(String path, long audioTime) {
            Log.e(TAG, "onFileRecordStop: ________>,filePath= $path,recordTime= $audioTime" );

        }

        @Override
        public void needSplitFileEncoding(FileType type) {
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
        public void onRecordError(int code, String msg) {
            Log.e(TAG, "onRecordError: -------->");
        }

        @Override
        public void onDeleteRecordingFile() {
            Log.e(TAG, "onDeleteRecordingFile: -------->");
        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            // Converts each channel's level by adding 48 and hands the pair to mHandler, which
            // draws it on the main thread.
            Message message = new Message();
            message.what = MSG_SEND_VOLUME;
            // Example: a left level of -20 becomes 28 and a level of -60 becomes -12, which the
            // handler then clamps to 0.
            message.arg1 = dbLeft + 48;
            message.arg2 = dbRight + 48;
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
        public void flushData(byte[] data, long audioTime, float amplitude) {

        }

        @Override
        public void repairAudioFile(String priAudioFilePath, FileType fileType) {

        }

        @Override
        public void recordData(byte[] data) {

        }
    };


    /**
     * Message code for a level update; arg1 holds the TX1 value and arg2 the TX2 value.
     */
    public final static int MSG_SEND_VOLUME = 0x02;
    /**
     * Bound to the main looper so the recorder callback can post from its own thread while seek
     * bar updates still run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEND_VOLUME:
                    int tempTx1 = msg.arg1;
                    int tempTx2 = msg.arg2;
                    //判断麦克风是否开启
                    if (viewModel.micDeviceInfo != null) {
                        // A muted transmitter's meter is forced to 0 whatever level was reported;
                        // if micDeviceInfo is still null the reported levels are used unchanged.
                        if (!viewModel.micDeviceInfo.isTx1MicOn()) {
                            tempTx1 = 0;
                        }
                        if (!viewModel.micDeviceInfo.isTx2MicOn()) {
                            tempTx2 = 0;
                        }
                    }

                    // Limits both meters to 0..42. Example: a reported 0 becomes 48 after the
                    // offset and is capped to 42, and -60 becomes -12 and is floored to 0.
                    tempTx1 = Math.max(Math.min(tempTx1, 42), 0);
                    tempTx2 = Math.max(Math.min(tempTx2, 42), 0);
                    binding.seekbarDbTx1.setProgress(tempTx1);
                    binding.seekbarDbTx2.setProgress(tempTx2);
                    break;

            }
        }
    };

    /**
     * Initialises the recorder with the application context and registers
     * onRecorderChangedListener; onDestroy removes all recorder listeners.
     */
    public void initNwRecorder() {
        // When checkInit() returns true the device manager is initialised again, this time with
        // the application context instead of the activity.
        if (SoldaFenAudioDeviceManager.getInstance().checkInit()) {
            SoldaFenAudioDeviceManager.getInstance().init(AppGlobalValues.getInstance().getApplication());
        }

        nwRecorder.init(AppGlobalValues.getInstance().getApplication());
        nwRecorder.register(onRecorderChangedListener);
    }

    private void initOnClickListener() {
        // The back arrow only finishes this screen; it does not go through returnMainActivity.
        binding.toolBarLeftImg.setOnClickListener(view -> finish());

        // The settings icon opens MicSettingActivity on top of this screen.
        binding.toolBarRightImg.setOnClickListener(v -> startActivity(MicSettingActivity.class));

        //低切弹窗
        binding.rlLowcut.setOnClickListener(view -> {
            // Low-cut popup: its three entries map to device values 0 (off), 1 (75 Hz) and 2 (150
            // Hz), each stored in micDeviceInfo and sent to the device with the same number.
            PopupWindowUtils.getInstance().showPopupWindow(MicCM36ProActivity.this, view, R.layout.popup_lowcut_layout, (contentView, popupWindow) -> {
                AppCompatTextView tvClose = contentView.findViewById(R.id.tv_close);
                AppCompatTextView tv75 = contentView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv150 = contentView.findViewById(R.id.tv_150hz);

                tvClose.setOnClickListener(v -> {
                    binding.tvLowcut.setText("OFF");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    // The model is changed before the command is sent, so the value saved in
                    // onPause matches what was last chosen even before the device replies.
                    viewModel.micDeviceInfo.setLowCut(0);
                    jxControl.setDeviceLowCut(0);
                });

                tv75.setOnClickListener(v -> {
                    binding.tvLowcut.setText("75Hz");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setLowCut(1);
                    jxControl.setDeviceLowCut(1);
                });

                tv150.setOnClickListener(v -> {
                    binding.tvLowcut.setText("150Hz");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setLowCut(2);
                    jxControl.setDeviceLowCut(2);
                });

                contentView.findViewById(R.id.popup_cancel).setOnClickListener(v -> PopupWindowUtils.getInstance().hidePopupWindow());
            });

        });

        //降噪
        binding.switchAiNoise.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isChecked) {
                // One switch sets system denoise and both transmitter denoise flags to the same
                // 0/1, then rebinds so the per-transmitter buttons agree with it.
                jxControl.setDeviceSyncDenoise(isChecked ? 1 : 0);
                viewModel.micDeviceInfo.setRxSysDenoiseSta(isChecked ? 1 : 0);
                viewModel.micDeviceInfo.setNoiseCancellationTx1(isChecked ? 1 : 0);
                viewModel.micDeviceInfo.setNoiseCancellationTx2(isChecked ? 1 : 0);
                bindingData();
            }
        });

        //输入声道
        binding.llInputChannel.setOnClickListener(view -> {
            // Input channel popup: M sends 0, ST sends 1 and MS sends 2 to setAudioTrackType, with
            // the same number stored as inputAudio.
            PopupWindowUtils.getInstance().showPopupWindow(MicCM36ProActivity.this, view, R.layout.popup_input_channel_layout, (contentView, popupWindow) -> {
                View llST = contentView.findViewById(R.id.ll_st);
                View llM = contentView.findViewById(R.id.ll_m);
                View llMS = contentView.findViewById(R.id.ll_ms);

                llST.setOnClickListener(v -> {
                    binding.tvInputChannel.setText("ST");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    // ST sends 1, which lies between the mono (0) and MS (2) limits set in
                    // initJxDevive.
                    viewModel.micDeviceInfo.setInputAudio(1);
                    jxControl.setAudioTrackType(1);
                });

                llM.setOnClickListener(v -> {
                    binding.tvInputChannel.setText("M");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setInputAudio(0);
                    jxControl.setAudioTrackType(0);
                });

                llMS.setOnClickListener(v -> {
                    binding.tvInputChannel.setText("MS");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setInputAudio(2);
                    jxControl.setAudioTrackType(2);
                });

                contentView.findViewById(R.id.popup_cancel).setOnClickListener(v -> PopupWindowUtils.getInstance().hidePopupWindow());
            });
        });

        //输出音量
        binding.ivSubVolume.setOnClickListener(view -> {
            // Volume minus button: the bar only goes down while above 1, so 1 is the floor for the
            // buttons.
            int curProgress = binding.seekbarOutVolume.getProgress();
            int tempCurrentProgress = curProgress;
            // setProgress here fires the seek bar listener with fromUser false, which only
            // refreshes the label, so this handler sends the command itself.
            if (curProgress > 1) {
                tempCurrentProgress = curProgress - 1;
                binding.tvCurrentVolume.setText("" + tempCurrentProgress);
                binding.seekbarOutVolume.setProgress(tempCurrentProgress);
            }
            // The device gets progress minus 1. Example: bar at 1, minus pressed: nothing moves
            // and 0 is sent again.
            jxControl.setDeviceOutVol(tempCurrentProgress - 1);
        });

        binding.ivAddVolume.setOnClickListener(view -> {
            int curProgress = binding.seekbarOutVolume.getProgress();
            int tempCurrentProgress = curProgress;
            // Plus button: 10 is the ceiling, so through the buttons the device gets 0..9.
            if (curProgress < 10) {
                tempCurrentProgress = curProgress + 1;
                binding.tvCurrentVolume.setText("" + tempCurrentProgress);
                binding.seekbarOutVolume.setProgress(tempCurrentProgress);
            }
            jxControl.setDeviceOutVol(tempCurrentProgress - 1);
        });

        // Volume seek bar: shown value is the raw progress, the device value is progress minus 1.
        binding.seekbarOutVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCurrentVolume.setText("" + progress);
                // Only drags by the user send a command; changes made by the plus/minus buttons
                // reach here with fromUser false and just update the text.
                if (fromUser) jxControl.setDeviceOutVol(progress - 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = seekBar.getProgress();
                binding.tvCurrentVolume.setText("" + position);

                // outGain in the model stores the device value (progress minus 1), not the shown
                // value.
                viewModel.micDeviceInfo.setOutGain(position - 1);
                // The final value is sent once more 200 ms after release, on top of the commands
                // sent while dragging.
                new Handler().postDelayed(() -> {
                    jxControl.setDeviceOutVol(position - 1);
                }, 200);

            }
        });

        //TX录制
        binding.ivRecordingTx1.setOnClickListener(view -> {
            // Taps within TIME_GAP of the last accepted tap on any of the four recording/mute
            // buttons are ignored, because they share lastClickTime.
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Flips the stored state: 1 becomes 0, and any other value becomes 1.
            int isOn = viewModel.micDeviceInfo.getRecStraTx1() == 1 ? 0 : 1;
            viewModel.micDeviceInfo.setRecStraTx1(isOn);
            bindingData();
            // The model and UI are updated before the command, and the icon is also set from
            // device state in onStatusRefresh.
            jxControl.setTx1RecSta(isOn == 1);
        });


        binding.ivRecordingTx2.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) return;
            lastClickTime = System.currentTimeMillis();
            int isOn = viewModel.micDeviceInfo.getRecStraTx2() == 1 ? 0 : 1;
            viewModel.micDeviceInfo.setRecStraTx2(isOn);
            bindingData();
            jxControl.setTx2RecSta(isOn == 1);
        });

        //获取设备信息
        binding.tvQueryTx1.setOnClickListener(view -> {
            // Asks the device to identify TX1, then shows a query tip to the user.
            jxControl.whichTx1();
            toastQueryInfo();
        });

        binding.tvQueryTx2.setOnClickListener(view -> {
            jxControl.whichTx2();
            toastQueryInfo();
        });

        //静音
        binding.ivMicSwitchTx1.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) return;
            lastClickTime = System.currentTimeMillis();
            // The new model state is the opposite of the old one, while the command sends the old
            // one: a mic that was on sends 1, and one that was off sends 0.
            boolean isMicTx1On = viewModel.micDeviceInfo.isTx1MicOn();
            viewModel.micDeviceInfo.setTx1MicOn(!isMicTx1On);
            bindingData();
            // Rebinding first lets the level meters drop to 0 at once, because mHandler checks
            // isTx1MicOn on each update.
            jxControl.setTx1Mute(isMicTx1On ? 1 : 0);
        });
        binding.ivMicSwitchTx2.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) return;
            lastClickTime = System.currentTimeMillis();
            boolean isMicTx2On = viewModel.micDeviceInfo.isTx2MicOn();
            viewModel.micDeviceInfo.setTx2MicOn(!isMicTx2On);
            bindingData();
            jxControl.setTx2Mute(isMicTx2On ? 1 : 0);
        });

        //增益  0 ~ 24
        binding.ivSubGainTx1.setOnClickListener(view -> {
            // Gain minus button: the bar range is 0..24 and the raw progress is sent to the
            // device, while the label shows progress minus 12.
            int curProgress = binding.seekbarGainTx1.getProgress();
            int tempCurrentProgress = curProgress;
            if (curProgress > 0) {
                tempCurrentProgress = curProgress - 1;
                binding.seekbarGainTx1.setProgress(tempCurrentProgress);
            }
            // Sent even when already at 0, so repeated taps at the floor resend 0.
            jxControl.setTx1Gain(tempCurrentProgress);
        });
        binding.ivAddGainTx1.setOnClickListener(view -> {
            int curProgress = binding.seekbarGainTx1.getProgress();
            int tempCurrentProgress = curProgress;
            // 24 is the ceiling, which is +12 on the label.
            if (curProgress < 24) {
                tempCurrentProgress = curProgress + 1;
                binding.seekbarGainTx1.setProgress(tempCurrentProgress);
            }
            jxControl.setTx1Gain(tempCurrentProgress);
        });
        binding.seekbarGainTx1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 15 shows "+3", 12 shows "0" and 5 shows "-7"; negative values
                // bring their own minus sign.
                binding.tvGainTx1.setText((progress > 12 ? "+" : "") + (progress - 12));
                if (fromUser) jxControl.setTx1Gain(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = seekBar.getProgress();
                binding.tvGainTx1.setText((position > 12 ? "+" : "") + (position - 12));

                // The model stores the signed gain (progress minus 12), while the device gets the
                // raw 0..24 progress.
                viewModel.micDeviceInfo.setVolumeTx1(position - 12);
                // Resends the final position 200 ms after release.
                new Handler().postDelayed(() -> jxControl.setTx1Gain(position), 200);

            }
        });

        binding.ivSubGainTx2.setOnClickListener(view -> {
            int curProgress = binding.seekbarGainTx2.getProgress();
            int tempCurrentProgress = curProgress;
            if (curProgress > 0) {
                tempCurrentProgress = curProgress - 1;
                binding.seekbarGainTx2.setProgress(tempCurrentProgress);
            }
            jxControl.setTx2Gain(tempCurrentProgress);
        });

        binding.ivAddGainTx2.setOnClickListener(view -> {
            int curProgress = binding.seekbarGainTx2.getProgress();
            int tempCurrentProgress = curProgress;
            if (curProgress < 24) {
                tempCurrentProgress = curProgress + 1;
                binding.seekbarGainTx2.setProgress(tempCurrentProgress);
            }
            jxControl.setTx2Gain(tempCurrentProgress);
        });

        binding.seekbarGainTx2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e(TAG, "onProgressChanged: ------seekbarGainTx2-------progress= " + progress);
                binding.tvGainTx2.setText((progress > 12 ? "+" : "") + (progress - 12));
                if (fromUser) jxControl.setTx2Gain(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set while TX2's gain bar is being dragged and cleared on release.
                isStartTrackingTouch = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = false;
                int position = seekBar.getProgress();
                binding.tvGainTx2.setText((position > 12 ? "+" : "") + (position - 12));

                viewModel.micDeviceInfo.setVolumeTx2(position - 12);
                new Handler().postDelayed(() -> jxControl.setTx2Gain(position), 200);

            }
        });

        //降噪
        binding.btnAiDenosieTx1.setOnClickListener(v -> {
            // Toggles TX1 denoise: 0 becomes 1 and any other value becomes 0.
            int isDenosieTx1 = viewModel.micDeviceInfo.getNoiseCancellationTx1() == 0 ? 1 : 0;
            viewModel.micDeviceInfo.setNoiseCancellationTx1(isDenosieTx1);

            //当Tx1与Tx2降噪设置一致时，需要修改显示的RX降噪状态
            if (viewModel.micDeviceInfo.getNoiseCancellationTx2() == isDenosieTx1) {
                // When the two transmitters disagree the system state keeps its previous value.
                // Example: TX2 is 1 and TX1 turns 1, so the system becomes 1; later TX1 turns 0
                // and the system stays 1.
                viewModel.micDeviceInfo.setRxSysDenoiseSta(isDenosieTx1);
            }

            bindingData();
            jxControl.setTx1DeNose(isDenosieTx1);
        });

        binding.btnAiDenosieTx2.setOnClickListener(v -> {
            int isDenosieTx2 = viewModel.micDeviceInfo.getNoiseCancellationTx2() == 0 ? 1 : 0;
            viewModel.micDeviceInfo.setNoiseCancellationTx2(isDenosieTx2);

            //当Tx1与Tx2降噪设置一致时，需要修改显示的RX降噪状态
            if (viewModel.micDeviceInfo.getNoiseCancellationTx1() == isDenosieTx2) {
                viewModel.micDeviceInfo.setRxSysDenoiseSta(isDenosieTx2);
            }

            bindingData();
            jxControl.setTx2DeNose(isDenosieTx2);
        });

        // The view model triggers this to rebind after it changes micDeviceInfo.
        viewModel.bindUIData.observe(this, v -> bindingData());

        viewModel.getFirmwareVersion.observe(this, v -> {
            // The firmware query uses the current device name with -RX and -TX appended; the TX
            // query goes out one second after the RX query.
            final String deviceName = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
            //立刻发送
            EyepieceCMD.getInstance(this).getServerFirmwareInfo(deviceName + "-RX");

            //延迟发送
            new Handler().postDelayed(() -> EyepieceCMD.getInstance(this).getServerFirmwareInfo(deviceName + "-TX"), 1000);
        });

        // When the view model asks for serial numbers and versions, jxControl.getOtherInfo
        // requests them from the device.
        viewModel.getDeviceSerialNumAndVersion.observe(this, v -> {
            //查询序列号
            jxControl.getOtherInfo();
        });

        binding.tvTimeSyn.setOnClickListener(v -> {
            // The success toast is shown straight after sending, without waiting for a reply from
            // the device.
            jxControl.setDeviceTimeSync();
            NexToast.makeText(this, getString(R.string.mic_syn_success), 0).show();
        });

        binding.llScreeBrightness.setOnClickListener(v -> {
            // Brightness reuses the low-cut popup layout and relabels its three entries as low,
            // normal and high, sending 0, 1 and 2 to setDeviceRxBright.
            PopupWindowUtils.getInstance().showPopupWindow(MicCM36ProActivity.this, v, R.layout.popup_lowcut_layout, (contentView, popupWindow) -> {
                AppCompatTextView tvClose = contentView.findViewById(R.id.tv_close);
                AppCompatTextView tv75 = contentView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv150 = contentView.findViewById(R.id.tv_150hz);
                // Only the labels change; the view ids keep their low-cut names.
                tvClose.setText(getString(R.string.mic_brightness_low));
                tv75.setText(getString(R.string.mic_brightness_noraml));
                tv150.setText(getString(R.string.mic_brightness_high));
                tvClose.setOnClickListener(v1 -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_low));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(0);
                });

                tv75.setOnClickListener(v1 -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_noraml));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(1);
                });

                tv150.setOnClickListener(v1 -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_high));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(2);
                });

                contentView.findViewById(R.id.popup_cancel).setOnClickListener(v1 -> PopupWindowUtils.getInstance().hidePopupWindow());
            });
        });

        binding.switchLoudspeaker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made while the view is pressed, that is by touch, are forwarded; the
            // command is not sent when the checked state is set from code.
            if (buttonView.isPressed()) {
                isLoudspeakerSwitch = true;
                viewModel.micDeviceInfo.setLoudspeaker(isChecked);
                jxControl.setSpeakerState(isChecked ? 1 : 0);
                // outSpeakCount is set to -2 in the view model after each user toggle.
                viewModel.outSpeakCount = -2;
            }
        });
    }

    /**
     * 系统音降噪状态
     */
    private void sysNosieState() {
        // 0 means off; any other value turns the switch on.
        if (viewModel.micDeviceInfo.getRxSysDenoiseSta() == 0) {
            binding.switchAiNoise.setChecked(false);
        } else {
            binding.switchAiNoise.setChecked(true);
        }
    }

    private void toastQueryInfo() {
        // Joins the success line and the tips line with a newline in one short toast.
        String str1 = getString(R.string.mic_query_success);
        String str2 = getString(R.string.mic_query_tips);
        NexToastUtils.showShort(this, str1 + "\n" + str2);
    }

    /**
     * 手机震动
     */
    public static void setVibrator(Context mainContext) {
        // Uses the Vibrator system service from the given context.
        Vibrator vib = (Vibrator) mainContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern: wait 10 ms, vibrate 40 ms; the -1 repeat index plays it once.
        vib.vibrate(new long[]{10, 40}, -1);
    }


    /**
     * TX1 删除确认弹窗
     */
    private void showDeleteTX1Dialog() {
        // Confirm dialog for removing TX1: the first button hides the remove bar, the second hides
        // the TX1 card and shows its disconnected layout.
        XPopup.Builder mBuilder = new XPopup.Builder(MicCM36ProActivity.this);
        mBuilder.hasShadowBg(true).isViewMode(true).navigationBarColor(getResources().getColor(R.color.color_282828, null));
        mBuilder.asCustom(new ConfirmDialog(this).setConfirmTitleShow(View.VISIBLE).setConfirmTitle(R.string.mic_sure_delete_device).setConfirmContent(R.string.mic_delete_rx_tips).setConfirmTv1(R.string.home_cancel).setConfirmTv2(R.string.mic_delete).setConfirTv1Color(R.color.color_1e1e1e).setConfirTv2Color(R.color.color_007FFA).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
            @Override
            public void OnOneClick() {
                binding.llRemoveDevTx1.setVisibility(View.GONE);
            }

            @Override
            public void OnTwoClick() {
                // Only views change here; no command goes to the device.
                binding.clTx1.setVisibility(View.GONE);
                binding.llDisconnectTx1.setVisibility(View.VISIBLE);
            }
        })).show();
    }


    /**
     * TX2 删除确认弹窗
     */
    private void showDeleteTX2Dialog() {
        // Same dialog as for TX1, acting on the TX2 views.
        XPopup.Builder mBuilder = new XPopup.Builder(MicCM36ProActivity.this);
        mBuilder.hasShadowBg(true).isViewMode(true).navigationBarColor(getResources().getColor(R.color.color_282828, null));
        mBuilder.asCustom(new ConfirmDialog(this).setConfirmTitleShow(View.VISIBLE).setConfirmTitle(R.string.mic_sure_delete_device).setConfirmContent(R.string.mic_delete_rx_tips).setConfirmTv1(R.string.home_cancel).setConfirmTv2(R.string.mic_delete).setConfirTv1Color(R.color.color_1e1e1e).setConfirTv2Color(R.color.color_007FFA).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
            @Override
            public void OnOneClick() {
                binding.llRemoveDevTx2.setVisibility(View.GONE);
            }

            @Override
            public void OnTwoClick() {
                binding.clTx2.setVisibility(View.GONE);
                binding.llDisconnectTx2.setVisibility(View.VISIBLE);
            }
        })).show();
    }


    /**
     * Asks for RECORD_AUDIO only when it is not granted; the result is not handled in this class.
     */
    private void initMicData() {
        // Permission is requested whenever it is missing, whether or not a rationale is due.
        final boolean audioPermissionMissing = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        if (audioPermissionMissing) {
            // The request runs before initNwRecorder in initData.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_AUDIORECORD);
        }
    }

    private void returnMainActivity() {
        // Goes back to the main screen with clear-top and single-top flags, passed as an extra, so
        // an existing main activity comes to the front.
        DRouter.build("/nwHome/MainActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start();
        finish();
        // The slide animation is set after finish so the screen leaves towards the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Handles USB HID events: incoming bytes go to jxControl's parser, and connection loss either
     * returns to the main screen or, while a speaker toggle or firmware update is under way, stays
     * here.
     */
    private HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------");
            //发送消息 更新主页面数据
            mDeviceMessage.setEventType(4096);
            // The same mDeviceMessage instance is reused for every post; only its event type is
            // changed.
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onDeviceDisconnected() {
        }

        @Override
        public void onDataReceived(byte[] data) {
            // Incoming reports are trimmed by removeEmptyBytesByLen with length 50 before logging
            // and parsing; the trimmed bytes are what jxControl reads.
            byte[] newData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data,50);
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(newData, true));
            // Device replies come back in through this parser; jxControl reports device state
            // through onStatusRefresh.
            jxControl.parseKm18ControlData(newData);
        }

        @Override
        public void onDataSent(int bytesSent, byte[] data) {
            Log.e(TAG, "onDataSent----------" + SoldaFenLinkHexUtil.formatHexString(data, true));
        }

        @Override
        public void onSendFailed(String errorMessage) {
            Log.e(TAG, "onSendFailed---------" + errorMessage);
        }

        @Override
        public void onConnectionFailed(String errorMessage) {

            // Only this exact permission-denied message leaves the screen; other connection errors
            // are only logged.
            if (errorMessage.equals("UsbManager.EXTRA_PERMISSION_GRANTED=false")) {
                returnMainActivity();
            }

            Log.e(TAG, "onConnectionFailed---------$errorMessage-----");
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected----------------------");

            // The device is marked disconnected before the event is posted, so code reading
            // AppGlobalValues on that event sees the new state.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }

            mDeviceMessage.setEventType(4097);
            EventBus.getDefault().post(mDeviceMessage);


            /*正在切换扬声器或更新固件，则不需要返回主页面*/
            if (!isLoudspeakerSwitch && !viewModel.isOTAUpdating) {
                returnMainActivity();
            }

            // Cleared on every disconnect, so a speaker toggle skips the return to the main screen
            // for one disconnect only.
            isLoudspeakerSwitch = false;
        }
    };

    private void receiveUSBData() {
        // Returns early without binding when the view model is not yet available.
        if (viewModel == null) {
            Log.e(TAG, "receiveUSBData viewModel == null");
            return;
        }

        MicDeviceInfo micDeviceInfo = null;
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            // Saved settings are read per device name; with no current device, micDeviceInfo stays
            // null and the defaults below are used.
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息" + "_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
        }

        // Defaults are built when nothing is stored or when any of the RX, TX1 or TX2 detail
        // objects is missing, so a partly stored record is replaced as a whole.
        if (micDeviceInfo == null || micDeviceInfo.getRxDeviceDetails() == null || micDeviceInfo.getTx1DeviceDetails() == null || micDeviceInfo.getTx2DeviceDetails() == null) {
            /* 设置默认初始值 */
            micDeviceInfo = new MicDeviceInfo();
            MicDeviceDetails rxDeviceDetails = new MicDeviceDetails();
            rxDeviceDetails.setDeviceName("SOLDAFEN RX");
            rxDeviceDetails.setBatteryNum(4);
            rxDeviceDetails.setCurrentVersionCode("");
            rxDeviceDetails.setLatestVersionCode("");
            rxDeviceDetails.setNeedUpdate(false);
            rxDeviceDetails.setUpdateInfo("");
            rxDeviceDetails.setSerialNum("");
            rxDeviceDetails.setFirmwarePath("");
            micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);

            MicDeviceDetails tx1DeviceDetails = new MicDeviceDetails();
            tx1DeviceDetails.setDeviceName("SOLDAFEN TX1");
            tx1DeviceDetails.setBatteryNum(4);
            tx1DeviceDetails.setCurrentVersionCode("");
            tx1DeviceDetails.setLatestVersionCode("");
            tx1DeviceDetails.setNeedUpdate(false);
            tx1DeviceDetails.setUpdateInfo("");
            tx1DeviceDetails.setSerialNum("");
            tx1DeviceDetails.setFirmwarePath("");
            micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);

            MicDeviceDetails tx2DeviceDetails = new MicDeviceDetails();
            tx2DeviceDetails.setDeviceName("SOLDAFEN TX2");
            tx2DeviceDetails.setBatteryNum(4);
            tx2DeviceDetails.setCurrentVersionCode("");
            tx2DeviceDetails.setLatestVersionCode("");
            tx2DeviceDetails.setNeedUpdate(false);
            tx2DeviceDetails.setUpdateInfo("");
            tx2DeviceDetails.setSerialNum("");
            tx2DeviceDetails.setFirmwarePath("");
            micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);

            micDeviceInfo.setRxHaveBattery(false);
            // Defaults assume both transmitters connected, both mics on, volume 0, loudspeaker on
            // and a battery-less receiver.
            micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);
            micDeviceInfo.setTx1MicOn(true);
            micDeviceInfo.setTx2MicOn(true);
            micDeviceInfo.setVolume(0);
            // Uses the static mono value set in initJxDevive, which is 0 for a CM36Pro.
            micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);
            micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);//获取默认的设备信息后，先设置默认值

            micDeviceInfo.setLoudspeaker(true);

            Log.e(TAG, " initUSBData MicDeviceInfo == " + micDeviceInfo);


            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                // Defaults are written back at once so the next resume finds a full record.
                SharedPreferencesUtils.setData("麦克风设备信息" + "_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            }
        } else {
            Log.e(TAG, "micDeviceInfo != null");
        }

        // Replaces the model on every resume, so changes made elsewhere while paused show here
        // only after onPause has saved them.
        viewModel.micDeviceInfo = micDeviceInfo;

        bindingData();
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set on every resume so jxControl's writes and status updates reach this
        // activity.
        jxControl.setListener(onJXDeviceControlListener);
        jxControl.getDeviceName();
        // The status loop starts here; onStop calls setRequest(false) on jxControl.
        jxControl.startLoopForGetDeviceStatus();
        // Stored settings are loaded after polling has started; the UI shows them until the device
        // reports its own state.
        receiveUSBData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns off jxControl's request flag while the screen is not visible.
        jxControl.setRequest(false);
        Log.e(TAG, "  onStop   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            SharedPreferencesUtils.setData("麦克风设备信息" + "_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        // Drops queued level updates and any recorder restart still pending from the plugging
        // listener.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves before the next resume reloads from the same key in receiveUSBData.
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            SharedPreferencesUtils.setData("麦克风设备信息" + "_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        // Reset so the serial number and version can be requested again after the screen comes
        // back.
        viewModel.isGetSerialNumAndVersion = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down EventBus, the audio device manager, the recorder, jxControl and the HID
        // listener.
        EventBusUtil.unregister(this);
        SoldaFenAudioDeviceManager.getInstance().unregister(devicePluggingListener);
        SoldaFenAudioDeviceManager.getInstance().release();

        // Recording is stopped before its listeners are removed.
        nwRecorder.stopRecord();
        nwRecorder.removeAllListener();
        jxControl.releaseJxControl();
        hiManager.unRegisterListener(hidListener);
    }

    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] writeData) {
            Log.e(TAG, "writeDataToKm: ${SoldaFenLinkHexUtil.formatHexString(writeData,true)}");
            // Every command jxControl builds leaves the app through this call.
            hiManager.sendData(writeData);
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup group) {
            Log.e(TAG, "OnStatusRefresh: group == " + group.toString());

            // The view model is filled from the jxDeviceGroup field, not from the group parameter.
            viewModel.setMicDeviceInfoByGroup(jxDeviceGroup);
            Log.e("360ProUI", "onStatusRefresh SyncDenoiseSta= " + jxDeviceGroup.getSyncDenoiseSta());
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);

            // A state of 1 shows the recording icon and 0 the stopped icon; any other value leaves
            // the icon unchanged.
            if (jxDeviceGroup.getTx1RecSta() == 1) {
                binding.ivRecordingTx1.setImageDrawable(ContextCompat.getDrawable(MicCM36ProActivity.this, R.mipmap.icon_recording_start));
            }
            if (jxDeviceGroup.getTx1RecSta() == 0) {
                binding.ivRecordingTx1.setImageDrawable(ContextCompat.getDrawable(MicCM36ProActivity.this, R.mipmap.icon_recording_end));
            }
            if (jxDeviceGroup.getTx2RecSta() == 1) {
                binding.ivRecordingTx2.setImageDrawable(ContextCompat.getDrawable(MicCM36ProActivity.this, R.mipmap.icon_recording_start));
            }
            if (jxDeviceGroup.getTx2RecSta() == 0) {
                binding.ivRecordingTx2.setImageDrawable(ContextCompat.getDrawable(MicCM36ProActivity.this, R.mipmap.icon_recording_end));
            }

            // Free space shows the device's formatted string when above 0, otherwise "--".
            binding.tvTx1Space.setText(getString(R.string.mic_dev_free_space)+(jxDeviceGroup.getTx1FreeSpace()>0?jxDeviceGroup.getTx1FreeSpaceStr():"--"));
            binding.tvTx2Space.setText(getString(R.string.mic_dev_free_space)+(jxDeviceGroup.getTx2FreeSpace()>0?jxDeviceGroup.getTx2FreeSpaceStr():"--"));
        }
    };
}
