/*
 * Runs firmware updates over a USB HID link for a microphone set made of one receiver (RX) and up
 * to two transmitters. JXControl parses status reports, and each report updates which transmitters
 * are shown and their battery levels. The confirm dialog sets isReadyOTA, so the next report
 * starts the run through handlerStartOtaEvent. lmwOtaCurrentFw starts each unit, and
 * hidUpgradeCallback posts progress to mHandler on the main thread. mHandler chains a whole update
 * from TX2 to TX1 to RX, waiting for the HID link to return between units. For RX, a bootloader
 * command makes the device reappear as the upgrade product, and onDeviceConnected then calls
 * upgradeCM36RX.
 */
package com.soldafen.nwadevice.activity;

import com.didi.drouter.annotation.Router;
import android.annotation.SuppressLint;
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
import com.soldafen.nwadevice.databinding.ActivityMicCm36UpdateBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicCM36UpdateViewModel;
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
 * 麦克风CM36设备升级界面
 */
@Router(path = "/nwADevice/MicCM36UpdateActivity")
public class MicCM36UpdateActivity extends BaseActivity<ActivityMicCm36UpdateBinding, MicCM36UpdateViewModel> {
    private static final String TAG = "MicCM36UpdateActivity";
    //升级TX1 RX和全部的标签
    public static final int FIRMWARE_TYPE_RX = 0;
    /**
     * These values also serve as currentOTAType. A whole update counts down from TX2 (2) through
     * TX1 (1) to RX (0). FIRMWARE_TYPE_ALL is only ever stored in updateType.
     */
    public static final int FIRMWARE_TYPE_TX1 = 1;
    public static final int FIRMWARE_TYPE_TX2 = 2;
    public static final int FIRMWARE_TYPE_ALL = 3;
    //更新消息标签

    public static final int MSG_SET_PROGRESS = 2; // 设置进度

    public static final int MSG_SEND_NEXT_BIN = 3; // 发送下一个固件消息

    public static final int MSG_CHECK_HID_STATE = 4; // 检测HID连接状态

    public static final int MSG_FINISH_ONE_DEVICE = 5; //发送消息，标志单个设备更新结束

    /**
     * Sent 20 seconds after the link drops during RX bootloader entry. It reports failure only if
     * isCheckKM20Success is still set, meaning upgradeCM36RX has not started the RX transfer by
     * then.
     */
    public static final int MSG_KM20_FINAL_FAIL = 6; // 全部更新失败

    /**
     * Each lmwOtaCurrentFw call arms this for 20 seconds. If no nonzero progress has arrived by
     * then, the run is reported as failed.
     */
    public static final int MSG_PROGRESS_NOT_CHANGE = 7;//过滤进度没有改变的情况

    /**
     * Both transmitters use TXFirmwarePath, which is read from TX1's stored details.
     */
    private String RXFirmwarePath,  // RX 固件文件路径
            TXFirmwarePath;//TX 固件文件路径
    private HIDCommManager hiManager;
    /**
     * Loaded from shared preferences under a key built from the device name, then kept current by
     * updateDevBattery. handlerStartOtaEvent reads its battery numbers.
     */
    private MicDeviceInfo micDeviceInfo;
    private boolean isUpdateOne = true; //升级一个还是全部 true 代表升级一个固件 false 代表全部

    private boolean rxInfoShow = false;
    private boolean tx1InfoShow = false;
    private boolean tx2InfoShow = false;

    /**
     * The unit whose transfer is under way. MSG_SEND_NEXT_BIN decrements it to pick the next unit.
     */
    private int currentOTAType = 1; // 0 - RX 1 - TX1 2 - TX2

    /**
     * While true, status refreshes are ignored and Back is blocked.
     */
    private boolean isOTAUpdating = false;

    private boolean isOTASuccess = false;

    private int currentIndex = -1;
    private int currentProgress = 0; //当前rx or tx 的进度

    /**
     * Stays -1 until the first status refresh, and handlerStartOtaEvent treats -1 as no device and
     * fails at once. Resume mode and the upgrade device's arrival set it to 0.
     */
    private int onlineDeviveState = -1; //设备当前连接的状态 0 - RX 1 - TX1 2 - TX2 3 - TX1和TX2
    /**
     * One of the FIRMWARE_TYPE values, stored when the dialog's update button is pressed.
     * FIRMWARE_TYPE_ALL makes mHandler scale progress across units.
     */
    private int updateType = 0;//升级类型，全部or 单体
    private HidUpgradeManager upgradeManager = HidUpgradeManager.getInstance();
    private JXControl jxControl = JXControl.getInstance();
    private JXDeviceGroup jxDeviceGroup = null;


    /**
     * Cleared while a transfer owns the HID link, so writeDataToJX drops control commands. The
     * upgrade callback sets it again when it hands the link back.
     */
    private boolean isConnectProtocol = true; //是否连接正常的控制协议
    /**
     * Percentage already completed by earlier units in a whole update. It is 33 or 66 when both
     * transmitters are online, and 50 when only one is.
     */
    private int totalProgress = 0; //全部升级的进度

    /**
     * Set while waiting for the HID link to return between units, so onDisconnected does not treat
     * that drop as a failure.
     */
    private boolean isCheckKM20Device = false;
    /**
     * Keeps MSG_SEND_NEXT_BIN from being scheduled twice for one reconnection.
     */
    private boolean hasSendNextBin = false;

    /**
     * Set when RX is sent into its bootloader. The disconnect that follows then arms
     * MSG_KM20_FINAL_FAIL instead of failing at once.
     */
    private boolean isCheckKM20Success = false;

    /**
     * False from the start of a transfer until its first nonzero progress. MSG_PROGRESS_NOT_CHANGE
     * fails the run if it is still false.
     */
    private Boolean isProgressChange = true;


    /**
     * True when the activity was opened with a non-empty RxPath extra to resume an RX update. The
     * finish and cancel buttons then close the activity.
     */
    private boolean isContinueOTA = false;

    /**
     * Set by updateFailed when RX was the failing unit. The upgrade device's next appearance then
     * resets the whole-update view before RX restarts.
     */
    private boolean isFailContinue = false;

    /**
     * Set by the dialog's update button and consumed by the next status refresh.
     */
    private boolean isReadyOTA = false;

    /**
     * Bound to the main looper, so the messages below can change views directly. The upgrade
     * callback reaches the UI only by posting here.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {

            // arg1 is the raw progress from the upgrade callback. The values 101 and 102 are
            // status codes, not percentages.
            if (msg.what == MSG_SET_PROGRESS) { // 设置进度标签
                int result = msg.arg1; // 升级完成状态
                Log.e("handleMessage", "handleMessage: current what thread id=  "
                        + Thread.currentThread().getId() + "Thread name= " + Thread.currentThread().getName() +
                        "Uid= " + android.os.Process.myUid() + "result = " + result);
                // 返回升级进度
                if (result < 100) {
                    String deviceName = "";

                    if (updateType != MicCM36UpdateActivity.FIRMWARE_TYPE_ALL) {
                        //更新单体设备情况下
                        if (currentOTAType == FIRMWARE_TYPE_TX2) {
                            deviceName = "TX2: ";
                        } else if (currentOTAType == FIRMWARE_TYPE_TX1) {
                            deviceName = "TX1: ";
                        } else {
                            deviceName = "RX: ";
                        }

                    } else {
                        //全部升级情况下
                        deviceName = "";
                        // In a whole update, this unit's share of the bar is added to the earlier
                        // units' total. Example: both transmitters online, TX2 done (totalProgress
                        // 33) and TX1 at 60 gives 33 + 60 / 3 = 53%. The OFF state shows the raw
                        // value, and an unknown state shows 0.
                        switch (onlineDeviveState) {
                            case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                                result = totalProgress + result / 2;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                                result = totalProgress + result / 2;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                                result = totalProgress + result / 3;
                                break;
                            default:
                                result = 0;
                                break;
                        }
                    }
                    // Tests the raw arg1, so a report of 0 neither counts as progress for the
                    // stall check nor resets the loading view.
                    if (msg.arg1 != 0) {
                        isProgressChange = true;
                        binding.tvOtaTip.setVisibility(View.VISIBLE);
                        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
                        binding.llOtaResult.setVisibility(View.GONE);
                        binding.llOtaFail.setVisibility(View.GONE);
                    }
                    binding.tvOtaTitle.setText(deviceName + result + "%");
                    binding.tvOtaTitle.invalidate();

                } else if (result == 100) {
                    //通知单个设备更新完成
                    switch (onlineDeviveState) {
                        case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                            if (currentOTAType == FIRMWARE_TYPE_TX2) {
                                totalProgress = 33;
                            } else if (currentOTAType == FIRMWARE_TYPE_TX1) {
                                totalProgress = 66;
                            }
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                        case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                            totalProgress = 50;
                            break;
                    }
                    mHandler.sendEmptyMessage(MSG_FINISH_ONE_DEVICE);
                } else if (result == 101) {
                    binding.tvOtaTitle.setText("暂停发送数据");
                } else if (result == 102) {
                    updateFailed();
                }
            } else if (msg.what == MSG_CHECK_HID_STATE) {
                // Polls every 500 ms until the link returns. Once connected, the next unit starts
                // 2 seconds later. Clearing isCheckKM20Device lets a later drop count as a
                // failure.
                if (hiManager.isConnected()) { // 连接成功
                    isCheckKM20Device = false;
                    if (!hasSendNextBin) {
                        hasSendNextBin = true;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_NEXT_BIN, 2000);
                    }
                } else {
                    // 需要延时重新检测hid状态
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE, 500);
                }
            } else if (msg.what == MSG_SEND_NEXT_BIN) {
                // Example: only TX2 online and TX2 done. The value 2 becomes 1, TX1 is not online,
                // so the run jumps straight to RX (0). If currentOTAType is already 0, the run is
                // complete.
                if (currentOTAType > 0) { // 发送下一个固件
                    Log.e(TAG, "handleMessage: currentOTAType11 =" + currentOTAType);
                    currentOTAType--;
                    Log.e(TAG, "handleMessage: currentOTAType22 =" + currentOTAType);

                    if (currentOTAType == FIRMWARE_TYPE_TX1
                            && (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_TX1
                            || onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_ALL)) {
                        lmwOtaCurrentFw(TXFirmwarePath);
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->tx start upgrade");
                    } else {
                        currentOTAType = FIRMWARE_TYPE_RX;
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->rx start upgrade");
                        lmwOtaCurrentFw(RXFirmwarePath);
                    }
                } else { // 更新完成
                    updateFinished();
                }
            } else if (msg.what == MSG_FINISH_ONE_DEVICE) {
                // 设备更新完成
                Log.e(TAG, " 设置 currentProgress " + currentProgress);
                // A finished transmitter ends a single-unit run. In a whole update it instead
                // waits 2 seconds for the link to reconnect before the next unit starts. RX is
                // always the last unit, so its completion shows success.
                if (currentOTAType != FIRMWARE_TYPE_RX) {
                    Log.e(TAG, " MSG_SEND_NEXT_BIN ");
                    if (!isUpdateOne) {
                        isCheckKM20Device = true;
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_HID_STATE, 2000);
                    } else {
                        updateFinished();
                    }
                } else {
                    binding.tvOtaTitle.setText("100%");
                    isOTASuccess = true;
                    binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
                    updateFinished(); // 更新完成
                }
            } else if (msg.what == MSG_KM20_FINAL_FAIL) {
                if (isCheckKM20Success) {
                    isCheckKM20Success = false;
                    updateFailed();
                }
            } else if (msg.what == MSG_PROGRESS_NOT_CHANGE) {
                if (!isProgressChange) {
                    isProgressChange = true;
                    updateFailed();
                }
            }
        }
    };

    // 控制器回调
    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] writeCmd) {
            // While a transfer owns the link, control commands are dropped rather than mixed in
            // with firmware data.
            if (isConnectProtocol) {
                Log.e(TAG, "writeDataToKm: " + SoldaFenLinkHexUtil.formatHexString(writeCmd, true));
                hiManager.sendData(writeCmd);
            }
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup group) {
            Log.e(TAG, "OnStatusRefresh: " + "group == " + group.toString());
            jxDeviceGroup = group;
            // Refreshes are ignored during a transfer, so the transmitter layout and
            // onlineDeviveState stay fixed for the whole run.
            if (jxDeviceGroup != null && !isOTAUpdating) {
                onlineDeviveState = jxDeviceGroup.getBleConnectSta();
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(true);
                switch (onlineDeviveState) {
                    case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                        binding.llTx1Info.setVisibility(View.GONE);
                        binding.llTx2Info.setVisibility(View.GONE);
                        break;

                    case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                        binding.llTx1Info.setVisibility(View.VISIBLE);
                        binding.llTx2Info.setVisibility(View.GONE);
                        break;

                    case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                        binding.llTx1Info.setVisibility(View.GONE);
                        binding.llTx2Info.setVisibility(View.VISIBLE);
                        break;

                    case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                        binding.llTx1Info.setVisibility(View.VISIBLE);
                        binding.llTx2Info.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                updateDevBattery(jxDeviceGroup);

                // Set by the dialog's update button. The start waits for this refresh so the
                // battery checks use fresh values. The run type is the one chosen by the button
                // that opened the dialog. isUpdateOne still decides whether the chain continues
                // after one unit.
                if (isReadyOTA) {
                    isReadyOTA = false;
                    handlerStartOtaEvent();
                }
            }
        }

    };

    private DeviceMessage mDeviceMessage = new DeviceMessage();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_cm36_update;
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

        AppGlobalValues.getInstance().isOTASuccess=false;
        Bundle bundle = getIntent().getExtras();
        String rxPath = "";
        // A non-empty RxPath extra turns on resume mode. The RX update then starts without the
        // dialog or the battery checks.
        if (bundle != null) {
            rxPath = bundle.getString("RxPath", "");
            if (!rxPath.equals("")) {
                isContinueOTA = true;
            }
        }
        // Registers both listeners and asks for a status report. The reply fills onlineDeviveState
        // and the battery data.
        initJxDevive();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        micDeviceInfo = new MicDeviceInfo();

        // In normal mode, the stored info found by device name supplies both firmware paths. TX1's
        // path serves both transmitters.
        if (!isContinueOTA) {
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36")) {
                binding.ivRx.setImageResource(R.mipmap.icon_device_cm36pro_rx);
                binding.ivTx1.setImageResource(R.mipmap.icon_device_cm36pro_tx);
                binding.ivTx2.setImageResource(R.mipmap.icon_device_cm36pro_tx);
            }
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                micDeviceInfo = SharedPreferencesUtils.getData(
                        "麦克风设备信息_"
                                + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(),
                        MicDeviceInfo.class);
                Log.e(TAG, "initData: " + micDeviceInfo.toString());
                binding.tvDeviceName.setText(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());

                binding.ivDevice.setImageResource(DeviceRes.getDeviceIcon(AppGlobalValues.getInstance().getCurrentDeviceIdInfo()
                        .getDeviceName()));
            }
            Log.e(TAG, " == " + micDeviceInfo.toString());
            viewModel.micDeviceInfo = micDeviceInfo;
            RXFirmwarePath = micDeviceInfo.getRxDeviceDetails().getFirmwarePath();
            TXFirmwarePath = micDeviceInfo.getTx1DeviceDetails().getFirmwarePath();
        } else {
            // Resume mode shows a whole-update progress view and starts the RX transfer after 1
            // second.
            RXFirmwarePath = rxPath;
            updateType = FIRMWARE_TYPE_ALL;
            onlineDeviveState = 0;
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            showStartOTALayout();
            new Handler().postDelayed(() -> upgradeCM36RX(), 1000);
        }
        binding.toolBar.toolBarLeftImg.setOnClickListener(view -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.generic_firmware_updates);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.GONE);
        binding.ivRxShot.setOnClickListener(view -> {
            rxInfoShow = !rxInfoShow;
            binding.tvUpdateInfoRx.setVisibility(rxInfoShow ? View.VISIBLE : View.GONE);
            binding.ivRxShot.setImageResource(rxInfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });
        binding.ivTx1Shot.setOnClickListener(view -> {
            tx1InfoShow = !tx1InfoShow;
            binding.tvUpdateInfoTx1.setVisibility(tx1InfoShow ? View.VISIBLE : View.GONE);
            binding.ivTx1Shot.setImageResource(tx1InfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });
        binding.ivTx2Shot.setOnClickListener(view -> {
            tx2InfoShow = !tx2InfoShow;
            binding.tvUpdateInfoTx2.setVisibility(tx2InfoShow ? View.VISIBLE : View.GONE);
            binding.ivTx2Shot.setImageResource(tx2InfoShow ? R.mipmap.icon_retract_highlight : R.mipmap.icon_shot_highlight);
        });

        // Each per-unit button sets isUpdateOne, so a finished transmitter ends the run instead of
        // continuing the chain. The all button clears it.
        binding.firmwareUpdateTx2.setOnClickListener(view -> {
            isUpdateOne = true;
            showFirmwareUpdateDialog(MicCM36UpdateActivity.FIRMWARE_TYPE_TX2);
        });
        binding.firmwareUpdateTx1.setOnClickListener(view -> {
            isUpdateOne = true;
            showFirmwareUpdateDialog(MicCM36UpdateActivity.FIRMWARE_TYPE_TX1);
        });
        binding.firmwareUpdateRx.setOnClickListener(view -> {
            isUpdateOne = true;
            showFirmwareUpdateDialog(MicCM36UpdateActivity.FIRMWARE_TYPE_RX);
        });

        binding.firmwareUpdate.setOnClickListener(view -> {
            isUpdateOne = false;
            showFirmwareUpdateDialog(MicCM36UpdateActivity.FIRMWARE_TYPE_ALL);
        });

        // After success this button leaves the screen. After a failure it is labelled reconnect
        // and reopens the whole-update dialog.
        binding.tvUpdateFinish.setOnClickListener(view -> {
            if (isOTASuccess) {
                if (isContinueOTA) {
                    finish();
                } else {
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
                    isOTAUpdating = false;
                }
            } else {
                isUpdateOne = false;
                showFirmwareUpdateDialog(MicCM36UpdateActivity.FIRMWARE_TYPE_ALL);
                isOTAUpdating = false;
            }
        });

        binding.tvCancelOta.setOnClickListener(view -> {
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
     * Must run before any upgrade. It routes HID traffic to hidListener and sends control writes
     * from jxControl back out over HID.
     */
    private void initJxDevive() {
        hiManager = HIDCommManager.getInstance();
        jxControl.setListener(onJXDeviceControlListener);
        hiManager.setHIDCommunicationListener(hidListener);
        jxControl.getSystemStatus();
    }

    //更新完成
    private void updateFinished() {
        // Clearing isCheckKM20Success makes any pending MSG_KM20_FINAL_FAIL do nothing.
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

//更新失败
    private void updateFailed(){
        // Remembered so that onDeviceConnected resets the whole-update view before RX restarts.
        if (currentOTAType==FIRMWARE_TYPE_RX){//rx continue
            isFailContinue=true;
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


    // 启动固件升级
    private void lmwOtaCurrentFw(String binFilePath) {

        // 每次启动升级，尚未发送下一个固件
        hasSendNextBin = false;
        File file = new File(binFilePath);
        // If the file is missing, a failure is shown instead of arming the stall check.
        if (file.exists()) {

            // Control traffic is muted before the background thread takes over the link.
            isConnectProtocol = false;
            new Thread(() -> {
                // Loop reading is stopped and pending input cleared before the upgrade exchange
                // begins.
                hiManager.stopLoopRead();
                hiManager.hidReceiveToClear(200);
                switch (currentOTAType) {
                    case FIRMWARE_TYPE_RX:
                        Log.e(TAG, " 升级RX path == " + binFilePath);
                        // RX is not transferred here. The bootloader command makes the device drop
                        // and reappear as the upgrade product, and onDeviceConnected continues
                        // with upgradeCM36RX.
                        isCheckKM20Success = true;
                        hiManager.sendData(upgradeManager.rxJoinBootLoader());
                        break;

                    case FIRMWARE_TYPE_TX1: // TX1
                        Log.e(TAG, " 升级TX1 path == " + binFilePath);
                        // Posted to the main handler 300 ms later. The TX1 and TX2 calls differ
                        // only in their last two arguments.
                        mHandler.postDelayed(() -> upgradeManager.startUpgrade(binFilePath, hidUpgradeCallback, 3, 34, 1, 1), 300);
                        break;

                    case FIRMWARE_TYPE_TX2: // TX2
                        Log.e(TAG, " 升级TX2 path == " + binFilePath);
                        mHandler.postDelayed(() -> upgradeManager.startUpgrade(binFilePath, hidUpgradeCallback, 3, 34, 2, 0), 300);
                        break;
                    default:
                        break;
                }
            }).start();

            // Arms the 20-second stall check for this unit and replaces any earlier one.
            isProgressChange = false;
            mHandler.removeMessages(MSG_PROGRESS_NOT_CHANGE);
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_NOT_CHANGE, 20000);
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            isOTAUpdating = true;
        } else {
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            mHandler.post(this::updateFailed);
        }

    }

    private void handlerStartOtaEvent() {
        // Without a link, the progress view is shown and the failure view follows 500 ms later.
        if (!hiManager.isConnected()) {
            showStartOTALayout();
            mHandler.postDelayed(this::updateFailed, 500);
            return;
        }

        // -1 means no status refresh has arrived since the activity started, so the online units
        // are unknown.
        if (onlineDeviveState == -1) {
            binding.llOtaUpdate.setVisibility(View.VISIBLE);
            binding.tvOtaTitle.setText(R.string.home_firmware_update_fail);
            binding.llOtaFail.setVisibility(View.VISIBLE);
            isOTASuccess = false;
            binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_fail);
            binding.llOtaResult.setVisibility(View.VISIBLE);
            binding.tvUpdateFinish.setText(R.string.mic_reconnect);
            binding.tvCancelOta.setVisibility(View.VISIBLE);
            return;
        }
        isOTASuccess = false;
        // Each online transmitter's battery number from updateDevBattery must be 2 to 4. Charge
        // states 4 and 12 map to 5 and 6, which trigger the charging toast, and state 1 maps to 0.
        // Example: TX1 at level 1 shows the low-battery toast and nothing starts. With no
        // transmitter online, no check applies.
        switch (onlineDeviveState) {
            case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                break;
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
                if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() > 4
                        || micDeviceInfo.getTx2DeviceDetails().getBatteryNum() > 4) {
                    ToastUtils.showShort(getText(R.string.mic_ota_dev_charging));
                    return;
                } else if (micDeviceInfo.getTx1DeviceDetails().getBatteryNum() < 2
                        || micDeviceInfo.getTx2DeviceDetails().getBatteryNum() < 2) {
                    ToastUtils.showShort(getText(R.string.mic_ota_dev_low_battery));
                    return;
                }
                break;

        }
        EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_START_OTA, true));

        // A whole update starts with TX2, unless only TX1 is online (start with TX1) or none is
        // (start with RX). A single-unit run starts with the chosen unit.
        totalProgress = 0;
        if (updateType == FIRMWARE_TYPE_ALL) {
            currentOTAType = MicCM36UpdateActivity.FIRMWARE_TYPE_TX2;
            if (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_TX1) {
                currentOTAType = MicCM36UpdateActivity.FIRMWARE_TYPE_TX1;
            } else if (onlineDeviveState == MicDeviceInfo.TX_CONNECT_STATE_OFF) {
                currentOTAType = MicCM36UpdateActivity.FIRMWARE_TYPE_RX;
            }
        } else {
            currentOTAType = updateType;
        }
        lmwOtaCurrentFw(currentOTAType == FIRMWARE_TYPE_RX ? RXFirmwarePath : TXFirmwarePath);
        showStartOTALayout();

    }

    private void showStartOTALayout() {
        binding.tvOtaTitle.setText("0%");
        binding.tvOtaTip.setVisibility(View.VISIBLE);
        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
        binding.llOtaResult.setVisibility(View.GONE);
        binding.llOtaFail.setVisibility(View.GONE);
    }

    /**
     * Copies transmitter data from a status report into micDeviceInfo. Charge state 1 maps to
     * battery number 0, state 4 to 5 and state 12 to 6. Any other state uses the reported level,
     * so handlerStartOtaEvent can check one number. A missing details object is replaced by an
     * empty one that does not get the report's values.
     */
    private void updateDevBattery(JXDeviceGroup jxDeviceGroup) {

        int tx1BatteryState = jxDeviceGroup.getTx1ChargeSta();
        int tx1BatterLevel =jxDeviceGroup.getTx1Battery();
        Log.e(TAG, "tx1BatteryState == " + tx1BatteryState);
        Log.e(TAG, "tx1BatterLevel == " + tx1BatterLevel);

        MicDeviceDetails tx1DeviceDetails = micDeviceInfo.getTx1DeviceDetails();
        if (tx1DeviceDetails != null) {
            if (tx1BatteryState == 1) {
                tx1DeviceDetails.setBatteryNum(0);
            } else if (tx1BatteryState == 4) {
                tx1DeviceDetails.setBatteryNum(5);
            } else if (tx1BatteryState == 12) {
                tx1DeviceDetails.setBatteryNum(6);
            } else {
                tx1DeviceDetails.setBatteryNum(tx1BatterLevel);
            }
            tx1DeviceDetails.setSignalStrength(jxDeviceGroup.getTx1RSSI());
            tx1DeviceDetails.setSerialNum(jxDeviceGroup.getTx1SerialNumber());
            tx1DeviceDetails.setCurrentVersionCode(jxDeviceGroup.getTx1FwVersionStr());
            String currrntTx1Name =  jxDeviceGroup.getTx1Name();
            // An empty reported name keeps the stored one.
            if (!currrntTx1Name.equals("")) {
                tx1DeviceDetails.setDeviceName(currrntTx1Name);
            }
            micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
        } else {
            micDeviceInfo.setTx1DeviceDetails(new MicDeviceDetails());
        }

        int tx2BatteryState = jxDeviceGroup.getTx2ChargeSta();
        int tx2BatterLevel = jxDeviceGroup.getTx2Battery();
        Log.e(TAG, "tx2BatteryState == " + tx2BatteryState);
        Log.e(TAG, "tx2BatteryLevel == " + tx2BatterLevel);

        MicDeviceDetails tx2DeviceDetails = micDeviceInfo.getTx2DeviceDetails();
        if (tx2DeviceDetails != null) {
            if (tx2BatteryState == 1) {
                tx2DeviceDetails.setBatteryNum(0);
            } else if (tx2BatteryState == 4) {
                tx2DeviceDetails.setBatteryNum(5);
            } else if (tx2BatteryState == 12) {
                tx2DeviceDetails.setBatteryNum(6);
            } else {
                tx2DeviceDetails.setBatteryNum(tx2BatterLevel);
            }
            tx2DeviceDetails.setSignalStrength(jxDeviceGroup.getTx2RSSI());
            tx2DeviceDetails.setSerialNum(jxDeviceGroup.getTx2SerialNumber());
            tx2DeviceDetails.setCurrentVersionCode(jxDeviceGroup.getTx2FwVersionStr());
            String currrntTx2Name = jxDeviceGroup.getTx2Name();
            if (!currrntTx2Name.equals("")) {
                tx2DeviceDetails.setDeviceName(currrntTx2Name);
            }
            micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);
        } else {
            micDeviceInfo.setTx2DeviceDetails(new MicDeviceDetails());
        }


    }

    //  升级CM36 RX固件
    private void upgradeCM36RX() {
        // Runs when the upgrade device appears, or 1 second into resume mode. Nothing happens if
        // the RX file is missing.
        File file = new File(RXFirmwarePath);
        if (file.exists()) {
            // The RX in its bootloader is the unit now updated: a whole update's step to it still pending
            // would send it into the bootloader again once its transfer is done.
            currentOTAType = FIRMWARE_TYPE_RX;
            isOTAUpdating = true;
            isCheckKM20Device = false;
            mHandler.removeMessages(MSG_CHECK_HID_STATE);
            mHandler.removeMessages(MSG_SEND_NEXT_BIN);

            // Any running transfer is stopped and input cleared before the RX transfer starts 500
            // ms later.
            upgradeManager.stopUpgrade();
            hiManager.hidReceiveToClear(200);
            hiManager.stopLoopRead();
            mHandler.postDelayed(() -> upgradeManager.startUpgrade(RXFirmwarePath, hidUpgradeCallback, 3, 32, 0, 1), 500);
            // RX appeared in time, so clearing this makes the pending MSG_KM20_FINAL_FAIL do
            // nothing.
            isCheckKM20Success = false;
        }
    }


    // 显示固件升级提示框
    private void showFirmwareUpdateDialog(int type) {
        int alignment;
        // Chinese text is centred. All other languages start at the left.
        if (LanguageUtils.getAppContextLanguage().getLanguage().equals(new Locale("zh").getLanguage())) {
            alignment = Gravity.CENTER;
        } else {
            alignment = Gravity.START;
        }
        // Cancel does nothing, and the update button only records the type and asks for a status
        // report. The three notes are joined by newlines, with "3." put before the third.
        new XPopup.Builder(MicCM36UpdateActivity.this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(MicCM36UpdateActivity.this)
                        .setConfirmTitleShow(View.VISIBLE).setContentAlignment(alignment)
                        .setConfirmTitle(R.string.generic_notes)
                        .setConfirmContent(getString(R.string.mic_keep_battery_fully_charged) + "\n" + getString(R.string.mic_dot_disconnect)
                                + "\n3." + getString(R.string.mic_ota_restart_tips))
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
                                updateType = type;
                                isReadyOTA=true;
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
        // Drops pending delayed steps so none of them runs against the destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        if (hiManager != null) {
            hiManager.unRegisterListener(hidListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a transfer is running.
        if (!isOTAUpdating) {
            super.onBackPressed();
        }
    }

    private final HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {


        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            // 发现USB设备列表

            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------");
            // Only a HID device with this vendor ID, product ID and upgrade product name starts
            // the RX transfer. This is how RX shows up after the bootloader command.
            if (!TextUtils.isEmpty(device.getProductName()) && device.getVendorId() == 18888
                    && device.getProductId() == 1536) {
                if (device.getProductName().equals("Soldafen Ai Microphone upgrade")) {
                    // In resume mode, or after an RX failure, the whole-update progress view is
                    // reset first.
                    if (isContinueOTA || isFailContinue) {
                        updateType = FIRMWARE_TYPE_ALL;
                        onlineDeviveState = 0;
                        binding.llOtaUpdate.setVisibility(View.VISIBLE);
                        showStartOTALayout();

                    }
                    upgradeCM36RX();
                }
            }

        }

        @Override
        public void onDeviceDisconnected() {
            Log.e(TAG, "onDeviceConnected--------------");
            // The same DeviceMessage instance is reused and posted for every disconnect.
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);

        }

        @Override
        public void onConnectionFailed(String error) {
            Log.e(TAG, "onConnectionFailed--------------" + error);

        }

        @Override
        public void onDataReceived(byte[] data) {
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(data, true));

            //显示收到的数据
            byte[] submitData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 64);
            jxControl.parseKm18ControlData(submitData);
        }

        @Override
        public void onDataSent(int bytesSent, byte[] data) {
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
            jxControl.releaseJxControl();
            // A drop counts as a failure unless the run already succeeded, a reconnection between
            // units is awaited, or RX was just sent into its bootloader. In that last case,
            // failure waits 20 seconds for the upgrade device to appear.
            if (!isOTASuccess && !isCheckKM20Device && !isCheckKM20Success) {
                updateFailed();
            }
            if (isCheckKM20Success) {
                mHandler.sendEmptyMessageDelayed(MSG_KM20_FINAL_FAIL, 20 * 1000);
            }
        }
    };

    private final HidUpgradeCallback hidUpgradeCallback = new HidUpgradeCallback() {

        @Override
        public void onProgress(int progress, int stateValue, String message, int target, int needJoinBootLoader) {
            // 状态回调实现
            UpgradeState upgradeState =UpgradeState.fromValue(stateValue);
            Log.e("Upgrade", "进度: " + progress + "状态:" + upgradeState + " 消息: " + message);

            //发送消息通知进度
            Message msg = new Message();
            msg.what = MSG_SET_PROGRESS;
            msg.arg1 = progress;
            mHandler.sendMessage(msg);

            // Runs on both FINISHED and FAILED. Target 2 ends with a restart command and target 1
            // with a bootloader entry. Any other target hands the link back to the control protocol
            // and restarts loop reading.
            if (upgradeState ==UpgradeState.FINISHED||upgradeState ==UpgradeState.FAILED){
                if (target == 2){
                    //阶段2  发送重启指令
                    upgradeManager.stopUpgrade();
                    hiManager.sendData(upgradeManager.rxRestart());

                }else if (target==1){
                    //阶段1  进入bootloader
                    upgradeManager.stopUpgrade();
                    hiManager.sendData(upgradeManager.rxJoinBootLoader());
                }else {
                    upgradeManager.stopUpgrade();
                    isConnectProtocol=true;
                    hiManager.startLoopRead();
                }


                // Failure is reported only after the target handling above, so a failed transfer
                // still gets its restart or bootloader command.
                if (upgradeState ==UpgradeState.FAILED){
                    updateFailed();
                }
            }

        }

        @Override
        public int hidSend(byte[] data) {
            // HID发送实现
            try {
                Log.e("Upgrade", "发送数据: " + HexUtil.formatHexString(data, true));
                hiManager.sendData(data);
                // Returns the byte count on success, and -1 when sendData throws.
                return data.length;
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public int hidReceive(byte[] buffer, int timeout) {
            // HID接收实现
            try {
                // Passes the read to hiManager and reports any exception as -1.
                return hiManager.hidReceive(buffer, timeout);
            } catch (Exception e) {
                return -1;
            }
        }
    };
}
