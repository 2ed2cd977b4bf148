/*
 * Runs a firmware update of a microphone device over a USB HID link and shows its progress on
 * screen. At start it registers listeners with the JX control layer and the HID manager, loads
 * saved device info to get the TX1 firmware path, and wires buttons that open a confirmation
 * dialog. Confirming checks the HID connection and the device state. It then pauses the normal HID
 * read loop and blocks JX writes while HidUpgradeManager streams the file through
 * hidUpgradeCallback. Progress reports and timeouts go as messages to a main-thread Handler that
 * switches between progress, success and failure views. Callbacks, the handler and the button
 * handlers share flags such as isOTAUpdating, isOTASuccess and isConnectProtocol.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.LanguageUtils;
import com.lxj.xpopup.XPopup;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.hid.SoldaFenLinkHexUtil;
import com.soldafen.jxcontrol.HexUtil;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.jxcontrol.OnJXDeviceControlListener;
import com.soldafen.lmwota.HidUpgradeCallback;
import com.soldafen.lmwota.HidUpgradeManager;
import com.soldafen.lmwota.UpgradeState;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicVm15UpdateBinding;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicVM15UpdateViewModel;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this router path so other modules can open the screen by path instead of by
 * class reference.
 */
@Router(path = "/nwADevice/MicVM15UpdateActivity")
public class MicVM15UpdateActivity extends BaseActivity<ActivityMicVm15UpdateBinding, MicVM15UpdateViewModel>  {

    private static final String TAG = MicVM15UpdateActivity.class.getSimpleName();
    /**
     * arg1 carries the percentage: a value below 100 only updates the title, and exactly 100 leads
     * to MSG_FINISH_ONE_DEVICE.
     */
    public static final int MSG_SET_PROGRESS = 2;              // 设置升级进度
    public static final int MSG_SEND_NEXT_BIN = 3;              // lmw ota 发送下一个bin
    public static final int MSG_CHECK_HID_STATE = 4;              // 轮询查询hid连接状态
    public static final int MSG_FINISH_ONE_DEVICE = 5;              // 单个设备更新完成

    public static final int MSG_PROGRESS_NOT_CHANGE = 7;              // 20s内进度未变化则判定失败
    /**
     * RXFirmwarePath is not assigned in this class; TXFirmwarePath is filled in initData and is
     * the file each run started by handlerStartOtaEvent sends.
     */
    private String RXFirmwarePath, TXFirmwarePath;

    public static final int FIRMWARE_TYPE_RX = 0;
    public static final int FIRMWARE_TYPE_TX1 = 1;
    public static final int FIRMWARE_TYPE_TX2= 2;
    public static final int FIRMWARE_TYPE_ALL = 3;
    /**
     * Read only in updateFailed, where a value of FIRMWARE_TYPE_RX sets isContinueOTA.
     */
    private int currentOTAType = MicVM15UpdateActivity.FIRMWARE_TYPE_TX1;  // rx 1 2 all


    private HIDCommManager hiManager;
    private boolean isUpdateOne = true;
    private boolean rxInfoShow = false;
    private boolean tx1InfoShow= false;
    private boolean tx2InfoShow= false;

    /**
     * While true, onBackPressed ignores the back key; set when an upload starts and by the
     * reconnect button, cleared by the confirm and cancel paths.
     */
    private boolean isOTAUpdating = false;
    private boolean isOTASuccess = false;
    private int currentProgress = 0;
    /**
     * Taken from the JX group's BLE connect status and reset to 0 when the USB device connects;
     * handlerStartOtaEvent refuses to start when it is -1.
     */
    private int onlineDeviveState = 0;         // 设备的在线状态
    private HidUpgradeManager upgradeManager = HidUpgradeManager.getInstance();
    private JXControl jxControl = JXControl.getInstance();
    private JXDeviceGroup jxDeviceGroup = null;
    /**
     * Gate for writeDataToJX: false while the upgrade owns the HID link, true again only when an
     * upgrade ends with a target other than 1 or 2.
     */
    private boolean isConnectProtocol = true ;
    private int totalProgress;
    public static final int MSG_KM20_FINAL_FAIL = 6;            // km20更新失败的提示
    /**
     * Together with isOTASuccess and isCheckKM20Success, decides in onDisconnected whether a drop
     * fails the run at once or after a 20 second grace period.
     */
    private boolean isCheckKM20Device = false;              // 是否检测到了km20的设备
    /**
     * Makes MSG_CHECK_HID_STATE schedule MSG_SEND_NEXT_BIN at most once; cleared when an upload
     * starts and when a run finishes.
     */
    private boolean hasSendNextBin = false;
    private boolean isCheckKM20Success = false;
    /**
     * Watchdog flag: cleared when an upload starts and set by every MSG_SET_PROGRESS, so
     * MSG_PROGRESS_NOT_CHANGE fails the run only if no progress arrived within its 20 second
     * window.
     */
    private Boolean isProgressChange = true;
    /**
     * When true, the confirm and cancel buttons just finish this activity rather than posting the
     * jump-to-main sticky event.
     */
    private boolean isContinueOTA = false;  // 是否继续ota

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_vm15_update;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }
    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }
    @Override
    public void initData() {
        super.initData();
        // Resets the shared success flag so a result left over from an earlier run is not read as
        // this run's.
        AppGlobalValues.getInstance().isOTASuccess = false;
        initJxDevive();
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MicDeviceInfo   micDeviceInfo = new MicDeviceInfo();
        if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null){
            // Device info is stored per device name; with no current device the empty
            // MicDeviceInfo created above is used instead.
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_"+AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
            Log.e(TAG, "initData: "+micDeviceInfo.toString() );
        }
        viewModel.micDeviceInfo = micDeviceInfo;
        // Only the TX1 path is read, so both the single and the full update buttons end up sending
        // this one file.
        TXFirmwarePath = micDeviceInfo.getTx1DeviceDetails().getFirmwarePath();
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.generic_firmware_updates);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.GONE);
        binding.ivTx1Shot.setOnClickListener( v ->{
            tx1InfoShow = !tx1InfoShow;
            binding.tvUpdateInfoTx1.setVisibility(tx1InfoShow ? View.VISIBLE : View.GONE);
            binding.ivTx1Shot.setImageResource(tx1InfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });
        binding.firmwareUpdateTx1.setOnClickListener( v ->{
            isUpdateOne = true;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_TX1);
        } );
        binding.firmwareUpdate.setOnClickListener( v ->{
            isUpdateOne = false;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);
        } );
        // One button serves as confirm after success and as reconnect after failure, depending on
        // isOTASuccess.
        binding.tvUpdateFinish.setOnClickListener( v ->{
            if(isOTASuccess){  // 更新成功点击按钮，直接退出ota页面
                if(isContinueOTA){
                    finish();
                }else{
                    EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY,false));
                    isOTAUpdating = false;
                }
            }else{  // 更新失败后，重新连接,支持单更或者升级遇到失败
                isUpdateOne = false;   // 重新连接
                showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);
                // Set before the dialog is even confirmed, so back is blocked from the moment
                // reconnect is pressed.
                isOTAUpdating = true;
            }
        } );
        // With isContinueOTA the page closes; otherwise the progress panel is hidden and the main
        // screen is asked to take over through a sticky event.
        binding.tvCancelOta.setOnClickListener( v ->{
            if(isContinueOTA){
                finish();
            }else{
                binding.llOtaUpdate.setVisibility(View.GONE);
                isOTAUpdating = false;
                EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY,false));
            }
        } );
    }

    private void initJxDevive(){
        hiManager = HIDCommManager.getInstance();
        jxControl.setListener(onJXDeviceControlListener);
        hiManager.setHIDCommunicationListener(hidListener);
        // Called after both listeners are set, since anything the JX layer writes leaves through
        // writeDataToJX on hiManager.
        jxControl.getSystemStatus();
    }
    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {

        @Override
        public void writeDataToJX(byte[] bsData) {
            // Dropped while an upgrade is running so JX control packets do not mix with upgrade
            // packets on the same HID link.
            if (isConnectProtocol) {
                Log.e(TAG, "writeDataToKm: " + SoldaFenLinkHexUtil.formatHexString(bsData, true));
                hiManager.sendData(bsData);
            }
        }


        @Override
        public void onStatusRefresh(JXDeviceGroup jxDeviceGroup) {
            Log.e(TAG, "OnStatusRefresh: group == " + jxDeviceGroup.toString());
            MicVM15UpdateActivity.this.jxDeviceGroup = jxDeviceGroup;
            if (null != MicVM15UpdateActivity.this.jxDeviceGroup) {
                // A -1 here later makes handlerStartOtaEvent show the failure view instead of
                // starting an upload.
                onlineDeviveState = MicVM15UpdateActivity.this.jxDeviceGroup.getBleConnectSta();
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
            }
        }
    };

    private DeviceMessage mDeviceMessage = new DeviceMessage();
    private final HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG,"onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");

        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG,"onDeviceConnected--------------");
            onlineDeviveState = 0;
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
        }

        @Override
        public void onDeviceDisconnected() {
            Log.e(TAG,"onDeviceDisconnected--------------");
            // One DeviceMessage instance is reused for every post; only its event type is set
            // before posting.
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);

        }

        @Override
        public void onConnectionFailed(String error) {
            Log.e(TAG,"onConnectionFailed--------------"+error);

        }

        @Override
        public void onDataReceived(byte[] data) {
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(data, true));
            // Each report is passed through removeEmptyBytesByLen with length 64 before the JX
            // parser sees it.
            data = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data,64);
            jxControl.parseKm18ControlData(data);

        }

        @Override
        public void onDataSent(int bytesSent, byte[] data) {
            Log.e(TAG,"onDataSent----------"+SoldaFenLinkHexUtil.formatHexString(data, true));
        }

        @Override
        public void onSendFailed(String error) {
            Log.e(TAG,"onSendFailed---------"+error);
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG,"onDisconnected----------------------");
            // Null-checked here because a disconnect can arrive when no current device is
            // recorded.
            if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null){
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }
            // For example, a drop after success, or while either KM20 flag is set, is not counted
            // as a failure here.
            if(!isOTASuccess && !isCheckKM20Device && !isCheckKM20Success){  // 连接不成功，才算失败
                updateFailed();
            }
            if(isCheckKM20Success){
                // Gives the device 20 seconds; if isCheckKM20Success is still set when the message
                // fires, the run fails.
                mHandler.sendEmptyMessageDelayed(MSG_KM20_FINAL_FAIL,20*1000);
            }
        }
    };

    /**
     * May be called off the main thread: flags change at once, views change on the UI thread.
     * Clearing isCheckKM20Success makes any pending MSG_KM20_FINAL_FAIL do nothing.
     */
    private void updateFinished() {
        isOTASuccess = true;
        hasSendNextBin = false;
        isCheckKM20Success = false;
        runOnUiThread(() -> {
            binding.llOtaResult.setVisibility(View.VISIBLE);
            binding.tvCancelOta.setVisibility(View.INVISIBLE);

            binding.tvOtaTitle.setText(getString(R.string.home_firmware_update_finish));
            binding.tvUpdateFinish.setText(getString(R.string.home_sure));
            binding.tvOtaTip.setVisibility(View.GONE);
            binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
        });
    }
    /**
     * Called from disconnects, the upgrade callback and handler timeouts; isOTASuccess is cleared
     * inside the posted block, so it changes together with the views rather than at call time.
     */
    private void updateFailed() {
        if(currentOTAType == FIRMWARE_TYPE_RX){
            isContinueOTA = true;
        }
        runOnUiThread(() -> {
            binding.tvOtaTitle.setText(R.string.home_firmware_update_fail);
            binding.tvOtaTip.setVisibility(View.GONE);
            binding.llOtaFail.setVisibility(View.VISIBLE);
            isOTASuccess = false;
            binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_fail);
            binding.llOtaResult.setVisibility(View.VISIBLE);
            binding.tvUpdateFinish.setText(R.string.mic_reconnect);
            binding.tvCancelOta.setVisibility(View.VISIBLE);
        });
    }


    /**
     * 读取文件并调用LmwOTA
     *
     */
    private void lmwOtaCurrentFw(String path){
        hasSendNextBin = false;
        File file = new File(path);
        // A missing file stops here silently: no progress panel, no failure view and no watchdog
        // are set up.
        if(!file.exists()) return;
        isConnectProtocol = false;
        binding.llOtaUpdate.setVisibility(View.VISIBLE);
        isOTAUpdating = true;
        // The read loop is stopped and pending input cleared on a worker thread; startUpgrade is
        // then posted to the main handler 300 ms later, so it begins on the main looper.
        new Thread(() ->{
            hiManager.stopLoopRead();
            hiManager.hidReceiveToClear(3000);
            mHandler.postDelayed(() -> upgradeManager.startUpgrade(path,hidUpgradeCallback,3,15,0,0),300);
            isProgressChange = false;
        }).start();
        // Any earlier watchdog is removed first, so only this run's 20 second window counts.
        mHandler.removeMessages(MSG_PROGRESS_NOT_CHANGE);
        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_NOT_CHANGE,20 * 1000);
    }

    /**
     * Progress is forwarded to mHandler as a message rather than touching views here, since this
     * callback may run off the main thread.
     */
    private final HidUpgradeCallback hidUpgradeCallback = new HidUpgradeCallback() {
        @Override
        public void onProgress(int progress, int statusCode, String message, int target, int needJoinBootLoader) {
            UpgradeState state = UpgradeState.fromValue(statusCode);
            Log.e("Upgrade", "进度: " + progress +  "状态:" + state + " 消息: " + message);
            Message msg = new Message();
            msg.what = MSG_SET_PROGRESS;
            msg.arg1 = progress;

            mHandler.sendMessage(msg);
            // 升级完成或失败时处理
            if (state == UpgradeState.FINISHED || state == UpgradeState.FAILED) {

                    // On finish or failure the upgrade is stopped, then target picks the
                    // follow-up: 2 sends the restart command, 1 sends the bootloader command, and
                    // any other value restores the JX write gate and the HID read loop.
                    if (target ==  2){
                        upgradeManager.stopUpgrade();
                        hiManager.sendData(upgradeManager.rxRestart());
                    }else if(target == 1){
                        upgradeManager.stopUpgrade();
                        hiManager.sendData(upgradeManager.rxJoinBootLoader());
                    }else{
                        upgradeManager.stopUpgrade();
                        isConnectProtocol = true;
                        hiManager.startLoopRead();
                    }

                // FINISHED is not handled here; success is reached only when a progress of 100 is
                // reported.
                if (state == UpgradeState.FAILED) {
                    updateFailed();

                }
            }
        }

        @Override
        public int hidSend(byte[] data) {
            try {
                Log.e("Upgrade", "发送数据: " + HexUtil.formatHexString(data, true));
                hiManager.sendData(data);
                // Returns the byte count on success and -1 when sendData throws.
                return data.length;
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public int hidReceive(byte[] buffer, int timeout) {
            try {
                 // The manager's return value is passed through unchanged, with -1 when it throws.
                 return hiManager.hidReceive(buffer, timeout);
            } catch (Exception e) {
                return -1;
            }
        }
    };
    /**
     * Bound to the main looper so every branch can touch views directly.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_SET_PROGRESS){
                isProgressChange = true;
                int result = msg.arg1;
                Log.e("handleMessage", "handleMessage: current what thread id=  " + Thread.currentThread().getId() + "Thread name= " + Thread.currentThread().getName() + "Uid= " + android.os.Process.myUid() + "result = " + result);
                // For example, 42 only sets the title to 42%, 100 queues MSG_FINISH_ONE_DEVICE,
                // and values above 100 are ignored.
                if(result < 100){
                    // A 0 report changes only the title, leaving the views that showStartOTALayout
                    // set.
                    if(result != 0){
                        isProgressChange = true;
                        binding.tvOtaTip.setVisibility(View.VISIBLE);
                        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
                        binding.llOtaResult.setVisibility(View.GONE);
                        binding.llOtaFail.setVisibility(View.GONE);
                    }
                    binding.tvOtaTitle.setText(result+"%");
                    binding.tvOtaTitle.invalidate();
                }else if(result == 100){
                    mHandler.sendEmptyMessage(MSG_FINISH_ONE_DEVICE);
                }

            }else if(msg.what == MSG_CHECK_HID_STATE){
                // Polls every 500 ms until the HID link is back, then waits 2 seconds before the
                // next bin step.
                if(hiManager.isConnected()){
                    isCheckKM20Device = false;
                    if(!hasSendNextBin){
                        hasSendNextBin = true;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_NEXT_BIN,2000);
                    }
                }else{
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE,500);
                }
            }else if(msg.what == MSG_FINISH_ONE_DEVICE){
                Log.e(TAG, " 设置 currentProgress "+currentProgress  );
                binding.tvOtaTitle.setText("100%");
                isOTASuccess = true;
                binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
                updateFinished();
            }else if(msg.what == MSG_KM20_FINAL_FAIL){
                // Still set after the 20 second delay means the device disconnected and did not
                // come back in time.
                if(isCheckKM20Success){  // 已经连上后，断开后，在倒计时内没有连上
                    isCheckKM20Success = false;
                    updateFailed();
                }

            }else if(msg.what == MSG_PROGRESS_NOT_CHANGE){
                // Still false means no progress message arrived since the upload started, so the
                // run is failed.
                if(!isProgressChange){
                    isProgressChange = true;
                    updateFailed();
                }
            }
        }
    };

    private void handlerStartOtaEvent(){
        EventBusUtil.sendStickyEvent(new EyepieceEvent(CommonEvent.NOTIFY_START_OTA,true));
        // Without a connection the progress view is shown briefly and replaced by the failure view
        // after 500 ms.
        if(!hiManager.isConnected()){
            showStartOTALayout();
            mHandler.postDelayed(() -> {
                updateFailed();  // 弹出更新失败的界面
            },500);
            return;
        }
        // Any state other than -1 starts the upload; this is the only place in the class that
        // calls lmwOtaCurrentFw.
        if(onlineDeviveState != -1){

            isOTASuccess = false;
            lmwOtaCurrentFw(TXFirmwarePath);
            showStartOTALayout();
        }else{
            // Builds the failure view inline on the main thread; unlike updateFailed it also shows
            // the update panel and leaves isContinueOTA unchanged.
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            binding.tvOtaTitle.setText(R.string.home_firmware_update_fail);
            binding.llOtaFail.setVisibility(View.VISIBLE);
            isOTASuccess = false;
            binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_fail);
            binding.llOtaResult.setVisibility(View.VISIBLE);
            binding.tvUpdateFinish.setText(R.string.mic_reconnect);
            binding.tvCancelOta.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the panel to 0% with the loading icon; it does not make llOtaUpdate visible itself.
     */
    private void showStartOTALayout(){

        binding.tvOtaTitle.setText("0%");
        binding.tvOtaTip.setVisibility(View.VISIBLE);
        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
        binding.llOtaResult.setVisibility(View.GONE);
        binding.llOtaFail.setVisibility(View.GONE);
    }

    /**
     *
     * 选择升级哪个部分 升级提示弹框
     */
    private void showFirmwareUpdateDialog(int type) {
        // 根据应用语言选择内容对齐方式
        int contentAlignment = LanguageUtils.getAppContextLanguage().getLanguage().equals(new Locale("zh").getLanguage()) ? Gravity.CENTER : Gravity.START;
        // Whatever type is passed, confirming the second button runs handlerStartOtaEvent; the
        // first button has no action of its own.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setContentAlignment(contentAlignment)
                        .setConfirmTitle(R.string.generic_notes)
                        .setConfirmContent(getString(R.string.mic_keep_battery_fully_charged) +"\n"
                                +getString(R.string.mic_dot_disconnect) +"\n3."
                                + getString(R.string.mic_ota_restart_tips))
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.generic_update)
                        .setConfirTv1Color(R.color.color_1e1e1e)
                        .setConfirTv2Color(R.color.color_007FFA)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {

                            }

                            @Override
                            public void OnTwoClick() {
                                // Starts the update only from the second button.
                                handlerStartOtaEvent();
                            }
                        })

                ).show();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all messages stops pending timeouts and polls from touching views after
        // destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if(hiManager != null) {
            // Unregistering the HID listener and clearing the JX listener keep the singletons from
            // calling back into this destroyed activity.
            hiManager.unRegisterListener(hidListener);
        }
        jxControl.setListener(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed while an update runs, so the link is not left half-written.
        if(!isOTAUpdating){
            super.onBackPressed();
        }
    }
}
