/*
 * Shows the "About" screen for a wireless microphone set, a receiver (RX) with up to two
 * transmitters (TX1, TX2), and keeps one MicDeviceInfo in the view model in step with the
 * hardware. Status arrives by two paths: JXControl reports the whole group and its packets go out
 * over HID, while SingleControl reports one transmitter and its packets go out over BLE and HID.
 * Each refresh copies serial number, firmware version and name into the existing detail entries,
 * saves the object under a key built from the current device name, and rebinds the layout. The
 * first connected group status also asks the server for firmware info, and EventBus events then
 * bring the check result back to decide whether the update button shows. Rename and format actions
 * from the UI are sent back through the same controllers.
 */
package com.soldafen.nwadevice.activity;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.hid.SoldaFenLinkHexUtil;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.jxcontrol.OnJXDeviceControlListener;
import com.soldafen.jxcontrol.OnSingleMicControlListener;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicDeviceAboutBinding;
import com.soldafen.nwadevice.entity.MicDeviceDetails;
import com.soldafen.nwadevice.entity.MicDeviceInfo;
import com.soldafen.nwadevice.util.FirmwareUtils;
import com.soldafen.nwadevice.viewmodel.MicDeviceAboutViewModel;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.HexUtil;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwble.SoldaFenBleCallBack;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicDeviceAboutActivity extends BaseActivity<ActivityMicDeviceAboutBinding, MicDeviceAboutViewModel> {

    /**
     * Shared controller for the group path; initData installs this screen's listener on it, so
     * group status and packets come here while this screen is set up.
     */
    private JXControl jxControl = JXControl.getInstance();

    /**
     * Starts as SingleControl's current device and is replaced by each onRefreshStatus call,
     * including with null.
     */
    public SingleDevice singleDevice;

    public SingleControl singleControl = SingleControl.getInstance();

    /**
     * Makes sure the server firmware query runs at most once for this activity, on the first group
     * refresh whose connect state is zero or more.
     */
    public boolean isGetNetworkFwVersion = false;

    private final static String TAG = MicDeviceAboutActivity.class.getSimpleName();

    //录音开关
    private boolean isRecOpenTx1 = false;
    private boolean isRecOpenTx2 = false;

    /**
     * Which transmitter the shared confirm popup formats: 1 means TX1, any other value means TX2.
     * Status refreshes also read it to close the popup when its target disconnects.
     */
    private int formatType = 1;
    /**
     * One confirm popup built in initData and reused for both transmitters; only formatType
     * changes between uses.
     */
    private BasePopupView basePopupView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mic_device_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Status bar and both placeholder overrides use the same dark background.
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
        // All three listeners are installed before any query (getDeviceOtherInfo below,
        // isDevicesReady in onResume), so replies from either path reach this screen.
        jxControl.setListener(onJXDeviceControlListener);
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        singleDevice = singleControl.getSingleDevice();

        // A fresh empty object is the fallback when no current device is known. Otherwise it is
        // replaced by the copy saved under the per-device key, the same key every save in this
        // class writes to.
        MicDeviceInfo micDeviceInfo = new MicDeviceInfo();
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            micDeviceInfo = SharedPreferencesUtils.getData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), MicDeviceInfo.class);

            // A BLE link, or a USB-connected VM15, shows only the TX1 section. The TX1 rename
            // handler below uses the same conditions to choose the single-device rename.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceConnectType() == DeviceIdInfo.DeviceConnectType.BLE) {
                binding.llRx.setVisibility(View.GONE);
                binding.llTx2.setVisibility(View.GONE);
            } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceConnectType() == DeviceIdInfo.DeviceConnectType.USB && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_VM15) {
                binding.llRx.setVisibility(View.GONE);
                binding.llTx2.setVisibility(View.GONE);
            }
        }

        // Format rows exist only on CM36PRO. A saved record state of 1 locks and dims that row.
        // For example, getRecStraTx1() == 1 sets isRecOpenTx1, sets alpha 0.3, and makes the TX1
        // tap return at once.
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_CM36PRO) {
            binding.rlFormatTx1.setVisibility(View.VISIBLE);
            binding.rlFormatTx2.setVisibility(View.VISIBLE);
            if (micDeviceInfo.getRecStraTx1() == 1) {
                isRecOpenTx1 = true;
                binding.tvFormatTx1.setAlpha(0.3f);
                binding.ivFormatTx1.setAlpha(0.3f);

            }
            if (micDeviceInfo.getRecStraTx2() == 1) {
                isRecOpenTx2 = true;
                binding.tvFormatTx2.setAlpha(0.3f);
                binding.ivFormatTx2.setAlpha(0.3f);
            }
        } else {
            binding.rlFormatTx1.setVisibility(View.GONE);
            binding.rlFormatTx2.setVisibility(View.GONE);
        }


        //需要通信一次设置一下
        viewModel.micDeviceInfo = micDeviceInfo;
        // The single-device query is sent here only over a live BLE link; onResume asks both
        // controllers again once the screen is shown.
        if (SoldaFenBle.getInstance().isConnect()) {
            singleControl.getDeviceOtherInfo();
        }


        initDialog();
        EventBusUtil.register(this);
        getIntent().getExtras();
        // Back navigation is handed to the view model.
        binding.toolBar.toolBarLeftImg.setOnClickListener(view -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.generic_about);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.GONE);

        // Each rename row does nothing until details for that unit exist, because the dialog reads
        // its starting name from them.
        binding.rlDeviceNameRx.setOnClickListener(view -> {
            if (viewModel.micDeviceInfo.getRxDeviceDetails() != null) {
                showDeviceRenameDialog(0);
            }
        });
        binding.rlDeviceNameTx1.setOnClickListener(view -> {
            if (viewModel.micDeviceInfo.getTx1DeviceDetails() != null) {
                // Group connections rename through JXControl with all three names; BLE and VM15
                // rename TX1 alone through SingleControl.
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceConnectType() != DeviceIdInfo.DeviceConnectType.BLE &&
                        AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() != DeviceType.DEVICE_VM15) {
                    showDeviceRenameDialog(1);
                } else {
                    showSingleDeviceRenameDialog();
                }
            }
        });

        binding.rlDeviceNameTx2.setOnClickListener(view -> {
            if (viewModel.micDeviceInfo.getTx2DeviceDetails() != null) {
                showDeviceRenameDialog(2);
            }
        });
        binding.firmwareUpdate.setOnClickListener(view -> {
            // The update screen opens only when at least one of RX, TX1 or TX2 reports
            // isNeedUpdate; otherwise an up-to-date toast is shown.
            if (!viewModel.micDeviceInfo.getRxDeviceDetails().isNeedUpdate() &&
                    !viewModel.micDeviceInfo.getTx1DeviceDetails().isNeedUpdate() &&
                    !viewModel.micDeviceInfo.getTx2DeviceDetails().isNeedUpdate()
            ) {
                ToastUtils.showShort(getResources().getString(R.string.generic_up_to_date));
            } else {

                // The screen is chosen by exact device name, and unknown names fall back to the
                // generic update screen. For example, "CM26Pro" opens MicCM26ProUpdateActivity,
                // and "CM36" matches only its own branch because equals is exact.
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36Pro")) {
                    startActivity(MicCM36ProUpdateActivity.class);
                } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("VM15")) {
                    startActivity(MicVM15UpdateActivity.class);
                } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM26Pro")) {
                    startActivity(MicCM26ProUpdateActivity.class);
                } else if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36")) {
                    startActivity(MicCM36UpdateActivity.class);
                } else {
                    startActivity(MicDeviceUpdateActivity.class);
                }
            }
        });

        // Built once in view mode so it can be shown again after dismissal. Only the second button
        // sends a command.
        basePopupView = new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this)
                        .setContentAlignment(Gravity.CENTER)
                        .setConfirmTitleShow(0)
                        .setConfirmTitle(R.string.audio_tips_title)
                        .setConfirmContent(getString(R.string.mic_format_tips))
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.control_del)
                        .setConfirTv1Color(R.color.color_FF1100)
                        .setConfirTv2Color(R.color.color_50transparent)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                            }

                            @Override
                            public void OnTwoClick() {
                                // Reads formatType at confirm time, so the target is whatever
                                // showFormatDialog last stored.
                                if (formatType == 1) {
                                    JXControl.getInstance().setTx1Format();
                                } else {
                                    JXControl.getInstance().setTx2Format();
                                }
                            }
                        }));

        // While recording is on for a transmitter, its row ignores taps and no format dialog can
        // open.
        binding.rlFormatTx1.setOnClickListener(view -> {
            if (isRecOpenTx1) {
                return;
            }
            showFormatDialog(1);
        });
        binding.rlFormatTx2.setOnClickListener(view -> {
            if (isRecOpenTx2) {
                return;
            }
            showFormatDialog(2);
        });
    }

    private void showFormatDialog(int type) {
        // The target must be stored before show(), because OnTwoClick and the status callbacks
        // read formatType to know which transmitter the open popup is for.
        formatType = type;
        basePopupView.show();
    }


    private void initDialog() {
    }

    /**
     * Links JXControl to the HID transport and to this screen's views and saved device info.
     */
    private final OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] bytes) {
            // Every outgoing group packet is logged as hex, then written to the HID link.
            Log.e(TAG, "writeDataToKm:" + SoldaFenLinkHexUtil.formatHexString(bytes, true));
            HIDCommManager.getInstance().sendData(bytes);
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup jxDeviceGroup) {
            Log.e("MicDeviceAboutActivity  jxDeviceGroup == ", String.valueOf(jxDeviceGroup));
            if (jxDeviceGroup != null) {
                switch (jxDeviceGroup.getBleConnectSta()) {
                    // Only TX1 is linked. A popup aimed at TX2 is closed because that target is
                    // gone.
                    case MicDeviceInfo.TX_CONNECT_STATE_TX1: //Tx1
                        binding.llTx1.setVisibility(View.VISIBLE);
                        binding.llTx2.setVisibility(View.GONE);

                        if (formatType == 2 && basePopupView != null && basePopupView.isShow()) {
                            basePopupView.dismiss();
                        }
                        // With TX2 absent, only RX and TX1 decide whether the update button shows.
                        if (viewModel.micDeviceInfo.getRxDeviceDetails().isNeedUpdate() || viewModel.micDeviceInfo.getTx1DeviceDetails().isNeedUpdate()) {
                            binding.firmwareUpdate.setVisibility(View.VISIBLE);
                        } else {
                            binding.firmwareUpdate.setVisibility(View.GONE);
                        }

                        // TX1 serial, firmware string and name come from the group report; the
                        // entry is only updated if it already exists.
                        MicDeviceDetails tx1DeviceDetails = viewModel.micDeviceInfo.getTx1DeviceDetails();
                        if (tx1DeviceDetails != null) {
                            tx1DeviceDetails.setSerialNum(jxDeviceGroup.getTx1SerialNumber());
                            tx1DeviceDetails.setCurrentVersionCode(jxDeviceGroup.getTx1FwVersionStr());
                            tx1DeviceDetails.setDeviceName(jxDeviceGroup.getTx1Name());
                            viewModel.micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
                        }

                        break;
                    // Mirror of the TX1 case: TX1 is hidden, a TX1-targeted popup closes, and only
                    // RX and TX2 count toward updates.
                    case MicDeviceInfo.TX_CONNECT_STATE_TX2: //Tx2
                        binding.llTx2.setVisibility(View.VISIBLE);
                        binding.llTx1.setVisibility(View.GONE);

                        if (formatType == 1 && basePopupView != null && basePopupView.isShow()) {
                            basePopupView.dismiss();
                        }
                        if (viewModel.micDeviceInfo.getRxDeviceDetails().isNeedUpdate() || viewModel.micDeviceInfo.getTx2DeviceDetails().isNeedUpdate()) {
                            binding.firmwareUpdate.setVisibility(View.VISIBLE);
                        } else {
                            binding.firmwareUpdate.setVisibility(View.GONE);
                        }

                        MicDeviceDetails tx2DeviceDetails = viewModel.micDeviceInfo.getTx2DeviceDetails();
                        if (tx2DeviceDetails != null) {
                            tx2DeviceDetails.setSerialNum(jxDeviceGroup.getTx2SerialNumber());
                            tx2DeviceDetails.setCurrentVersionCode(jxDeviceGroup.getTx2FwVersionStr());
                            tx2DeviceDetails.setDeviceName(jxDeviceGroup.getTx2Name());
                            viewModel.micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails);
                        }

                        break;
                    // Both transmitters are linked, so all three units count toward the update
                    // button. This is the only branch that also refreshes the RX details.
                    case MicDeviceInfo.TX_CONNECT_STATE_ALL: //都连上
                        binding.llTx1.setVisibility(View.VISIBLE);
                        binding.llTx2.setVisibility(View.VISIBLE);
                        if (viewModel.micDeviceInfo.getRxDeviceDetails().isNeedUpdate() || viewModel.micDeviceInfo.getTx1DeviceDetails().isNeedUpdate() || viewModel.micDeviceInfo.getTx2DeviceDetails().isNeedUpdate()) {
                            binding.firmwareUpdate.setVisibility(View.VISIBLE);
                        } else {
                            binding.firmwareUpdate.setVisibility(View.GONE);
                        }

                        MicDeviceDetails rxDeviceDetails = viewModel.micDeviceInfo.getRxDeviceDetails();
                        if (rxDeviceDetails != null) {
                            rxDeviceDetails.setSerialNum(jxDeviceGroup.getRxSerialNumber());
                            rxDeviceDetails.setCurrentVersionCode(jxDeviceGroup.getRxFwVersionStr());
                            rxDeviceDetails.setDeviceName(jxDeviceGroup.getRxName());
                            viewModel.micDeviceInfo.setRxDeviceDetails(rxDeviceDetails);
                        }

                        MicDeviceDetails tx1DeviceDetails2 = viewModel.micDeviceInfo.getTx1DeviceDetails();
                        if (tx1DeviceDetails2 != null) {
                            tx1DeviceDetails2.setSerialNum(jxDeviceGroup.getTx1SerialNumber());
                            tx1DeviceDetails2.setCurrentVersionCode(jxDeviceGroup.getTx1FwVersionStr());
                            tx1DeviceDetails2.setDeviceName(jxDeviceGroup.getTx1Name());
                            viewModel.micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails2);
                        }

                        MicDeviceDetails tx2DeviceDetails3 = viewModel.micDeviceInfo.getTx2DeviceDetails();
                        if (tx2DeviceDetails3 != null) {
                            tx2DeviceDetails3.setSerialNum(jxDeviceGroup.getTx2SerialNumber());
                            tx2DeviceDetails3.setCurrentVersionCode(jxDeviceGroup.getTx2FwVersionStr());
                            tx2DeviceDetails3.setDeviceName(jxDeviceGroup.getTx2Name());
                            viewModel.micDeviceInfo.setTx2DeviceDetails(tx2DeviceDetails3);
                        }

                        break;
                    // Off or any unknown state: the popup closes whatever its target, both
                    // transmitter sections hide, and only RX decides the update button.
                    case MicDeviceInfo.TX_CONNECT_STATE_OFF:
                    default:
                        if (basePopupView != null && basePopupView.isShow()) {
                            basePopupView.dismiss();
                        }
                        binding.llTx2.setVisibility(View.GONE);
                        binding.llTx1.setVisibility(View.GONE);
                        if (viewModel.micDeviceInfo.getRxDeviceDetails().isNeedUpdate()) {
                            binding.firmwareUpdate.setVisibility(View.VISIBLE);
                        } else {
                            binding.firmwareUpdate.setVisibility(View.GONE);
                        }
                        break;
                }
                // Saved after every non-null refresh, under the same key initData reads, so the
                // next visit starts from the last reported values.
                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                    SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
                }
                // Any state of zero or more starts the query. RX is asked at once and TX 1000 ms
                // later. For example, a plain "KM18C" asks "KM18C-RX" and then "KM18A-TX"; a
                // suffixed "KM18CA" keeps its own name for TX.
                if (jxDeviceGroup.getBleConnectSta() >= 0) {
                    if (!isGetNetworkFwVersion) {
                        isGetNetworkFwVersion = true;
                        String serverDeviceName = getServerDeviceName();
                        EyepieceCMD.getInstance(MicDeviceAboutActivity.this).getServerFirmwareInfo(serverDeviceName + "-RX");
                        new Handler().postDelayed(() -> {
                            String txDeviceName = serverDeviceName;
                            if (serverDeviceName.equals("KM18C")) {
                                txDeviceName = "KM18A";
                            }
                            EyepieceCMD.getInstance(MicDeviceAboutActivity.this).getServerFirmwareInfo(txDeviceName + "-TX");
                        }, 1000);
                    }
                }

                // Needed because the detail entries were changed in place, and the binding will
                // not show that until the variable is set again.
                bindingData();
            } else {
                // A null group report hides the update button and leaves the rest of the screen
                // unchanged.
                binding.firmwareUpdate.setVisibility(View.GONE);
            }

        }

        @Override
        public void onDeviceStaCallBack(int action, int data, String msg) {
            switch (action) {
                case 0: //格式化
                    if (data == 1) {
                        ToastUtils.showShort(R.string.mic_format_success);
                    } else {
                        ToastUtils.showShort(R.string.mic_format_fail);
                    }
                    break;
                case 1:
                    if (data == 1) {
                        ToastUtils.showShort(R.string.mic_format_success);
                    } else {
                        ToastUtils.showShort(R.string.mic_format_fail);
                    }
                    break;
                case 9: //Tx1录音开关
                    // Recording on locks and dims the TX1 row and closes the popup if it targets
                    // TX1, so a format cannot be confirmed while recording. Any other data value
                    // unlocks the row at full alpha.
                    if (data == 1) {
                        isRecOpenTx1 = true;
                        binding.tvFormatTx1.setAlpha(0.3f);
                        binding.ivFormatTx1.setAlpha(0.3f);
                        if (formatType == 1 && basePopupView.isShow()) {
                            basePopupView.dismiss();
                        }
                    } else {
                        isRecOpenTx1 = false;
                        binding.tvFormatTx1.setAlpha(1.0f);
                        binding.ivFormatTx1.setAlpha(1.0f);
                    }
                    break;
                case 10://Tx2录音开关
                    // Same handling for TX2, closing the popup only when formatType is 2.
                    if (data == 1) {
                        isRecOpenTx2 = true;
                        binding.tvFormatTx2.setAlpha(0.3f);
                        binding.ivFormatTx2.setAlpha(0.3f);
                        if (formatType == 2 && basePopupView.isShow()) {
                            basePopupView.dismiss();
                        }
                    } else {
                        isRecOpenTx2 = false;
                        binding.tvFormatTx2.setAlpha(1.0f);
                        binding.ivFormatTx2.setAlpha(1.0f);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the name used for server firmware lookups. "A" is appended when the RX/TX vendor and
     * product IDs match either of two pairs: RX 1/18 with TX 1/19, or RX 1/21 with TX 1/22. For
     * example, device "X" with RX 1/21 and TX 1/22 gives "XA", and any other IDs give "X".
     */
    private String getServerDeviceName() {
        String suffix = "";
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxPid() == 18 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxPid() == 19) {
            suffix = "A";
        }
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getRxPid() == 21 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxVid() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getTxPid() == 22) {
            suffix = "A";
        }
        return AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName() + suffix;
    }

    /**
     * Sets the binding variable to the view model's current object and runs the pending bindings
     * now. This covers both in-place edits and the object being replaced by an event.
     */
    private void bindingData() {
        binding.setVariable(BR.micDeviceInfo, viewModel.micDeviceInfo);
        binding.executePendingBindings();
    }


    @Override
    protected void onResume() {
        // Each resume asks both controllers for fresh info, so versions are re-read when coming
        // back from an update screen.
        super.onResume();
        isDevicesReady();
    }


    @Override
    protected void onDestroy() {
        // Removes the EventBus subscription and the BLE callback registered in initData.
        super.onDestroy();
        EventBusUtil.unregister(this);
        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
    }

    /**
     * The dialog starts from the chosen unit's current name and limits input to 14 characters. On
     * confirm, only the chosen slot takes the new name, and only if it differs from the start
     * name. JXControl always receives all three names, with "" for any absent unit. For example,
     * renaming TX2 to "Stage" with RX "R" and TX1 "A" sends ("R", "A", "Stage").
     */
    private void showDeviceRenameDialog(int deviceIndex) {
        // index 0是RX 1是TX1 2是TX2

        RenameDialog renameDialog = new RenameDialog.Builder()
                .setFirstName(deviceIndex == 0 ?
                        viewModel.micDeviceInfo.getRxDeviceDetails().getDeviceName() :
                        deviceIndex == 1 ? viewModel.micDeviceInfo.getTx1DeviceDetails().getDeviceName() :
                                viewModel.micDeviceInfo.getTx2DeviceDetails().getDeviceName())
                .setMaxLengthFilter(14)
                .setDialogType(RenameDialog.DialogType.DEVICE_RENAME)
                .build();

        renameDialog.setOnRenameListener(() -> {
            // 名字未作修改则使用原名字，不为空走正常流程
            Log.e(TAG, "showDeviceRenameDialog: --------------------------");
            String finalName = renameDialog.getFinalName();

            MicDeviceDetails micRxDeviceDetails = viewModel.micDeviceInfo.getRxDeviceDetails();
            MicDeviceDetails micTx1DeviceDetails = viewModel.micDeviceInfo.getTx1DeviceDetails();
            MicDeviceDetails micTx2DeviceDetails = viewModel.micDeviceInfo.getTx2DeviceDetails();

            // Missing units are sent as empty strings so setJxDeviceName always gets three values.
            String RXRename = micRxDeviceDetails != null ? micRxDeviceDetails.getDeviceName() : "";
            String tx1Name = micTx1DeviceDetails != null ? micTx1DeviceDetails.getDeviceName() : "";
            String tx2Name = micTx2DeviceDetails != null ? micTx2DeviceDetails.getDeviceName() : "";

            Log.e("JXControl", "setJxDeviceName111111111: " + "RXRename= " + RXRename + " tx1Name= " + tx1Name + " tx2Name= " + tx2Name);

            // An unchanged name leaves the details alone, but the three names are still sent and
            // the info is still saved.
            if (!StringUtils.equals(finalName, renameDialog.getFirstName())) {
                if (deviceIndex == 0) {
                    RXRename = finalName;
                    // Relies on the click guard having checked only the tapped unit's entry, which
                    // is the one changed here.
                    micRxDeviceDetails.setDeviceName(RXRename);
                    viewModel.micDeviceInfo.setRxDeviceDetails(micRxDeviceDetails);
                    binding.tvDeviceNameRx.setText(RXRename);

                } else if (deviceIndex == 1) {
                    tx1Name = finalName;
                    micTx1DeviceDetails.setDeviceName(tx1Name);
                    viewModel.micDeviceInfo.setTx1DeviceDetails(micTx1DeviceDetails);
                    binding.tvDeviceNameTx1.setText(tx1Name);

                } else if (deviceIndex == 2) {
                    tx2Name = finalName;
                    micTx2DeviceDetails.setDeviceName(tx2Name);
                    viewModel.micDeviceInfo.setTx2DeviceDetails(micTx2DeviceDetails);
                    binding.tvDeviceNameTx2.setText(tx2Name);
                }
            }
            Log.e("JXControl", "setJxDeviceName: " + "RXRename= " + RXRename + " tx1Name= " + tx1Name + " tx2Name= " + tx2Name);
            // The group command carries every unit's name at once, so the names of the other units
            // are resent unchanged.
            jxControl.setJxDeviceName(RXRename, tx1Name, tx2Name);

            Log.e(TAG, "SetMDI-333  Rename   MicDeviceInfo == " + viewModel.micDeviceInfo.toString());
            // Saved under the per-device key so initData reloads the new name next time.
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
            }
            renameDialog.dismiss();
        });
        renameDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Single-transmitter version of the rename. Only TX1 is edited, and the result goes to
     * SingleControl, not JXControl.
     */
    private void showSingleDeviceRenameDialog() {
        RenameDialog renameDialog = new RenameDialog.Builder()
                .setFirstName(viewModel.micDeviceInfo.getTx1DeviceDetails().getDeviceName())
                .setMaxLengthFilter(14)
                .setDialogType(RenameDialog.DialogType.DEVICE_RENAME)
                .build();
        renameDialog.setOnRenameListener(() -> {
            // 名字未作修改则使用原名字，不为空走正常流程
            String finalName = renameDialog.getFinalName();

            MicDeviceDetails micTx1DeviceDetails = viewModel.micDeviceInfo.getTx1DeviceDetails();

            String tx1Name = micTx1DeviceDetails.getDeviceName();

            if (!StringUtils.equals(finalName, renameDialog.getFirstName())) {
                tx1Name = finalName;
                micTx1DeviceDetails.setDeviceName(tx1Name);
                viewModel.micDeviceInfo.setTx1DeviceDetails(micTx1DeviceDetails);
                binding.tvDeviceNameTx1.setText(tx1Name);
            }
            // Sent even when the name did not change, matching the group rename.
            singleControl.setDeviceName(tx1Name);

            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
            }
            renameDialog.dismiss();
        });
        renameDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Asks the group controller and the single-device controller for their info in turn; each
     * reply comes back through its own listener.
     */
    private boolean isDevicesReady() {
        jxControl.getOtherInfo();
        singleControl.getDeviceOtherInfo();
        return true;
    }

    /**
     * Only write failures and incoming notifications act on state here; the other callbacks just
     * log or do nothing.
     */
    private final SoldaFenBleCallBack bleCallBack = new SoldaFenBleCallBack() {
        @Override
        public void scanningBle(BleDevice bleDevice) {
            Log.e(TAG, "搜到设备：" + bleDevice.getName());
        }

        @Override
        public void onLeScan(BleDevice bleDevice) {
            Log.e(TAG, "onLeScan ：" + bleDevice.toString());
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
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            Log.e(TAG, " onDisConnected  == " + bleDevice.getName());
        }

        @Override
        public void onNotifySuccess() {

        }

        @Override
        public void onNotifyFailure() {

        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] bytes) {
            Log.e(TAG, "发送数据：" + HexUtil.formatHexString(bytes, true));
        }

        @Override
        public void onWriteFailure() {
            // Lets SingleControl handle a failed BLE write.
            singleControl.writeToDeviceFail();
        }

        @Override
        public void onCharacteristicChanged(byte[] bytes) {
            // Empty notifications are dropped. Each non-null packet is passed to SingleControl for
            // parsing before it is logged.
            if (bytes == null) return;

            singleControl.parseSingleMsgPacket(bytes);
            Log.e(TAG, "接收数据：" + HexUtil.formatHexString(bytes, true));
        }

        @Override
        public void onRssiFailure(String msg) {

        }

        @Override
        public void onRssiSuccess(int rssi) {

        }

        @Override
        public void onBluetoothStateChanged(Context context, Intent intent) {

        }

        @Override
        public void onMtuChanged(int mtu) {

        }

        @Override
        public void onSetMTUFailure(String message) {

        }

        @Override
        public void onDestroy() {

        }
    };

    /**
     * Links SingleControl to the transports and to this screen's views and saved info.
     */
    private OnSingleMicControlListener onSingleMicControlListener = new OnSingleMicControlListener() {
        @Override
        public void writeDataToDevice(byte[] data) {
            // Each single-device packet is written to both the BLE link and the HID link.
            SoldaFenBle.getInstance().writeData(data);
            HIDCommManager.getInstance().sendData(data);

        }

        @Override
        public void clearMessageQueue() {
            // Clears only the pending BLE writes; HID sends are not queued here.
            SoldaFenBle.getInstance().clearWriteQueue();
        }

        @Override
        public void onRefreshStatus(SingleDevice singleDevice) {
            MicDeviceAboutActivity.this.singleDevice = singleDevice;
            if (MicDeviceAboutActivity.this.singleDevice != null) {
                binding.llTx1.setVisibility(View.VISIBLE);
                binding.llTx2.setVisibility(View.GONE);
                if (viewModel.micDeviceInfo.getTx1DeviceDetails().isNeedUpdate()) {
                    binding.firmwareUpdate.setVisibility(View.VISIBLE);
                } else {
                    binding.firmwareUpdate.setVisibility(View.GONE);
                }

                MicDeviceDetails tx1DeviceDetails = viewModel.micDeviceInfo.getTx1DeviceDetails();
                if (tx1DeviceDetails != null) {
                    // As in the group path, TX1 details are changed only if the entry already
                    // exists.
                    tx1DeviceDetails.setSerialNum(singleDevice.getSerialNumber());
                    tx1DeviceDetails.setCurrentVersionCode(MicDeviceAboutActivity.this.singleDevice.getFwVersionStr());
                    tx1DeviceDetails.setDeviceName(MicDeviceAboutActivity.this.singleDevice.getDeviceName());
                    viewModel.micDeviceInfo.setTx1DeviceDetails(tx1DeviceDetails);
                }

                if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                    SharedPreferencesUtils.setData("麦克风设备信息_" + AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName(), viewModel.micDeviceInfo);
                }

                bindingData();
            } else {
                binding.firmwareUpdate.setVisibility(View.GONE);
            }
        }

        @Override
        public void onEnterUpgradeStatus(int code) {

        }

        @Override
        public void onTimeSetStatus(int code) {

        }
    };

    /**
     * Sticky, so an event posted before registration is still delivered; it runs on the main
     * thread. A KM mic version event goes to FirmwareUtils. A version check replaces the view
     * model info and rebinds when the result is non-null. An update-info event replaces the info
     * without rebinding, so it shows on the next bindingData call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void notifyEvent(EyepieceEvent eyepieceEvent) {
        switch (eyepieceEvent.getCode()) {
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_KM_MIC:
                // The payload is cast to String, so this event must carry a String.
                FirmwareUtils.notifyKmMicFirmwareVersion((String) eyepieceEvent.getData());
                break;
            case CommonEvent.NOTIFY_FIRMWARE_VERSION_CHECK:
                //检查固件升级状态信息
                MicDeviceInfo micDeviceInfo = FirmwareUtils.checkFwUpdateState((String) eyepieceEvent.getData());
                if (micDeviceInfo != null) {
                    viewModel.micDeviceInfo = micDeviceInfo;
                    bindingData();
                }
                break;
            case CommonEvent.NOTIFY_FIRMWARE_UPDATE_MICINFO:
                //监听固件升级状态信息
                MicDeviceInfo updateDeviceInfo = (MicDeviceInfo) eyepieceEvent.getData();
                if (updateDeviceInfo != null) {
                    viewModel.micDeviceInfo = updateDeviceInfo;
                }
                break;
            default:
                break;
        }
    }
}
