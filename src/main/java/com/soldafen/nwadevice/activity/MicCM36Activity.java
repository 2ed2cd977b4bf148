/*
 * Runs the control screen for a wireless receiver with two transmitters (TX1, TX2), linked over
 * USB HID, and records local audio only to drive two live level meters. initData sets the device
 * ranges, registers the HID and plug listeners, wires every control and prepares the recorder.
 * onResume attaches the JX listener, starts status polling, loads the saved MicDeviceInfo and
 * starts recording. Incoming HID bytes go through jxControl parsing to onStatusRefresh, then into
 * the view model and the views. User actions update viewModel.micDeviceInfo, then send a command
 * that jxControl returns through writeDataToJX to hiManager. State is saved to SharedPreferences
 * under a key built from the device name on pause and stop.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.media.AudioDeviceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.soldafen.nwadevice.databinding.ActivityMicCm36Binding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM36ViewModel;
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
import org.jetbrains.annotations.NotNull;

/**
 * Registers this screen with DRouter under this path so other modules can open it by path instead
 * of by class; returnMainActivity leaves the same way.
 */
@Router(path = "/nwADevice/MicCM36Activity")
public class MicCM36Activity extends BaseActivity<ActivityMicCm36Binding, MicCM36ViewModel> {


    public static final String TAG = "MicCM36Activity";
    /**
     * The "what" code for level updates sent from onRecordVolumeDB to mHandler; arg1 and arg2
     * carry the left and right dB values already shifted up by 48.
     */
    public static final int MSG_SEND_VOLUME = 2;

    /**
     * Shared recorder singleton; initNwRecorder must bind it and register the listener before
     * startRecording runs in onResume.
     */
    private SoldaFenRecorder nwRecorder = SoldaFenRecorder.getInstance();
    /**
     * Filled in by startRecording and reused unchanged by the USB plug-in handler, so a restart
     * records with the same 16-bit, stereo, 48 kHz, fixed-gain settings.
     */
    private SoldaFenRecorder.RecordConfig mediaConfig = new SoldaFenRecorder.RecordConfig();

    /**
     * Set true only when the user touches the loudspeaker switch; onDisconnected reads it to stay
     * on this screen for one disconnect, then clears it.
     */
    private boolean isLoudspeakerSwitch = false;
    private JXControl jxControl = JXControl.getInstance();
    private final HIDCommManager hiManager = HIDCommManager.getInstance();

    /**
     * True only between the start and end of a drag on the TX2 gain bar.
     */
    private boolean isStartTrackingTouch = false;
    /**
     * Taken from the JXControl singleton when the activity is built; onStatusRefresh reads the
     * recording state and free space from this reference.
     */
    private JXDeviceGroup jxDeviceGroup = JXControl.getInstance().getJxDeviceGroup();
    /**
     * One message object reused for every EventBus post; its event type is set just before each
     * post (4096 in onDeviceConnected, 4097 in onDisconnected).
     */
    private DeviceMessage mDeviceMessage = new DeviceMessage();
    /**
     * Shared by the four toggle buttons (recording TX1/TX2, mic TX1/TX2), so a tap on any of them
     * within TIME_GAP of the last accepted tap on any other is dropped. Example: taps at 1000 ms
     * and 1150 ms, the second is ignored (150 < 200); a tap at 1250 ms is accepted.
     */
    private long lastClickTime = 0;
    private static final long TIME_GAP = 200L;
    /**
     * Request code passed with the RECORD_AUDIO permission request in initMicData.
     */
    private static final int PERMISSION_AUDIORECORD = 0x02;

    @Override
    protected int getTopPlaceholderColor() {
        // The same dark color that initParam applies to the status bar, so the top area and status
        // bar match.
        return ContextCompat.getColor(this, R.color.color_191919);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_cm36;
    }

    /**
     * Rebinds the current micDeviceInfo and step ranges and flushes the binding at once, so the
     * views show the change before the command goes to the device. Every local toggle and the
     * bindUIData observer call it. When viewModel.micDeviceInfo is swapped for a new object, as
     * receiveUSBData does, this call is what attaches the new object to the layout.
     */
    private void bindingData() {
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.setVariable(BR.stepConstraint, viewModel.stepConstraint);
        binding.executePendingBindings();
        sysNosieState();   //系统AI降噪 UI处理
    }

    @Override
    public int initVariableId() {
        // Gives the base class the binding variable id under which it places the view model in the
        // layout.
        return com.soldafen.nwadevice.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.color_191919, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The title comes from the optional DEVICE_NAME extra: empty text when the key is missing,
        // and left untouched when the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            binding.toolBarCenterTv.setText(extras.getString("DEVICE_NAME", ""));
        }
        // The device manager is set up with the activity context before the plug listener
        // registers; onDestroy unregisters the listener and releases the manager.
        SoldaFenAudioDeviceManager.getInstance().init(this);
        SoldaFenAudioDeviceManager.getInstance().onRegister(devicePluggingListener);

        // Order: device ranges and the HID listener first, then view handlers and observers, then
        // the permission check, then recorder setup. Recording itself starts only in onResume.
        initJxDevive();
        initOnClickListener();
        initMicData();
        initNwRecorder();
        // For a signed-in user who is not a guest, stores 2 under the invite-review popup flag
        // key.
        if (AppGlobalValues.getInstance().getCurrentUser()!=null&&!AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            SharedPreferencesUtils.putInt("邀评弹窗标识", 2);
        }
    }

    /**
     * Builds micScheduleInfo from the device's rxSchedule. Only when the current device name
     * equals the literal checked here does it set the device images and the ranges: gain -12..12,
     * denoise 0..1, audio track 0..2, all with step 1. For any other name stepConstraint keeps the
     * values it already had. The ranges are then copied into MicDeviceInfo's static fields, so
     * later code reads them from there.
     */
    private void initJxDevive() {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            int rxSchedule = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();
            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(rxSchedule);
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36")) {
                binding.ivDev.setImageResource(R.mipmap.icon_device_cm36pro_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_cm36pro_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_cm36pro_tx);
                viewModel.stepConstraint.setGAIN_MIN(-12);
                viewModel.stepConstraint.setGAIN_MAX(12);
                viewModel.stepConstraint.setDENOISE_MAX(1);
                viewModel.stepConstraint.setDENOISE_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MIN(0);
                viewModel.stepConstraint.setAUDIO_TRACK_MAX(2);
                viewModel.stepConstraint.setStepGain(1);
                viewModel.stepConstraint.setStepDenoise(1);
                viewModel.stepConstraint.setStepAudioTrack(1);
            }
        }

        // These are static, so every MicDeviceInfo object shares them. With the ranges above: MS =
        // 2, MONO = 0, NOISE_CANCELLATION_OFF = 0, NOISE_CANCELLATION_STRONG = 1. receiveUSBData's
        // default input source reads INPUT_AUDIO_MONO, so this must run first.
        MicDeviceInfo.INPUT_AUDIO_MS = viewModel.stepConstraint.getAUDIO_TRACK_MAX();
        MicDeviceInfo.INPUT_AUDIO_MONO = viewModel.stepConstraint.getAUDIO_TRACK_MIN();
        MicDeviceInfo.noiseOff = getResources().getString(R.string.generic_off);
        MicDeviceInfo.NOISE_CANCELLATION_OFF = viewModel.stepConstraint.getDENOISE_MIN();
        MicDeviceInfo.NOISE_CANCELLATION_STRONG = viewModel.stepConstraint.getDENOISE_MAX();
        // From here on, HID callbacks feed incoming bytes into jxControl; onDestroy removes this
        // listener.
        hiManager.setHIDCommunicationListener(hidListener);
    }

    /**
     * 初始化录音器并注册监听
     */
    public void initNwRecorder() {
        //init
        if (SoldaFenAudioDeviceManager.getInstance().checkInit()) {
            // Runs only when checkInit returns true, and then uses the application context instead
            // of the activity context that initData passed.
            SoldaFenAudioDeviceManager.getInstance().init(AppGlobalValues.getInstance().getApplication());
        }
        // The recorder is bound to the application context; onDestroy drops the listener through
        // removeAllListener.
        nwRecorder.init(AppGlobalValues.getInstance().getApplication());
        nwRecorder.register(onRecorderChangedListener);
    }

    /**
     * 初始化监听事件
     */
    private void initOnClickListener() {
        // The left toolbar icon closes the screen; the right icon opens MicSettingActivity through
        // BaseActivity's class-based startActivity.
        binding.toolBarLeftImg.setOnClickListener(view -> finish());

        //设置
        binding.toolBarRightImg.setOnClickListener(view -> startActivity(MicSettingActivity.class));

        //低音消除
        binding.rlLowcut.setOnClickListener(view -> {
            // Low-cut menu: the three choices map to indexes 0 (OFF), 1 (75Hz) and 2 (150Hz). Each
            // choice sets the label directly, closes the popup, stores the index in micDeviceInfo
            // and sends the same index to the device.
            PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_lowcut_layout, (popupView, popupWindow) -> {
                AppCompatTextView tv_close = popupView.findViewById(R.id.tv_close);
                AppCompatTextView tv_75 = popupView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv_150 = popupView.findViewById(R.id.tv_150hz);
                //点击事件
                tv_close.setOnClickListener(v -> {
                    binding.tvLowcut.setText("OFF");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setLowCut(0);
                    jxControl.setDeviceLowCut(0);
                });
                tv_75.setOnClickListener(v -> {
                    binding.tvLowcut.setText("75Hz");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setLowCut(1);
                    jxControl.setDeviceLowCut(1);
                });
                tv_150.setOnClickListener(v -> {
                    binding.tvLowcut.setText("150Hz");
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    viewModel.micDeviceInfo.setLowCut(2);
                    jxControl.setDeviceLowCut(2);
                });
                View cancel = popupView.findViewById(R.id.popup_cancel);
                cancel.setOnClickListener(v -> PopupWindowUtils.getInstance().hidePopupWindow());
            });

        });

        //AI降噪改变
        binding.switchAiNoise.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isChecked) {
                // One switch value drives the system denoise state and both TX denoise fields, so
                // a single tap switches all three. bindingData then calls setChecked on the switch
                // again with the value it already has.
                jxControl.setDeviceSyncDenoise(isChecked ? 1 : 0);
                viewModel.micDeviceInfo.setRxSysDenoiseSta(isChecked ? 1 : 0);
                viewModel.micDeviceInfo.setNoiseCancellationTx1(isChecked ? 1 : 0);
                viewModel.micDeviceInfo.setNoiseCancellationTx2(isChecked ? 1 : 0);
                bindingData();
            }
        });
        //输入音源
        binding.llInputChannel.setOnClickListener(view -> PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_input_channel_layout, (popupView, popupWindow) -> {
            View st = popupView.findViewById(R.id.ll_st);
            View m = popupView.findViewById(R.id.ll_m);
            View ms = popupView.findViewById(R.id.ll_ms);

            st.setOnClickListener(v -> {
                binding.tvInputChannel.setText("ST");
                PopupWindowUtils.getInstance().hidePopupWindow();
                viewModel.micDeviceInfo.setInputAudio(1);
                jxControl.setAudioTrackType(1);
            });
            m.setOnClickListener(v -> {
                binding.tvInputChannel.setText("M");
                PopupWindowUtils.getInstance().hidePopupWindow();
                viewModel.micDeviceInfo.setInputAudio(0);
                jxControl.setAudioTrackType(0);
            });
            ms.setOnClickListener(v -> {
                binding.tvInputChannel.setText("MS");
                PopupWindowUtils.getInstance().hidePopupWindow();
                viewModel.micDeviceInfo.setInputAudio(2);
                jxControl.setAudioTrackType(2);
            });
            View cancel = popupView.findViewById(R.id.popup_cancel);
            cancel.setOnClickListener(v -> PopupWindowUtils.getInstance().hidePopupWindow());
        }));

        //音量-
        binding.ivSubVolume.setOnClickListener(view -> {
            // The volume bar shows 1..10, and the device gets the bar value minus 1 (0..9).
            // Example: bar at 5, the label and bar show 4 and 3 is sent. At 1 nothing is lowered,
            // but 0 is sent again. setProgress fires onProgressChanged with fromUser false, so the
            // explicit send here is the only one.
            int outGain = binding.seekbarOutVolume.getProgress();
            if (outGain > 1) {
                outGain--;
                binding.tvCurrentVolume.setText("" + outGain);
                binding.seekbarOutVolume.setProgress(outGain);
            }
            jxControl.setDeviceOutVol(outGain-1);
        });


        //音量+
        binding.ivAddVolume.setOnClickListener(view -> {
            // Raises the bar only below 10. At 10 it sends 9 again; otherwise it sends the new
            // value minus 1.
            int outGain = binding.seekbarOutVolume.getProgress();
            if (outGain < 10) {
                outGain++;
                binding.tvCurrentVolume.setText("" + outGain);
                binding.seekbarOutVolume.setProgress(outGain);
            }
            jxControl.setDeviceOutVol(outGain-1);
        });


        // The label follows every change, but only user drags send a command. Button changes are
        // sent by the button handlers, so they are never sent twice.
        binding.seekbarOutVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCurrentVolume.setText("" + progress);
                if (fromUser) {
                    jxControl.setDeviceOutVol(progress-1);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始拖动滑块
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动滑块
                int progress = seekBar.getProgress();
                binding.tvCurrentVolume.setText("" + progress);
                // When the drag ends, the stored outGain uses the device's 0-based value (bar
                // value minus 1), and the same value is sent once more 200 ms later as the final
                // setting.
                viewModel.micDeviceInfo.setOutGain(progress - 1);
                //延迟200ms确认值
                Handler handler = new Handler();
                // new Handler() takes the calling thread's looper (the main thread in this
                // listener). Because it is not mHandler, onStop's removeCallbacksAndMessages does
                // not cancel it.
                handler.postDelayed(() -> {
                            jxControl.setDeviceOutVol(progress - 1);
                        }
                        , 200);
            }
        });

        //录音音源1
        binding.ivRecordingTx1.setOnClickListener(view -> {
            // Debounce against the shared lastClickTime; a dropped tap changes neither the local
            // state nor the device.
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            //判断当前录音状态
            int tx1RecSta = viewModel.micDeviceInfo.getRecStraTx1();
            // Toggle: 1 becomes 0, and any other value, including unknown states, becomes 1.
            int state = tx1RecSta == 1 ? 0 : 1;
            viewModel.micDeviceInfo.setRecStraTx1(state);  //切换状态
            // The local state is rendered before the command is sent. onStatusRefresh later sets
            // the recording icon from the device's own report.
            bindingData();
            jxControl.setTx1RecSta(state == 1 ? true : false);  //设置开启或停止
        });


        //录音音源2
        binding.ivRecordingTx2.setOnClickListener(view -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            //判断当前录音状态
            int tx2RecSta = viewModel.micDeviceInfo.getRecStraTx2();
            int state = tx2RecSta == 1 ? 0 : 1;
            viewModel.micDeviceInfo.setRecStraTx2(state);
            bindingData();
            jxControl.setTx2RecSta(state == 1 ? true : false);  //设置开启或停止

        });

        // Sends the identify request and shows the success toast at once, without waiting for any
        // reply from the device.
        binding.tvQueryTx1.setOnClickListener(view -> {
            jxControl.whichTx1();
            toastQueryInfo();
        });

        binding.tvQueryTx2.setOnClickListener(view -> {
            jxControl.whichTx2();
            toastQueryInfo();

        });

        //TX MIC1 录音开关
        binding.ivMicSwitchTx1.setOnClickListener(v -> {

            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // The old on/off flag is sent as the mute value. Example: mic on, so 1 (mute) is sent
            // and the flag becomes false; mic off, so 0 is sent and the flag becomes true.
            boolean isTX1MicOn = viewModel.micDeviceInfo.isTx1MicOn();
            int state = isTX1MicOn ? 1 : 0;
            viewModel.micDeviceInfo.setTx1MicOn(!isTX1MicOn);
            bindingData();
            jxControl.setTx1Mute(state);
        });
        //TX MIC2 录音开关
        binding.ivMicSwitchTx2.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastClickTime < TIME_GAP) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Same inverted mapping as TX1: the old on/off flag, as 1 or 0, is sent as the mute
            // value.
            boolean isTX2MicOn = viewModel.micDeviceInfo.isTx2MicOn();
            int state = isTX2MicOn ? 1 : 0;
            viewModel.micDeviceInfo.setTx2MicOn(!isTX2MicOn);
            bindingData();
            jxControl.setTx2Mute(state);
        });


        //增益-  1
        binding.ivSubGainTx1.setOnClickListener(view -> {
            // The gain bar runs 0..24 and shows progress minus 12 dB. The device gets the raw
            // 0..24 value, while micDeviceInfo stores the dB form (see onStopTrackingTouch). At 0
            // it does not go lower but still sends 0 again.
            int gainTx1 = binding.seekbarGainTx1.getProgress();
            if (gainTx1 > 0) {
                gainTx1--;
                binding.seekbarGainTx1.setProgress(gainTx1);
            }
            jxControl.setTx1Gain(gainTx1);
        });


        //增益+ 1
        binding.ivAddGainTx1.setOnClickListener(view -> {
            int gainTx1 = binding.seekbarGainTx1.getProgress();
            // Upper bound 24 matches +12 dB, the GAIN_MAX set in initJxDevive. At 24 it sends 24
            // again.
            if (gainTx1 < 24) {
                gainTx1++;
                binding.seekbarGainTx1.setProgress(gainTx1);
            }
            jxControl.setTx1Gain(gainTx1);

        });


        //增益 seek 1
        binding.seekbarGainTx1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only values above 12 get an explicit "+", and negative values carry their own
                // sign. Examples: 5 shows "-7", 12 shows "0", 20 shows "+8".
                binding.tvGainTx1.setText((progress > 12 ? "+" : "") + (progress - 12));
                if (fromUser) {
                    jxControl.setTx1Gain(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                binding.tvGainTx1.setText((progress > 12 ? "+" : "") + (progress - 12));
                // Stored in dB form (-12..12), while the device always receives the raw bar value
                // (0..24).
                viewModel.micDeviceInfo.setVolumeTx1(progress - 12);
                //延迟200ms确认值
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                            jxControl.setTx1Gain(progress);
                        }
                        , 200);
            }
        });


        //增益-  2
        binding.ivSubGainTx2.setOnClickListener(view -> {
            // TX2 works like TX1: raw 0..24 is sent, and 0 is the floor (0 is sent again there).
            int gainTx2 = binding.seekbarGainTx2.getProgress();
            if (gainTx2 > 0) {
                gainTx2--;
                binding.seekbarGainTx2.setProgress(gainTx2);
            }
            jxControl.setTx2Gain(gainTx2);
        });

        //增益+ 2
        binding.ivAddGainTx2.setOnClickListener(view -> {
            int gainTx2 = binding.seekbarGainTx2.getProgress();
            // Upper bound 24 (+12 dB). At 24 it sends 24 again.
            if (gainTx2 < 24) {
                gainTx2++;
                binding.seekbarGainTx2.setProgress(gainTx2);
            }
            jxControl.setTx2Gain(gainTx2);
        });


        //增益 seek 2
        binding.seekbarGainTx2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e(TAG, "onProgressChanged: ------seekbarGainTx2-------progress= " + progress);
                // Same label formatting as TX1: progress minus 12, with "+" only above 12.
                binding.tvGainTx2.setText((progress > 12 ? "+" : "") + (progress - 12));
                if (fromUser) {
                    jxControl.setTx2Gain(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = true;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = false;
                int progress = seekBar.getProgress();
                binding.tvGainTx2.setText((progress > 12 ? "+" : "") + (progress - 12));
                // Stored in dB form, and the raw value is sent again after 200 ms on a separate
                // Handler.
                viewModel.micDeviceInfo.setVolumeTx2(progress - 12);
                //延迟200ms确认值
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                            jxControl.setTx2Gain(progress);
                        }
                        , 200);
            }
        });

        //降噪 1
        binding.btnAiDenosieTx1.setOnClickListener(view -> {
            // Toggles TX1 denoise (0 becomes 1, anything else becomes 0). The system AI denoise
            // state changes only when both channels now agree. Example: TX1 = 0, TX2 = 1, so TX1
            // becomes 1 and system becomes 1. If the two channels differ afterwards, the system
            // state keeps its old value, and bindingData shows it on the switch.
            int tx1State = viewModel.micDeviceInfo.getNoiseCancellationTx1();
            int tx2State = viewModel.micDeviceInfo.getNoiseCancellationTx2();
            int state = (tx1State == 0) ? 1 : 0;
            //重新设置模式
            viewModel.micDeviceInfo.setNoiseCancellationTx1(state);
            //两路降噪一致时同步系统AI降噪状态
            if (tx2State == state) {
                viewModel.micDeviceInfo.setRxSysDenoiseSta(state);
            }
            bindingData();
            jxControl.setTx1DeNose(state);
        });


        //降噪 2
        binding.btnAiDenosieTx2.setOnClickListener(view -> {
            // Mirror of the TX1 handler: flips TX2, and copies the new state to the system denoise
            // only when TX1 already has the same value.
            int tx2State = viewModel.micDeviceInfo.getNoiseCancellationTx2();
            int tx1State = viewModel.micDeviceInfo.getNoiseCancellationTx1();
            int state = (tx2State == 0) ? 1 : 0;
            //重新设置模式
            viewModel.micDeviceInfo.setNoiseCancellationTx2(state);
            //两路降噪一致时同步系统AI降噪状态
            if (tx1State == state) {
                viewModel.micDeviceInfo.setRxSysDenoiseSta(state);
            }
            bindingData();
            jxControl.setTx2DeNose(state);
        });


        //MIC信息改变
        viewModel.bindUIData.observe(this, (v) -> {
            // Re-renders whenever the view model posts to bindUIData, so changes made inside the
            // view model reach the layout.
            bindingData();
        });


        //获取固件信息
        viewModel.getFirmwareVersion.observe(this, (v) -> {
            // Requires getCurrentDeviceIdInfo to be non-null when the event fires. The RX firmware
            // is looked up under a fixed name, then the TX firmware under the device name plus
            // "-TX" one second later. The name is read before the delay.
            String deviceName = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
            EyepieceCMD.getInstance(this).getServerFirmwareInfo("CM36Pro-RX");
            new Handler().postDelayed(() -> {
                EyepieceCMD.getInstance(this).getServerFirmwareInfo(deviceName + "-TX");
            }, 1000);
        });

        //获取序列号与版本信息
        viewModel.getDeviceSerialNumAndVersion.observe(this, (v) -> {
            // Only sends the request; the serial number and version arrive later as HID data
            // parsed by jxControl.
            jxControl.getOtherInfo();
        });

        binding.tvTimeSyn.setOnClickListener(v -> {
            // The success toast is shown right after the command is sent, with no reply checked.
            jxControl.setDeviceTimeSync();
            NexToast.makeText(this, getString(R.string.mic_syn_success), Toast.LENGTH_SHORT).show();
        });

        //屏幕亮度设置
        binding.llScreeBrightness.setOnClickListener(view -> {
            // Reuses the low-cut popup layout and relabels its three entries as low, normal and
            // high brightness. These send 0, 1 and 2; unlike low-cut, the choice is not stored in
            // micDeviceInfo.
            PopupWindowUtils.getInstance().showPopupWindow(this, view, R.layout.popup_lowcut_layout, (popupView, popupWindow) -> {
                AppCompatTextView tv_close = popupView.findViewById(R.id.tv_close);
                AppCompatTextView tv_75 = popupView.findViewById(R.id.tv_75hz);
                AppCompatTextView tv_150 = popupView.findViewById(R.id.tv_150hz);
                tv_close.setText(getString(R.string.mic_brightness_low));
                tv_75.setText(getString(R.string.mic_brightness_noraml));
                tv_150.setText(getString(R.string.mic_brightness_high));
                //点击事件
                tv_close.setOnClickListener(v -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_low));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(0);
                });
                tv_75.setOnClickListener(v -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_noraml));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(1);
                });
                tv_150.setOnClickListener(v -> {
                    binding.tvScreenBrightness.setText(getString(R.string.mic_brightness_high));
                    PopupWindowUtils.getInstance().hidePopupWindow();
                    jxControl.setDeviceRxBright(2);
                });
                View cancel = popupView.findViewById(R.id.popup_cancel);
                cancel.setOnClickListener(v -> PopupWindowUtils.getInstance().hidePopupWindow());
            });

        });

        //监听扬声器变化
        binding.switchLoudspeaker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed limits this to real touches, so setChecked calls made while rebinding do
            // not send speaker commands. The flag set here lets the next HID disconnect pass
            // without leaving the screen.
            if (buttonView.isPressed()) {
                isLoudspeakerSwitch = true;
                viewModel.micDeviceInfo.setLoudspeaker(isChecked);
                jxControl.setSpeakerState(isChecked ? 1 : 0);
                viewModel.outSpeakCount = -2;
            }
        });
    }

    /**
     * 0 means off; any other value turns the switch on.
     */
    private void sysNosieState() {
        //同步系统AI降噪开关
        if (viewModel.micDeviceInfo.getRxSysDenoiseSta() == 0) {
            //系统AI降噪为关闭
            binding.switchAiNoise.setChecked(false);
        } else {
            binding.switchAiNoise.setChecked(true);
        }
    }


    /**
     * 查询成功提示
     */
    private void toastQueryInfo() {
        // Two string resources joined by a line break into one short toast.
        String queryInfo = getString(R.string.mic_query_success) + "\n" + getString(R.string.mic_query_tips);
        NexToastUtils.showShort(this, queryInfo);
    }


    /**
     * 震动
     */
    public static void setVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        //延迟10毫秒后震动40毫秒，不重复
        vibrator.vibrate(new long[]{10, 40}, -1);
    }


    /**
     * 删除TX
     */
    private void showDeleteTX1Dialog() {
        // Cancel only hides the TX1 remove row. Confirm hides the TX1 card and shows its
        // disconnected row. Neither button sends a command to the device.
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
                                //取消
                                binding.llRemoveDevTx1.setVisibility(View.GONE);
                            }

                            @Override
                            public void OnTwoClick() {
                                //确定
                                binding.clTx1.setVisibility(View.GONE);
                                binding.llDisconnectTx1.setVisibility(View.VISIBLE);
                            }
                        }))
                .show();

    }

    /**
     * 删除TX
     */
    private void showDeleteTX2Dialog() {
        // TX2 version of the same dialog: it only changes views and sends nothing to the device.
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
                                //取消
                                binding.llRemoveDevTx2.setVisibility(View.GONE);
                            }

                            @Override
                            public void OnTwoClick() {
                                //确定
                                binding.clTx2.setVisibility(View.GONE);
                                binding.llDisconnectTx2.setVisibility(View.VISIBLE);
                            }
                        }))
                .show();

    }


    /**
     * 检测并申请录音权限
     */
    private void initMicData() {
        // The request runs asynchronously, so initData goes on to initNwRecorder without waiting
        // for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_AUDIORECORD);
        }
    }

    /**
     * 耳机拔插监听
     */
    private DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {

        @Override
        public void onDevicePluggingIn(DeviceSupportParam deviceSupportParam) {
            // When a USB audio device is plugged in, recording stops and restarts 300 ms later
            // with the same mediaConfig. The restart is posted on mHandler, so onStop's
            // removeCallbacksAndMessages cancels it if the screen stops first.
            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_DEVICE || deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                //设备插入，重新开始录音
                nwRecorder.stopRecord();
                mHandler.postDelayed(() -> nwRecorder.startRecord(mediaConfig), 300);
            }
            // Bluetooth SCO only switches the recorder's input type; recording is not restarted.
            if (deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                //更新录音模式为蓝牙
                nwRecorder.setRecordAudioDeviceType(AudioDeviceType.BLUETOOTH_SCO);
            }
        }

        @Override
        public void onSampleRatesGetError() {
        }
    };

    private void returnMainActivity() {
        // The CLEAR_TOP and SINGLE_TOP flags go through the router as an extra, to bring back an
        // existing main screen. The activity then finishes with a slide-back animation. Both a
        // permission denial and a device disconnect lead here.
        DRouter.build("/nwHome/MainActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) // 在 extras 中设置标志位
                .start();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Stereo matters here: onRecordVolumeDB's left level drives the TX1 meter and its right
        // level the TX2 meter.
        mediaConfig.bitDepth(BitDepth.DEPTH_16_BIT)  //设置录制文件位深度
                .channelMode(ChannelMode.STEREO)  //设置录制文件声道模式
                .recorderSampleRate(RecordSampleRate.SR_48KHZ)  //设置录制文件采样率
                .gainMode(GainMode.FIXED_GAIN);  //设置录制文件增益模式
        nwRecorder.startRecord(mediaConfig);
    }

    /**
     * 结束录音
     */
    private void stopRecording() {
        nwRecorder.stopRecord();
    }

    /**
     * 接收usb设备的数据
     */
    private void receiveUSBData() {
        // Returns early when no view model exists, because the loaded data would have nowhere to
        // go.
        if (viewModel == null) {
            Log.e(TAG, "receiveUSBData viewModel == null");
            return;
        }

        // Loads the state saved under the same key that onPause and onStop write. With no current
        // device info it stays null, and defaults are built.
        MicDeviceInfo micDeviceInfo = null;
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
        }

        // If the object or any of its three detail entries is missing, the whole stored object is
        // replaced by defaults, and its other stored fields are dropped too.
        if (micDeviceInfo == null || micDeviceInfo.getRxDeviceDetails() == null || micDeviceInfo.getTx1DeviceDetails() == null || micDeviceInfo.getTx2DeviceDetails() == null) {
            micDeviceInfo = new MicDeviceInfo();
            //Rx Device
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
            //TX Device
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
            //Tx2Device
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

            micDeviceInfo.setRxHaveBattery(false); //Rx是否有电池
            // The defaults assume both transmitters are connected, both mics on, volume 0, mono
            // input, weak denoise and the speaker on. Mono reads the static value set in
            // initJxDevive.
            micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);  //TX连接状态
            micDeviceInfo.setTx1MicOn(true); //TX1控制是否开启录制
            micDeviceInfo.setTx2MicOn(true); //TX2 控制是否开启录制
            micDeviceInfo.setVolume(0); //收音增益
            micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);  //输入音源 单声道
            micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);  //降噪
            micDeviceInfo.setLoudspeaker(true);  //扬声器开关
            Log.e(TAG, " initUSBData MicDeviceInfo == " + micDeviceInfo);
            // Defaults are saved only when a current device exists, so the next resume loads them
            // instead of rebuilding.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            }
        } else {
            Log.e(TAG, "micDeviceInfo != null");
        }
        // A new object is attached here, so bindingData must run to bind it to the layout and
        // switch.
        viewModel.micDeviceInfo = micDeviceInfo;
        bindingData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


    /**
     * Bound to the main looper, so the meter views are updated on the UI thread whichever thread
     * sends the message.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEND_VOLUME:
                    int volTx1 = msg.arg1;
                    int volTx2 = msg.arg2;

                    //开麦后渲染
                    if (viewModel.micDeviceInfo != null) {
                        if (!viewModel.micDeviceInfo.isTx1MicOn()) {
                            volTx1 = 0;
                        }
                        if (!viewModel.micDeviceInfo.isTx2MicOn()) {
                            volTx2 = 0;
                        }
                    }

                    //mic1
                    final int volTx1Db = Math.max(Math.min(volTx1, 42), 0);
                    binding.seekbarDbTx1.setProgress(volTx1Db);

                    //mic2
                    final int volTx2Db = Math.max(Math.min(volTx2, 42), 0);
                    binding.seekbarDbTx2.setProgress(volTx2Db);

                    break;
            }
        }
    };

    /**
     * Most callbacks only log; onRecordVolumeDB is the one that feeds the screen, and recordData
     * and flushData ignore the audio.
     */
    private OnRecorderChangedListener onRecorderChangedListener = new OnRecorderChangedListener() {
        @Override
        public void onFileRecordStart() {
            //文件录制开始
            Log.e(TAG, "onFileRecordStart: -------->");
        }

        @Override
        public void onFileRecordPause() {
            //文件录制暂停
            Log.e(TAG, "onFileRecordPause: -------->");
        }

        @Override
        public void onFileRecordResume() {
            //文件录制继续
            Log.e(TAG, "onFileRecordResume: -------->");
        }

        @Override
        public void onFileRecordStop(@NotNull String path, long audioTime) {
            //文件录制结束
            Log.e(TAG, "onFileRecordStop: ________>,filePath= " + path + ",recordTime= " + audioTime);
        }

        @Override
        public void onRecordStart() {
            //录音功能开始
            Log.e(TAG, "onRecordStart: -------->");
        }

        @Override
        public void onRecordPause() {
            //录音功能暂停
            Log.e(TAG, "onRecordPause: -------->");
        }

        @Override
        public void onRecordStop() {
            //录音功能停止
            Log.e(TAG, "onRecordStop: -------->");
        }

        @Override
        public void onDeleteRecordingFile() {
            //录音文件被删除
            Log.e(TAG, "onDeleteRecordingFile: -------->");
        }

        @Override
        public void onRecordError(int errorCode, @NotNull String errorInfo) {
            //录音错误
            Log.e(TAG, "onRecordError: -------->");
        }

        @Override
        public void recordData(byte[] data) {
        }

        @Override
        public void onBitDepthNotSupported(@NotNull String filePath, int bitDepth, @NotNull String message) {
            //录音时位深不支持
        }

        @Override
        public void needSplitFileEncoding(@NotNull FileType type) {
            Log.e(TAG, "needSplitFileEncoding: -------->");
        }

        @Override
        public void repairAudioFile(String path, FileType type) {
        }

        @Override
        public void onOpenslRestart() {
            Log.e(TAG, "onOpenslRestart: -------->");
        }

        @Override
        public void flushData(byte[] data, long audioTime, float amplitude) {
        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            //分贝值加48偏移后交给UI线程显示
            Message message = new Message();
            message.what = MSG_SEND_VOLUME;
            // Shifting by 48 makes the usual negative dB levels non-negative for the meters, for
            // example -30 becomes 18. The value is clamped again in mHandler.
            message.arg1 = dbLeft + 48;
            message.arg2 = dbRight + 48;
            mHandler.sendMessage(message);
        }
    };


    /**
     * 接收USB数据处理
     */
    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {

        // jxControl passes its encoded command bytes here; each control on this screen reaches the
        // USB device by this path.
        @Override
        public void writeDataToJX(byte[] writeData) {
            //发给usb数据
            Log.e(TAG, "writeDataToKm: " + SoldaFenLinkHexUtil.formatHexString(writeData, true));
            hiManager.sendData(writeData);
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup group) {
            // Copies the device state into the view model from the stored group reference, then
            // marks the current device as connected. This requires getCurrentDeviceIdInfo to be
            // non-null.
            Log.e(TAG, "OnStatusRefresh: group == " + group.toString());
            viewModel.setMicDeviceInfoByGroup(jxDeviceGroup);
            //此处进行UI更新
            Log.e("360ProUI", "onStatusRefresh SyncDenoiseSta= " + jxDeviceGroup.getSyncDenoiseSta());
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
            // Only the states 1 and 0 change an icon; any other value leaves the current icon as
            // it is.
            if (jxDeviceGroup.getTx1RecSta() == 1) {
                binding.ivRecordingTx1.setImageDrawable(ContextCompat.getDrawable(MicCM36Activity.this, R.mipmap.icon_recording_start));
            }
            if (jxDeviceGroup.getTx1RecSta() == 0) {
                binding.ivRecordingTx1.setImageDrawable(ContextCompat.getDrawable(MicCM36Activity.this, R.mipmap.icon_recording_end));
            }
            if (jxDeviceGroup.getTx2RecSta() == 1) {
                binding.ivRecordingTx2.setImageDrawable(ContextCompat.getDrawable(MicCM36Activity.this, R.mipmap.icon_recording_start));
            }
            if (jxDeviceGroup.getTx2RecSta() == 0) {
                binding.ivRecordingTx2.setImageDrawable(ContextCompat.getDrawable(MicCM36Activity.this, R.mipmap.icon_recording_end));
            }

            // Free space text is shown only when the value is positive; zero or negative shows
            // "--".
            binding.tvTx1Space.setText(getString(R.string.mic_dev_free_space) + (jxDeviceGroup.getTx1FreeSpace() > 0 ? jxDeviceGroup.getTx1FreeSpaceStr() : "--"));
            binding.tvTx2Space.setText(getString(R.string.mic_dev_free_space) + (jxDeviceGroup.getTx2FreeSpace() > 0 ? jxDeviceGroup.getTx2FreeSpaceStr() : "--"));
        }
    };
    /**
     * USB 监听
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
            // Tells other screens over EventBus that the device connected.
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onConnectionFailed(@NotNull String message) {
            // 检查是否是权限被拒绝的消息
            if (message.equals("UsbManager.EXTRA_PERMISSION_GRANTED=false")) {
                returnMainActivity();
            }
            Log.e(TAG, "onConnectionFailed---------" + message + "-----");
        }

        @Override
        public void onDataReceived(@NotNull byte[] data) {
            //去除空字节
            byte[] cleanData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 50);
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(cleanData, true));
            jxControl.parseKm18ControlData(cleanData);
        }

        @Override
        public void onDataSent(int result, @NotNull byte[] data) {
            Log.e(TAG, "onDataSent----------" + SoldaFenLinkHexUtil.formatHexString(data, true));
        }

        @Override
        public void onSendFailed(@NotNull String message) {
            Log.e(TAG, "onSendFailed---------" + message);
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected----------------------");
            // Marks the device disconnected and posts event 4097 before deciding whether to leave
            // the screen.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }

            mDeviceMessage.setEventType(4097);
            EventBus.getDefault().post(mDeviceMessage);
            // Stays on this screen if a loudspeaker toggle just happened or an OTA update is
            // running. The flag is cleared afterwards, so one toggle excuses only one disconnect.
            // Example: after a toggle, the first disconnect stays and a second one leaves.
            if (!isLoudspeakerSwitch && !viewModel.isOTAUpdating) {
                returnMainActivity();
            }
            isLoudspeakerSwitch = false;
        }

        @Override
        public void onDeviceDisconnected() {
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener must be set before the queries so their replies reach onStatusRefresh. The
        // saved state is then loaded, and recording starts last to feed the meters.
        jxControl.setListener(onJXDeviceControlListener);
        jxControl.getDeviceName();
        jxControl.startLoopForGetDeviceStatus();
        receiveUSBData();
        //开始录音
        startRecording();
    }

    @Override
    protected void onStop() {
        super.onStop();
        jxControl.setRequest(false);
        Log.e(TAG, "  onStop   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            // Saves the state again, as onPause already did, so the latest values survive if the
            // activity is killed after stopping.
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        // Drops pending meter updates and any delayed USB recording restart. The 200 ms
        // confirmation sends were posted on other Handler instances, so this does not cancel them.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording runs only while the screen is in the foreground; onResume starts it again.
        stopRecording();  //关闭录音
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            //ui数据存储
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        viewModel.isGetSerialNumAndVersion = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus, plug, recorder and HID listeners and releases the audio device
        // manager, undoing the setup done in initData.
        EventBusUtil.unregister(this);
        SoldaFenAudioDeviceManager.getInstance().unregister(devicePluggingListener);
        SoldaFenAudioDeviceManager.getInstance().release();
        nwRecorder.removeAllListener();
        hiManager.unRegisterListener(hidListener);
    }
}
