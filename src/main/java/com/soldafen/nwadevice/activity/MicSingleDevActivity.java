/*
 * Shows and controls one wireless microphone linked over BLE. The screen mirrors the device's mute
 * and noise-reduction state, sends the user's changes to it, and draws a live level meter from the
 * phone's own recorder. Commands go from the click handlers through SingleControl, whose listener
 * hands raw bytes to SoldaFenBle. Notification bytes come back through bleCallBack into
 * SingleControl's parser, which reports a fresh SingleDevice for the view model to turn into
 * micDeviceInfo. Recorder volume callbacks reach the view through mHandler on the main thread, and
 * the shared lastClickTime both throttles taps and briefly blocks device refreshes.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.soldafen.jxcontrol.OnSingleMicControlListener;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicSingleDevBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicSingleDevViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CustomLanguageUtils;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.BluetoothPairingManager;
import com.soldafen.nwble.BluetoothUtils;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwble.SoldaFenBleCallBack;
import com.soldafen.recorder.config.AudioDeviceType;
import com.soldafen.recorder.config.BitDepth;
import com.soldafen.recorder.config.ChannelMode;
import com.soldafen.recorder.config.FileType;
import com.soldafen.recorder.config.GainMode;
import com.soldafen.recorder.config.SoldaFenRecorder;
import com.soldafen.recorder.config.RecordSampleRate;
import com.soldafen.recorder.listener.OnRecorderChangedListener;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;

/**
 * 单个麦克风的设置页面
 *
 */
@Router(path = "/nwADevice/MicSingleDevActivity")
public class MicSingleDevActivity extends BaseActivity<ActivityMicSingleDevBinding, MicSingleDevViewModel> {

    public static final String TAG = "MicSingleDevActivity";
    /**
     * Recorder singleton shared with the rest of the app; this screen only registers a listener on
     * it and starts or stops it.
     */
    private SoldaFenRecorder nwRecorder = SoldaFenRecorder.getInstance();
    /**
     * Settings passed to every startRecord call, which happens only when an audio input is plugged
     * in: 16-bit stereo at 16 kHz with fixed gain.
     */
    private SoldaFenRecorder.RecordConfig mediaConfig = new SoldaFenRecorder.RecordConfig()
            .bitDepth(BitDepth.DEPTH_16_BIT)                      // 录音位深
            .channelMode(ChannelMode.STEREO)                      // 立体声录音
            .recorderSampleRate(RecordSampleRate.SR_16KHZ)        // 采样率16K
            .gainMode(GainMode.FIXED_GAIN);                       // 固定增益

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_single_dev;
    }

    /**
     * Pushes the view model's current micDeviceInfo object into the layout and flushes the binding
     * at once, so fields changed in place by the setters become visible right away.
     */
    private void bindingData(){
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.executePendingBindings();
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

    /**
     * Order matters: initDevive registers the BLE callback and the SingleControl listener before
     * the device snapshot is read. The snapshot then seeds the view model. The preference flag is
     * set to 2 only for a signed-in user who is not in guest mode.
     */
    @Override
    public void initData() {
        super.initData();
        initDevive();
        initOnClickEvent();
        initMicData();
        initNwRecorder();
        singleDevice = singleControl.getSingleDevice();
        singleControl.setConnectType(0);
        viewModel.setMicDeviceInfoByGroup(singleDevice);
        if(AppGlobalValues.getInstance().getCurrentUser() != null &&
                !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            SharedPreferencesUtils.putInt("邀评弹窗标识", 2);
        }
    }

    /**
     * 初始化设备信息
     */
    private void initDevive() {
        // The toolbar title comes from the DEVICE_NAME extra, with an empty title when the key is
        // missing; if there are no extras at all, the title keeps its layout value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            binding.toolBarCenterTv.setText(bundle.getString("DEVICE_NAME", ""));
        }
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        // Schedule info and the device image are set only when current device info exists. The
        // image is chosen by a substring of the device name, and any other name keeps the layout's
        // default image.
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            int rx = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();
            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(rx);
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().contains("KM23B")){
                binding.ivDev.setImageResource(R.mipmap.icon_device_km23b);
            }else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().contains("KM19B")){
                binding.ivDev.setImageResource(R.mipmap.icon_device_km19b);
            }
        }
        // Hides the scale on the level meter; only the bar items driven by mHandler are shown.
        binding.mgbDev.showScale(false);
    }

    /**
     * The plug listener is the only place that starts recording, so the meter stays idle until a
     * USB or Bluetooth SCO input is reported.
     */
    public void initNwRecorder() {
        SoldaFenAudioDeviceManager.getInstance().init(this);
        SoldaFenAudioDeviceManager.getInstance().onRegister(devicePluggingListener);
        nwRecorder.init(AppGlobalValues.getInstance().getApplication());
        nwRecorder.register(onRecorderChangedListener);
    }

    private void initOnClickEvent() {
        // Back only finishes this screen, unlike a lost BLE link, which routes to the home screen.
        binding.toolBarLeftImg.setOnClickListener(view -> finish());
        binding.toolBarRightImg.setOnClickListener(view -> startActivity(MicSettingActivity.class));
        //点击麦克风开关
        binding.ivMicSwitch.setOnClickListener(view -> {
            // Taps are accepted only when more than 1000 ms have passed since the last accepted
            // tap on any of the mute and noise controls, because all three share lastClickTime. x
            // is 1 when the mic is on. Example: the mic is on, so x = 1, the UI shows it off,
            // setDeviceMute(1) is sent, isMute becomes true and the noise row is dimmed.
            if((System.currentTimeMillis() - lastClickTime) > 1000){
                int x = viewModel.micDeviceInfo.isTx1MicOn() ? 1 : 0;
                viewModel.micDeviceInfo.setTx1MicOn(!(x == 1));
                bindingData();
                singleControl.setDeviceMute(x);
                if(x == 1){
                    viewModel.isMute = true;
                }else{
                    viewModel.isMute = false;
                }
                updateNoiseUI();
                lastClickTime = System.currentTimeMillis();
            }
        });
        //降噪-
        binding.ivNoiseLeft.setOnClickListener(view -> {
            if((System.currentTimeMillis() - lastClickTime) > 1000){
                // While muted, the noise buttons do nothing, and this early return leaves
                // lastClickTime unchanged.
                if(viewModel.isMute){
                    //如果静音
                    return;
                }
                int noise = viewModel.micDeviceInfo.getNoiseCancellationTx1();
                // Noise reduction runs from 1 to 2. At 1 the minus button is ignored; from 2 it
                // becomes 1, and setDeviceDenoise(1) is sent after the UI is updated.
                if(noise <= 1){
                    return;
                }
                noise--;
                viewModel.micDeviceInfo.setNoiseCancellationTx1(noise);
                bindingData();
                singleControl.setDeviceDenoise(noise);
                lastClickTime = System.currentTimeMillis();
            }
        });
        //降噪+
        binding.ivNoiseRight.setOnClickListener(view -> {
            if((System.currentTimeMillis() - lastClickTime) > 1000){
                if(viewModel.isMute){
                    //如果静音
                    return;
                }
                int noise = viewModel.micDeviceInfo.getNoiseCancellationTx1();
                // Upper bound of the same 1 to 2 range: at 2 the plus button is ignored, and from
                // 1 it sends 2.
                if(noise >= 2){
                    return;
                }
                noise++;
                viewModel.micDeviceInfo.setNoiseCancellationTx1(noise);
                bindingData();
                singleControl.setDeviceDenoise(noise);
                lastClickTime = System.currentTimeMillis();
            }
        });
        //rl dev的 长按监听
        binding.rlDev.setOnLongClickListener(view -> {
            // Returning false reports the long press as not handled.
            return false;
        });
        //删除麦克风
        binding.ivDelete.setOnClickListener(view -> {
            showDeleteRXDialog();
        });
        //获取帮助信息
        binding.ivTips.setOnClickListener(v -> {
            // The help address depends on the language the user chose in the app, and it opens in
            // whichever app handles ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(EyepieceCMD.getInstance(MicSingleDevActivity.this)
                    .getMicHelp(CustomLanguageUtils.getSetLanguageLocale().getLanguage())));
            startActivity(intent);
        });
        //刷新UI
        viewModel.bindUIData.observe(this, unused -> bindingData());
        //获取服务器固件信息
        viewModel.getFirmwareVersion.observe(this, unused -> {
            // The server firmware lookup is keyed by the current device's name.
            EyepieceCMD.getInstance(MicSingleDevActivity.this).getServerFirmwareInfo(
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
        });
        //获取设备的序列号和版本号
        viewModel.getDeviceSerialNumAndVersion.observe(this, unused -> {
        });
        viewModel.updateNoiseUI.observe(this, unused -> {
            updateNoiseUI();
        });
    }

    /**
     * Muting disables the noise row and draws it at 30% opacity. This runs after each mute toggle
     * and whenever the view model posts updateNoiseUI.
     */
    private void updateNoiseUI() {
        if(viewModel.isMute){
            binding.llNoise.setEnabled(false);
            binding.llNoise.setAlpha(0.3f);
        }else{
            binding.llNoise.setEnabled(true);
            binding.llNoise.setAlpha(1.0f);
        }
    }

    /**
     * 初始化麦克风数据
     */
    private void initMicData() {
        // Asks only when RECORD_AUDIO is not yet granted. The answer arrives in
        // onRequestPermissionsResult under PERMISSION_AUDIORECORD.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO
                    }
                    , PERMISSION_AUDIORECORD);
        }
    }

    /**
     * The request code only has to match between requestPermissions and
     * onRequestPermissionsResult. Sharing the value 0x02 with MSG_SEND_VOLUME does no harm,
     * because the two are never compared.
     */
    private static final int PERMISSION_AUDIORECORD = 0x02;

    /**
     * 跳转回首页
     */
    private void returnMainActivity() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity and removes the screens above
        // it. The left-to-right slide makes the exit look like going back.
        DRouter.build("/nwHome/MainActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)//设置清task模式
                .start();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_AUDIORECORD:
                for (int i = 0; i < permissions.length; i++) {
                    int grantResult = grantResults[i];
                }
                break;
        }
    }

    /**
     * Loads the cached MicDeviceInfo stored under a prefix plus the current device name, which is
     * the same key onStop writes. With no cache, it builds defaults (battery 4, both mics on,
     * volume 0, mono input, weak noise cancellation) and saves them. If the cache lacks TX1
     * details, it fills them in and saves again.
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
        if (micDeviceInfo == null) {
            //初始化数据
            micDeviceInfo = new MicDeviceInfo();
            MicDeviceDetails tr1MicDeviceDetails = new MicDeviceDetails();
            tr1MicDeviceDetails.setDeviceName("");
            tr1MicDeviceDetails.setBatteryNum(4);
            tr1MicDeviceDetails.setCurrentVersionCode("");
            tr1MicDeviceDetails.setLatestVersionCode("");
            tr1MicDeviceDetails.setNeedUpdate(false);
            tr1MicDeviceDetails.setUpdateInfo("");
            tr1MicDeviceDetails.setSerialNum("");
            tr1MicDeviceDetails.setFirmwarePath("");
            micDeviceInfo.setTx1DeviceDetails(tr1MicDeviceDetails);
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
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
            }
        } else {
            if (micDeviceInfo.getTx1DeviceDetails() == null) {
                //设备原始定制名称
                MicDeviceDetails tr1MicDeviceDetails = new MicDeviceDetails();
                tr1MicDeviceDetails.setDeviceName("SOLDAFEN");
                tr1MicDeviceDetails.setBatteryNum(4);
                tr1MicDeviceDetails.setCurrentVersionCode("");
                tr1MicDeviceDetails.setLatestVersionCode("");
                tr1MicDeviceDetails.setNeedUpdate(false);
                tr1MicDeviceDetails.setUpdateInfo("");
                tr1MicDeviceDetails.setSerialNum("");
                tr1MicDeviceDetails.setFirmwarePath("");
                micDeviceInfo.setTx1DeviceDetails(tr1MicDeviceDetails);
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                    SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), micDeviceInfo);
                }
                Log.e(TAG, "micDeviceInfo != null");
            }
        }
        // The loaded or default object replaces the view model's copy before the binding refresh.
        viewModel.micDeviceInfo = micDeviceInfo;
        Log.e(TAG, "MicDeviceInfo == " + micDeviceInfo);
        bindingData();
    }

    /**
     * Latest snapshot from SingleControl; replaced by each refresh that is not blocked by the 1800
     * ms window.
     */
    public SingleDevice singleDevice;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoldaFenBle.getInstance().isConnect();
        // Re-registered each time the screen comes to the front, so status replies reach this
        // screen again, and polling restarts. onStop turns requests off with setRequest(false).
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        singleControl.startLoopForGetDeviceStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the current state under the same key receiveUSBData reads. Clearing mHandler drops
        // queued meter updates and any delayed startRecord posted by the plug listener.
        Log.e(TAG, "  onStop   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        singleControl.setRequest(false);
        viewModel.isGetSerialNumAndVersion = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This flag is cleared on both pause and stop.
        viewModel.isGetSerialNumAndVersion = false;
    }

    /**
     * 界面销毁，释放数据
     */
    @Override
    public void onDestroy() {
        // Releases what initNwRecorder and initDevive registered: recorder listeners, the running
        // recording, the audio device manager and its plug listener, and finally the BLE callback.
        super.onDestroy();
        EventBusUtil.unregister(this);
        nwRecorder.removeAllListener();
        nwRecorder.stopRecord();
        SoldaFenAudioDeviceManager.getInstance().unregister(devicePluggingListener);
        SoldaFenAudioDeviceManager.getInstance().release();

        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
    }


    private long lastClickTime = 0;

    /**
     * Pattern with repeat -1: wait 10 ms, vibrate 40 ms once, no repeat.
     */
    public static void setVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{10, 40}, -1);
    }

    /**
     * A USB input stops recording and restarts it 300 ms later. An SCO input does the same but
     * first switches the recorder to BLUETOOTH_SCO, except on one excluded model; an empty model
     * string counts as not excluded. Because the restart is posted to mHandler, onStop can cancel
     * it.
     */
    private DevicePluggingListener devicePluggingListener = new DevicePluggingListener() {
        @Override
        public void onDevicePluggingIn(DeviceSupportParam deviceSupportParam) {
            if(deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_DEVICE || deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_USB_HEADSET){
                nwRecorder.stopRecord();
                mHandler.postDelayed(() -> nwRecorder.startRecord(mediaConfig), 300);
            }
            if(deviceSupportParam.getDeviceType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO && (TextUtils.isEmpty(Build.MODEL) || !Build.MODEL.equals("V1938T"))){
                nwRecorder.stopRecord();
                nwRecorder.setRecordAudioDeviceType(AudioDeviceType.BLUETOOTH_SCO);
                mHandler.postDelayed(() -> nwRecorder.startRecord(mediaConfig), 300);
            }
        }

        @Override
        public void onSampleRatesGetError() {
        }
    };

    /**
     * Process-wide singleton; it holds one control listener, which is why onResume sets it again.
     */
    public SingleControl singleControl = SingleControl.getInstance();

    public final static int MSG_SEND_VOLUME = 0x02;
    /**
     * Bound to the main looper, so the meter is drawn on the UI thread whatever thread the
     * recorder reports from. While TX1 is off, the meter shows 0 items, whatever the recorder
     * measures.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SEND_VOLUME){
                int db = msg.arg1;
                if (viewModel.micDeviceInfo!=null && !viewModel.micDeviceInfo.isTx1MicOn()){
                    db = 0;
                }
                int finalDb = db;
                binding.mgbDev.setDbItemNum(finalDb);
            }
        }
    };

    /**
     * Connects SingleControl to the BLE layer: it sends outgoing command bytes and clears the BLE
     * write queue on request.
     */
    private OnSingleMicControlListener onSingleMicControlListener = new OnSingleMicControlListener() {
        @Override
        public void writeDataToDevice(byte[] bytes) {
            SoldaFenBle.getInstance().writeData(bytes);
        }

        @Override
        public void onRefreshStatus(SingleDevice singleDevice) {
            // Device refreshes are ignored for 1800 ms after the last accepted tap, longer than
            // the 1000 ms tap throttle, so a status that was already in flight cannot undo the
            // value just set locally. Example: tap at t, status at t+1.2 s is dropped, status at
            // t+2 s is applied.
            if (System.currentTimeMillis() - lastClickTime > 1800) {
                MicSingleDevActivity.this.singleDevice = singleDevice;
                Log.e(TAG, MicSingleDevActivity.this.singleDevice.toString());
                viewModel.setMicDeviceInfoByGroup(MicSingleDevActivity.this.singleDevice);
            }
        }

        @Override
        public void clearMessageQueue() {
            SoldaFenBle.getInstance().clearWriteQueue();
        }

        @Override
        public void onTimeSetStatus(int status) {

        }

        @Override
        public void onEnterUpgradeStatus(int status) {

        }
    };

    private SoldaFenBleCallBack bleCallBack = new SoldaFenBleCallBack() {
        @Override
        public void onStartConnect() {
            Log.e(TAG, " onStartConnect ");
        }

        @Override
        public void connectSuccessful(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            Log.e(TAG, "connectSuccessful " + bleDevice.getName());
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnect, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int errCode) {
            // Any disconnect returns to the home screen unless an OTA update is running.
            Log.e(TAG, " onDisConnected  == " + bleDevice.getName());
            if (!viewModel.isOTAUpdating) {
                returnMainActivity();
            }
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, String mag) {
            Log.e(TAG, " onConnectFail  == " + bleDevice.getName());
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {
        }

        @Override
        public void onWriteSuccess(int currentCount, int sizeCount, byte[] data) {
        }

        @Override
        public void onWriteFailure() {
            // Lets SingleControl react to a failed BLE write.
            singleControl.writeToDeviceFail();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            //监听蓝牙变化
            if (data == null) {
                return;
            }
            // Raw notifications are parsed by SingleControl, which may then call onRefreshStatus
            // with a new snapshot.
            singleControl.parseSingleMsgPacket(data);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onMtuChanged(int mtu) {
        }

        @Override
        public void onSetMTUFailure(String mag) {
        }

        @Override
        public void onNotifySuccess() {
        }

        @Override
        public void onNotifyFailure() {
        }

        @Override
        public void onRssiFailure(String mag) {
        }

        @Override
        public void onRssiSuccess(int Rssi) {
        }

        @Override
        public void scanningBle(BleDevice bleDevice) {
            Log.e(TAG, "搜到设备：" + bleDevice.getName());
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            Log.e(TAG, "搜索结束：" + scanResultList.size());
        }

        @Override
        public void onScanStarted(boolean success) {
            Log.e(TAG, "开始搜索：" + success);
        }

        @Override
        public void onBluetoothStateChanged(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // Integer.MIN_VALUE is the default when the extra is missing, and it never equals
                // STATE_OFF.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                if (state == BluetoothAdapter.STATE_OFF) {
                    returnMainActivity();
                }
            }
        }
    };

    private BluetoothPairingManager.PairingListener pairingManager = new BluetoothPairingManager.PairingListener() {
        @Override
        public void onPinRequest(BluetoothDevice device) {

        }

        @Override
        public void onPairingSuccess(BluetoothDevice device) {

        }

        @Override
        public void onPairingFailed(BluetoothDevice bluetoothDevice, String msg) {

        }

        @Override
        public void onAlreadyPaired(BluetoothDevice bluetoothDevice) {
        }

        @Override
        public void onBluetoothDisabled() {

        }

        @Override
        public void onDeviceNotFound(String macAddress) {

        }

    };

    /**
     * 显示删除rx的提示
     */
    private void showDeleteRXDialog() {
        // The first button only closes the dialog. The second disconnects BLE, forgets the last
        // connected MAC, then unpairs the classic Bluetooth mic whose address matches the
        // connected device's EDR MAC.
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
                            }

                            @Override
                            public void OnTwoClick() {
                                //点击删除，断开麦克风，解除配对
                                //1.断开ble
                                SoldaFenBle.getInstance().disconnect();
                                //2. 清空之前已经连接的deviceMac
                                SoldaFenBle.getInstance().setLastConnectedMacEmpty();
                                //3. 取消配对
                                List<BluetoothDevice> connectedMics = BluetoothUtils.getInstance().getConnectedBluetoothMics();
                                // With no connected mics, or no match for the EDR MAC, nothing is
                                // unpaired; the BLE disconnect still happens.
                                if (connectedMics != null && !connectedMics.isEmpty()) {
                                    BluetoothDevice target = null;
                                    if (SoldaFenBle.getInstance().getConnectBleDevice() != null) {
                                        for (BluetoothDevice device : connectedMics) {
                                            if (device.getAddress().equals(SoldaFenBle.getInstance().getConnectBleDevice().getEdrMac())) {
                                                target = device;
                                                break;
                                            }
                                        }
                                    }
                                    if (target != null) {
                                        BluetoothPairingManager.getInstance().unpairDevice(target);
                                    }
                                }
                            }
                        })
                ).show();
    }

    /**
     * Nearly every callback only logs; onRecordVolumeDB is the only one that drives the screen.
     */
    private OnRecorderChangedListener onRecorderChangedListener = new OnRecorderChangedListener() {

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
        public void onRecordError(int error, String msg) {
            Log.e(TAG, "onRecordError: -------->");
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
        public void onFileRecordStop(String path, long audioTime) {
            Log.e(TAG, "onFileRecordStop: ________>,filePath= $path,recordTime= $audioTime");
        }

        @Override
        public void recordData(byte[] data) {
        }

        @Override
        public void needSplitFileEncoding(FileType fileType) {
            Log.e(TAG, "needSplitFileEncoding: -------->");
        }

        @Override
        public void onDeleteRecordingFile() {
            Log.e(TAG, "onDeleteRecordingFile: -------->");
        }

        @Override
        public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {
            Message message = new Message();
            message.what = MSG_SEND_VOLUME;
            // Adding 48 turns the left channel level into a meter item count; for example, dbLeft
            // = -20 gives 28 items. mHandler reads only arg1.
            message.arg1 = dbLeft+48;
            message.arg2 = dbRight+48;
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
        public void repairAudioFile(String currentRecordingFile, FileType fileType) {
        }

        @Override
        public void flushData(byte[] data, long audioTime, float amplitude) {

        }
    };
}
