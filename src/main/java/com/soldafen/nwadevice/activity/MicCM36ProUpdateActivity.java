/*
 * Updates firmware on a receiver unit (RX) and up to two transmitter units (TX1, TX2) that share
 * one USB HID connection, and shows the progress and the result. JXControl status refreshes report
 * which transmitters are online and their battery levels. Confirming the dialog requests a fresh
 * status, and that refresh starts the run through handlerStartOtaEvent. lmwOtaCurrentFw pauses the
 * status protocol and either hands a TX image to HidUpgradeManager or sends the RX into its
 * bootloader; the RX then reappears as an upgrade-mode USB device, and upgradeCM36RX sends its
 * image. Progress callbacks go to the main-thread mHandler, which steps currentOTAType down from
 * TX2 through TX1 to RX, while shared flags decide when a disconnect or a stall counts as a
 * failure.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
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
import com.soldafen.nwadevice.databinding.ActivityMicCm36proUpdateBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM36ProUpdateViewModel;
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
 * Opened by router path; a non-empty "RxPath" extra opens it straight into a forced RX update
 * instead of the device overview.
 */
@Router(path = "/nwADevice/MicCM36ProUpdateActivity")
public class MicCM36ProUpdateActivity extends BaseActivity<ActivityMicCm36proUpdateBinding, MicCM36ProUpdateViewModel> {
    private static final String TAG = MicCM36ProUpdateActivity.class.getSimpleName();

    /**
     * Image for both transmitter steps; in normal mode it is read from the stored TX1 details, and
     * forced mode never sets it.
     */
    private String TXFirmwarePath;
    /**
     * Image for the RX step: the stored RX details' path in normal mode, the "RxPath" extra in
     * forced mode.
     */
    private String RXFirmwarePath;
    /**
     * True for single-unit runs, which end after that unit; false makes MSG_FINISH_ONE_DEVICE
     * chain on to the next unit.
     */
    private boolean isUpdateOne = true;

    /**
     * Expanded state of the three version-detail sections, flipped on each click of their arrow
     * icons.
     */
    private boolean rxInfoShow = false, tx1InfoShow = false, tx2InfoShow = false;
    /**
     * Stored device record whose TX battery values updateDevBattery refreshes and
     * handlerStartOtaEvent checks before a start.
     */
    private MicDeviceInfo micDeviceInfo;

    //设备当前的升级状态，rx=0，tx1=1,tx2=2
    private int currentOTAType = 1;

    /**
     * Set once a transfer starts and cleared only by the finish or cancel buttons; while it is
     * set, status refreshes are ignored and back presses do nothing.
     */
    private boolean isOTAUpdating = false;
    /**
     * Decides what the finish button does and, together with the two check flags, whether a HID
     * disconnect counts as a failure.
     */
    private boolean isOTASuccess = false;

    private int currentIndex = -1;
    private int currentProgress = 0;

    /**
     * Online-transmitter state from the latest status refresh; -1 means no refresh has arrived
     * yet, and handlerStartOtaEvent then shows a failure instead of starting.
     */
    private int onlineDeviveState = -1;
    private HIDCommManager hiManager;
    /**
     * Message codes for mHandler; MSG_SET_PROGRESS carries the upgrade progress, or the codes 101
     * and 102, in arg1.
     */
    public static final int MSG_SET_PROGRESS = 2;
    public static final int MSG_SEND_NEXT_BIN = 3;
    public static final int MSG_CHECK_HID_STATE = 4;
    public static final int MSG_FINISH_ONE_DEVICE = 5;
    public static final int MSG_KM20_FINAL_FAIL = 6;
    public static final int MSG_PROGRESS_NOT_CHANGE = 7;

    /**
     * The unit types double as an order: MSG_SEND_NEXT_BIN counts currentOTAType down from TX2, so
     * RX, being 0, is the last step of a whole update.
     */
    public static final int FIRMWARE_TYPE_RX = 0;
    public static final int FIRMWARE_TYPE_TX1 = 1;
    public static final int FIRMWARE_TYPE_TX2 = 2;
    public static final int FIRMWARE_TYPE_ALL = 3;
    /**
     * Type of the run in progress, copied from selectedUpdateType when a status refresh consumes
     * isReadyOTA; FIRMWARE_TYPE_ALL scales progress across units, while the other types prefix a
     * unit label.
     */
    private int updateType = 0;
    private int selectedUpdateType = FIRMWARE_TYPE_ALL;
    private HidUpgradeManager upgradeManager = HidUpgradeManager.getInstance();
    private JXControl jxControl = JXControl.getInstance();
    private JXDeviceGroup jxDeviceGroup = null;

    /**
     * While false, JXControl writes are dropped so that status traffic does not mix with a
     * firmware transfer; lmwOtaCurrentFw clears it, and the upgrade callback sets it again when an
     * upgrade ends with a target other than 1 or 2.
     */
    private boolean isConnectProtocol = true;

    /**
     * Percent already credited to finished units in a whole update: 0, then 33 and 66 with both
     * transmitters online, or 50 with only one.
     */
    private int totalProgress = 0;

    /**
     * True while a whole update waits for the HID link to return between units; it keeps
     * onDisconnected from reporting a failure.
     */
    private boolean isCheckKM20Device = false;
    /**
     * Allows only one MSG_SEND_NEXT_BIN per reconnect, even though MSG_CHECK_HID_STATE may fire
     * again; it is cleared when the next transfer starts.
     */
    private boolean hasSendNextBin = false;
    /**
     * True from sending the RX bootloader command until upgradeCM36RX runs; while it is set, a
     * disconnect arms MSG_KM20_FINAL_FAIL instead of failing at once.
     */
    private boolean isCheckKM20Success = false;
    /**
     * Watchdog flag: lmwOtaCurrentFw clears it and any non-zero progress sets it; if it is still
     * false 20 s later, MSG_PROGRESS_NOT_CHANGE fails the update.
     */
    private Boolean isProgressChange = true;
    /**
     * Also makes the finish and cancel buttons close the screen rather than post the jump-to-main
     * event.
     */
    private boolean isContinueOTA = false;//是否为强制升级，根据开始的RX值判断是否强制升级
    /**
     * Set when a failure hits the RX step, so the next upgrade-mode connection reopens the
     * progress layout as a whole update.
     */
    private boolean isFailContinue = false;//升级失败后又判断是需要强制升级
    /**
     * Set by the dialog's confirm and consumed by the next status refresh, so the start uses fresh
     * online state and battery values.
     */
    private boolean isReadyOTA = false;//是否能够升级

    //主线程的handler
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so every state change driven through these messages happens on
        // the UI thread, one after another. Progress codes: below 100 updates the percentage, 100
        // closes the current unit, 101 shows a pause notice and 102 fails the update; other values
        // are ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_PROGRESS) {
                int result = msg.arg1;
                Log.e("handleMessage", "handleMessage: current what thread id=  " + Thread.currentThread().getId() + "Thread name= " + Thread.currentThread().getName() + "Uid= " + Process.myUid() + "result = " + result);
                String progressState = "";
                if (result < 100) {
                    int percent = result;

                    // In a whole update, each unit's 0–100 is scaled into its share of the total.
                    // Example with both transmitters online: TX1 running after TX2 (totalProgress
                    // 33) at result 60 shows 33 + 60/3 = 53%. With no transmitter online, the raw
                    // result is shown.
                    if (updateType == FIRMWARE_TYPE_ALL) {
                        progressState = "";
                        switch (onlineDeviveState) {
                            case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                            case MicDeviceInfo.TX_CONNECT_STATE_TX2:

                                percent = totalProgress + result / 2;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                                percent = totalProgress + result / 3;
                                break;
                            default:
                                percent = 0;
                                break;
                        }
                    } else {
                        if (currentOTAType == FIRMWARE_TYPE_TX2) {
                            progressState = "TX2: ";
                        } else if (currentOTAType == FIRMWARE_TYPE_TX1) {
                            progressState = "TX1: ";
                        } else {
                            progressState = "RX: ";
                        }
                    }
                    // Zero is skipped, so a starting report alone does not satisfy the no-progress
                    // watchdog.
                    if (result != 0) {
                        isProgressChange = true;
                        binding.tvOtaTip.setVisibility(View.VISIBLE);
                        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
                        binding.llOtaResult.setVisibility(View.GONE);
                        binding.llOtaFail.setVisibility(View.GONE);
                    }
                    binding.tvOtaTitle.setText(progressState + percent + "%");
                    binding.tvOtaTitle.invalidate();
                } else if (result == 100) {
                    switch (onlineDeviveState) {
                        case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                        case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                            totalProgress = 50;
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                            if (currentOTAType == FIRMWARE_TYPE_TX2) {
                                totalProgress = 33;
                            } else if (currentOTAType == FIRMWARE_TYPE_TX1) {
                                totalProgress = 66;
                            }
                            break;
                        default:
                            break;
                    }
                    mHandler.sendEmptyMessage(MSG_FINISH_ONE_DEVICE);
                } else if (result == 101) {
                    binding.tvOtaTitle.setText("暂停发送数据");
                } else if (result == 102) {
                    updateFailed();
                }

            } else if (msg.what == MSG_CHECK_HID_STATE) {
                // Polls every 500 ms, with no limit, until the HID link is back, then waits a
                // further 2 s before starting the next unit.
                if (hiManager.isConnected()) {
                    isCheckKM20Device = false;
                    if (!hasSendNextBin) {
                        hasSendNextBin = true;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_NEXT_BIN, 2000);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE, 500);
                }
            } else if (msg.what == MSG_SEND_NEXT_BIN) {
                // Steps down one unit: TX1 follows only if TX1 is online, otherwise RX does.
                // Example with only TX2 online: TX2 becomes TX1, but TX1 is offline, so the RX
                // image is sent. When the run is already at RX, it is finished.
                if (currentOTAType > 0) {
                    Log.e(TAG, "handleMessage: currentOTAType11 =" + currentOTAType);
                    currentOTAType--;
                    Log.e(TAG, "handleMessage: currentOTAType22 =" + currentOTAType);
                    if (currentOTAType == FIRMWARE_TYPE_TX1 && (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_TX1 || onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_ALL)) {
                        lmwOtaCurrentFw(TXFirmwarePath);
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->tx start upgrade");
                    } else {
                        currentOTAType = FIRMWARE_TYPE_RX;
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->rx start upgrade");
                        lmwOtaCurrentFw(RXFirmwarePath);
                    }
                } else {
                    updateFinished();
                }
            } else if (msg.what == MSG_FINISH_ONE_DEVICE) {
                Log.e(TAG, " 设置 currentProgress " + currentProgress);
                // Finishing RX ends any run; finishing a transmitter ends a single-unit run, or in
                // a whole update waits 2 s and then polls the HID link before the next unit.
                if (currentOTAType == FIRMWARE_TYPE_RX) {
                    binding.tvOtaTitle.setText("100%");
                    isOTASuccess = true;
                    binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
                    updateFinished();
                } else {
                    Log.e(TAG, " MSG_SEND_NEXT_BIN ");
                    if (!isUpdateOne) {
                        isCheckKM20Device = true;
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE, 2000);
                    } else {
                        updateFinished();
                    }
                }
            } else if (msg.what == MSG_KM20_FINAL_FAIL) {
                // Fires 20 s after a disconnect that followed the RX bootloader command; it fails
                // only if the upgrade-mode RX never connected, because upgradeCM36RX clears the
                // flag.
                if (isCheckKM20Success) {
                    isCheckKM20Success = false;
                    updateFailed();
                }
            } else if (msg.what == MSG_PROGRESS_NOT_CHANGE) {
                // Reports a failure when no non-zero progress arrived within 20 s of the last
                // transfer start; each new start removes the pending check before arming a new
                // one.
                if (!isProgressChange) {
                    isProgressChange = true;
                    updateFailed();
                }
            }
        }
    };


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_cm36pro_update;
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

    /**
     * Reads the optional "RxPath" extra, registers the HID and JXControl listeners and requests a
     * status. It then either fills the screen from the stored device record or, in forced mode,
     * shows the progress layout and starts the RX transfer after 1 s, and finally binds all click
     * handlers.
     */
    @Override
    public void initData() {
        super.initData();
        //标记升级状态
        AppGlobalValues.getInstance().isOTASuccess=false;
        //获取传递的RX固件路径，判断是否需要强制升级
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or extra leaves this empty, which keeps normal mode.
        String firmwarePath = "";
        if (bundle != null) {
            firmwarePath = bundle.getString("RxPath", "");
            if (!firmwarePath.equals("")) {
                isContinueOTA = true;
            }
        }
        initJxDevive();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        micDeviceInfo = new MicDeviceInfo();
        //不是强制升级的时候走正常的流程，否则直接显示在升级界面

        if (!isContinueOTA) {
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36Pro")){
                binding.ivRx.setImageResource(R.mipmap.icon_device_cm36pro_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_cm36pro_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_cm36pro_tx);
            }
            //获取Device信息
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                // The record is keyed by the current device name, so each device model keeps its
                // own stored paths and details.
                micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);
                Log.e(TAG, "initData: " + micDeviceInfo.toString());
                //显示设备信息
                binding.tvDeviceName.setText(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
                binding.ivDevice.setImageResource(DeviceRes.getDeviceIcon(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName()));
            }
            Log.e(TAG, " == " + micDeviceInfo.toString());
            viewModel.micDeviceInfo = micDeviceInfo;
            //恢复上次设备的固件路径
            RXFirmwarePath = micDeviceInfo.getRxDeviceDetails().getFirmwarePath();
            TXFirmwarePath = micDeviceInfo.getTx1DeviceDetails().getFirmwarePath();

        } else {
            // Forced mode skips the stored record: the extra's path is the only image, and the run
            // is marked as a whole update with online state 0 rather than -1.
            RXFirmwarePath = firmwarePath;
            updateType = FIRMWARE_TYPE_ALL;
            onlineDeviveState = 0;
            //直接显示OTA升级界面
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            showStartOTALayout();
            //延迟升级Rx
            new Handler().postDelayed(() -> upgradeCM36RX(), 1000);
        }

        //toolbar显示标题
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.generic_firmware_updates);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.GONE);

        //rx/tx1/tx2详细版本的展开和关闭事件
        binding.ivRxShot.setOnClickListener(view -> {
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

        //rx/tx1/tx2单独做升级
        binding.firmwareUpdateTx2.setOnClickListener(v -> {
            // The single-unit buttons set isUpdateOne so the run stops after that unit; the
            // whole-update button below clears it so that units chain.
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
        //全部固件升级
        binding.firmwareUpdate.setOnClickListener(v -> {
            isUpdateOne = false;
            showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);

        });

        //升级成功时点击完成关闭升级，失败时重新升级
        binding.tvUpdateFinish.setOnClickListener(v -> {
            // After a success the button leaves (it closes the screen in forced mode, or posts the
            // sticky jump-to-main event); after a failure it retries as a whole update through the
            // confirmation dialog.
            if(isOTASuccess)
            {
                if (isContinueOTA) {
                    finish();
                } else {
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
                    isOTAUpdating = false;
                }
            }
            else
            {
                isUpdateOne = false;
                showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);
                isOTAUpdating = false;
            }
        });

        //升级状态下点击取消关闭升级
        binding.tvCancelOta.setOnClickListener(v -> {
            // In forced mode cancel closes the screen; otherwise it hides the progress layout,
            // ends the updating state so back works again, and posts the jump-to-main event.
            if (isContinueOTA) {
                finish();
            } else {
                binding.llOtaUpdate.setVisibility(View.GONE);
                isOTAUpdating = false;
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
            }
        });
    }

    /**
     * 初始化HID设备
     */
    private void initJxDevive() {
        // Registers both listeners before requesting a status, so the first refresh reaches this
        // screen and fills onlineDeviveState and the battery values.
        hiManager = HIDCommManager.getInstance();
        //设置JxControl的监听，用于管理Device以及升级等事件
        jxControl.setListener(onJXDeviceControlListener);
        hiManager.setHIDCommunicationListener(hidListener);
        //获取Device的当前状态的实时消息
        jxControl.getSystemStatus();
    }

    /**
     * 固件升级成功
     */
    private void updateFinished() {
        // Resets the per-run check flags so that a pending MSG_KM20_FINAL_FAIL does nothing; the
        // views are changed through runOnUiThread.
        isOTASuccess = true;
        hasSendNextBin = false;
        isCheckKM20Success = false;
        runOnUiThread(() -> {
            binding.llOtaResult.setVisibility(View.VISIBLE);
            //升级完成隐藏取消按钮，并设置标题为升级完成
            binding.tvCancelOta.setVisibility(View.INVISIBLE);
            //升级完成，设置更新完成为确定
            binding.tvOtaTitle.setText(getString(R.string.home_firmware_update_finish));
            binding.tvUpdateFinish.setText(getString(R.string.home_sure));
            binding.tvOtaTip.setVisibility(View.GONE);
            binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
        });
    }

    /**
     * 固件升级失败
     */
    private void updateFailed() {
        // A failure during the RX step sets isFailContinue, so when the upgrade-mode RX connects
        // again the screen reopens the progress layout as a whole update. It is called from the
        // upgrade callback as well as from mHandler, hence the runOnUiThread.
        if (currentOTAType == FIRMWARE_TYPE_RX) {
            isFailContinue = true;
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
     * 开始升级固件
     *
     * @param firmwarePath 固件路径
     */
    private void lmwOtaCurrentFw(String firmwarePath) {
        // Nothing happens when the file is missing: no transfer, no watchdog and no progress
        // layout. Otherwise status writes stop, and a worker thread pauses loop reads and clears
        // pending input before acting on currentOTAType.
        hasSendNextBin = false;
        File file = new File(firmwarePath);
        if (file.exists()) {
            isConnectProtocol = false;
            new Thread(() -> {
                //暂停循环读
                hiManager.stopLoopRead();
                //清除读取到的数据
                hiManager.hidReceiveToClear(200);
                //判断此时正在升级哪个设备
                switch (currentOTAType) {
                    case FIRMWARE_TYPE_RX:
                        Log.e(TAG, " 升级RX path == " + firmwarePath);
                        // RX is not sent here: the command switches it into its bootloader, and
                        // the transfer starts once it reconnects as the upgrade-mode device and
                        // upgradeCM36RX runs.
                        isCheckKM20Success = true;
                        hiManager.sendData(upgradeManager.rxJoinBootLoader());
                        break;
                    case FIRMWARE_TYPE_TX1:
                        Log.e(TAG, " 升级TX1 path == " + firmwarePath);
                        // Posted to mHandler, so the TX upgrade starts on the main thread 300 ms
                        // after the worker has cleared the input.
                        mHandler.postDelayed(() -> {
                            upgradeManager.startUpgrade(firmwarePath, hidUpgradeCallback, 3, 33, 1, 1);
                        }, 300);
                        break;
                    case FIRMWARE_TYPE_TX2:
                        Log.e(TAG, " 升级TX2 path == " + firmwarePath);
                        mHandler.postDelayed(() -> {
                            upgradeManager.startUpgrade(firmwarePath, hidUpgradeCallback, 3, 33, 2, 0);
                        }, 300);
                        break;
                    default:
                        break;
                }
            }).start();
            // Arms the 20 s no-progress watchdog, replacing any earlier one.
            isProgressChange = false;
            mHandler.removeMessages(MSG_PROGRESS_NOT_CHANGE);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_NOT_CHANGE, 20000);
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            // From here on, status refreshes are ignored and back is blocked.
            isOTAUpdating = true;
        }
    }

    /**
     * 开始升级
     */
    private void handlerStartOtaEvent() {
        //未连接点击开始升级直接显示升级失败
        if (!hiManager.isConnected()) {
            // Without a HID connection the layout is shown and a failure is reported 500 ms later,
            // and nothing is started.
            showStartOTALayout();
            mHandler.postDelayed(() -> updateFailed(), 500);
            return;
        }
        if (onlineDeviveState != -1) {
            isOTASuccess = false;
            //检查在线Tx的电量，充电中或电量过低时不升级
            switch (onlineDeviveState) {
                // Battery values come from updateDevBattery: 5 or 6 stand for charge states and
                // give the charging notice, 0 or 1 give the low-battery notice, and a start is
                // refused if any online transmitter is out of range. Example: with both online,
                // TX1 at level 3 and TX2 at 6 is refused as charging.
                case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                    if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() > 4) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                        return;
                    } else if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() < 2) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                        return;
                    }
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                    if (micDeviceInfo.getTx2DeviceDetails().getBatteryNum() > 4) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                        return;
                    } else if (micDeviceInfo.getTx2DeviceDetails().getBatteryNum() < 2) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                        return;
                    }
                    break;
                case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                    if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() > 4 || micDeviceInfo.getTx2DeviceDetails().getBatteryNum() > 4) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                        return;
                    } else if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() < 2 || micDeviceInfo.getTx2DeviceDetails().getBatteryNum() < 2) {
                        ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                        return;
                    }
                    break;
            }
            // Announces the start through a sticky event before any transfer, and restarts the
            // credited total at 0.
            EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_START_OTA, true));
            totalProgress = 0;
            //根据升级类型和在线设备确定首个升级的设备
            if (updateType == FIRMWARE_TYPE_ALL) {
                // A whole update starts at the highest online unit: TX2 unless only TX1 is online,
                // and RX when no transmitter is; MSG_SEND_NEXT_BIN then counts down.
                currentOTAType = FIRMWARE_TYPE_TX2;
                if (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_TX1) {
                    currentOTAType = FIRMWARE_TYPE_TX1;
                } else if (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_OFF) {
                    currentOTAType = FIRMWARE_TYPE_RX;
                }
            } else {
                // Otherwise the first device follows the chosen type alone: TX1, TX2,
                // and RX for anything else.
                if (updateType == FIRMWARE_TYPE_TX1) {
                    currentOTAType = FIRMWARE_TYPE_TX1;
                } else if (updateType == FIRMWARE_TYPE_TX2) {
                    currentOTAType = FIRMWARE_TYPE_TX2;
                } else {
                    currentOTAType = FIRMWARE_TYPE_RX;
                }
            }
            // Both transmitters use TXFirmwarePath.
            String path = currentOTAType == FIRMWARE_TYPE_RX ? RXFirmwarePath : TXFirmwarePath;
            lmwOtaCurrentFw(path);
            showStartOTALayout();
        } else {
            // No status refresh has arrived yet (state -1), so the failure layout is shown
            // directly, without arming any timer.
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
     * 显示开始升级布局
     */
    private void showStartOTALayout() {
        //设置进度为0%
        binding.tvOtaTitle.setText("0%");
        //OTA升级的提示
        binding.tvOtaTip.setVisibility(View.VISIBLE);
        //OTA升级的状态图标，loading图标
        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
        //OTA升级的结果布局
        binding.llOtaResult.setVisibility(View.GONE);
        //OTA升级失败提示
        binding.llOtaFail.setVisibility(View.GONE);
    }

    /**
     * 更新设备电量
     *
     * @param deviceGroup 设备组
     */
    private void updateDevBattery(JXDeviceGroup deviceGroup) {
        //更新Tx1的电量
        int tx1BatteryState = deviceGroup.getTx1ChargeSta();
        // Charge states override the level: 1 becomes 0, 4 becomes 5 and 0x0C becomes 6, values
        // that handlerStartOtaEvent reads as low battery and charging; other states store the
        // reported level. The same mapping is repeated for TX2 below.
        int tx1BatterLevel = deviceGroup.getTx1Battery();
        Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
        Log.e(TAG, "tx1BatterLevel == " + tx1BatterLevel);
        MicDeviceDetails deviceDetails = micDeviceInfo.getTx1DeviceDetails();
        if (deviceDetails != null) {
            if (tx1BatteryState == 1) {
                deviceDetails.setBatteryNum(0);
            } else if (tx1BatteryState == 4) {
                deviceDetails.setBatteryNum(5);
            } else if (tx1BatteryState == 0x0C) {
                deviceDetails.setBatteryNum(6);
            } else {
                deviceDetails.setBatteryNum(tx1BatterLevel);
            }
            deviceDetails.setSignalStrength(deviceGroup.getTx1RSSI());
            deviceDetails.setSerialNum(deviceGroup.getTx1SerialNumber());
            deviceDetails.setCurrentVersionCode(deviceGroup.getTx1FwVersionStr());
            //检测Tx名称，修改存储的device名称
            String tx1DeviceName = deviceGroup.getTx1Name();
            // An empty reported name keeps the stored one.
            if (!tx1DeviceName.equals("")) {
                deviceDetails.setDeviceName(tx1DeviceName);
            }
            micDeviceInfo.setTx1DeviceDetails(deviceDetails);
        } else {
            // A missing record is replaced by a blank one that lacks this refresh's data; only a
            // later refresh fills it.
            micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
        }
        //更新Tx2的电量
        int tx2BatteryState = deviceGroup.getTx2ChargeSta();
        int tx2BatterLevel = deviceGroup.getTx2Battery();
        Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
        Log.e(TAG, "tx2BatteryLevel == " + tx2BatterLevel);
        deviceDetails = micDeviceInfo.getTx2DeviceDetails();
        if (deviceDetails != null) {
            if (tx2BatteryState == 1) {
                deviceDetails.setBatteryNum(0);
            } else if (tx2BatteryState == 4) {
                deviceDetails.setBatteryNum(5);
            } else if (tx2BatteryState == 0x0C) {
                deviceDetails.setBatteryNum(6);
            } else {
                deviceDetails.setBatteryNum(tx2BatterLevel);
            }
            deviceDetails.setSignalStrength(deviceGroup.getTx2RSSI());
            deviceDetails.setSerialNum(deviceGroup.getTx2SerialNumber());
            deviceDetails.setCurrentVersionCode(deviceGroup.getTx2FwVersionStr());
            //检测Tx名称，修改存储的device名称
            String tx2DeviceName = deviceGroup.getTx2Name();
            if (!tx2DeviceName.equals("")) {
                deviceDetails.setDeviceName(tx2DeviceName);
            }
            micDeviceInfo.setTx2DeviceDetails(deviceDetails);
        } else {
            micDeviceInfo.setTx2DeviceDetails(new MicDeviceDetails());
        }
    }

    /**
     * 升级CM36的RX
     */
    private void upgradeCM36RX() {
        // Sends the RX image once the RX is in upgrade mode; a missing file makes it do nothing.
        // It cancels pending next-unit steps and any running upgrade, pauses loop reads, and
        // starts the transfer 500 ms later.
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
            mHandler.postDelayed(() -> upgradeManager.startUpgrade(RXFirmwarePath, hidUpgradeCallback, 3, 32, 0, 1), 500);
            // Clearing this makes a pending MSG_KM20_FINAL_FAIL do nothing, and lets a later
            // disconnect count as a failure again.
            isCheckKM20Success = false;
        }
    }

    /**
     * 显示固件升级确认弹窗
     *
     * @param firmwareType {@link MicCM36ProUpdateActivity#FIRMWARE_TYPE_RX}
     */
    private void showFirmwareUpdateDialog(int firmwareType) {

        // Chinese text is centred; other languages are start-aligned.
        String currentLanguage = LanguageUtils.getAppContextLanguage().getLanguage();
        int gravity = currentLanguage.equals(new Locale("zh").getLanguage()) ? Gravity.CENTER : Gravity.START;

        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setContentAlignment(gravity)
                        .setConfirmTitle(R.string.generic_notes)
                        .setConfirmContent(getString(R.string.mic_keep_battery_fully_charged) + "\n" +
                                getString(R.string.mic_dot_disconnect) + "\n" + "3." +
                                getString(R.string.mic_ota_restart_tips))
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.generic_update)
                        .setConfirTv1Color(R.color.color_1e1e1e)
                        .setConfirTv2Color(R.color.color_007FFA)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            // Cancel starts nothing and leaves every flag as it was.
                            @Override
                            public void OnOneClick() {

                            }

                            @Override
                            public void OnTwoClick() {
                                // The start is deferred: only the next status refresh reads
                                // isReadyOTA and starts the run with this type.
                                selectedUpdateType = firmwareType;
                                isReadyOTA = true;
                                //获取设备的实时状态，状态刷新后开始升级
                                jxControl.getSystemStatus();
                            }
                        }))
                .show();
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
        // Drops queued timers and steps so that none of them touches the views after destroy, then
        // unregisters the HID listener.
        mHandler.removeCallbacksAndMessages(null);
        if (hiManager != null) {
            hiManager.unRegisterListener(hidListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private final HidUpgradeCallback hidUpgradeCallback = new HidUpgradeCallback() {
        @Override
        public void onProgress(int progress, int stateValue, String msg, int target, int needJoinBootLoader) {
            // Every report is forwarded to mHandler as MSG_SET_PROGRESS, so the UI and the unit
            // sequence react on the main thread whatever thread the upgrade manager calls from.
            UpgradeState state = UpgradeState.fromValue(stateValue);
            Log.e("Upgrade", "进度: " + progress + "状态:" + state + " 消息: " + msg);
            Message message = new Message();
            message.what = MSG_SET_PROGRESS;
            message.arg1 = progress;
            mHandler.sendMessage(message);
            if (state == UpgradeState.FINISHED || state == UpgradeState.FAILED) {
                // When an upgrade ends, target picks the follow-up: 2 sends the RX restart command,
                // 1 sends the RX bootloader command, and anything else returns the link to
                // JXControl with loop reads running.
                if (target == 2) {
                    upgradeManager.stopUpgrade();
                    hiManager.sendData(upgradeManager.rxRestart());
                } else if (target == 1) {
                    upgradeManager.stopUpgrade();
                    hiManager.sendData(upgradeManager.rxJoinBootLoader());
                } else {
                    upgradeManager.stopUpgrade();
                    //开启JxControl协议
                    isConnectProtocol = true;
                    //开启循环读，继续获取数据
                    hiManager.startLoopRead();
                }
                //设置升级失败
                if (state == UpgradeState.FAILED) {
                    // A failed state is reported here in addition to the progress value that was
                    // just forwarded.
                    updateFailed();
                }
            }
        }

        @Override
        public int hidSend(byte[] data) {
            // These two methods give the upgrade manager its HID send and receive: send returns
            // the byte count once sendData returns, and either one returns -1 if the call throws.
            try {
                Log.e("Upgrade", "发送数据: " + HexUtil.formatHexString(data, true));
                hiManager.sendData(data);
                return data.length;
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public int hidReceive(byte[] buffer, int timeoutMs) {
            try {
                return hiManager.hidReceive(buffer, timeoutMs);
            } catch (Exception e) {
                return -1;
            }
        }
    };

    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] data) {
            // Dropped while a firmware transfer owns the link.
            if (isConnectProtocol) {
                Log.e(TAG, "writeDataToKm: " + SoldaFenLinkHexUtil.formatHexString(data, true));
                hiManager.sendData(data);
            }
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup newGroup) {
            Log.e(TAG, "OnStatusRefresh: group == " + newGroup.toString());
            jxDeviceGroup = newGroup;
            // Refreshes during an update are dropped, so the online state and battery values stay
            // as they were at the start.
            if (jxDeviceGroup == null || isOTAUpdating) {
                return;
            }
            // The reported connection state also decides which transmitter info rows are visible.
            onlineDeviveState = jxDeviceGroup.getBleConnectSta();
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
            switch (onlineDeviveState) {
                case MicDeviceInfo.TX_CONNECT_STATE_TX1: {
                    binding.llTx1Info.setVisibility(View.VISIBLE);
                    binding.llTx2Info.setVisibility(View.GONE);
                }
                break;
                case MicDeviceInfo.TX_CONNECT_STATE_TX2: {
                    binding.llTx1Info.setVisibility(View.GONE);
                    binding.llTx2Info.setVisibility(View.VISIBLE);
                }
                break;
                case MicDeviceInfo.TX_CONNECT_STATE_ALL: {
                    binding.llTx1Info.setVisibility(View.VISIBLE);
                    binding.llTx2Info.setVisibility(View.VISIBLE);
                }
                break;
                case MicDeviceInfo.TX_CONNECT_STATE_OFF: {
                    binding.llTx1Info.setVisibility(View.GONE);
                    binding.llTx2Info.setVisibility(View.GONE);
                }
                break;
            }

            // Battery values are refreshed before a pending start, so its checks see this refresh.
            updateDevBattery(jxDeviceGroup);
            // The ready flag is consumed once per dialog confirmation, and the run takes the
            // type chosen in that dialog.
            if (isReadyOTA) {
                isReadyOTA = false;
                updateType = selectedUpdateType;
                handlerStartOtaEvent();
            }
        }
    };

    /**
     * One message object is reused for every disconnect notice.
     */
    private DeviceMessage mDeviceMessage = new DeviceMessage();
    private final HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> foundDevices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + foundDevices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------");
            // Only the upgrade-mode RX, identified by vendor 18888, product 1536 and its product
            // name, starts the RX transfer, and it does so on any such connection, whether or not
            // this run sent it there.
            if (!TextUtils.isEmpty(device.getProductName()) && device.getVendorId() == 18888 && device.getProductId() == 1536 && device.getProductName().equals("Soldafen Ai Microphone upgrade")) {
                //如果是强制升级则直接显示升级界面
                if (isContinueOTA || isFailContinue) {
                    // After a forced start or an RX failure, the progress layout is shown as a
                    // whole update before the transfer.
                    updateType = FIRMWARE_TYPE_ALL;
                    onlineDeviveState = 0;
                    binding.llOtaUpdate.setVisibility(View.VISIBLE);
                    showStartOTALayout();
                }
                upgradeCM36RX();
            }
        }

        @Override
        public void onDeviceDisconnected() {
            Log.e(TAG, "onDeviceConnected--------------");
            // Reports the disconnect to other screens as event type 4096 on the default EventBus.
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onConnectionFailed(String reason) {
            Log.e(TAG, "onConnectionFailed--------------" + reason);
        }

        @Override
        public void onDataReceived(byte[] rawData) {
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(rawData, true));
            byte[] data = SoldaFenLinkHexUtil.removeEmptyBytesByLen(rawData, 64);
            jxControl.parseKm18ControlData(data);
        }

        @Override
        public void onDataSent(int result, byte[] data) {
            Log.e(TAG, "onDataSent----------" + SoldaFenLinkHexUtil.formatHexString(data, true));
        }

        @Override
        public void onSendFailed(String error) {
            Log.e(TAG, "onSendFailed---------" + error);
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected----------------------");
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }
            // The JXControl session is released on every link loss.
            jxControl.releaseJxControl();
            // A disconnect fails the update unless it already succeeded, a whole update is waiting
            // for the link between units, or the RX was just sent to its bootloader; in that last
            // case the failure waits 20 s for the upgrade-mode RX instead.
            if (!isOTASuccess && !isCheckKM20Device && !isCheckKM20Success) {
                updateFailed();
            }
            if (isCheckKM20Success) {
                mHandler.sendEmptyMessageDelayed(MSG_KM20_FINAL_FAIL, 20000);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back does nothing while isOTAUpdating is set, and it stays set after a success or a
        // failure until the finish or cancel button clears it.
        if(!isOTAUpdating)
        {
            super.onBackPressed();
        }
    }
}
