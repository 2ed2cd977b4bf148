/*
 * Screen that controls a desktop microphone over BLE through the shared SingleControl singleton.
 * initData styles the cards and wires the seek bars, registers the BLE callback and the
 * SingleControl listener, then seeds the view model from SingleControl's current device snapshot.
 * User edits on the switches and seek bars call SingleControl setters, and byte arrays that
 * SingleControl hands to writeDataToDevice are passed on to SoldaFenBle. BLE notifications go the
 * other way into parseSingleMsgPacket, and onRefreshStatus pushes the parsed device into the view
 * model, whose updateNoiseUI event repaints the controls. onResume starts the status loop, and
 * onStop stops requests and saves the device info.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.didi.drouter.api.DRouter;
import com.soldafen.jxcontrol.OnSingleMicControlListener;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicDesktopDevBinding;
import com.soldafen.nwadevice.viewmodel.MicDesktopDevViewModel;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwble.SoldaFenBleCallBack;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;

/**
 * 麦克风桌面端设备页面
 */
@Router(path = "/nwADevice/MicDesktopDevActivity")
public class MicDesktopDevActivity extends BaseActivity<ActivityMicDesktopDevBinding, MicDesktopDevViewModel> {

    public static final String TAG = "MicDesktopDevActivity";
    /**
     * Shared singleton, so device state and the control listener outlive this activity; the
     * listener is set again on every resume.
     */
    public SingleControl singleControl = SingleControl.getInstance();
    /**
     * Latest device snapshot, replaced whenever onRefreshStatus delivers a new one.
     */
    public SingleDevice singleDevice;
    /**
     * One timestamp shared by all three switches, both seek bars and the status observer. Any
     * write blocks further writes for 300 ms and blocks repainting from device status for 1000 ms.
     */
    private long lastTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_desktop_dev;
    }

    /**
     * Binds the view model's device info to the layout variable and flushes it at once; runs each
     * time bindUIData fires.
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
        setStatusBarColor(R.color.color_191919, false);
        setFullScreen(false);
    }

    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#191919");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#191919");
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        initDevive();
        initOnClickEvent();
        // initDevive has already registered the listener, so status parsed from here on reaches
        // this screen; connect type 0 is set before the view model is seeded from the snapshot.
        singleDevice = singleControl.getSingleDevice();
        singleControl.setConnectType(0);
        viewModel.setMicDeviceInfoByGroup(singleDevice);
        // The preference value is written only for a signed-in user who is not in guest mode.
        if(AppGlobalValues.getInstance().getCurrentUser()!=null && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            SharedPreferencesUtils.putInt("邀评弹窗标识", 2);
        }
    }

    private void initView(){
        // Each card gets its own edge tint; gain and monitor share the same grey style.
        binding.llMarquee.setGradientAttr(new int[]{0xff14b2ca,Color.TRANSPARENT,Color.TRANSPARENT}, 0x149ef2ff,1,10);
        binding.llNoise.setGradientAttr(new int[]{0xff5fabff,Color.TRANSPARENT,Color.TRANSPARENT}, 0x1482beff,1,10);
        binding.llMic.setGradientAttr(new int[]{0xff93a3ff,Color.TRANSPARENT,Color.TRANSPARENT}, 0x14a1afff,1,10);
        binding.llGain.setGradientAttr(new int[]{0xff535353,Color.TRANSPARENT,Color.TRANSPARENT}, 0xff252525,1,10);
        binding.llMonitor.setGradientAttr(new int[]{0xff535353,Color.TRANSPARENT,Color.TRANSPARENT}, 0xff252525,1,10);
        binding.seekbarGain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar progress uses 50 steps per device unit and rounds to the nearest unit,
                // e.g. progress 275 gives 5.5, which rounds to 6, and the label shows 6.
                int value = Math.round(progress / 50.0f);
                binding.tvControlGain.setText(String.valueOf(value));
                if(fromUser) {
                    long time = System.currentTimeMillis();
                    // While dragging, at most one volume write per 300 ms is sent, so a fast drag
                    // skips intermediate values.
                    if (time - lastTime > 300) {
                        singleControl.setDeviceVolume(value);
                        lastTime = time;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long time = System.currentTimeMillis();
                float value = seekBar.getProgress();
                int progress = Math.round(value / 50.0f);
                if (time - lastTime > 300) {
                    singleControl.setDeviceVolume(progress);
                    lastTime = time;
                } else {
                    new Handler().postDelayed(() -> {
                        singleControl.setDeviceVolume(progress);
                        lastTime = System.currentTimeMillis();
                    }, 300);
                }
                // Snaps the thumb to the nearest whole unit over 200 ms, e.g. 275 animates to 300.
                // Because setProgress here is not from the user, onProgressChanged only updates
                // the label and sends nothing.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(), progress * 50);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    int animatedValue = (int) valueAnimator1.getAnimatedValue();
                    seekBar.setProgress(animatedValue);
                });
                valueAnimator.start();
            }
        });

        // Same drag, throttle and snap scheme as the gain bar, but it writes the monitor output
        // volume through setDeviceOutVolume.
        binding.seekbarMonitorOoutput.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int value = Math.round(progress / 50.0f);
                binding.tvMonitor.setText(String.valueOf(value));
                if(fromUser){
                    long time = System.currentTimeMillis();
                    if (time - lastTime > 300) {
                        singleControl.setDeviceOutVolume(value);
                        lastTime = time;
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long time = System.currentTimeMillis();
                float value = seekBar.getProgress();
                int progress = Math.round(value / 50.0f);
                if (time - lastTime > 300) {
                    singleControl.setDeviceOutVolume(progress);
                    lastTime = time;
                } else {
                    new Handler().postDelayed(() -> {
                        singleControl.setDeviceOutVolume(progress);
                        lastTime = System.currentTimeMillis();
                    }, 300);
                }
                ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(), progress * 50);
                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    int animatedValue = (int) valueAnimator1.getAnimatedValue();
                    seekBar.setProgress(animatedValue);
                });
                valueAnimator.start();
            }
        });
    }

    private void initDevive(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The toolbar title comes from the DEVICE_NAME extra, or empty text if the extra is
            // absent.
            binding.toolBarCenterTv.setText(bundle.getString("DEVICE_NAME", ""));
        }
        // The callback stays registered with the BLE singleton until onDestroy removes it.
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo()!=null){
            // The receiver schedule value is decoded into the view model's schedule info; this and
            // the image step run only when current device info exists.
            int schedule = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule();
            viewModel.micScheduleInfo = FunctionByteUtils.getMicScheduleInfo(schedule);
            //我的设备页面 设备信息设置设备图片
            if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().contains("UM02")){
                binding.ivDev.setImageResource(R.mipmap.icon_device_um02);
            }else if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().contains("UM05")){
                binding.ivDev.setImageResource(R.mipmap.icon_device_um05);
            }
        }
    }

    private void initOnClickEvent() {
        binding.toolBarLeftImg.setOnClickListener(view -> finish());
        binding.toolBarRightImg.setOnClickListener(view -> {
            startActivity(MicSettingActivity.class);
        });
        // Switch listeners react only to user taps. A tap within 300 ms of the previous write
        // sends nothing and leaves the card's alpha unchanged.
        binding.swMarquee.setOnCheckedChangeListener((isChecked, fromUser) -> {
            if(fromUser) {
                long time = System.currentTimeMillis();
                if(time - lastTime > 300) {
                    setViewAlphaByCheckState(binding.llMarquee, isChecked);
                    singleControl.setDeviceRGBLight(isChecked ? 1 : 0);
                    lastTime = time;
                }
            }
        });
        binding.swNoise.setOnCheckedChangeListener((isChecked, fromUser) -> {
            if(fromUser){
                long time = System.currentTimeMillis();
                if( time - lastTime> 300) {
                    setViewAlphaByCheckState(binding.llNoise, isChecked);
                    // Noise cancellation is sent as level 2 when on and level 1 when off.
                    singleControl.setDeviceDenoise(isChecked ? 2 : 1);
                    lastTime = time;
                }
            }
        });
        binding.swMic.setOnCheckedChangeListener((isChecked, fromUser) -> {
            if(fromUser){
                long time = System.currentTimeMillis();
                if(time - lastTime > 300) {
                    setViewAlphaByCheckState(binding.llMic, isChecked);
                    // The mic switch is a mute switch: checked sends mute 1, which matches the
                    // inverted isTx1MicOn reading in the status observer.
                    singleControl.setDeviceMute(isChecked ? 1 : 0);
                    lastTime = time;
                }
            }
        });
        //对变量唯一监听事件
        viewModel.bindUIData.observe(this, strings -> {
            bindingData();
        });
        // Asks for server firmware info by the current device name; this reads current device info
        // without a null check, unlike initDevive.
        viewModel.getFirmwareVersion.observe(this, unused -> {
            EyepieceCMD.getInstance(this).getServerFirmwareInfo(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
        });
        viewModel.getDeviceSerialNumAndVersion.observe(this, unused -> {

        });
        // Repaints every control from the latest device info unless the user wrote within the last
        // second, so a stale status reply does not undo a change just made.
        viewModel.updateNoiseUI.observe(this, unused -> {
            long time = System.currentTimeMillis();
            if(time - lastTime > 1000) {
                // Any nonzero RGB mode counts as on.
                boolean isMarqueeOpen = viewModel.micDeviceInfo.getRgbMode()==0? false:true;
                binding.swMarquee.setChecked(isMarqueeOpen,false,false);
                setViewAlphaByCheckState(binding.llMarquee, isMarqueeOpen);

                // Level 2 is on; 1 (what swNoise sends for off) and 0 are off.
                boolean isNoiseOpen = viewModel.micDeviceInfo.getNoiseCancellationTx1()==2;
                binding.swNoise.setChecked(isNoiseOpen,false,false);
                setViewAlphaByCheckState(binding.llNoise, isNoiseOpen);

                boolean isMicOpen = viewModel.micDeviceInfo.isTx1MicOn();
                binding.swMic.setChecked(!isMicOpen,false,false);
                setViewAlphaByCheckState(binding.llMic, !isMicOpen);

                // Device units are scaled by 50 back into progress; being non-user changes, they
                // refresh the labels without writing to the device.
                binding.seekbarGain.setProgress(viewModel.micDeviceInfo.getVolumeTx1()*50);

                binding.seekbarMonitorOoutput.setProgress(viewModel.micDeviceInfo.getOutGain()*50);
            }
        });
    }
    /**
     * Active cards are fully opaque and inactive ones drawn at 30% alpha.
     */
    private void setViewAlphaByCheckState(View view, boolean isChecked){
        view.setAlpha(isChecked?1:0.3f);
    }

    /**
     * Bridges SingleControl to the BLE layer: outgoing bytes, write-queue clearing and parsed
     * status refreshes all pass through here.
     */
    private final OnSingleMicControlListener onSingleMicControlListener = new OnSingleMicControlListener() {
        @Override
        public void writeDataToDevice(byte[] datas) {
            SoldaFenBle.getInstance().writeData(datas);
        }

        @Override
        public void onRefreshStatus(SingleDevice device) {
            // The new snapshot replaces the field and is pushed into the view model, which drives
            // the bindUIData and updateNoiseUI events.
            singleDevice = device;
            Log.e(TAG, singleDevice.toString());
            viewModel.setMicDeviceInfoByGroup(device);
        }

        @Override
        public void clearMessageQueue() {
            SoldaFenBle.getInstance().clearWriteQueue();
        }

        @Override
        public void onEnterUpgradeStatus(int code) {

        }

        @Override
        public void onTimeSetStatus(int code) {

        }
    };

    /**
     * Most handlers only log. The ones that act are disconnect and Bluetooth-off, which leave the
     * screen, write failure, which is reported to SingleControl, and incoming data, which is
     * parsed.
     */
    private final SoldaFenBleCallBack bleCallBack = new SoldaFenBleCallBack() {
        @Override
        public void scanningBle(BleDevice bleDevice) {
            Log.e(TAG, "搜到设备：" + bleDevice.getName());
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {

        }

        @Override
        public void onScanStarted(boolean success) {
            Log.e(TAG, "开始搜索：" + success);
        }

        @Override
        public void onScanFinished(List<BleDevice> list) {
            Log.e(TAG, "搜索结束：" + list.size());
        }

        @Override
        public void onStartConnect() {
            Log.e(TAG, " onStartConnect ");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, String error) {
            Log.e(TAG, " onConnectFail  == " + bleDevice.getName());
        }

        @Override
        public void connectSuccessful(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            Log.e(TAG, "connectSuccessful " + bleDevice.getName());
        }

        @Override
        public void onDisConnected(boolean isActive, BleDevice device, BluetoothGatt gatt, int status) {
            Log.e(TAG, " onDisConnected  == " + device.getName());
            // A disconnect during an OTA update keeps the screen open; any other disconnect
            // returns to the main screen.
            if (!viewModel.isOTAUpdating) {
                returnMainActivity();
            }
        }

        @Override
        public void onMtuChanged(int mtu) {

        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] writeBytes) {

        }

        @Override
        public void onWriteFailure() {
            singleControl.writeToDeviceFail();
        }

        @Override
        public void onNotifySuccess() {

        }

        @Override
        public void onNotifyFailure() {

        }

        @Override
        public void onCharacteristicChanged(byte[] bytes) {
            // Null notifications are dropped before they reach the parser.
            if (bytes == null) {
                return;
            }
            singleControl.parseSingleMsgPacket(bytes);
        }

        @Override
        public void onBluetoothStateChanged(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    //蓝牙已断开
                    case BluetoothAdapter.STATE_OFF:
                        returnMainActivity();
                        break;
                }
            }
        }

        @Override
        public void onRssiFailure(String errorMsg) {

        }

        @Override
        public void onSetMTUFailure(String errorMsg) {

        }

        @Override
        public void onRssiSuccess(int rssi) {

        }

        @Override
        public void onDestroy() {

        }
    };

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing main screen and removes activities above it.
     * This screen then finishes with a slide-right transition.
     */
    private void returnMainActivity() {
        DRouter.build("/nwHome/MainActivity").putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set again before the status loop starts, so this screen receives write
        // requests and status refreshes while it is visible.
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        singleControl.startLoopForGetDeviceStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo()!=null) {
            // Device info is saved per device name under a fixed key prefix, only when current
            // device info exists.
            SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
        }
        // Stops status requests, the counterpart of startLoopForGetDeviceStatus in onResume.
        singleControl.setRequest(false);
        viewModel.isGetSerialNumAndVersion = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The serial and version flag is cleared on pause as well as on stop.
        viewModel.isGetSerialNumAndVersion = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Unregisters from the BLE singleton so callbacks no longer reach this destroyed activity.
        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
    }

}
