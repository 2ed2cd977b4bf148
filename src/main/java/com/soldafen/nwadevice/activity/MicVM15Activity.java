/*
 * Screen for controlling a USB microphone device through the shared SingleControl and
 * HIDCommManager singletons. User actions on the switches, seekbars, plus/minus buttons and the
 * equalizer dialog become SingleControl commands. SingleControl hands the encoded bytes back
 * through writeDataToDevice, which writes them to both BLE and HID. Bytes received over HID go to
 * parseSingleMsgPacket, and onRefreshStatus pushes the parsed device into the view model, while
 * bindUIData events rerun bindingData to refresh the views. The MicDeviceInfo shown is loaded from
 * SharedPreferences in onResume under a key built from the current device name, and saved back
 * under the same key in onStop.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.didi.drouter.api.DRouter;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.hid.SoldaFenLinkHexUtil;
import com.soldafen.jxcontrol.OnSingleMicControlListener;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicVm15Binding;
import com.soldafen.nwadevice.dialog.EqualizerBottomDialog;
import com.soldafen.nwadevice.entity.EqualizerInfo;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicVM15ViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.view.CustomSwitchView;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwble.SoldaFenBle;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * usb Mic设备(SOLDAFEN VM15)控制界面
 */
@Router(path = "/nwADevice/MicVM15Activity")
public class MicVM15Activity extends BaseActivity<ActivityMicVm15Binding, MicVM15ViewModel> {
    public static final String TAG = "MicVM15ViewModel";
    /**
     * Set when the user flips the loopback switch. The next onDisconnected reads it to stay on
     * this screen instead of returning to the main activity, then clears it, so it absorbs only
     * one disconnect.
     */
    private boolean isLoudspeakerSwitch = false;
    public SingleControl singleControl = SingleControl.getInstance();
    private final HIDCommManager hiManager = HIDCommManager.getInstance();
    private DeviceMessage mDeviceMessage = new DeviceMessage();
    public SingleDevice singleDevice;
    private EqualizerBottomDialog mEqualizerBottomDialog;
    /**
     * Shared by the gain and volume seekbars. It is true only while a finger is dragging either
     * one. It gates live sends in onProgressChanged and stops sysSwitchState from moving the
     * thumbs during a drag.
     */
    private boolean isStartTrackingTouch = false;
    /**
     * Lets the first sysSwitchState call set the seekbars even if a drag is in progress; it is
     * cleared after that call.
     */
    private boolean isFirstGetData = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_vm15;
    }

    /**
     * executePendingBindings applies the bound values at once, before sysSwitchState sets the
     * switch and seekbar states by hand from the same micDeviceInfo.
     */
    private void bindingData() {
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.setVariable(BR.stepConstraint, viewModel.stepConstraint);
        binding.executePendingBindings();
        sysSwitchState();
    }

    @Override
    protected int getTopPlaceholderColor() {
        return ContextCompat.getColor(this, R.color.color_191919);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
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
        singleControl.setConnectType(1);
        // The system-state request is only sent while the HID link is up; otherwise this step is
        // skipped.
        if (hiManager.isConnected()) {
            singleControl.getSystemState();
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            binding.toolBarCenterTv.setText(extras.getString("DEVICE_NAME", ""));
        }
        initDevive();
        initOnClickListener();

        // Only a logged-in, non-guest user sets this preference flag to 2; guests and the no-user
        // case leave it unchanged.
        if (AppGlobalValues.getInstance().getCurrentUser()!=null && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()){//登录模式
            SharedPreferencesUtils.putInt("邀评弹窗标识",2);
        }

        // getData must run before the name and info lists are read below. Both lists are indexed
        // by the same getCurrentPosition, so they must stay aligned.
        mEqualizerBottomDialog = new EqualizerBottomDialog(this);
        mEqualizerBottomDialog.getData();
        mEqualizerBottomDialog.setEqualizerValueChangeListener(new EqualizerBottomDialog.EqualizerValueChangeListener() {
            @Override
            public void onSelected(int position, EqualizerInfo equalizerInfo) {
                // The preset is sent to the device first. The label then comes from the dialog's
                // current position, not from the position argument.
                setDevEQInfo(equalizerInfo);
                binding.tvEqualizer.setText(mEqualizerBottomDialog.getEqualizerNameList().get(mEqualizerBottomDialog.getCurrentPosition()));
            }

            @Override
            public void onConfirm(int position, int equalizerValue) {

            }
        });
        // At startup the stored preset is shown and sent once, so the device matches the label
        // before the user picks anything.
        binding.tvEqualizer.setText(mEqualizerBottomDialog.getEqualizerNameList().get(mEqualizerBottomDialog.getCurrentPosition()));
        setDevEQInfo(mEqualizerBottomDialog.getEqualizerInfoList().get(mEqualizerBottomDialog.getCurrentPosition()));

        // Seeds the view model from SingleControl's current device before any onRefreshStatus
        // arrives.
        singleDevice = singleControl.getSingleDevice();
        viewModel.setMicDeviceInfoByGroup(singleDevice);

    }

    /**
     * Sends six bands, each offset by 6 before sending. For example, a band value of -6 is sent as
     * 0, 0 as 6 and 3 as 9.
     */
    private void setDevEQInfo(EqualizerInfo equalizerInfo){
        Log.e("YAN_SetDevEQ",equalizerInfo.toString());
        singleControl.setDeviceEq(equalizerInfo.getValue(0)+6, equalizerInfo.getValue(1)+6, equalizerInfo.getValue(2)+6
                , equalizerInfo.getValue(3)+6, equalizerInfo.getValue(4)+6, equalizerInfo.getValue(5)+6);
    }



    /**
     * The schedule info is derived from rxSchedule only when a current device exists; otherwise
     * micScheduleInfo keeps its previous value. The SingleControl listener is registered again in
     * onResume.
     */
    private void initDevive() {
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            int rxSchedule = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();
            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(rxSchedule);
        }
        hiManager.setHIDCommunicationListener(hidListener);
    }

    private void initOnClickListener() {
        binding.toolBarLeftImg.setOnClickListener(view -> finish());
        binding.toolBarRightImg.setOnClickListener(view -> startActivity(MicSettingActivity.class));
        //噪声抑制
        binding.switchAiNoise.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isOn) {
                // On maps to 1 and off maps to 0.
                singleControl.setDeviceDenoise(isOn ? 1 : 0);
            }
        });
        //麦克风增益
        binding.ivSubGain.setOnClickListener(view -> {
            //减
            int progress = binding.seekbarGain.getProgress();
            // The lower bound is 1. At 5 the value becomes 4, but at 1 it stays 1, and that value
            // is still sent and stored below.
            if (progress > 1) {
                progress = progress - 1;
                binding.tvCurrentGain.setText(progress + "");
                binding.seekbarGain.setProgress(progress);
            }
            // The gain goes to three places: the device command, the view model info (persisted in
            // onStop) and SingleControl's device model.
            singleControl.setDeviceVolume(progress);
            viewModel.micDeviceInfo.setOutGain(progress);
            singleControl.getSingleDevice().setGain(progress);
        });

        binding.ivAddGain.setOnClickListener(view -> {
            //加
            int progress = binding.seekbarGain.getProgress();
            // The upper bound is 100. At 100 the unchanged value is still resent.
            if (progress < 100) {
                progress = progress + 1;
                binding.tvCurrentGain.setText(progress + "");
                binding.seekbarGain.setProgress(progress);
            }
            singleControl.setDeviceVolume(progress);
            viewModel.micDeviceInfo.setOutGain(progress);
            singleControl.getSingleDevice().setGain(progress);
        });
        binding.seekbarGain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e(TAG, "onProgressChanged: -------" + progress);
                // Sends only during a drag. setProgress calls from the buttons or sysSwitchState
                // also fire this callback, but they send nothing because the flag is false then.
                if (isStartTrackingTouch) {
                    binding.tvCurrentGain.setText(progress + "");
                    singleControl.setDeviceVolume(seekBar.getProgress());
                    singleControl.getSingleDevice().setGain(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = false;
                binding.tvCurrentGain.setText(seekBar.getProgress() + "");
                // outGain in the view model is updated only on release; during the drag only the
                // device and singleDevice receive values.
                viewModel.micDeviceInfo.setOutGain(seekBar.getProgress());
                // The final value is sent again 200 ms after release. Progress is re-read when the
                // Handler on the current (UI) looper runs.
                new Handler().postDelayed(() -> {
                    singleControl.setDeviceVolume(seekBar.getProgress());
                    singleControl.getSingleDevice().setGain(seekBar.getProgress());
                }, 200);
            }
        });

        //耳机音量
        binding.ivSubVolume.setOnClickListener(view -> {
            //减
            int progress = binding.seekbarOutVolume.getProgress();
            // Same 1 to 100 bounds as the gain buttons. The volume is also written into
            // singleDevice's rSSI field.
            if (progress > 1) {
                progress = progress - 1;
                binding.tvCurrentVolume.setText(progress + "");
                binding.seekbarOutVolume.setProgress(progress);
            }
            singleControl.setDeviceOutVolume(progress);
            viewModel.micDeviceInfo.setVolume(progress);
            singleControl.getSingleDevice().setOutVolume(progress);
            singleControl.getSingleDevice().setrSSI(progress);
        });

        binding.ivAddVolume.setOnClickListener(view -> {
            //加
            int progress = binding.seekbarOutVolume.getProgress();
            if (progress < 100) {
                progress = progress + 1;
                binding.tvCurrentVolume.setText(progress + "");
                binding.seekbarOutVolume.setProgress(progress);
            }
            singleControl.setDeviceOutVolume(progress);
            viewModel.micDeviceInfo.setVolume(progress);
            singleControl.getSingleDevice().setOutVolume(progress);
            singleControl.getSingleDevice().setrSSI(progress);
        });

        binding.seekbarOutVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same shared drag flag as the gain seekbar.
                if (isStartTrackingTouch) {
                    binding.tvCurrentVolume.setText(progress + "");
                    singleControl.setDeviceOutVolume(seekBar.getProgress());
                    singleControl.getSingleDevice().setOutVolume(seekBar.getProgress());
                    singleControl.getSingleDevice().setrSSI(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTrackingTouch = false;
                binding.tvCurrentVolume.setText(seekBar.getProgress() + "");
                // As with gain, the view model volume changes only on release, followed by a
                // resend after 200 ms.
                viewModel.micDeviceInfo.setVolume(seekBar.getProgress());
                new Handler().postDelayed(() -> {
                    singleControl.setDeviceOutVolume(seekBar.getProgress());
                    singleControl.getSingleDevice().setOutVolume(seekBar.getProgress());
                    singleControl.getSingleDevice().setrSSI(seekBar.getProgress());
                }, 200);
            }
        });
        binding.rlEqualizer.setOnClickListener(view -> mEqualizerBottomDialog.show(getSupportFragmentManager(), mEqualizerBottomDialog.getTag()));
        // Every bindUIData event re-applies the bindings and resyncs the switches and seekbars.
        viewModel.bindUIData.observe(this, unused -> {
            bindingData();
        });
        viewModel.getFirmwareVersion.observe(this, unused -> {
            // Asks for server firmware info using the current device name.
            EyepieceCMD.getInstance(this).getServerFirmwareInfo(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
        });
        //获取序列号和版本
        viewModel.getDeviceSerialNumAndVersion.observe(this, unused -> {
            singleControl.getDeviceOtherInfo();
        });

        //监听回环开关
        binding.switchLoudspeaker.setOnCheckedChangeListener(new CustomSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedSwitch(boolean isOn) {
                // The flag is set before the command goes out, so the next onDisconnected does not
                // leave this screen.
                isLoudspeakerSwitch = true;
                viewModel.micDeviceInfo.setLoudspeaker(isOn);
                singleControl.setDeviceSpeaker(isOn?1:0);
            }
        });
    }

    /**
     * A noise-cancellation value of 0 turns the switch off; any other value turns it on.
     */
    private void sysSwitchState() {
        if (viewModel.micDeviceInfo.getNoiseCancellation() == 0) {
            binding.switchAiNoise.setChecked(false);
        } else {
            binding.switchAiNoise.setChecked(true);
        }
        if (viewModel.micDeviceInfo.isLoudspeaker()) {
            binding.switchLoudspeaker.setChecked(true);
        } else {
            binding.switchLoudspeaker.setChecked(false);
        }

        // Example: on the first call, or whenever no drag is active, the seekbars and labels take
        // outGain and volume. Later calls during a drag skip this, so the thumb does not jump
        // under the finger.
        if (!isStartTrackingTouch || isFirstGetData) {
            isFirstGetData = false;
            binding.seekbarGain.setProgress(viewModel.micDeviceInfo.getOutGain());
            binding.seekbarOutVolume.setProgress(viewModel.micDeviceInfo.getVolume());
            binding.tvCurrentGain.setText(viewModel.micDeviceInfo.getOutGain() + "");
            binding.tvCurrentVolume.setText(viewModel.micDeviceInfo.getVolume() + "");
        }
    }

    private OnSingleMicControlListener onSingleMicControlListener = new OnSingleMicControlListener() {
        @Override
        public void onTimeSetStatus(int isSuccess) {
        }

        @Override
        public void onEnterUpgradeStatus(int status) {
        }

        @Override
        public void writeDataToDevice(byte[] data) {
            // The same bytes are written to both the BLE and HID channels.
            SoldaFenBle.getInstance().writeData(data);
            hiManager.sendData(data);
        }

        @Override
        public void onRefreshStatus(SingleDevice singleDevice) {
            // Stores the parsed device and feeds it to the view model, then marks the current
            // device as connected.
            MicVM15Activity.this.singleDevice = singleDevice;
            Log.e(TAG, MicVM15Activity.this.singleDevice.toString());
            viewModel.setMicDeviceInfoByGroup(singleDevice);
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
        }

        @Override
        public void clearMessageQueue() {
            SoldaFenBle.getInstance().clearWriteQueue();
        }
    };

    private HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------");
            // The connect event uses type 4096 and disconnect uses 4097. Both reuse the single
            // mDeviceMessage instance.
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onConnectionFailed(String errorMessage) {
            // Only this exact permission-denied message leaves the screen; other failures are just
            // logged.
            if (errorMessage.equals("UsbManager.EXTRA_PERMISSION_GRANTED=false")) {
                returnMainActivity();
            }
            Log.e(TAG, "onConnectionFailed---------$errorMessage-----");
        }

        @Override
        public void onDataReceived(byte[] data) {
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(SoldaFenLinkHexUtil.removeEmptyBytesByLen(data,50),true));
            // The full packet, not the trimmed copy logged above, goes to the parser. The parser's
            // result reaches this screen through onRefreshStatus.
            singleControl.parseSingleMsgPacket(data);
        }

        @Override
        public void onDataSent(int bytesWritten, byte[] data) {
            Log.e(TAG, "onDataSent----------" + SoldaFenLinkHexUtil.formatHexString(data,true));
        }

        @Override
        public void onSendFailed(String reason) {
            Log.e(TAG, "onSendFailed---------" + reason);
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected----------------------");
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                // The connected flag is cleared only when a current device exists.
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }
            mDeviceMessage.setEventType(4097);
            EventBus.getDefault().post(mDeviceMessage);
            // Leaves unless a loopback toggle or an OTA update is in progress. The toggle flag is
            // reset either way.
            if (!isLoudspeakerSwitch && !viewModel.isOTAUpdating) {
                returnMainActivity();
            }
            isLoudspeakerSwitch = false;
        }

        @Override
        public void onDeviceDisconnected() {
        }
    };

    private void returnMainActivity() {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity and removes the
        // activities above it.
        DRouter.build("/nwHome/MainActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
        finish();
        // A slide transition is applied right after finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Returns early when the view model is null. Otherwise it replaces viewModel.micDeviceInfo,
     * then rebinds.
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
        // A cached record is used only if the RX, TX1 and TX2 details are all present; a partial
        // record is replaced by defaults.
        if (micDeviceInfo != null && micDeviceInfo.getRxDeviceDetails() != null
                && micDeviceInfo.getTx1DeviceDetails() != null
                && micDeviceInfo.getTx2DeviceDetails() != null
        ) {
            Log.e(TAG, "micDeviceInfo != null");
        } else {
            // Defaults: battery 4 on each unit, all versions and paths empty, volume 0, mono
            // input, weak noise cancellation, loudspeaker on. outGain is not set here.
            micDeviceInfo = new MicDeviceInfo();
            MicDeviceDetails rxDetails = new MicDeviceDetails();
            rxDetails.setDeviceName("SOLDAFEN RX");
            rxDetails.setBatteryNum(4);
            rxDetails.setCurrentVersionCode("");
            rxDetails.setLatestVersionCode("");
            rxDetails.setNeedUpdate(false);
            rxDetails.setUpdateInfo("");
            rxDetails.setSerialNum("");
            rxDetails.setFirmwarePath("");

            micDeviceInfo.setRxDeviceDetails(rxDetails);

            MicDeviceDetails tx1Details = new MicDeviceDetails();
            tx1Details.setDeviceName("SOLDAFEN TX1");
            tx1Details.setBatteryNum(4);
            tx1Details.setCurrentVersionCode("");
            tx1Details.setLatestVersionCode("");
            tx1Details.setNeedUpdate(false);
            tx1Details.setUpdateInfo("");
            tx1Details.setSerialNum("");
            tx1Details.setFirmwarePath("");
            micDeviceInfo.setTx1DeviceDetails(tx1Details);

            MicDeviceDetails tx2Details = new MicDeviceDetails();
            tx2Details.setDeviceName("SOLDAFEN TX2");
            tx2Details.setBatteryNum(4);
            tx2Details.setCurrentVersionCode("");
            tx2Details.setLatestVersionCode("");
            tx2Details.setNeedUpdate(false);
            tx2Details.setUpdateInfo("");
            tx2Details.setSerialNum("");
            tx2Details.setFirmwarePath("");
            micDeviceInfo.setTx2DeviceDetails(tx2Details);

            micDeviceInfo.setRxHaveBattery(false);
            micDeviceInfo.setTxConnectState(MicDeviceInfo.TX_CONNECT_STATE_ALL);
            micDeviceInfo.setTx1MicOn(true);
            micDeviceInfo.setTx2MicOn(true);
            micDeviceInfo.setVolume(0);
            micDeviceInfo.setInputAudio(MicDeviceInfo.INPUT_AUDIO_MONO);
            micDeviceInfo.setNoiseCancellation(MicDeviceInfo.NOISE_CANCELLATION_WEAK);
            micDeviceInfo.setLoudspeaker(true);
            Log.e(TAG, " initUSBData MicDeviceInfo == " + micDeviceInfo);
            // Defaults are saved only when a current device exists. Without one they last for this
            // session only.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            }
        }
        // Any values the view model held before are overwritten by the cached or default record.
        viewModel.micDeviceInfo = micDeviceInfo;
        bindingData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the listener, starts SingleControl's status loop, then reloads the cached
        // info, so the record saved in onStop is what appears again on resume.
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        singleControl.startLoopForGetDeviceStatus();
        receiveUSBData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves under the same key that receiveUSBData reads, which ties onStop to the next
        // onResume.
        Log.e(TAG, "  onStop   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        // setRequest(false) is passed to SingleControl when the screen stops.
        singleControl.setRequest(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the view model's isGetSerialNumAndVersion flag whenever the screen pauses.
        viewModel.isGetSerialNumAndVersion = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes the HID listener set in initDevive.
        EventBusUtil.unregister(this);
        hiManager.unRegisterListener(hidListener);
    }
}
