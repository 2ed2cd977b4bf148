/*
 * Drives firmware updates for a receiver (RX) and up to two transmitters (TX1, TX2) over a USB HID
 * link, either one unit at a time or as a chained whole-system update. A confirm dialog records
 * the requested type and asks JXControl for status. The next onStatusRefresh then checks batteries
 * and starts the first unit through lmwOtaCurrentFw. HidUpgradeManager streams the image and
 * reports through hidUpgradeCallback, whose progress becomes messages for mHandler, which merges
 * percentages, steps from TX2 to TX1 to RX and runs the timeouts. The RX is streamed only after it
 * is sent into its bootloader and reappears as a separate USB device that hidListener detects, and
 * shared flags decide whether a disconnect counts as failure.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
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
import com.soldafen.nwadevice.databinding.ActivityMicCm26proUpdateBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM26ProUpdateViewModel;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.DeviceRes;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with DRouter under this path; a non-empty RxPath extra opens the screen in
 * RX-continue mode (see initData).
 */
@Router(path = "/nwADevice/MicCM26ProUpdateActivity")
public class MicCM26ProUpdateActivity extends BaseActivity<ActivityMicCm26proUpdateBinding, MicCM26ProUpdateViewModel> {
    private static final String TAG = "MicCM26ProUpdateActivity";
    /**
     * Firmware types double as the update order: MSG_SEND_NEXT_BIN counts currentOTAType down from
     * TX2 (2) through TX1 (1) to RX (0).
     */
    public static final int FIRMWARE_TYPE_RX   = 0;
    public static final int FIRMWARE_TYPE_TX1  = 1;
    public static final int FIRMWARE_TYPE_TX2  = 2;

    /**
     * Whole-system update; it is only ever stored in updateType, never in currentOTAType, and it
     * switches the progress display to one merged percentage.
     */
    public static final int FIRMWARE_TYPE_ALL = 3;

    /**
     * True for the per-unit buttons and false for the whole-update button and the retry; when
     * true, MSG_FINISH_ONE_DEVICE ends after the current unit instead of chaining to the next.
     */
    private boolean isUpdateOne = true;
    /**
     * RX image path, from the saved device info or the RxPath extra; lmwOtaCurrentFw and
     * upgradeCM26RX do nothing when no file exists there.
     */
    private String RXFirmwarePath;
    /**
     * Single transmitter image, taken from TX1's details and sent to both TX1 and TX2.
     */
    private String TXFirmwarePath;

    private boolean rxInfoShow = false;
    private boolean tx1InfoShow = false;
    private boolean tx2InfoShow = false;

    /**
     * Unit whose transfer is running; read by the progress label, the 100% split, the next-step
     * countdown and updateFailed.
     */
    private int currentOTAType   =  FIRMWARE_TYPE_TX1;
    /**
     * Set when a transfer starts and cleared only by the finish and cancel buttons; while set,
     * back is ignored and status refreshes leave the screen and onlineDeviveState untouched.
     */
    private boolean isOTAUpdating =  false;
    /**
     * Set by updateFinished; while true a USB disconnect is not treated as failure and the finish
     * button leaves instead of retrying.
     */
    private boolean isOTASuccess  =  false;
    private MicDeviceInfo micDeviceInfo;
    private int currentIndex        =  -1;
    private int currentProgress     =  0;
    /**
     * Connection state from the last status refresh, -1 until one arrives; handlerStartOtaEvent
     * refuses to start while it is -1. The comment in the 100% branch lists its values.
     */
    private int onlineDeviveState   =  -1;
    /**
     * Type the user confirmed; FIRMWARE_TYPE_ALL makes the progress handler show one merged
     * percentage.
     */
    private int updateType          =  0;

    private HIDCommManager hiManager;
    private HidUpgradeManager upgradeManager = HidUpgradeManager.getInstance();
    private JXControl jxControl = JXControl.getInstance();
    private  JXDeviceGroup jxDeviceGroup = null;
    /**
     * Gate for writeDataToJX: false from the start of a transfer until the RX finishes, so
     * control-protocol commands are not sent while firmware data is on the link.
     */
    private boolean isConnectProtocol = true;
    /**
     * Percentage already earned by finished units in a whole update, added to the scaled progress
     * of the current unit.
     */
    private int totalProgress = 0;

    // 定义消息ID常量
    public static final int MSG_CHECK_HID_STATE = 4;
    /**
     * Advances a whole update to the next unit; scheduled once per unit by the link-state poll.
     */
    public static final int MSG_SEND_NEXT_BIN = 3;
    /**
     * Carries a progress value in arg1, posted by hidUpgradeCallback for every report.
     */
    public static final int MSG_SET_PROGRESS = 2;
     /**
      * Posted when a unit reports 100%, after totalProgress has been updated.
      */
     public static final int MSG_FINISH_ONE_DEVICE = 5;
    //加一个整体ota超时
     public static final int MSG_KM20_FINAL_FAIL = 6;
    // 全进度值没有变化
     public static final int MSG_PROGRESS_NOT_CHANGE = 7;
    /**
     * True while a whole update waits for the HID link to return between units, so onDisconnected
     * does not fail the update.
     */
    private  boolean isCheckKM20Device = false;
    /**
     * Lets the link-state poll schedule only one MSG_SEND_NEXT_BIN per unit; lmwOtaCurrentFw and
     * updateFinished reset it.
     */
    private  boolean hasSendNextBin = false;
        /**
         * Armed when the RX is told to join its bootloader; onDisconnected then schedules
         * MSG_KM20_FINAL_FAIL, which fails the update unless upgradeCM26RX or updateFinished has
         * cleared this flag within 20 s.
         */
        private boolean isCheckKM20Success = false;
        /**
         * False right after a transfer starts and true once a non-zero progress arrives;
         * MSG_PROGRESS_NOT_CHANGE fails the update if it is still false.
         */
        private Boolean isProgressChange = true;
        /**
         * True when opened with a non-empty RxPath extra; the finish and cancel buttons then close
         * the screen.
         */
        private boolean isContinueOTA =false;
  /**
   * Set when an RX step fails, so a later reappearance of the bootloader device restarts the panel
   * as a whole update.
   */
  private boolean isFailContinue = false;
  /**
   * Set by the dialog's update button and consumed by the next status refresh, which then starts
   * the update with fresh battery and connection data.
   */
  private boolean isReadyOTA = false;
    /**
     * Runs on the main looper, so every step it drives may touch the views directly.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_PROGRESS) {
                int  result= msg.arg1;
                Log.e("handleMessage", "handleMessage: current what thread id=  "+ Thread.currentThread().getId() + "Thread name= "+ Thread.currentThread().getName() +
                        "Uid= "+ android.os.Process.myUid() + "result = "+result);

                // Below 100 is a running percentage; 100, 101 and 102 are handled below as unit
                // done, paused and failed.
                if( result < 100) {
                    // 更新UI进度
                    String type = "";
                    // A whole update scales each unit into its share of one bar. With both
                    // transmitters online each unit gets a third: after TX2 (totalProgress 33),
                    // TX1 at 60% shows 33 + 60/3 = 53. With one transmitter each unit gets half,
                    // with none the RX percentage is shown as is, and an unknown state shows 0.
                    if(updateType == FIRMWARE_TYPE_ALL) {
                        int totalResult = 0;
                        switch (onlineDeviveState){
                            case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                            case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                                totalResult = totalProgress + result/2;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                                totalResult = totalProgress + result/3;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                                totalResult = result;
                                break;
                            default:
                                totalResult = 0;
                                break;
                        }
                        result = totalResult;
                    } else {
                        // Single-unit updates show the raw percentage, prefixed with the unit
                        // name.
                        if(currentOTAType == FIRMWARE_TYPE_TX2){
                            type = "TX2: ";
                        } else if(currentOTAType == FIRMWARE_TYPE_TX1){
                            type = "TX1: ";
                        }else{
                            type = "RX: ";
                        }
                    }


                    // A zero report does not count as movement for the 20 s watchdog; any other
                    // value marks progress and restores the running layout, hiding a failure block
                    // shown earlier.
                    if(msg.arg1 != 0) {
                        isProgressChange = true;
                        binding.tvOtaTip.setVisibility(View.VISIBLE);
                        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
                        binding.llOtaResult.setVisibility(View.GONE);
                        binding.llOtaFail.setVisibility(View.GONE);
                    }
                    binding.tvOtaTitle.setText(type + result + "%");
                    binding.tvOtaTitle.invalidate();
                } else if(result == 100){
                    // 处理完成逻辑
                    //tx1 tx2连接状态与升级顺序 -- 0:tx1,tx2都未连接,1:tx1连接,tx2未连接,2:tx2连接,tx1未连接,3:都连接
                    switch (onlineDeviveState){
                        case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                        case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                            totalProgress = 50;
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                            if(currentOTAType == FIRMWARE_TYPE_TX2){
                                totalProgress = 33;
                            } else if(currentOTAType == FIRMWARE_TYPE_TX1){
                                totalProgress = 66;
                            }
                            break;
                        default:
                            break;
                    }
                    mHandler.sendEmptyMessage(MSG_FINISH_ONE_DEVICE);

                } else if (result == 101){
                    // A pause report only replaces the title; the watchdog and flags are left as
                    // they are.
                    binding.tvOtaTitle.setText("暂停发送数据");
                }else if (result == 102){
                    // A report of 102 fails the update the same way a FAILED state does.
                    updateFailed();
                }
            } else if (msg.what == MSG_CHECK_HID_STATE){
                // Polled every 500 ms until the HID link is back after the previous unit's finish,
                // then waits 2 s more before the next unit starts.
                if(hiManager.isConnected()) {
                    // 发送下一个逻辑
                    isCheckKM20Device = false;
                    if(!hasSendNextBin){
                        hasSendNextBin = true;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_NEXT_BIN,2000);
                    }

                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE,500);
                }
            }else if (msg.what == MSG_SEND_NEXT_BIN){
                // Counts the unit type down. From TX2 it tries TX1, but only if TX1 is online
                // (state TX1 or both); otherwise, and from TX1, it jumps to RX. Example: both
                // online gives TX2, TX1, RX; only TX2 online gives TX2, RX.
                if(currentOTAType > FIRMWARE_TYPE_RX){
                    Log.e(TAG, "handleMessage: currentOTAType11 ="+currentOTAType );
                    currentOTAType--;
                    Log.e(TAG, "handleMessage: currentOTAType22 ="+currentOTAType );
                    if(currentOTAType == FIRMWARE_TYPE_TX1 && (onlineDeviveState==MicDeviceInfo.TX_CONNECT_STATE_TX1||onlineDeviveState==MicDeviceInfo.TX_CONNECT_STATE_ALL)) {
                        // 发送tx1的逻辑
                        lmwOtaCurrentFw(TXFirmwarePath);
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->tx start upgrade" );
                    } else {
                        currentOTAType = FIRMWARE_TYPE_RX;
                        // 发送RX的逻辑
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->rx start upgrade" );
                        lmwOtaCurrentFw(RXFirmwarePath);
                    }
                } else {
                    // Already at RX, so nothing remains and the update is reported finished.
                    updateFinished();
                }
            } else if (msg.what == MSG_FINISH_ONE_DEVICE){
                Log.e(TAG, " 设置 currentProgress "+currentProgress );
                // The RX is always the last unit, so its completion ends both single and whole
                // updates.
                if(currentOTAType == FIRMWARE_TYPE_RX){
                    // 当前是RX固件升级
                    binding.tvOtaTitle.setText("100%");
                    isOTASuccess = true;
                    binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
                    updateFinished();
                }else {
                    // 当前是tx1或者tx2升级
                    Log.e(TAG, " MSG_SEND_NEXT_BIN " );
                    // In a whole update, waits 2 s and then polls for the HID link before stepping
                    // on; isCheckKM20Device keeps the disconnect in between from failing the
                    // update.
                    if(!isUpdateOne) {
                        isCheckKM20Device = true;
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE,2000);
                    } else {
                        updateFinished();
                    }
                }
            }else if (msg.what == MSG_KM20_FINAL_FAIL){
              // Reached 20 s after the RX left the link for its bootloader; the flag still being
              // set means upgradeCM26RX has not run since.
              if(isCheckKM20Success){
                  isCheckKM20Success = false;
                  updateFailed();
              }


            } else if (msg.what == MSG_PROGRESS_NOT_CHANGE) {
                // Watchdog armed by lmwOtaCurrentFw: fails the update when no non-zero progress
                // arrived within 20 s of the start.
                if(!isProgressChange) {
                    isProgressChange = true;
                    updateFailed();

                }
            }
        }
    };
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_cm26pro_update;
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
        // Resets the shared success flag in AppGlobalValues for this run.
        AppGlobalValues.getInstance().isOTASuccess = false;
        Bundle intent = getIntent().getExtras();

        String rxPath="";
        // A non-empty RxPath extra selects continue mode, which updates only the RX from the given
        // path.
        if (intent!=null){
            rxPath =  intent.getString("RxPath","");
            if(!rxPath.equals("")){
                isContinueOTA = true;
            }

        }
        initJxDevive();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        micDeviceInfo = new MicDeviceInfo();
        if(!isContinueOTA) {
            // Only the CM26Pro name swaps in its own unit pictures.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM26Pro")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_cm26pro_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_cm26pro_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_cm26pro_tx);
            }
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                // Normal mode loads the device info saved under a key built from the device name;
                // both firmware paths come from it, the TX path from TX1's details.
                micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
                Log.e(TAG, "initData: " + micDeviceInfo.toString());
                binding.tvDeviceName.setText(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
                binding.ivDevice.setImageResource(DeviceRes.getDeviceIcon(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName()));
            }
            Log.e(TAG, " == " + micDeviceInfo.toString());
            viewModel.micDeviceInfo = micDeviceInfo;
            RXFirmwarePath = micDeviceInfo.getRxDeviceDetails().getFirmwarePath();
            TXFirmwarePath = micDeviceInfo.getTx1DeviceDetails().getFirmwarePath();
        } else {
            // Continue mode skips the dialog, status refresh and battery check. It fixes a whole
            // update with state 0 (neither transmitter, per the list in the progress handler), so
            // progress shows unscaled, and starts the RX transfer after 1 s.
            RXFirmwarePath = rxPath;
            updateType = FIRMWARE_TYPE_ALL;
            onlineDeviveState = 0;
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            showStartOTALayout();
            new Handler().postDelayed(() -> upgradeCM26RX(),1000);
        }
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.generic_firmware_updates);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.GONE);
        binding.ivRxShot.setOnClickListener(v -> {
            rxInfoShow = !rxInfoShow;
            binding.tvUpdateInfoRx.setVisibility(rxInfoShow ? View.VISIBLE : View.GONE);
            binding.ivRxShot.setImageResource(rxInfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });
        binding.ivTx1Shot.setOnClickListener(v -> {
            tx1InfoShow = !tx1InfoShow;
            binding.tvUpdateInfoTx1.setVisibility(tx1InfoShow ? View.VISIBLE : View.GONE);
            binding.ivTx1Shot.setImageResource(tx1InfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });
        binding.ivTx2Shot.setOnClickListener(v -> {
            tx2InfoShow = !tx2InfoShow;
            binding.tvUpdateInfoTx2.setVisibility(tx2InfoShow ? View.VISIBLE : View.GONE);
            binding.ivTx2Shot.setImageResource(tx2InfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });

        // Per-unit buttons set isUpdateOne so MSG_FINISH_ONE_DEVICE stops after that unit; the
        // whole-update button clears it.
        binding.firmwareUpdateTx2.setOnClickListener(v -> {
            isUpdateOne = true;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_TX2);
        });
        binding.firmwareUpdateTx1.setOnClickListener(v -> {
            isUpdateOne = true;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_TX1);
        });
        binding.firmwareUpdateRx.setOnClickListener(v -> {
            isUpdateOne = true;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_RX);
        });
        binding.firmwareUpdate.setOnClickListener(v -> {
            isUpdateOne = false;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);
        });
        // After success the button leaves, closing the screen in continue mode and otherwise
        // posting the jump-to-main event; after failure it starts a new whole update through the
        // dialog.
        binding.tvUpdateFinish.setOnClickListener(v -> {
            if (isOTASuccess) {
                if(isContinueOTA) {
                    finish();
                } else {
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
                    isOTAUpdating =  false;
                }
            } else {
                isUpdateOne = false;
                showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);
                isOTAUpdating =  false;
            }
        });
        // Cancel closes the screen in continue mode; otherwise it hides the update panel,
        // re-enables back and asks for the main screen.
        binding.tvCancelOta.setOnClickListener(v -> {

            if(isContinueOTA) {
                finish();
            } else {
                binding.llOtaUpdate.setVisibility(View.GONE);
                isOTAUpdating = false;
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
            }
        });

    }

    /**
     * Registers both listeners before requesting status, so the first status reply reaches
     * onStatusRefresh.
     */
    private void initJxDevive() {
        hiManager = HIDCommManager.getInstance();
        //初始化jxcontrol
        jxControl.setListener(onJXDeviceControlListener);
        hiManager.setHIDCommunicationListener(hidListener);
        jxControl.getSystemStatus();
    }

    /**
     * Besides marking success, clears isCheckKM20Success, which turns a pending
     * MSG_KM20_FINAL_FAIL into a no-op, and resets hasSendNextBin for the next run.
     */
    private void  updateFinished(){
        isOTASuccess =  true;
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
     * 更新失败
     */
    private void updateFailed() {
        // Stops any transfer first. An RX failure sets isFailContinue, so if the bootloader device
        // reconnects, onDeviceConnected restarts the RX as a whole update.
        upgradeManager.stopUpgrade();
        if(currentOTAType == FIRMWARE_TYPE_RX) {
            isFailContinue = true;
        }
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so
        // callers on any thread may use this method.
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
     * 升级当前选择的固件
     *
     * @param filePath 固件文件路径
     */

    private void lmwOtaCurrentFw(String filePath) {
        // Clears the one-shot guard so this unit's completion can schedule its own next step.
        hasSendNextBin = false;

        // A missing file makes the call do nothing: no transfer, no watchdog, and the screen keeps
        // its state.
        File file = new File(filePath);
        if (file.exists()) {
            // Blocks control-protocol writes from here; the RX completion in hidUpgradeCallback
            // reopens them.
            isConnectProtocol = false;
            // The read loop is stopped and stale input cleared off the main thread; the TX
            // transfers are then posted back to mHandler after 300 ms.
            new Thread(() -> {

                hiManager.stopLoopRead();
                //清除所有指令
                hiManager.hidReceiveToClear(200);

                switch (currentOTAType) {
                    case FIRMWARE_TYPE_TX2:
                        Log.e(TAG, " 升级TX2 path == " +filePath);
                        // TX2 and TX1 share the 3 and 0x1b arguments and differ in the target (2
                        // or 1) and the last argument; the target comes back in onProgress to
                        // choose the follow-up command.
                        mHandler.postDelayed(() -> upgradeManager.startUpgrade(filePath, hidUpgradeCallback, 3, 0x1b, 2, 0), 300);
                        break;
                    case FIRMWARE_TYPE_TX1:
                        Log.e(TAG, " 升级TX1 path == " +filePath);
                        mHandler.postDelayed(() -> upgradeManager.startUpgrade(filePath, hidUpgradeCallback, 3, 0x1b, 1, 1), 300);
                        break;
                    case FIRMWARE_TYPE_RX:
                        Log.e(TAG, " 升级RX path == " +filePath);
                        // The RX is not streamed here: it is told to join its bootloader, and its
                        // transfer starts only when it reappears in onDeviceConnected.
                        // isCheckKM20Success keeps the coming disconnect from failing the update.
                        isCheckKM20Success = true;
                        hiManager.sendData(upgradeManager.rxJoinBootLoader());
                        break;
                }
            }).start();


            // Arms the 20 s no-progress watchdog, dropping any earlier one so only the latest
            // start is timed.
            isProgressChange = false;
            mHandler.removeMessages(MSG_PROGRESS_NOT_CHANGE);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_NOT_CHANGE,20000);

            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            // Locks back navigation and status-driven UI changes until a finish or cancel button
            // is pressed.
            isOTAUpdating = true;
        }

    }

    /**
     * Runs on the status refresh after the dialog: rejects a missing link, an unknown connection
     * state and charging or low transmitters, then picks the first unit and starts it.
     */
    private void handlerStartOtaEvent() {
        // Without the HID link it shows the 0% layout, then reports failure 500 ms later.
        if (!hiManager.isConnected()) {
            showStartOTALayout();
            mHandler.postDelayed(() -> {
                updateFailed();
            }, 500);
            return;
        }
        if (onlineDeviveState != -1) {

            isOTASuccess =  false;
            switch (onlineDeviveState) {
                case MicDeviceInfo.TX_CONNECT_STATE_ALL://都连接
                    // Values above 4 include the 5 and 6 that updateDevBattery writes for charge
                    // states 4 and 12; below 2 includes charge state 1, stored as 0. Only online
                    // transmitters are checked, and any refusal returns before the start event is
                    // posted.
                    if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() > 4 || micDeviceInfo.getTx2DeviceDetails().getBatteryNum() > 4) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                        return;
                    } else if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() < 2 || micDeviceInfo.getTx2DeviceDetails().getBatteryNum() < 2) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                        return;
                    }
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_TX2://tx2连接
                    if (micDeviceInfo.getTx2DeviceDetails().getBatteryNum() > 4) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                        return;
                    } else if (micDeviceInfo.getTx2DeviceDetails().getBatteryNum() < 2) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                        return;
                    }
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_TX1://tx1连接
                    if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() > 4) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                        return;
                    } else if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() < 2) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                        return;
                    }
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_OFF://都没连接
                default:
                    break;
            }
            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_START_OTA, true));
            // A whole update begins with TX2 unless only TX1 is online (then TX1) or neither is
            // (then RX), and totalProgress restarts at 0.
            if (updateType == FIRMWARE_TYPE_ALL){
                totalProgress = 0;
                currentOTAType = FIRMWARE_TYPE_TX2;
                if (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_TX1) {
                    currentOTAType = FIRMWARE_TYPE_TX1;
                } else if (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_OFF) {
                    currentOTAType = FIRMWARE_TYPE_RX;
                }
            } else {
                if (updateType == FIRMWARE_TYPE_TX1) {
                    currentOTAType = FIRMWARE_TYPE_TX1;
                } else if (updateType == FIRMWARE_TYPE_TX2) {
                    currentOTAType = FIRMWARE_TYPE_TX2;
                } else {
                    currentOTAType = FIRMWARE_TYPE_RX;
                }
            }
            // The RX uses the RX image; both transmitters use the shared TX image.
            lmwOtaCurrentFw(currentOTAType == FIRMWARE_TYPE_RX ? RXFirmwarePath : TXFirmwarePath);
            showStartOTALayout();
        } else {
            // No status has arrived yet (state still -1), so the failure screen is shown without
            // trying.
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
     * Resets the panel to a 0% running state, hiding any earlier result or failure block.
     */
    private void showStartOTALayout() {
        binding.tvOtaTitle.setText("0%");
        binding.tvOtaTip.setVisibility(View.VISIBLE);
        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
        binding.llOtaResult.setVisibility(View.GONE);
        binding.llOtaFail.setVisibility(View.GONE);
    }

    /**
     * Copies transmitter data from a status group into micDeviceInfo. Charge state 1 is stored as
     * 0, 4 as 5 and 12 as 6; any other state stores the reported level. A name is kept only when
     * non-empty. A missing details object is replaced by an empty one, so later reads find an
     * object without fresh data.
     */
    private void updateDevBattery(JXDeviceGroup infoGroup) {
        //tx1电池
        int tx1BatteryState = infoGroup.getTx1ChargeSta();
        int tx1BatteryLevel = infoGroup.getTx1Battery();
        Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
        Log.e(TAG, "tx1BatterLevel == " + tx1BatteryLevel);
        MicDeviceDetails tx1Device = micDeviceInfo.getTx1DeviceDetails();
        if(tx1Device != null) {
            // 将充电状态转换为对应的电量显示值
            if (tx1BatteryState == 1) {
                tx1Device.setBatteryNum(0);
            } else if (tx1BatteryState == 4) {
                tx1Device.setBatteryNum(5);
            } else if (tx1BatteryState == 12) {
                tx1Device.setBatteryNum(6);
            } else {
                tx1Device.setBatteryNum(tx1BatteryLevel);
            }
            tx1Device.setSignalStrength(infoGroup.getTx1RSSI());
            tx1Device.setSerialNum(infoGroup.getTx1SerialNumber());
            tx1Device.setCurrentVersionCode(infoGroup.getTx1FwVersionStr());
            String name = infoGroup.getTx1Name();
            if(!name.equals("")) {
                tx1Device.setDeviceName(name);
            }
            micDeviceInfo.setTx1DeviceDetails(tx1Device);
        } else {
            micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
        }

        int tx2BatteryState = infoGroup.getTx2ChargeSta();
        int tx2BatteryLevel = infoGroup.getTx2Battery();
        Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
        Log.e(TAG, "tx2BatteryLevel == " + tx2BatteryLevel);
        MicDeviceDetails tx2Device = micDeviceInfo.getTx2DeviceDetails();
        if(tx2Device != null) {
            // 将充电状态转换为对应的电量显示值
            if (tx2BatteryState == 1) {
                tx2Device.setBatteryNum(0);
            } else if (tx2BatteryState == 4) {
                tx2Device.setBatteryNum(5);
            } else if (tx2BatteryState == 12) {
                tx2Device.setBatteryNum(6);
            } else {
                tx2Device.setBatteryNum(tx2BatteryLevel);
            }
            tx2Device.setSignalStrength(infoGroup.getTx2RSSI());
            tx2Device.setSerialNum(infoGroup.getTx2SerialNumber());
            tx2Device.setCurrentVersionCode(infoGroup.getTx2FwVersionStr());
            String name = infoGroup.getTx2Name();
            if(!name.equals("")) {
                tx2Device.setDeviceName(name);
            }
            micDeviceInfo.setTx2DeviceDetails(tx2Device);
        } else {
            micDeviceInfo.setTx2DeviceDetails(new MicDeviceDetails());
        }
    }

    /**
     * Starts the RX transfer with 0x1a and target 0 after 500 ms, having first cancelled the
     * pending link poll and next step, stopped any transfer, cleared input and stopped the read
     * loop. Clearing isCheckKM20Success disarms the 20 s bootloader timeout. Does nothing if the
     * RX image is missing.
     */
    private void upgradeCM26RX() {
        File file = new File(RXFirmwarePath);
        if (file.exists()) {
            // The RX in its bootloader is the unit now updated: a whole update's step to it still pending
            // would send it into the bootloader again once its transfer is done.
            currentOTAType = FIRMWARE_TYPE_RX;
            isCheckKM20Device = false;
            mHandler.removeMessages(MSG_CHECK_HID_STATE);
            mHandler.removeMessages(MSG_SEND_NEXT_BIN);
            upgradeManager.stopUpgrade();
            hiManager.hidReceiveToClear(200);
            hiManager.stopLoopRead();
            mHandler.postDelayed(() -> upgradeManager.startUpgrade(RXFirmwarePath, hidUpgradeCallback, 3, 0x1a, 0, 1), 500);
            isCheckKM20Success = false;
        }
    }

    /**
     * Shows the pre-update notice; the update button records the type and requests status, and the
     * update itself starts in onStatusRefresh.
     */
    private void showFirmwareUpdateDialog(int firmwareType) {
        int alignment;
        // Chinese text is centered, other languages are aligned to the start.
        if (LanguageUtils.getAppContextLanguage().getLanguage().equals(new Locale("zh").getLanguage())) {
            alignment = Gravity.CENTER;
        } else {
            alignment = Gravity.START;
        }
        XPopup.Builder builder = new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null));
        ConfirmDialog dialog = new ConfirmDialog(this);

        builder.asCustom(dialog
                .setConfirmTitleShow(View.VISIBLE)
                .setContentAlignment(alignment)
                .setConfirmTitle(R.string.generic_notes)
                .setConfirmContent(getString(R.string.mic_keep_battery_fully_charged) + "\n"
                        + getString(R.string.mic_dot_disconnect) + "\n"
                        + 3 + "." + getString(R.string.mic_ota_restart_tips))

                .setConfirmTv1(R.string.home_cancel)
                .setConfirmTv2(R.string.generic_update)
                .setConfirTv1Color(R.color.color_1e1e1e)
                .setConfirTv2Color(R.color.color_007FFA)

                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnTwoClick() {
                        // Starting waits for a fresh status, so connection state and batteries are
                        // current when handlerStartOtaEvent reads them.
                        isReadyOTA = true;
                        updateType = firmwareType;
                        jxControl.getSystemStatus();
                    }

                    @Override
                    public void OnOneClick() {
                    }
                }))
                .show();
    }
//-----------------------------------------------回调--------------------------------------

    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {

        @Override
        public void writeDataToJX(byte[] data) {
            // Control commands from JXControl reach the HID link only outside a transfer.
            if (isConnectProtocol) {
                Log.e(TAG, "writeDataToKm: " + SoldaFenLinkHexUtil.formatHexString(data, true));
                hiManager.sendData(data);
            }
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup group) {
            Log.e(TAG, "OnStatusRefresh: group == " + group.toString());
            jxDeviceGroup = group;
            // While updating, refreshes are dropped, so onlineDeviveState and the device details
            // used for the progress split and step order keep the values they had at the start.
            if(jxDeviceGroup == null || isOTAUpdating) {
                return;
            }
            onlineDeviveState = jxDeviceGroup.getBleConnectSta();
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);

            switch (onlineDeviveState) {
                case MicDeviceInfo.TX_CONNECT_STATE_OFF:  // 都没有连接
                    binding.llTx1Info.setVisibility(View.GONE);
                    binding.llTx2Info.setVisibility(View.GONE);
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_TX1:  // 仅tx1连接
                    binding.llTx1Info.setVisibility(View.VISIBLE);
                    binding.llTx2Info.setVisibility(View.GONE);
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_TX2:  // 仅tx2连接
                    binding.llTx1Info.setVisibility(View.GONE);
                    binding.llTx2Info.setVisibility(View.VISIBLE);
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_ALL:  // 都连接
                    binding.llTx1Info.setVisibility(View.VISIBLE);
                    binding.llTx2Info.setVisibility(View.VISIBLE);
                    break;
            }

            updateDevBattery(jxDeviceGroup);

            // A confirmed dialog is served by exactly the next refresh that gets past the update
            // check.
            if(isReadyOTA) {
                isReadyOTA = false;
                handlerStartOtaEvent();
            }
        }
    };

    private DeviceMessage mDeviceMessage = new DeviceMessage();

    private final HIDCommManager.HIDCommunicationListener hidListener =new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }


            @Override
            public void onDeviceConnected(UsbDevice device) {
                Log.e(TAG, "onDeviceConnected--------------");
                // Reacts only to the device with this vendor id, product id and product name,
                // treating it as the RX waiting for its transfer; any other connection is only
                // logged.
                if (!TextUtils.isEmpty(device.getProductName()) && device.getVendorId() == 18888 && device.getProductId() == 1539 && device.getProductName().equals("Soldafen CM26 Pro upgrade")) {
                    // In continue mode or after an RX failure, the panel is reset for a whole
                    // update with state 0, so progress shows unscaled.
                    if(isContinueOTA || isFailContinue) {
                        updateType = FIRMWARE_TYPE_ALL;
                        onlineDeviveState = 0;
                        binding.llOtaUpdate.setVisibility(View.VISIBLE);
                        showStartOTALayout();
                    }
                    upgradeCM26RX();
                }
            }

            @Override
            public void onDeviceDisconnected() {
                Log.e(TAG, "onDeviceConnected--------------");
                // Posts a DeviceMessage of type 4096 on the default EventBus for other listeners.
                mDeviceMessage.setEventType(4096);
                EventBus.getDefault().post(mDeviceMessage);
            }

            @Override
            public void onConnectionFailed(String error) {
                Log.e(TAG, "onConnectionFailed--------------"+error);
            }

            @Override
            public void onDataReceived(byte[] data) {
                Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(data, true));
                // Incoming reports pass through removeEmptyBytesByLen with 64 before JXControl
                // parses them.
                data = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 64);

                // 解析接收到的数据
                jxControl.parseKm18ControlData(data);
            }

            @Override
            public void onDataSent(int length, byte[] data) {
                Log.e(TAG, "onDataSent----------"+SoldaFenLinkHexUtil.formatHexString(data,true));
            }

            @Override
            public void onSendFailed(String error) {
                Log.e(TAG, "onSendFailed---------"+error);
            }

            @Override
            public void onDisconnected() {
                Log.e(TAG, "onDisconnected----------------------");
                // Marks the device disconnected and releases JXControl before deciding whether the
                // loss is a failure.
                if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null){
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
                }
                jxControl.releaseJxControl();
                // A disconnect fails the update unless it already succeeded, a whole update is
                // waiting between units, or the RX is joining its bootloader; in that last case
                // the 20 s final check is scheduled instead.
                if(!isOTASuccess  && !isCheckKM20Device && !isCheckKM20Success) {
                    updateFailed();
                }
                if(isCheckKM20Success) {
                    mHandler.sendEmptyMessageDelayed(MSG_KM20_FINAL_FAIL,20000);
                }
            }

    };

    private final HidUpgradeCallback hidUpgradeCallback = new HidUpgradeCallback() {
        // Every report becomes a MSG_SET_PROGRESS message, so percentage handling runs on the main
        // thread in arrival order.
        @Override
        public void onProgress(int progress, int stateValue, String message, int target, int needJoinBootLoader) {
            // 将stateValue转换为枚举
            UpgradeState state = UpgradeState.fromValue(stateValue);

            Log.e("Upgrade", "进度: " + progress + "状态:" + state + " 消息: " + message);
            Message msg = new Message();
            msg.what = MSG_SET_PROGRESS;
            msg.arg1 = progress;
            mHandler.sendMessage(msg);

            // 使用状态判断而不是字符串
            if (state == UpgradeState.FINISHED || state == UpgradeState.FAILED) {
                // On finish or failure the follow-up depends on the target: after TX2 the RX is
                // told to restart, after TX1 it is told to join its bootloader, and after the RX
                // control writes are reopened and the read loop restarted. A failure also shows
                // the failure screen.
                if (target == 2) { // 发送 TX2 升级成功指令
                    upgradeManager.stopUpgrade();
                    Log.e("Upgrade", "TX2 升级成功 upgradeManager.rxRestart()");
                    hiManager.sendData(upgradeManager.rxRestart());
                } else if (target == 1) { // 发送 tx1 升级成功指令
                    upgradeManager.stopUpgrade();
                    Log.e("Upgrade", "TX1 升级成功 upgradeManager.rxJoinBootLoader()");
                    hiManager.sendData(upgradeManager.rxJoinBootLoader());
                }else { // 发送 RX 升级成功指令
                   // CM26Pro RX FINISHED 状态不要发  rxRestart指令
                    upgradeManager.stopUpgrade();
                    Log.e("Upgrade", "RX 升级成功 ");
                    isConnectProtocol = true;
                    hiManager.startLoopRead();
                }
                if(state == UpgradeState.FAILED) {
                    updateFailed();
                }
            }
        }

        // Send hook for the upgrade library: reports the full length as written, or -1 if sending
        // throws.
        @Override
        public int hidSend(byte[] data) {
            try {
                Log.e("Upgrade", "发送数据: " + HexUtil.formatHexString(data, true));
                hiManager.sendData(data);
                return data.length;
            } catch (Exception e) {
                return -1;
            }
        }

        // Receive hook: forwards the buffer and timeout to the HID manager, mapping an exception
        // to -1.
        @Override
        public int hidReceive(byte[] data, int timeout) {
            try {
                return hiManager.hidReceive(data, timeout);
            } catch (Exception e) {
                return -1;
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Stops any transfer, drops every queued message (including the 20 s timeouts and the link
     * poll) and detaches the HID listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理资源
        upgradeManager.stopUpgrade();
        mHandler.removeCallbacksAndMessages(null);
        if (hiManager != null) {
            hiManager.unRegisterListener(hidListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back is ignored while isOTAUpdating is set, which lasts past the result screen until a
     * finish or cancel button clears it.
     */
    @Override
    public void onBackPressed() {
        if (isOTAUpdating) {
            return;
        }else {
            super.onBackPressed();
        }
    }
}
