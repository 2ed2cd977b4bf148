/*
 * Runs firmware updates for a wireless microphone set, either over USB HID through JXOta and
 * JXControl for the receiver-plus-transmitter kit, or over BLE through JLOta for a single
 * microphone. initData reads the current device's connect type and sets up the matching stack. A
 * confirm dialog sets updateType and calls handlerStartOtaEvent, which checks the link and the
 * online state, picks the first part to flash and starts it. Library callbacks post MSG_* messages
 * to mHandler on the main looper, which turns raw percentages into the combined progress, chains
 * the TX2, TX1 and RX images in a whole-kit update, and decides success or failure. Shared flags
 * such as isProgressChange, isCheckKM20Device and isCheckKM20Success carry state between the
 * watchdog, disconnect and completion paths.
 */
package com.soldafen.nwadevice.activity;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.lxj.xpopup.XPopup;
import com.soldafen.audiodevice.SoldaFenAudioDeviceManager;
import com.soldafen.audiodevice.SoldaFenAudioSourceManager;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.hid.SoldaFenLinkHexUtil;
import com.soldafen.jlota.JLOta;
import com.soldafen.jlota.JLOtaStatusListener;
import com.soldafen.jlota.util.GlobalValues;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.jxcontrol.OnJXDeviceControlListener;
import com.soldafen.jxcontrol.OnSingleMicControlListener;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.jxota.JXOta;
import com.soldafen.jxota.JXOtaStatusListener;
import com.soldafen.jxota.WRITE_STATE;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicDeviceUpdateBinding;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.viewmodel.MicDeviceUpdateViewModel;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.DeviceRes;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.HexUtil;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwble.SoldaFenBleCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.EventBus;

public class MicDeviceUpdateActivity extends BaseActivity<ActivityMicDeviceUpdateBinding, MicDeviceUpdateViewModel> {
    private static final String TAG = MicDeviceUpdateActivity.class.getSimpleName();

    /**
     * True when a single part (RX, TX1 or TX2) was chosen. It is false for the whole-kit button
     * and the retry button, which makes MSG_FINISH_ONE_DEVICE move on to the next image instead of
     * finishing.
     */
    private boolean isUpdateOne = true;
    private String TXFirmwarePath;
    private String RXFirmwarePath;

    private boolean rxInfoShow = false;
    private boolean tx1InfoShow = false;
    private boolean tx2InfoShow = false;
    private boolean isDeviceConnected = true;
    private long firmwareSize = 0;
    /**
     * Part being flashed right now: FIRMWARE_TYPE_RX, TX1 or TX2. In a whole-kit update it only
     * counts down (2, 1, 0) as MSG_SEND_NEXT_BIN advances. getOTAVid, getOTAPid and getOTASchedule
     * read it to pick the ids and mode for the current image.
     */
    private int currentOTAType = 1;
    private boolean isStartOTA = false;
    /**
     * Blocks onBackPressed while an update is shown as running. It is cleared by the dialog's
     * cancel button, by the cancel-OTA button and by the finish button after success.
     */
    private boolean isOTAUpdating = false;
    /**
     * Drives the finish button: true sends the jump-to-main event, false re-opens the whole-kit
     * dialog. hidListener.onDisconnected also reads it, so a drop after success is not shown as a
     * failure.
     */
    private boolean isOTASuccess = false;
    private long startTime;
    private long endTime;
    private int totalOTAProgress = 0;
    private int predictOTATime = 420000;
    private ValueAnimator valueAnimator;
    private boolean isTXAllUpdated = false;
    byte[] startOTAReceiveData = new byte[64];
    private int currentIndex = -1;
    private long DATA_PACKAGE_SIZE = 63;
    private int currentProgress = 0;
    private int previousProgress = 0;
    private int retout = 1;
    private byte[] firmwareDataBuff;

    private boolean isStartPause = false;

    /**
     * Stays -1 until a status arrives from onStatusRefresh (USB) or onRefreshStatus (BLE), and
     * handlerStartOtaEvent refuses to start while it is -1. For USB it holds the group's BLE
     * connect state, which picks the first image and the progress formula.
     */
    private int onlineDeviveState = -1;

    /**
     * Holds the FIRMWARE_TYPE_* value of the button that started the run. FIRMWARE_TYPE_ALL is the
     * only value that turns on the combined progress formula.
     */
    private int updateType = 0;

    String km19b1;
    String km19b2;
    String km23b1;
    String km23b2;
    /**
     * Path shown in tvOatPath, chosen by setCurrentOTAPath from the four km19/km23 fields above.
     */
    String currentPath;

    private HIDCommManager hiManager;
    private JXOta jxOta = JXOta.getInstance();
    private JXControl jxControl = JXControl.getInstance();
    /**
     * Last group delivered by onStatusRefresh; null until the kit has answered once.
     */
    private JXDeviceGroup jxDeviceGroup = null;
    /**
     * Set from onOtaStatus when the status is 2. While it is true, writeOtaDataJx reports each
     * write to jxOta as FAILED instead of sending it.
     */
    private boolean isPause = false;
    /**
     * Cleared when notifyLinkSwitch reports link status 1. While it is false, control commands
     * from jxControl are dropped, but OTA data still goes out through writeOtaDataJx.
     */
    private boolean isConnectProtocol = true;
    /**
     * Percentage already earned by finished images in a whole-kit update (0, 33, 50 or 66). It is
     * added to the scaled progress of the current image.
     */
    private int totalProgress = 0;
    /**
     * Set after a non-final image finishes and cleared once HID is connected again. This keeps
     * onDisconnected from reporting the disconnect between images as a failure.
     */
    private boolean isCheckKM20Device = false; // 是否是在检测升级是否成功
    /**
     * Guards MSG_READY_SEND_NEXT_BIN so only one MSG_SEND_NEXT_BIN is scheduled per image;
     * jxOtaCurrentFw and updateFinished reset it.
     */
    private boolean hasSendNextBin = false; // 发送给升级的bin文件
    private int checkKM20DeviceCount = 0;
    /**
     * Set when the RX image passes 0.994 progress. A disconnect while it is set waits 10 seconds
     * for MSG_KM20_FINAL_FAIL instead of failing at once. updateFinished clears it, so that later
     * check then does nothing.
     */
    private boolean isCheckKM20Success = false; // KM20是否升级成功
    //进度条是否变化的标志
    private Boolean isProgressChange = true;

    //====================== 麦克风升级 ====================
    public SingleDevice singleDevice;
    public SingleControl singleControl = SingleControl.getInstance();

    /**
     * Defaults to USB until initData copies the current device's connect type. Every later USB/BLE
     * branch in this class reads this field, not the global device info.
     */
    private DeviceIdInfo.DeviceConnectType currDevConnType = DeviceIdInfo.DeviceConnectType.USB;
    // 蓝牙设备关联
    private boolean isBleReconnecting = false;
    /**
     * Device info saved by handleBleOTAEvent before it drops the BLE link. connectSuccessful
     * compares its MAC with the reconnected device and restores it as the current device before
     * restarting the update.
     */
    private DeviceIdInfo cacheDevIdInfo = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_device_update;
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

    public static final long DELAY_OTA_SEND_DATA = 10L;
    public static final int MSG_GET_DATA = 0;
    public static final int MSG_SEND_DATA = 1;
    public static final int MSG_SET_PROGRESS = 2;
    public static final int MSG_SEND_NEXT_BIN = 3;
    public static final int MSG_READY_SEND_NEXT_BIN = 4;
    public static final int MSG_CHECK_HID_STATE = 4;
    public static final int MSG_FINISH_ONE_DEVICE = 5;
    public static final int MSG_KM20_FINAL_FAIL = 6;
    public static final int MSG_PROGRESS_NOT_CHANGE = 7;
    /**
     * Main-looper handler that serialises all progress and step-change work. Callbacks from the
     * OTA, HID and BLE threads post here, so the views are only touched on the UI thread. All
     * pending messages, including the delayed ones, are dropped in onDestroy.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is a percentage for the current image. Below 100 it updates the title, 100
            // closes the image, 101 shows the paused text and 102 fails the update.
            if (msg.what == MSG_SET_PROGRESS) {
                // Any progress message feeds the watchdog: once this is set, a later
                // MSG_PROGRESS_NOT_CHANGE does nothing.
                isProgressChange = true;
                int result = msg.arg1;
                int text = 0;
                String tip = "";
                Log.e("handleMessage", "handleMessage: current what thread id=  " + Thread.currentThread().getId() +
                        "Thread name= " + Thread.currentThread().getName() +
                        "Uid= " + android.os.Process.myUid() + "result = " + result);
                if (result < 100) {
                    // Whole-kit update: scale the image's percentage into its share of the total.
                    // Example with both transmitters online: TX2 at 60 gives 0 + 60 / 3 = 20, TX1
                    // at 60 gives 33 + 20 = 53, and RX at 60 gives 66 + 20 = 86.
                    if (updateType == FIRMWARE_TYPE_ALL) {
                        //计算总进度
                        int targetProgress;
                        switch (onlineDeviveState) {
                            case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                                targetProgress = result;
                                break;
                            // One transmitter online: the TX image fills 0 to 49, then RX shows 50
                            // + result / 2, so RX at 40 shows 70.
                            case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                                targetProgress = totalProgress + result / 2;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                                targetProgress = totalProgress + result / 2;
                                break;
                            case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                                //剧组连接
                                targetProgress = totalProgress + result / 3;
                                break;
                            default:
                                // An unknown connect state shows 0, which also skips the
                                // loading-view refresh below.
                                targetProgress = 0;
                                break;
                        }
                        text = targetProgress;

                    } else {
                        // Single-part update: show the raw percentage with a prefix naming the
                        // part being flashed.
                        if (currentOTAType == FIRMWARE_TYPE_TX1) {
                            tip = "TX1: ";
                        } else if (currentOTAType == FIRMWARE_TYPE_TX2) {
                            tip = "TX2: ";
                        } else {
                            tip = "RX: ";
                        }
                        text = result;
                    }
                    // 0 is skipped so the first 0 percent does not reset the panels. Any non-zero
                    // value puts the screen back into the loading look, even after an earlier
                    // failure view.
                    if (text != 0) {
                        isProgressChange = true;
                        binding.tvOtaTip.setVisibility(View.VISIBLE);
                        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
                        binding.llOtaResult.setVisibility(View.GONE);
                        binding.llOtaFail.setVisibility(View.GONE);
                    }
                    binding.tvOtaTitle.setText(tip + text + "%");
                    binding.tvOtaTitle.invalidate();
                } else if (result == 100) {
                    switch (onlineDeviveState) {
                        case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                        case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                            totalProgress = 50;
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                            //剧组连接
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
            } else if (msg.what == MSG_READY_SEND_NEXT_BIN) {
                // Polls every 500 ms until the HID link is back after an image finished, then
                // waits 2 more seconds before sending the next image. hasSendNextBin stops
                // repeated polls from scheduling it twice.
                if (hiManager.isConnected()) {
                    isCheckKM20Device = false;
                    if (!hasSendNextBin) {
                        hasSendNextBin = true;
                        mHandler.sendEmptyMessageDelayed(MSG_SEND_NEXT_BIN, 2000);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_READY_SEND_NEXT_BIN, 500);
                }
            } else if (msg.what == MSG_SEND_NEXT_BIN) {
                // Steps down the order TX2, TX1, RX by one, and both transmitters use
                // TXFirmwarePath. Once currentOTAType is already RX (0), nothing is left and the
                // run finishes.
                if (currentOTAType > 0) {
                    Log.e(TAG, "handleMessage: currentOTAType11 =" + currentOTAType);
                    currentOTAType -= 1;
                    Log.e(TAG, "handleMessage: currentOTAType22 =" + currentOTAType);
                    if (currentOTAType == FIRMWARE_TYPE_TX1) {
                        jxOtaCurrentFw(TXFirmwarePath);
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->tx start upgrade");
                    } else {
                        Log.e(TAG, "handleMessage: MSG_SEND_NEXT_BIN---->rx start upgrade");
                        isTXAllUpdated = true;
                        jxOtaCurrentFw(RXFirmwarePath);
                    }
                } else {
                    updateFinished();
                }
            } else if (msg.what == MSG_FINISH_ONE_DEVICE) {
                Log.e(TAG, " 设置 currentProgress " + currentProgress);
                // BLE has a single image, so it is treated as the last one and always finishes
                // here.
                if (currDevConnType == DeviceIdInfo.DeviceConnectType.BLE) {
                    currentOTAType = FIRMWARE_TYPE_RX;
                }
                if (currentOTAType == FIRMWARE_TYPE_RX) {
                    binding.tvOtaTitle.setText("100%");
                    isOTASuccess = true;
                    binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
                    updateFinished();

                } else {
                    Log.e(TAG, " MSG_SEND_NEXT_BIN ");
                    // Whole-kit run: mark the coming disconnect as expected, then wait 2 seconds
                    // before polling for the link.
                    if (!isUpdateOne) {
                        isCheckKM20Device = true;
                        mHandler.sendEmptyMessageDelayed(MSG_READY_SEND_NEXT_BIN, 2000);
                    } else {
                        updateFinished();
                    }
                }
            } else if (msg.what == MSG_KM20_FINAL_FAIL) { // 这事km20是否有问题的最终判断
                // Runs 10 seconds after a disconnect during the last RX percent. It fails the run
                // only if updateFinished has not cleared the flag by then.
                if (isCheckKM20Success) {
                    isCheckKM20Success = false;
                    updateFailed();
                }
            } else if (msg.what == MSG_PROGRESS_NOT_CHANGE) {
                // Watchdog armed by jxOtaCurrentFw (15 s) or handleBleOTAEvent (30 s): it fails
                // the run if no progress message came in during that time.
                if (isProgressChange == false) {
                    isProgressChange = true;
                    updateFailed();
                }
            }
        }
    };


    /**
     * Success path: clears the step guards so a later run starts fresh and a pending
     * MSG_KM20_FINAL_FAIL does nothing. It then shows the result view on the UI thread, with
     * different text for BLE and for USB.
     */
    private void updateFinished() {
        isOTASuccess = true;
        hasSendNextBin = false;
        isCheckKM20Success = false;
        runOnUiThread(() -> {
            binding.llOtaResult.setVisibility(View.VISIBLE);
            binding.tvCancelOta.setVisibility(View.INVISIBLE);
            endTime = System.currentTimeMillis();
            //更新耗时
            long duration = (endTime - startTime) / 1000;
            if (currDevConnType == DeviceIdInfo.DeviceConnectType.BLE) {
                binding.tvOtaTitle.setText(getString(R.string.home_firmware_update_finish2));
            } else {
                binding.tvOtaTitle.setText(getString(R.string.home_firmware_update_finish));
            }
            binding.tvUpdateFinish.setText(getString(R.string.home_sure));
            binding.tvOtaTip.setVisibility(View.GONE);
            binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_success);
        });
    }

    /**
     * Failure view, wrapped in runOnUiThread because HID, OTA and BLE callbacks call it from their
     * own threads. The finish button becomes the reconnect/retry action and the cancel button
     * becomes visible.
     */
    private void updateFailed() {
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
     * Shows the failure screen when the file is missing or the image does not match the vid and
     * pid; the watchdog is not armed in either case.
     */
    private void jxOtaCurrentFw(String fwPath) {
        // Cleared so the next MSG_READY_SEND_NEXT_BIN can schedule the image after this one.
        hasSendNextBin = false;
        File firmwareFile = new File(fwPath);
        if (firmwareFile.exists()) {
            //初始化OTA tool (参数传为固件vid，pid)
            int result = jxOta.setFirmwarePath(fwPath, getOTAVid(), getOTAPid());
            jxOta.setCompleteAheadOfSchedule(getOTASchedule());
            if (result == 0) {
                // Marks the JX link as connected (0), before the part-specific request;
                // onDisconnected sets it to -1.
                jxOta.setJXConnectedStatus(0);
                //result为固件校验结果，如果为0则有效，如果为-１则无效
                if (currentOTAType == FIRMWARE_TYPE_RX) {
                    jxOta.requestJXRxOta();
                } else if (currentOTAType == FIRMWARE_TYPE_TX1) {
                    jxOta.requestJXTX1Ota();
                } else if (currentOTAType == FIRMWARE_TYPE_TX2) {
                    jxOta.requestJXTX2Ota();
                }
                // Arms the 15 second no-progress watchdog. removeMessages runs first, so only one
                // timer is pending when images are chained.
                isProgressChange = false; // 进入开始升级前
                mHandler.removeMessages(MSG_PROGRESS_NOT_CHANGE);
                mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_NOT_CHANGE, 15000);
                binding.llOtaUpdate.setVisibility(View.VISIBLE);
                isOTAUpdating = true;

            } else if (result == -1) {
                Log.e(TAG, "onCreate: 固件包与设备不匹配");
                showFwFailed();
            }
        } else {
            showFwFailed();
        }
    }

    /**
     * updateFailed is posted rather than run now because handlerStartOtaEvent calls
     * showStartOTALayout right after starting. The posted failure view therefore lands after that
     * reset and stays visible.
     */
    private void showFwFailed() {
        binding.llOtaUpdate.setVisibility(View.VISIBLE);
        mHandler.post(this::updateFailed);
    }

    /**
     * Vid of the part being flashed, taken from the current device info; both transmitters share
     * the TX ids. It is used for the USB image check and for JLOta.
     */
    private int getOTAVid() {
        switch (currentOTAType) {
            case FIRMWARE_TYPE_TX1:
            case FIRMWARE_TYPE_TX2:
                return AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxVid();
            case FIRMWARE_TYPE_RX:
                return AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid();
            default:
                return 1;
        }
    }

    private int getOTAPid() {
        switch (currentOTAType) {
            case FIRMWARE_TYPE_TX1:
            case FIRMWARE_TYPE_TX2:
                return AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxPid();
            case FIRMWARE_TYPE_RX:
                return AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxPid();
            default:
                return 0x19;
        }
    }

    /**
     * KM23B always gets mode 2. Other devices decode the mode from the schedule of the part being
     * flashed: the TX schedule for either transmitter, the RX schedule for anything else.
     */
    private int getOTASchedule() {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM23B")) { // KM23的设备
            return 2;
        }
        switch (currentOTAType) {
            case FIRMWARE_TYPE_TX1:
            case FIRMWARE_TYPE_TX2:
                return FunctionByteUtils.getMicScheduleInfo(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxSchedule()).getOTAMode();
            default:
                return FunctionByteUtils.getMicScheduleInfo(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxSchedule()).getOTAMode();
        }
    }


    /**
     * These values double as a countdown: MSG_SEND_NEXT_BIN subtracts one to go from TX2 to TX1 to
     * RX, so their order must stay 0, 1, 2. ALL is only used as updateType.
     */
    public static final int FIRMWARE_TYPE_RX = 0;
    public static final int FIRMWARE_TYPE_TX1 = 1;
    public static final int FIRMWARE_TYPE_TX2 = 2;
    public static final int FIRMWARE_TYPE_ALL = 3;

    //==================== 剧组发送命令相关 ==========================
    private OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] data) {
            // Control writes are dropped while notifyLinkSwitch has turned the protocol off.
            if (isConnectProtocol) {
                Log.e(TAG, "writeDataToKm: ${SoldaFenLinkHexUtil.formatHexString(writeData,true)}");
                hiManager.sendData(data);
            }
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup jxDeviceGroup) {
            Log.e(TAG, "OnStatusRefresh: group == " + jxDeviceGroup.toString());
            MicDeviceUpdateActivity.this.jxDeviceGroup = jxDeviceGroup;
            if (MicDeviceUpdateActivity.this.jxDeviceGroup != null) {
                // Stores the group's connect state for choosing the first image and the progress
                // formula, and shows only the transmitter cards that are online.
                onlineDeviveState = jxDeviceGroup.getBleConnectSta();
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
                        //剧组连接
                        binding.llTx1Info.setVisibility(View.VISIBLE);
                        binding.llTx2Info.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    //==================== 麦克风 发送命令相关 ==========================
    private OnSingleMicControlListener onSingleMicControlListener = new OnSingleMicControlListener() {
        @Override
        public void writeDataToDevice(byte[] data) {
            SoldaFenBle.getInstance().writeData(data);
        }

        @Override
        public void onEnterUpgradeStatus(int status) {

        }

        @Override
        public void onRefreshStatus(SingleDevice device) {
            Log.e(TAG, "onRefreshStatus: device == " + device.toString());
            // A single microphone is shown on the TX1 card alone. Setting onlineDeviveState to 0
            // lets handlerStartOtaEvent pass its -1 check.
            singleDevice = device;
            if (singleDevice != null) {
                onlineDeviveState = 0;
                binding.llTx1Info.setVisibility(View.VISIBLE);
                binding.llRxInfo.setVisibility(View.GONE);
                binding.llTx2Info.setVisibility(View.GONE);
            }
        }

        @Override
        public void clearMessageQueue() {
            SoldaFenBle.getInstance().clearWriteQueue();
        }

        @Override
        public void onTimeSetStatus(int status) {

        }
    };


    //==================== 剧组固件升级相关 ==========================
    private DeviceMessage mDeviceMessage = new DeviceMessage();
    //剧组硬件连接监听
    private final HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------");
            // Connect and disconnect post the same event type, so the message itself does not say
            // which one happened.
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onDeviceDisconnected() {
            Log.e(TAG, "onDeviceConnected--------------");
            mDeviceMessage.setEventType(4096);
            EventBus.getDefault().post(mDeviceMessage);
        }

        @Override
        public void onConnectionFailed(String errorMessage) {
            Log.e(TAG, "onConnectionFailed---------$errorMessage-----");
        }

        @Override
        public void onDataReceived(byte[] data) {
            Log.e(TAG, "onDataReceived---------$" + SoldaFenLinkHexUtil.formatHexString(data, true));
            // OTA replies and control data arrive through this one callback; getNativeOtaStatus
            // decides which side reads the bytes.
            if (jxOta.getNativeOtaStatus()) {
                // During OTA the packet goes through removeEmptyBytesByLen with length 3. It
                // reaches jxAckAppMessage only if exactly 3 bytes come back; other packets are
                // ignored.
                byte[] ackData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 3);
                if (ackData.length == 3) {
                    jxOta.jxAckAppMessage(ackData);
                }
            } else {
                // Outside OTA the packet goes through removeEmptyBytesByLen with length 50 and is
                // parsed as a control reply.
                byte[] receiverData = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 50);
                //KM18控制指令
                jxControl.parseKm18ControlData(receiverData);
            }
        }

        @Override
        public void onDataSent(int result, byte[] data) {
            Log.e(TAG, "onDataSent----------" + SoldaFenLinkHexUtil.formatHexString(data, true));
            // Reports each finished HID write back to jxOta. jxOta gets SUCCESS here, and FAILED
            // from onSendFailed or from writeOtaDataJx while paused.
            if (jxOta.getNativeOtaStatus()) {
                jxOta.setDataSendJXDeviceStatus(WRITE_STATE.SUCCESS);
            }
        }

        @Override
        public void onSendFailed(String error) {
            Log.e(TAG, "onSendFailed---------" + error);
            if (jxOta.getNativeOtaStatus()) {
                jxOta.setDataSendJXDeviceStatus(WRITE_STATE.FAILED);
                // A failed OTA write ends the run at once.
                updateFailed();
            }
        }

        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected----------------------");
            // Clears the connected flag on the shared device info before the JX tools are marked
            // disconnected and released.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
            }
            //断开连接
            jxOta.setJXConnectedStatus(-1);
            jxControl.releaseJxControl();
            // A drop is a failure only if the run has not succeeded, is not between images and is
            // not in the last RX percent. The last case is judged 10 seconds later by
            // MSG_KM20_FINAL_FAIL.
            if (!isOTASuccess && !isCheckKM20Device && !isCheckKM20Success) {
                updateFailed();
            }
            if (isCheckKM20Success) {
                mHandler.sendEmptyMessageDelayed(MSG_KM20_FINAL_FAIL, 10000);
            }
        }
    };

    //==================== 剧组固件升级相关 ==========================
    private final JXOtaStatusListener otaListener = new JXOtaStatusListener() {
        @Override
        public void onOtaStatus(int status) {
            Log.e(TAG, "onOtaStatus: ---sta=" + status);
            // Status 2 pauses sending, 1 fails the run, and any other value resumes sending.
            isPause = status == 2;

            if (status == 1) {
                updateFailed();
            }

        }

        @Override
        public void onOtaProgress(int currentIndex, int totalSlice, float progress) {
            Log.e(TAG, "onOtaProgress: ---currentIndex=" + currentIndex + "----totalSlice=" + totalSlice + "----progress=" + progress);
            Message msg = new Message();
            msg.what = MSG_SET_PROGRESS;
            // progress is scaled by 100 and truncated: 0.505 gives 50, and only 1.0 or more gives
            // 100, which closes the image.
            msg.arg1 = (int) (progress * 100);
            // Past 0.994 on RX (arg1 99) the image counts as nearly done, so from here on a
            // disconnect gets 10 seconds before it counts as a failure.
            if (currentOTAType == FIRMWARE_TYPE_RX && progress > 0.994) { // 检测KM20是否升级成功
                isCheckKM20Success = true;
                isOTASuccess = true;
            }
            mHandler.sendMessage(msg);

        }

        @Override
        public void clearTransferQueue() {

        }

        @Override
        public void keepDeviceOnline(int isOnline) {

        }

        @Override
        public void notifySendDataSpeed(int speed) {

        }


        @Override
        public void writeOtaDataJx(byte[] data) {
            //向JX发送OTA数据
            Log.e(TAG, "writeOtaDataJx: ---------otaData=${SoldaFenLinkHexUtil.formatHexString(otaData,true)}-----");
            // OTA data goes out only in native OTA mode. While paused, each write is reported
            // FAILED to jxOta instead of being sent.
            if (jxOta.getNativeOtaStatus()) {
                if (!isPause) {
                    //执行send
                    hiManager.sendData(data);
                } else {
                    jxOta.setDataSendJXDeviceStatus(WRITE_STATE.FAILED);
                }
            }
        }

        @Override
        public void notifyLinkSwitch(int linkstatus) {
            // Link status 1 turns off control writes in writeDataToJX; any other value turns them
            // back on.
            isConnectProtocol = linkstatus != 1;
        }

    };
    //=======================  麦克风固件蓝牙升级 =========================
    private SoldaFenBleCallBack bleCallBack = new SoldaFenBleCallBack() {
        @Override
        public void onStartConnect() {
            Log.e(TAG, " onStartConnect ");
        }

        @Override
        public void onConnectFail(BleDevice device, String exception) {
            Log.e(TAG, " onConnectFail  == " + device.getName());

            // A failure message containing NEED_RE_UPGRADE restarts the BLE update. Separately, a
            // failure during a reconnect started by handlerStartOtaEvent ends the run, and both
            // can happen for the same call.
            if (exception.contains("NEED_RE_UPGRADE")) {
                // 需要重新更新一次
                handleBleOTAEvent();
            }
            if (isBleReconnecting) {
                isBleReconnecting = false;
                updateFailed();
            }
        }

        @Override
        public void connectSuccessful(BleDevice device, BluetoothGatt gatt, int status) {
            Log.e(TAG, "connectSuccessful " + device.getName());

            // Only reconnects started by handlerStartOtaEvent are acted on. The update restarts
            // only when cacheDevIdInfo exists and has the same MAC as the connected device.
            if (isBleReconnecting) {
                isBleReconnecting = false;
                if (cacheDevIdInfo != null && cacheDevIdInfo.getBleDevice().getMac().equals(device.getMac())) {
                    // 同一个目标设备，发起OTA升级
                    AppGlobalValues.getInstance().setCurrentDeviceIdInfo(cacheDevIdInfo);
                    handlerStartOtaEvent();
                }
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            Log.e(TAG, " onDisConnected  == " + device.getName());
            singleControl.setRequest(false);
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {

        }

        @Override
        public void scanningBle(BleDevice bleDevice) {
            Log.e(TAG, "搜到设备：" + bleDevice.getName());
        }

        @Override
        public void onWriteSuccess(int offset, int max, byte[] data) {
            Log.e(TAG, "发送数据：" + HexUtil.formatHexString(data, true));

        }

        @Override
        public void onWriteFailure() {
            // Write failures are passed to singleControl.
            singleControl.writeToDeviceFail();
        }

        @Override
        public void onNotifySuccess() {

        }

        @Override
        public void onNotifyFailure() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void onBluetoothStateChanged(Context context, Intent intent) {

        }

        @Override
        public void onScanStarted(boolean success) {
            Log.e(TAG, "开始搜索：" + success);
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            Log.e(TAG, "搜索结束：" + scanResultList.size());
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Null notifications are dropped before parsing.
            if (data == null) return;
            singleControl.parseSingleMsgPacket(data);
            Log.e(TAG, "接收数据：" + HexUtil.formatHexString(data, true));
        }

        @Override
        public void onMtuChanged(int mtu) {

        }

        @Override
        public void onRssiFailure(String msg) {

        }

        @Override
        public void onRssiSuccess(int rssi) {

        }

        @Override
        public void onSetMTUFailure(String message) {

        }
    };

    /**
     * JLOta listener: only progress and errors change the screen, while start, stop, cancel and
     * reconnect notices are only logged.
     */
    private final JLOtaStatusListener jlOtaStatusListener = new JLOtaStatusListener() {
        @Override
        public void onStartOTA() {
            Log.e(TAG, "onStartOTA: ------------- ");
        }

        @Override
        public void onNeedReconnect(String s, boolean b) {
            // 需要重连接
            Log.e(TAG, "onNeedReconnect: -------------s= " + s + " isProgressChange= " + isProgressChange);
        }

        @Override
        public void onProgress(int part, float progress) {
            Log.e(TAG, "onOtaProgress: ---currentIndex=" + currentIndex + "----totalSlice=" + part + "----progress=" + progress);
            Log.d(TAG, "onProgress: current thread name= " + Thread.currentThread().getName() + "thread id= " + Thread.currentThread().getId() + "Uid= " + android.os.Process.myUid());
            // Set on the callback thread, so the BLE watchdog sees progress even before the posted
            // message runs.
            isProgressChange = true;
            Log.e(TAG, "onProgress:------------------------- isProgressChange= " + isProgressChange);
            int p = 0;
            // Two parts share the bar: part 0 covers 0 to 50 and any later part 50 to 100. For
            // example, part 1 at 40 gives 40 / 2 + 50 = 70.
            if (part == 0) {
                p = (int) (progress / 2);
            } else {
                p = (int) (progress / 2 + 50);
            }
            Message msg = Message.obtain();
            msg.what = MSG_SET_PROGRESS;
            msg.arg1 = p;
            // Sent to the front of the queue, so the progress is handled ahead of other waiting
            // messages.
            mHandler.sendMessageAtFrontOfQueue(msg);
        }

        @Override
        public void onStopOTA() {
            Log.e(TAG, "onStopOTA: s= ");
        }

        @Override
        public void onCancelOTA() {
            Log.e(TAG, "onCancelOTA: s= ");
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onError: s= " + error);
            // Any JLOta error ends the run.
            updateFailed();
        }
    };
    /**
     * USB setup: the OTA tool and both listeners are set before discoverHIDDevices, so connect and
     * data callbacks have a receiver. getSystemStatus then asks the kit for its state, and
     * onlineDeviveState stays -1 until onStatusRefresh answers.
     */
    private void initJxDevive() {
        jxOta.initJxOtaTool(1, otaListener);
        hiManager = HIDCommManager.getInstance();
        jxControl.setListener(onJXDeviceControlListener);
        hiManager.setHIDCommunicationListener(hidListener);
        hiManager.discoverHIDDevices();
        jxControl.getSystemStatus();
    }

    private void initJlDevive() {
 // Four candidate images under the app's external Music folder, read by setCurrentOTAPath. These
 // fields are set only on the BLE path.
 String filePath = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath();
        km19b1 = filePath + "/km19_231.nwfw";
        km19b2 = filePath + "/update_km19_01.nwfw";
        km23b1 = filePath + "/km23_01_ble_update_.nwfw";
        km23b2 = filePath + "/km23b_2_update_.nwfw";
        Log.e(TAG, "initJlDevive: current thread name= "+Thread.currentThread().getName() +
                "thread id= "+ Thread.currentThread().getId());
        // 麦克风的
        GlobalValues.getInstance().init(AppGlobalValues.getInstance().getAppContext());
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        singleDevice = singleControl.getSingleDevice();
        singleControl.getSystemState();
    }

    @Override
    public void initData() {
        super.initData();
        // Resets the global success flag each time this screen is set up.
        AppGlobalValues.getInstance().isOTASuccess = false;
        // 区域显示设备名称
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18")) {
            binding.ivRx.setImageResource(R.mipmap.icon_device_km18_rx);
            binding.ivTx1.setImageResource(R.mipmap.icon_device_km18_tx);
            binding.ivTx2.setImageResource(R.mipmap.icon_device_km18_tx);
        } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18A")) {
            binding.ivRx.setImageResource(R.mipmap.icon_device_km18_rx);
            binding.ivTx1.setImageResource(R.mipmap.icon_device_km18_tx);
            binding.ivTx2.setImageResource(R.mipmap.icon_device_km18_tx);
        }  else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM20")) {
            binding.ivRx.setImageResource(R.mipmap.icon_device_km20_rx);
            binding.ivTx1.setImageResource(R.mipmap.icon_device_km20_tx);
            binding.ivTx2.setImageResource(R.mipmap.icon_device_km20_tx);
        } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM20A")) {
            binding.ivRx.setImageResource(R.mipmap.icon_device_km20_rx);
            binding.ivTx1.setImageResource(R.mipmap.icon_device_km20_tx);
            binding.ivTx2.setImageResource(R.mipmap.icon_device_km20_tx);
        } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19")) {
            binding.ivRx.setImageResource(R.mipmap.icon_device_km19_rx);
            binding.ivTx1.setImageResource(R.mipmap.icon_device_km19_tx);
            binding.ivTx2.setImageResource(R.mipmap.icon_device_km19_tx);
        } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18C")) {
            binding.ivRx.setImageResource(R.mipmap.icon_device_km18c_rx);
            binding.ivTx1.setImageResource(R.mipmap.icon_device_km18_tx);
            binding.ivTx2.setImageResource(R.mipmap.icon_device_km18_tx);
        } else {
            binding.ivTx1.setImageResource(DeviceRes.getDeviceIcon(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName()));
        }

        // The connect type picks which stack is set up; any other type sets up neither.
        currDevConnType = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceConnectType();
        if (currDevConnType == DeviceIdInfo.DeviceConnectType.USB) { // 剧组
            initJxDevive();
        } else if (currDevConnType == DeviceIdInfo.DeviceConnectType.BLE) { // 麦克风
            initJlDevive();
        }

        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MicDeviceInfo micInfo = new MicDeviceInfo();
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            // Saved device details are keyed by device name. The RX image path comes from the RX
            // details, and one TX path from the TX1 details serves both transmitters.
            String key = "麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
            micInfo = SharedPreferencesUtils.getData(key, MicDeviceInfo.class);
            Log.e(TAG, "initData: " + micInfo.toString());
            binding.tvDeviceName.setText(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName());
            binding.ivDevice.setImageResource(DeviceRes.getDeviceIcon(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName()));
        }
        Log.e(TAG, " == " + micInfo.toString());
        viewModel.micDeviceInfo = micInfo;
        RXFirmwarePath = micInfo.getRxDeviceDetails().getFirmwarePath();
        TXFirmwarePath = micInfo.getTx1DeviceDetails().getFirmwarePath();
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
        binding.firmwareUpdateTx2.setOnClickListener(v -> {
            // The three part buttons set isUpdateOne so the run stops after that part; the
            // whole-kit button clears it.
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
        // After success this goes to the main screen. After failure it acts as retry and reopens
        // the whole-kit dialog, setting isOTAUpdating before the user confirms; the dialog's
        // cancel clears it again.
        binding.tvUpdateFinish.setOnClickListener(v -> {
            if (isOTASuccess) {
                EventBusUtil.sendStickyEvent(new EyepieceEvent<Boolean>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
                isOTAUpdating = false;
            } else {
                isUpdateOne = false;
                showFirmwareUpdateDialog(FIRMWARE_TYPE_ALL);
                isOTAUpdating = true;
            }
        });
        // Hides the progress panel, and jumps to the main screen only when the link for the
        // current connect type is down.
        binding.tvCancelOta.setOnClickListener(v -> {
            binding.llOtaUpdate.setVisibility(View.GONE);
            isOTAUpdating = false;
            if (currDevConnType == DeviceIdInfo.DeviceConnectType.USB) {
                if (!hiManager.isConnected()) {
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<Boolean>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
                }
            } else if (currDevConnType == DeviceIdInfo.DeviceConnectType.BLE) {
                if (!SoldaFenBle.getInstance().isConnect()) {
                    EventBusUtil.sendStickyEvent(new EyepieceEvent<Boolean>(CommonEvent.NOTIFY_JUMP_TO_MAINACTIVITY, false));
                }
            }
        });
        binding.swOtaPath.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switch on selects the second path; the call to setCurrentOTAPath(true) below
                // shows the first one at start.
                setCurrentOTAPath(!b);
            }
        });
        setCurrentOTAPath(true);
    }

    /**
     * KM19B picks from the km19 pair, and any other name picks from the km23 pair.
     */
    private void setCurrentOTAPath(boolean isName1) {
        if (isName1) {
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19B")) {
                currentPath = km19b1;
            } else {
                currentPath = km23b1;
            }

        } else  {
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19B")) {
                currentPath = km19b2;
            } else {
                currentPath = km23b2;
            }
        }

        binding.tvOatPath.setText(currentPath);

    }

    private void handlerStartOtaEvent() {
        // Entry point after the dialog confirms: posts the start event, checks the link, picks the
        // first part and starts it, or shows the failure view.
        EventBusUtil.sendStickyEvent(new EyepieceEvent<Boolean>(CommonEvent.NOTIFY_START_OTA, true));
        if (currDevConnType == DeviceIdInfo.DeviceConnectType.USB) {
            // USB without a link: show the progress view, then fail after 500 ms.
            if (!hiManager.isConnected()) {
                showStartOTALayout();
                mHandler.postDelayed(() -> {
                    updateFailed();
                }, 500);
                return;
            }
        } else if (currDevConnType == DeviceIdInfo.DeviceConnectType.BLE) {
            // BLE without a link: reconnect first. connectSuccessful re-enters this method once
            // connected, and onConnectFail ends the run.
            if (!SoldaFenBle.getInstance().isConnect()) {
                isBleReconnecting = true;
                showStartOTALayout();
                SoldaFenBle.getInstance().connectBlueBle(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getBleDevice().getDevice());
                return;
            }
        }
        // -1 means no device status has arrived, so nothing is started and the failure view is
        // shown directly on this thread.
        if (onlineDeviveState != -1) {
            startTime = System.currentTimeMillis();
            isOTASuccess = false;
            totalProgress = 0;

            if (currDevConnType == DeviceIdInfo.DeviceConnectType.USB) {
                // The whole-kit order depends on what is online. Both transmitters start at TX2,
                // one transmitter starts at TX1, and none goes straight to RX; an unknown state
                // keeps TX2. MSG_SEND_NEXT_BIN then counts down to RX.
                if (updateType == FIRMWARE_TYPE_ALL) {
                    currentOTAType = FIRMWARE_TYPE_TX2;
                    switch (onlineDeviveState) {
                        case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                            currentOTAType = FIRMWARE_TYPE_RX;
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_TX1:
                        case MicDeviceInfo.TX_CONNECT_STATE_TX2:
                            currentOTAType = FIRMWARE_TYPE_TX1;
                            break;
                        case MicDeviceInfo.TX_CONNECT_STATE_ALL:
                        default:
                            break;
                    }

                    isTXAllUpdated = false;
                } else {
                    // Single part: flash only that one. isUpdateOne makes MSG_FINISH_ONE_DEVICE
                    // finish after it.
                    currentOTAType = updateType;

                }
                jxOtaCurrentFw(currentOTAType == FIRMWARE_TYPE_RX ? RXFirmwarePath : TXFirmwarePath);
            } else if (currDevConnType == DeviceIdInfo.DeviceConnectType.BLE) { // 麦克风
                handleBleOTAEvent();
            }
            // Resets the view to 0 percent after starting. A failure from jxOtaCurrentFw is
            // posted, so it still shows over this reset.
            showStartOTALayout();
        } else {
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
     * Loading view at 0 percent, with the result and failure panels hidden.
     */
    private void showStartOTALayout() {
        binding.tvOtaTitle.setText("0%");
        binding.tvOtaTip.setVisibility(View.VISIBLE);
        binding.ivOtaState.setImageResource(R.mipmap.icon_firmware_updata_loading);
        binding.llOtaResult.setVisibility(View.GONE);
        binding.llOtaFail.setVisibility(View.GONE);
    }

    private void handleBleOTAEvent() { // 麦克风
        // The BLE update always flashes TXFirmwarePath.
        String filePath = TXFirmwarePath;
        Log.e(TAG, "JLOta: bleName = " + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getBleDevice().getName()+ ", path = " + filePath);
        Log.e(TAG, "JLOta: getOTASchedule = " + getOTASchedule());
        Log.e(TAG, "JLOta: getOTAPid = " + getOTAPid());
        Log.e(TAG, "JLOta: getOTAVid = " + getOTAVid());
        Log.e(TAG, "JLOta: AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getBleDevice().getEndAddressMac() = " + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getBleDevice().getEndAddressMac());
        Log.e(TAG, AppGlobalValues.getInstance().getCurrentDeviceIdInfo().toString());
        // Kept so connectSuccessful can match the device after a reconnect and restore it as
        // current.
        cacheDevIdInfo = AppGlobalValues.getInstance().getCurrentDeviceIdInfo();
        // Drops the app's BLE link and the audio routing before JLOta is built with the device's
        // name and MAC.
        SoldaFenBle.getInstance().disconnect(); // 主动断开

        // 断开录音和播放监听
        SoldaFenAudioSourceManager.getInstance().changeToOtherRecord();
        SoldaFenAudioDeviceManager.getInstance().release();

        JLOta jlOta = new JLOta(AppGlobalValues.getInstance().getAppContext(), filePath,
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getBleDevice().getName(), jlOtaStatusListener,
                getOTASchedule(), getOTAVid(), getOTAPid(),
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getBleDevice().getMac());
        // The upgrade starts 3 seconds later. The 30 second watchdog below runs from now, so the
        // first progress must arrive about 27 seconds after the start.
        mHandler.postDelayed(jlOta::startUpgrade, 3000);
        isProgressChange = false;
        mHandler.removeMessages(MSG_PROGRESS_NOT_CHANGE);
        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_NOT_CHANGE, 30000);
        binding.llOtaUpdate.setVisibility(View.VISIBLE);
        isOTAUpdating = true;

    }


    /**
     * Confirm dialog: only the update button stores upType and starts the run, and cancel just
     * clears isOTAUpdating.
     */
    private void showFirmwareUpdateDialog(int upType) {
        new XPopup.Builder(MicDeviceUpdateActivity.this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(MicDeviceUpdateActivity.this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setConfirmTitle(R.string.generic_notes)
                        .setConfirmContent(getString(R.string.mic_keep_battery_fully_charged) + "\n" + getString(R.string.mic_dot_disconnect) + "\n" + "3." + getString(R.string.mic_ota_restart_tips))
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.generic_update)
                        .setConfirTv1Color(R.color.color_1e1e1e)
                        .setConfirTv2Color(R.color.color_007FFA)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                                isOTAUpdating = false;
                            }

                            @Override
                            public void OnTwoClick() {
                                updateType = upType;
                                handlerStartOtaEvent();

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
        // Drops pending watchdog, next-image and delayed-failure messages so none of them runs
        // against the destroyed views, then detaches every listener. hiManager is null when the
        // USB stack was never set up.
        mHandler.removeCallbacksAndMessages(null);
        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
        //==================== 剧组 ===========================
        if (hiManager != null) {
            hiManager.unRegisterListener(hidListener);
            jxControl.setListener(null);
        }
        singleControl.setOnSingleMicControlListener(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an update is in progress.
        if (!isOTAUpdating) {
            super.onBackPressed();
        }
    }
}
