/*
 * Hosts the home screen's pager of device cards and links it to a BLE link, a USB HID link and two
 * protocol parsers, SingleControl and JXControl, which turn incoming packets into status
 * callbacks. Bytes flow from the transport callbacks into a parser. The parser's refresh listener
 * resolves a DeviceIdInfo from the local config database and publishes it through AppGlobalValues
 * and an EventBus DeviceMessage. The card list is persisted in shared preferences and mirrored in
 * mFragmentList, which must stay index-aligned with viewModel.fragmentDataList. initData builds
 * everything once; onResume re-attaches the listeners that onStop detaches.
 */
package com.soldafen.nwhome.home.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.media.AudioDeviceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.didi.drouter.api.DRouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.audiodevice.SoldaFenAudioDeviceManager;
import com.soldafen.audiodevice.SoldaFenAudioSourceManager;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.hid.SoldaFenLinkHexUtil;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.jxcontrol.JXDeviceGroup;
import com.soldafen.jxcontrol.OnJXDeviceControlListener;
import com.soldafen.jxcontrol.OnSingleMicControlListener;
import com.soldafen.jxcontrol.SingleControl;
import com.soldafen.jxcontrol.SingleDevice;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.AppVersionApiResponse;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.entity.MicDeviceApiResponse;
import com.soldafen.nwbase.entity.MicDeviceFwInfo;
import com.soldafen.nwbase.entity.MicScheduleInfo;
import com.soldafen.nwbase.fragment.LazyLoadingFragment;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.network.httpservice.account.AccountNetControl;
import com.soldafen.nwbase.network.httpservice.account.AudioNetControl;
import com.soldafen.nwbase.network.httpservice.entity.AddScoreInfo;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.InviteCommentDialog;
import com.soldafen.nwbase.ui.dialog.UserRoastDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.BleDeviceUtils;
import com.soldafen.nwbase.utils.BluetoothCheckUtil;
import com.soldafen.nwbase.utils.DeviceRes;
import com.soldafen.nwbase.utils.FunctionByteUtils;
import com.soldafen.nwbase.utils.MarketUtils;
import com.soldafen.nwbase.utils.PhoneInfoUtil;
import com.soldafen.nwbase.utils.StringUtilsKt;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.BluetoothPairingManager;
import com.soldafen.nwble.BluetoothUtils;
import com.soldafen.nwble.HexUtil;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwble.SoldaFenBleCallBack;
import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.databinding.FragmentHomeLayoutBinding;
import com.soldafen.nwhome.home.DeviceTypeActivity;
import com.soldafen.nwhome.home.adapter.CardPagerAdapter;
import com.soldafen.nwhome.home.dialog.AppUpdateTipDialog;
import com.soldafen.nwhome.home.dialog.BleClassicTipDialog;
import com.soldafen.nwhome.home.dialog.BleScanDialog;
import com.soldafen.nwhome.home.dialog.ContinueOTADialog;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;
import com.soldafen.nwhome.home.viewmodel.HomeFragmentViewModel;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import me.goldze.mvvmhabit.neventbus.EventBusUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The type parameters let the base class inflate the layout from initContentView and bind
 * viewModel under initVariableId. The fragment depends on binding.hicvp and binding.homeCenterAdd
 * from that layout, and on the view model's fragmentDataList, its event LiveData and its
 * cntShowOTADialog flag.
 */
public class HomeFragment extends LazyLoadingFragment<FragmentHomeLayoutBinding, HomeFragmentViewModel> {
    public static final String TAG = "HomeFragment";
    /**
     * Index of the card shown in the pager. onPageSelected updates it, and it is reset to 0 after
     * a delete. Delete handlers compare their captured index with it, so only the visible card's
     * delete acts, and deleteCardDeviceSPCache reads fragmentDataList at this index.
     */
    private int mCurrentPage = 0;
    /**
     * Card fragments in pager order. Its indexes are used interchangeably with
     * viewModel.fragmentDataList and with the index each card's listener captured, so any
     * insertion or removal must keep all three aligned. deleteCardDeviceFragment rebuilds it
     * wholesale.
     */
    private List<CardDeviceFragment> mFragmentList = new ArrayList<>();
    private CardPagerAdapter pageAdapter;
    /**
     * Latest SingleDevice from SingleControl. onRefreshStatus reads its connect state before
     * replacing it with the refreshed object.
     */
    public SingleDevice singleDevice;
    /**
     * Handler on the main looper. Delayed protocol requests and card updates posted through it run
     * on the UI thread, whichever thread the BLE or HID callback arrived on.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final HIDCommManager hiManager = HIDCommManager.getInstance();
    private final JXControl jxControl = JXControl.getInstance();
    private JXDeviceGroup jxDeviceGroup = null;
    /**
     * Gate for the JX refresh handler's config lookup. The single-protocol USB branch of
     * onRefreshStatus also sets it, which makes the JX handler skip its lookup afterwards.
     * onResume, HID disconnect and the 300 ms retry clear it.
     */
    private boolean isCheckKM18Device = false;
    /**
     * True while the BLE scan dialog is open. openBleScanDialog shows no second dialog until the
     * dialog's onDismiss clears this flag.
     */
    private boolean isOpenBleScan = false;
    /**
     * Firmware path handed to the resume-upgrade screen. checkRxPath or the getRxPath observer
     * fills it from the stored per-type key before showContinueOTADialog runs.
     */
    private String mRxPath = "";
    /**
     * DeviceType code chosen by showContinueOTADialog. onOTABtnClick routes by it; any other
     * value, including the initial 0, makes the button do nothing.
     */
    private int rxDevType = 0;
    /**
     * Set when a BLE card click needs fresh status before it can navigate. onRefreshStatus clears
     * it, hides the loading popup and finishes the navigation once currBleInfo has a non-zero
     * rxVid.
     */
    private boolean showBleClaTips = false;
    /**
     * Model name derived from the last recognised BLE device. It keys connectStaMap and is the
     * name shown in the classic-Bluetooth tip dialog.
     */
    private String currentBleClaDev = "";
    public SingleControl singleControl = SingleControl.getInstance();
    /**
     * DeviceIdInfo for the BLE microphone, built up across calls. bleCardFragmentClick fills its
     * name, type and BleDevice; onRefreshStatus copies rx/tx ids and schedules into it from the
     * config database. Either method first takes it from AppGlobalValues while it is still null.
     */
    public DeviceIdInfo currBleInfo = null;
    /**
     * Connect state per BLE model name. onRefreshStatus writes it and BLE disconnect resets it to
     * 0. bleCardFragmentClick treats a missing entry as no status received yet and sends a fresh
     * query.
     */
    private HashMap<String, Integer> connectStaMap = new HashMap<>();
    /**
     * A single message object is reused for all EventBus posts, and each post overwrites its event
     * type, so a subscriber that keeps the reference sees it change on the next post. HID posts do
     * not reset the extra bean, so it can still hold the last BLE device.
     */
    private DeviceMessage mDeviceMessage = new DeviceMessage();
    /**
     * Arms auto-connect during a scan. handlePairedDevEvent sets it before scanning and
     * scanningBle clears it on the first match. onScanFinished and openBleScanDialog clear it
     * otherwise.
     */
    private boolean isConnectBluetooth = false;
    private BleClassicTipDialog mBleClassicTipDialog;
    /**
     * Limits the single-protocol USB device to one getSystemState request, sent on the first
     * refresh that resolves its config. Once true it stays true for this fragment instance.
     */
    private boolean hasGetInitData = false;
    private LoadingPopupView loadingPopup;

    /**
     * The confirm popup is built lazily and reused. Its confirm handler reads currDevType, which
     * each showCheckDeviceDialog call updates, so it adds whichever type asked last.
     */
    private BasePopupView addDevDialog = null;
    private int currDevType = 0;
    private BleScanDialog mBleScanDialog;
    private ContinueOTADialog mContinueOTADialog;
    private InviteCommentDialog mInviteCommentDialog;
    private UserRoastDialog mUserRoastDialog;

    private AppUpdateTipDialog mAppUpdateTipDialog;
    private String[] mPermission;
    /**
     * Connect state of the SingleDevice held before the latest refresh. onRefreshStatus shows the
     * tip dialog for any value but 1 and navigates for 1.
     */
    private int connectSta = 0;

    /**
     * Syncs the cards and the cached type list with the HID state of the current device in
     * AppGlobalValues. It does nothing unless that device exists and isConnected() is true, so a
     * disconnect must be reported before the connected flag is cleared, as
     * hidListener.onDisconnected does. With true it hands off to afterGetUsbPermission, which may
     * offer to add a card; with false it sets USB state 0 on every card of the derived type.
     */
    private void setMicDevConnectState(boolean bol) {
        if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().isConnected()) {
            boolean isShow = false;
            String deviceName = AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName();
            Log.e(TAG, "setMicDevConnectState: deviceName= " + deviceName);
            // Exact string matches map the device name to a card type. A name that matches none of
            // the branches keeps this DEVICE_KM18 default, so an unrecognised USB name is handled
            // as that card type. Both names tested in one branch share a code.
            int deviceTypeCode = DeviceType.DEVICE_KM18;
            if (deviceName.equals("KM18") || deviceName.equals("KM18A")) {
                deviceTypeCode = DeviceType.DEVICE_KM18;
            } else if (deviceName.equals("KM20") || deviceName.equals("KM20A")) {
                deviceTypeCode = DeviceType.DEVICE_KM20;
            } else if (deviceName.equals("KM18C")) {
                deviceTypeCode = DeviceType.DEVICE_KM18C;
            } else if (deviceName.equals("KM23MAX")) {
                deviceTypeCode = DeviceType.DEVICE_KM23MAX;
            } else if (deviceName.equals("KM19")) {
                deviceTypeCode = DeviceType.DEVICE_KM19;
            } else if (deviceName.equals("CM36Pro")) {
                deviceTypeCode = DeviceType.DEVICE_CM36PRO;
            }else if (deviceName.equals("VM15")) {
                deviceTypeCode = DeviceType.DEVICE_VM15;
            }else if (deviceName.equals("CM26Pro")) {
                deviceTypeCode = DeviceType.DEVICE_CM26PRO;
            }else if (deviceName.equals("CM36")) {
                deviceTypeCode = DeviceType.DEVICE_CM36;
            }

            // Sets the connect state on the first cached entry with this type and writes the list
            // back. isShow is true only if such an entry exists; an empty or missing list leaves
            // it false, which later leads to the add-device prompt.
            List<DeviceTypeInfo> deviceTypeList;
            if (SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class) != null) {
                deviceTypeList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
                isShow = false;
                if (deviceTypeList.size() > 0) {
                    for (int i = 0; i < deviceTypeList.size(); i++) {
                        if (deviceTypeList.get(i).getDeviceTypeCode() == deviceTypeCode) {
                            isShow = true;
                            deviceTypeList.get(i).deviceConnectState = (bol ? DeviceTypeInfo.CONNECTED : DeviceTypeInfo.DISCONNECTED);
                            break;
                        }
                    }
                }
                SharedPreferencesUtils.setDataList("缓存设备类型列表信息", deviceTypeList);
            }

            // afterGetUsbPermission re-reads the cache itself, so isShow here can only be raised
            // to true there, never lowered.
            if (bol) {
                afterGetUsbPermission(isShow,deviceTypeCode);
            } else {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    if (mFragmentList.get(i).getDeviceTypeCode() == deviceTypeCode) {
                        Log.e(TAG, " setUSBDeviceConnectState  DISCONNECTED ");
                        mFragmentList.get(i).setUSBDeviceConnectState(0);

                    }
                }
            }
        }
    }

    /**
     * Bridge between SingleControl and the transports. SingleControl hands outgoing frames to
     * writeDataToDevice and calls onRefreshStatus after parsing a status packet, which can come
     * from BLE notifications or HID reads.
     */
    private final OnSingleMicControlListener onSingleMicControlListener = new OnSingleMicControlListener() {
        @Override
        public void writeDataToDevice(byte[] bytes) {
            Log.e(TAG, "writeDataToDevice: ------------" + HexUtil.formatHexString(bytes, true));
            SoldaFenBle.getInstance().writeData(bytes);
            hiManager.sendData(bytes);
        }

        @Override
        public void clearMessageQueue() {
            SoldaFenBle.getInstance().clearWriteQueue();
        }

        @Override
        public void onEnterUpgradeStatus(int result) {

        }

        @Override
        public void onTimeSetStatus(int result) {

        }

        @Override
        public void onRefreshStatus(SingleDevice singleDevice) {
            Log.e(TAG, "onRefreshStatus: ---------------------");
            // Read before the assignment below replaces the field, so the state stored in
            // connectStaMap comes from the device object held before this refresh.
            connectSta = HomeFragment.this.singleDevice.getConnectSta();
            // The state is stored under the current BLE model name. bleCardFragmentClick reads it
            // to decide whether it can navigate without waiting for another refresh.
            connectStaMap.put(currentBleClaDev, connectSta);
            Log.e(TAG, HomeFragment.this.singleDevice.toString());
            HomeFragment.this.singleDevice = singleDevice;
            // The lookup key repeats one vid/pid pair for both the rx and tx halves, because a
            // single device reports only one pair.
            DeviceIdInfo currentInfo = new DeviceIdInfo(singleDevice.getVid(), singleDevice.getPid(),
                    singleDevice.getVid(), singleDevice.getPid());

            // A vid of 0 makes this refresh only request the device id; a later refresh with a
            // non-zero vid takes the config branch. The HID connect path presets vid 3 and pid 15
            // on SingleControl's device, so that device goes straight to the lookup.
            if (singleDevice.getVid() == 0){
                singleControl.getDeviceId();
            }else {
                DeviceIdInfo deviceConfig = AppGlobalValues.getDBManager().getDeviceConfig(currentInfo);
                if (deviceConfig != null){
                    // This named config is handled as a USB single-protocol device: it becomes the
                    // current device, its card is marked connected and HID_DEVICE_CONNECT is
                    // posted. Setting isCheckKM18Device stops the JX refresh handler from
                    // publishing again for this connection. Any other config is treated as BLE and
                    // only adds data to currBleInfo.
                    if (deviceConfig.getDeviceName().equals("VM15")){
                        if (!hasGetInitData){
                            hasGetInitData = true;
                            singleControl.getSystemState();
                        }
                        deviceConfig.setConnected(true);
                        deviceConfig.setDeviceConnectType(DeviceIdInfo.DeviceConnectType.USB);
                        Log.e(TAG, "SetDeviceInfo " + deviceConfig);
                        AppGlobalValues.getInstance().setCurrentDeviceIdInfo(deviceConfig);
                        setMicDevConnectState(true);
                        mDeviceMessage.setEventType(DeviceMessage.HID_DEVICE_CONNECT);
                        EventBus.getDefault().post(mDeviceMessage);
                        isCheckKM18Device = true;
                    }else {
                        // For BLE models the rx/tx vid, pid and schedules come from the config
                        // database, not from the device. Copying them is what makes
                        // currBleInfo.getRxVid() non-zero, which the check below waits for.
                        if (currBleInfo == null){
                            currBleInfo = AppGlobalValues.getInstance().getCurrentDeviceIdInfo();
                        }
                        currBleInfo.setRxSchedule(deviceConfig.getRxSchedule());
                        currBleInfo.setTxSchedule(deviceConfig.getTxSchedule());
                        currBleInfo.setTxVid(deviceConfig.getTxVid());
                        currBleInfo.setTxPid(deviceConfig.getTxPid());
                        currBleInfo.setRxVid(deviceConfig.getRxVid());
                        currBleInfo.setRxPid(deviceConfig.getRxPid());
                        AppGlobalValues.getInstance().setCurrentDeviceIdInfo(currBleInfo);
                    }
                }
            }
            // Finishes a pending BLE card click. Both the flag and a resolved rxVid are required,
            // so a refresh that only requested the device id leaves the loading popup up until a
            // later refresh.
            if (showBleClaTips && currBleInfo!= null && currBleInfo.getRxVid() != 0) {
                showBleClaTips = false;
                loadingPopup.dismiss();
                // connectSta holds the state from before this refresh. Any value other than 1
                // shows the classic-Bluetooth tip naming the model. A value of 1 opens the desktop
                // or the single-device control screen, chosen by the UI style decoded from the rx
                // schedule.
                if (connectSta != 1) {
                    mBleClassicTipDialog.setDeviceName(currentBleClaDev);
                    if (!mBleClassicTipDialog.isAdded())
                        mBleClassicTipDialog.show(requireActivity().getSupportFragmentManager(), "BleClassicTipDialog");
                }else{
                    if (FunctionByteUtils.getMicScheduleInfo(currBleInfo.getRxSchedule()).getUIStyle() == MicScheduleInfo.UI_STYLE_DESKTOP) {
                        AppGlobalValues.getInstance().setCurrentDeviceIdInfo(currBleInfo);
                        DRouter.build("/nwADevice/MicDesktopDevActivity")
                                .putExtra("DEVICE_NAME", currBleInfo.deviceName)
                                .start();
                    } else {
                        AppGlobalValues.getInstance().setCurrentDeviceIdInfo(currBleInfo);
                        DRouter.build("/nwADevice/MicSingleDevActivity")
                                .putExtra("DEVICE_NAME", currBleInfo.deviceName)
                                .start();
                    }
                }
            }
        }

    };

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_home_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Runs the one-time setup: dialogs, the card pager built from the view model's data list,
     * LiveData observers, then the transports. initUSBDeviceService runs before initBleDevice, so
     * the config table is already seeded when BLE setup may start a scan and connection.
     */
    @Override
    public void initData() {
        super.initData();
        // Loading popup shown while a BLE card click waits for status in bleCardFragmentClick;
        // onRefreshStatus dismisses it.
        loadingPopup = new XPopup.Builder(requireActivity())
                .isViewMode(true)
                .asLoading();
        mBleScanDialog = BleScanDialog.Companion.newInstance(requireActivity());
        mBleClassicTipDialog = BleClassicTipDialog.Companion.newInstance(requireActivity());
        mBleScanDialog.setOnDialogListener(new BleScanDialog.OnDialogListener() {
            @Override
            public void onDismiss() {
                isOpenBleScan = false;
            }

            @Override
            public void onDeviceConnected(BleDevice device) {
                // Writes the connected device into the data entry of the page currently in view
                // (mCurrentPage). setBleDeviceState then updates the card fragments by model name.
                viewModel.fragmentDataList.get(mCurrentPage).setBleDevice(device);
                viewModel.fragmentDataList.get(mCurrentPage).deviceConnectState = DeviceTypeInfo.CONNECTED;
                setBleDeviceState(true, device);
            }
        });
        mContinueOTADialog =  ContinueOTADialog.Companion.newInstance(requireActivity());
        mContinueOTADialog.setOnDialogListener(new ContinueOTADialog.OnDialogListener() {
            @Override
            public void onDismiss() {
                viewModel.cntShowOTADialog = false;
            }

            @Override
            public void onOTABtnClick() {
                // The route is chosen by the rxDevType that showContinueOTADialog set. mRxPath
                // must already hold the stored firmware path.
                if (rxDevType == DeviceType.DEVICE_CM36PRO) {
                    DRouter.build("/nwADevice/MicCM36ProUpdateActivity")
                            .putExtra("RxPath", mRxPath)
                            .start();
                }else if (rxDevType == DeviceType.DEVICE_CM26PRO){
                    DRouter.build("/nwADevice/MicCM26ProUpdateActivity")
                            .putExtra("RxPath", mRxPath)
                            .start();
                } else if (rxDevType == DeviceType.DEVICE_CM36) {
                    DRouter.build("/nwADevice/MicCM36UpdateActivity")
                            .putExtra("RxPath", mRxPath)
                            .start();
                }
            }
        });
        // Fine location is the only permission checked before adding a device. The add button
        // passes whichever entries are denied to addDevice.
        mPermission = new String[]{
                Permission.ACCESS_FINE_LOCATION
        };
        viewModel.initFragmentList();
        for (int i = 0; i < viewModel.fragmentDataList.size(); i++) {
            Log.e(TAG, "initData: " + new Gson().toJson(viewModel.fragmentDataList.get(i)));
            CardDeviceFragment cardDeviceFragment = new CardDeviceFragment(viewModel.fragmentDataList.get(i));
            // Each listener captures its card's index when it is created. Delete acts only when
            // that index is the page in view. Afterwards the page is reset to 0, because
            // deleteCardDeviceFragment recreates the cards with fresh indexes.
            int finalI = i;
            cardDeviceFragment.setCardItemOnClickListener(new CardDeviceFragment.CardItemOnClickListener() {
                @Override
                public void onDeleteClick() {
                    if (finalI != mCurrentPage) {
                        return;
                    }
                    deleteCardDeviceSPCache();
                    deleteCardDeviceFragment();
                    mCurrentPage = 0;
                }

                @Override
                public void onImageClick() {
                    startMicControllerActivity(finalI);
                }
            });
            mFragmentList.add(cardDeviceFragment);
        }
        pageAdapter = new CardPagerAdapter(requireActivity().getSupportFragmentManager(), mFragmentList);
        binding.hicvp.setAdapter(pageAdapter);
        // A limit below 1 is raised by ViewPager to its default of 1, so one page on each side is
        // still kept.
        binding.hicvp.setOffscreenPageLimit(0);

        // The denied list is computed at click time, so permissions granted after startup are not
        // reported as missing.
        binding.homeCenterAdd.setOnClickListener(view -> addDevice(XXPermissions.getDenied(requireActivity(), mPermission)));
        binding.hicvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // These observers are bound to the activity's lifecycle, not the fragment view's, so they
        // stay active for as long as the activity does.
        viewModel.addDevicePageEvent.observe(requireActivity(), new Observer<DeviceTypeInfo>() {
            @Override
            public void onChanged(DeviceTypeInfo deviceTypeInfo) {
                addCardDeviceFragment(deviceTypeInfo);
            }
        });
        viewModel.delDevicePageEvent.observe(requireActivity(), new Observer<DeviceTypeInfo>() {
            @Override
            public void onChanged(DeviceTypeInfo deviceTypeInfo) {
                deleteCardDeviceFragment();
            }
        });
        // The emitted value is a firmware type suffix. The stored path is read under the same key
        // prefix that checkRxPath uses, and then the resume-upgrade check runs.
        viewModel.getRxPath.observe(requireActivity(), new Observer<String>() {
            @Override
            public void onChanged(String rxType) {
                mRxPath = SharedPreferencesUtils.getString("RX的固件地址" + rxType, "");
                showContinueOTADialog();
            }
        });

        initUSBDeviceService();
        initBleDevice();
        checkAppUpdate();
    }

    /**
     * Initialises the BLE stack with fixed service, write and notification UUIDs, prepares
     * SingleControl and keeps its SingleDevice. bleCallBack is registered before
     * handlePairedDevEvent, so scan and connect callbacks from the scan it may start reach this
     * fragment.
     */
    private void initBleDevice() {
        SoldaFenBle.getInstance().init(AppGlobalValues.getInstance().getApplication(),
                SoldaFenBle.UUID_SERVICE, SoldaFenBle.UUID_WRITE, SoldaFenBle.UUID_NOTIFICATION);
        singleControl.initSingleProtocol();
        singleDevice = singleControl.getSingleDevice();
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);

        handlePairedDevEvent();

    }

    /**
     * Seeds the local config table with 13 fixed rows, but only when the table is empty, so rows
     * already updated from the server are kept on later runs. It then requests the server list,
     * which updates rows by name or inserts new ones.
     */
    private void initUSBDeviceService() {
        List<DeviceIdInfo> deviceConfigList = new ArrayList<>();
        deviceConfigList.addAll(AppGlobalValues.getDBManager().getAllDeviceConfig());

        if (deviceConfigList.size() == 0) {
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM18", 1, 24, 116481,
                    1, 25, 116481));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM18A", 1, 18, 116481,
                    1, 19, 116481));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM18C", 1, 20, 116481,
                    1, 19, 116481));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM20", 1, 32, 114944,
                    1, 33, 114944));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM20A", 1, 21, 114944,
                    1, 22, 114944));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM23MAX", 2, 35, 115459,
                    2, 36, 115459));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("KM19", 2, 20, 82691,
                    2, 21, 82691));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("UM02", 2, 22, 84148226,
                    2, 22, 84148226));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("UM05", 2, 24, 84148226,
                    2, 24, 84148226));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("CM36Pro", 3, 32, 0,
                        3, 33, 0));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("VM15", 3, 15, 0,
                    3, 15, 0));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("CM26Pro", 3, 26, 0,
                    3, 27, 0));
            AppGlobalValues.getDBManager().insertDeviceConfig(new DeviceIdInfo("CM36", 3, 32, 0,
                    3, 34, 0));
        }
        getAllMicDeviceConfigs();
    }

    /**
     * Each resume re-arms the OTA prompt and the JX config check, re-attaches the HID and protocol
     * listeners, and re-derives the card state from the live connections.
     */
    @Override
    public void onResume() {
        super.onResume();

        viewModel.cntShowOTADialog = false;
        isCheckKM18Device = false;
        singleControl.setRequest(false);
        HIDCommManager.getInstance().init(requireActivity().getApplication());
        hiManager.setHIDCommunicationListener(hidListener);

        jxControl.setListener(onJXDeviceControlListener);
        singleControl.setOnSingleMicControlListener(onSingleMicControlListener);
        // If HID dropped while the fragment was away, the device still marked connected in
        // AppGlobalValues is used to clear its card.
        if (!hiManager.isConnected()) {
            setMicDevConnectState(false);
        }
        SoldaFenAudioSourceManager.getInstance().changeToOtherRecord();
        BleDevice currentBleDev = SoldaFenBle.getInstance().getConnectBleDevice();
        Log.e(TAG, "onResume: currentBleDev == null? " + (currentBleDev == null) + " isBlueEnable = " + SoldaFenBle.getInstance().isBlueEnable());
        setBleDeviceState(SoldaFenBle.getInstance().isBlueEnable(), currentBleDev);
        checkInviteComment();
        hiManager.startLoopRead();
        // Replays the connect handler for a device that is already attached, so the id and status
        // requests are sent again on every resume.
        if (hiManager.isConnected()) {
            hidListener.onDeviceConnected(hiManager.getConnectUsbDevice());
        }
    }

    /**
     * Offers to resume a firmware upgrade when the attached USB device has the vendor/product pair
     * and the exact product name of an upgrade-mode receiver. It returns early when there is no
     * device or the product name is empty. A match sets rxDevType, which picks the update screen
     * opened from the dialog.
     */
    private void showContinueOTADialog() {
        UsbDevice connectDevice = hiManager.getConnectUsbDevice();
        if (connectDevice == null) {
            return;
        }
        if (TextUtils.isEmpty(connectDevice.getProductName())) {
            return;
        }
        // Vendor id 18888 is tested with product id 1536 or 1539, and then the exact product name.
        // A matching id with any other name does nothing.
        if (connectDevice.getVendorId() == 18888 && connectDevice.getProductId() == 1536) {
            if (connectDevice.getProductName().equals("Soldafen Ai Microphone upgrade")) {
                rxDevType = DeviceType.DEVICE_CM36PRO;
                openContinueOTADialog();
            }
        }  else if (connectDevice.getVendorId() == 18888 && connectDevice.getProductId() == 1539) {
            if (connectDevice.getProductName().equals("Soldafen CM26 Pro upgrade")) {
                rxDevType = DeviceType.DEVICE_CM26PRO;
                openContinueOTADialog();
            }
        } else if (connectDevice.getVendorId() == 18888 && connectDevice.getProductId() == 1536) {
            if (connectDevice.getProductName().equals("Soldafen Ai Microphone upgrade")) {
                rxDevType = DeviceType.DEVICE_CM36;
                openContinueOTADialog();
            }
        }
    }

    /**
     * Shows the dialog one second later on the calling thread's looper. It skips the dialog if
     * cntShowOTADialog is set or a dialog with the same tag is already showing. onPause sets the
     * flag; onResume and the dialog's dismiss clear it.
     */
    private void openContinueOTADialog() {
        new Handler().postDelayed(() -> {
            if (!viewModel.cntShowOTADialog) {
                DialogFragment fragmentByTag = (DialogFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("ContinueOTADialog");
                if (fragmentByTag != null && fragmentByTag.getDialog() != null && fragmentByTag.getDialog().isShowing()) {
                    return;
                }
                // The flag is set before show, so repeated triggers do not stack dialogs. If show
                // throws IllegalStateException after the activity saved its state, the exception
                // is logged and the flag stays true until the next resume or dismiss.
                try {
                    viewModel.cntShowOTADialog = true;
                    mContinueOTADialog.show(requireActivity().getSupportFragmentManager(), "ContinueOTADialog");
                } catch (IllegalStateException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }, 1000);
    }

    /**
     * Stops the delayed OTA dialog from opening while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewModel.cntShowOTADialog = true;
    }

    /**
     * Detaches only the HID listener; onResume attaches it again. The BLE callback stays
     * registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        hiManager.unRegisterListener(hidListener);
    }
    /**
     * Runs the invite-comment flow only for a signed-in, non-guest user. The stored prompt flag
     * must equal 2 and the last-invited version must differ from the current one. Once the dialog
     * has been shown, the version is stored and this check stops passing for that version.
     */
    private void checkInviteComment(){
        if (AppGlobalValues.getInstance().getCurrentUser() != null && !AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            int showScoreDialog = SharedPreferencesUtils.getInt("邀评弹窗标识", 0);
            if (showScoreDialog == 2 && !SharedPreferencesUtils.getString("上次邀评app版本号", "").equals(MarketUtils.getAppVersionName(getActivity()))) {
                inviteCommentDialog();
            }
        }
    }

    /**
     * Runs only when the system reports a connected classic-Bluetooth microphone that is not the
     * one already linked over BLE, compared by EDR MAC. It then starts a scan with auto-connect
     * armed, and scanningBle connects the BLE device matching the last connected microphone.
     * Missing permissions lead to a request instead. The grant callback does nothing, so the scan
     * starts only on a later call.
     */
    private void handlePairedDevEvent() {
        List<BluetoothDevice> bluetoothDevices = BluetoothUtils.getInstance().getConnectedBluetoothMics();
        if (bluetoothDevices != null && !bluetoothDevices.isEmpty()) {
            if (SoldaFenBle.getInstance().getConnectBleDevice() != null) {
                for (BluetoothDevice pairedDevice : bluetoothDevices) {
                    String macAddress = pairedDevice.getAddress();
                    if (macAddress.equals(SoldaFenBle.getInstance().getConnectBleDevice().getEdrMac())) {
                        return;
                    }
                }
            }
            String[] permissions = new String[]{Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
            List<String> permissionsDenied = XXPermissions.getDenied(requireActivity(), permissions);
            if (permissionsDenied != null && permissionsDenied.size() > 0) {
                requestPhotoPermissions(permissions);
            } else {
                isConnectBluetooth = true;
                SoldaFenBle.getInstance().startScan();
                SoldaFenBle.getInstance().autoConnectDevice();
            }

        }
    }


    /**
     * Finds the card type whose localised title equals the BLE model name (the last match wins).
     * It stores that type as current and appends it to the cached list. When no list is cached
     * yet, it creates the list but adds no card.
     */
    private void addCurrentBleDevCard(String bleDevName) {
        DeviceTypeInfo deviceTypeInfo = null;
        for (DeviceTypeInfo typeInfo : DeviceTypeViewModel.LoadDeviceType()) {
            if (DeviceRes.getCardTitle(requireActivity(), typeInfo.getDeviceTypeCode()).equals(bleDevName)) {
                deviceTypeInfo = typeInfo;
            }
        }
        if (deviceTypeInfo == null) {
            return;
        }
        List<DeviceTypeInfo> deviceTypeList = new ArrayList<>();
        SharedPreferencesUtils.setData("当前设备类型信息", deviceTypeInfo);
        if (SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class) == null) {
            deviceTypeList.add(deviceTypeInfo);
            SharedPreferencesUtils.setDataList("缓存设备类型列表信息", deviceTypeList);
        } else {
            deviceTypeList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
            deviceTypeList.add(deviceTypeInfo);
            SharedPreferencesUtils.setDataList("缓存设备类型列表信息", deviceTypeList);
            addCardDeviceFragment(deviceTypeInfo);
        }
    }

    /**
     * Maps a BLE device to a card type by substring of its derived model name, publishes a BLE
     * DeviceIdInfo as current, and pushes the state to the cards. A device with a null name, or
     * with a model outside the four BLE types, returns before any card is touched. With no device,
     * only cards of the four BLE types get the state, each with a null device.
     */
    private void setBleDeviceState(boolean bleState, BleDevice connectBleDevice) {
        int deviceTypeCode = -1;
        String bleDeviceName = "";
        if (connectBleDevice != null) {
            if (connectBleDevice.getName() == null) return;
            bleDeviceName = BleDeviceUtils.getDeviceNameByBleName(connectBleDevice.getName());
            if (bleDeviceName.contains("KM23B")) {
                deviceTypeCode = DeviceType.DEVICE_KM23B;
            } else if (bleDeviceName.contains("KM19B")) {
                deviceTypeCode = DeviceType.DEVICE_KM19B;
            } else if (bleDeviceName.contains("UM02")) {
                deviceTypeCode = DeviceType.DEVICE_UM02;
            } else if (bleDeviceName.contains("UM05")) {
                deviceTypeCode = DeviceType.DEVICE_UM05;
            } else {
                return;
            }
            currentBleClaDev = bleDeviceName;

            DeviceIdInfo bleDeviceInfo = new DeviceIdInfo();
            bleDeviceInfo.setDeviceName(bleDeviceName);
            bleDeviceInfo.setConnected(true);
            bleDeviceInfo.setDeviceConnectType(DeviceIdInfo.DeviceConnectType.BLE);
            bleDeviceInfo.setDeviceTypeCode(deviceTypeCode);
            com.soldafen.nwbase.entity.BleDevice bleDevice = new com.soldafen.nwbase.entity.BleDevice(
                    connectBleDevice.getBluetoothDevice(),
                    connectBleDevice.getRssi(),
                    connectBleDevice.getScanRecord(),
                    connectBleDevice.getTimestampNanos());
            bleDeviceInfo.setBleDevice(bleDevice);
            AppGlobalValues.getInstance().setCurrentDeviceIdInfo(bleDeviceInfo);
        }
        // When the device is null or Bluetooth is off, a current BLE device is flagged as
        // disconnected; a current USB device is left alone. This dereferences the current
        // DeviceIdInfo, so one must already be set in AppGlobalValues.
        if ((connectBleDevice == null || !bleState) && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceConnectType() == DeviceIdInfo.DeviceConnectType.BLE) {
            AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
        }
        for (int i = 0; i < mFragmentList.size(); i++) {
            // For a recognised device, its card receives the device and every other card receives
            // the same bleState with a null device.
            if (deviceTypeCode != -1) {
                if (mFragmentList.get(i).getDeviceTypeCode() == deviceTypeCode) {
                    mFragmentList.get(i).setBleDeviceConnectState(bleState, connectBleDevice);
                } else {
                    mFragmentList.get(i).setBleDeviceConnectState(bleState, null);
                }
            } else {
                if (mFragmentList.get(i).getDeviceTypeCode() == DeviceType.DEVICE_KM23B ||
                        mFragmentList.get(i).getDeviceTypeCode() == DeviceType.DEVICE_KM19B ||
                        mFragmentList.get(i).getDeviceTypeCode() == DeviceType.DEVICE_UM02 ||
                        mFragmentList.get(i).getDeviceTypeCode() == DeviceType.DEVICE_UM05) {
                    Log.e(TAG, " setUSBDeviceConnectState  DISCONNECTED ");
                    mFragmentList.get(i).setBleDeviceConnectState(bleState, connectBleDevice);
                }
            }
        }

    }

    /**
     * Shows the classic-Bluetooth tip through the parent fragment manager. It skips when the
     * dialog's activity is gone or finishing, or when the manager has saved its state, because
     * showing then would throw.
     */
    public void showBleClassicTipDialog(){
        Activity activity = mBleClassicTipDialog.getSafeActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved()) {
            Log.e("HomeFragment", "FragmentManager state already saved, cannot show dialog");
            return;
        }
        if (!mBleClassicTipDialog.isAdded())
            mBleClassicTipDialog.show(fragmentManager, "BleClassicTipDialog");
    }

    /**
     * Fully resets the BLE stack after a disconnect. It moves recording off a Bluetooth SCO input,
     * forgets the last MAC, clears SingleControl's queue, and re-creates the BLE manager with
     * bleCallBack re-registered, so later connects still reach this fragment. Last, it unpairs the
     * classic-Bluetooth device whose address equals the lost BLE device's EDR MAC, if the system
     * still lists it as connected.
     */
    private void handleBLEDisconnectEvent(BleDevice bleDevice) {
        if (SoldaFenAudioDeviceManager.getInstance().getCurrentAudioType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            SoldaFenAudioSourceManager.getInstance().changeToOtherRecord();
        }
        SoldaFenBle.getInstance().disconnect();
        SoldaFenBle.getInstance().setLastConnectedMacEmpty();
        singleControl.clearMessageQueue();
        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
        SoldaFenBle.getInstance().onDestroy();

        SoldaFenBle.getInstance().init(AppGlobalValues.getInstance().getApplication(),
                SoldaFenBle.UUID_SERVICE, SoldaFenBle.UUID_WRITE, SoldaFenBle.UUID_NOTIFICATION);
        SoldaFenBle.getInstance().registerBleCallBack(bleCallBack);
        List<BluetoothDevice> bluetoothDevices = BluetoothUtils.getInstance().getConnectedBluetoothMics();
        if (bluetoothDevices == null || bluetoothDevices.isEmpty()) {
            return;
        }

        BluetoothDevice pairedDevice = null;
        String bleMac = bleDevice.getEdrMac();
        for (BluetoothDevice device : bluetoothDevices) {
            String macAddress = device.getAddress();
            if (macAddress.equals(bleMac)) {
                pairedDevice = device;
                break;
            }
        }
        if (pairedDevice != null) {
            BluetoothPairingManager.getInstance().unpairDevice(pairedDevice);
        }
    }

    /**
     * Handles BLE events. Connect and disconnect update the cards and AppGlobalValues and post a
     * DeviceMessage. Notifications feed SingleControl, scan results drive auto-connect, and
     * adapter and ACL broadcasts are turned into DeviceMessage posts.
     */
    private final SoldaFenBleCallBack bleCallBack = new SoldaFenBleCallBack() {
        @Override
        public void onStartConnect() {
            Log.e(TAG, " onStartConnect ");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, String error) {
            Log.e(TAG, " onConnectFail  == " + bleDevice.getName() + " err: " + error);
        }

        // Connect type 0 selects BLE in SingleControl. The status query and the other-info query
        // are both posted 500 ms later on the main handler, in that order.
        @Override
        public void connectSuccessful(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            Log.e(TAG, "connectSuccessful " + bleDevice.getName());
            setBleDeviceState(true, bleDevice);
            singleControl.setConnectType(0);
            mMainHandler.postDelayed(() -> singleControl.getSystemState(),  500);
            mMainHandler.postDelayed(() -> singleControl.getDeviceOtherInfo(),  500);
            mDeviceMessage.setEventType(DeviceMessage.BLE_DEVICE_CONNECT);
            mDeviceMessage.setExtraBean(bleDevice);
            EventBus.getDefault().post(mDeviceMessage);
        }

        // Cards get the adapter's current on/off state and no device before the stack is torn
        // down. The model's stored state is reset to 0, so the next card click re-queries the
        // device unless its UI style is desktop.
        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            Log.e(TAG, " onDisConnected  == " + bleDevice.getName());
            setBleDeviceState(BluetoothCheckUtil.checkBluetooth(requireActivity()), null);
            handleBLEDisconnectEvent(bleDevice);
            mDeviceMessage.setEventType(DeviceMessage.BLE_DEVICE_DISCONNECT);
            mDeviceMessage.setExtraBean(bleDevice);
            connectStaMap.put(currentBleClaDev, 0);
            EventBus.getDefault().post(mDeviceMessage);
        }


        @Override
        public void onLeScan(BleDevice bleDevice) {

        }

        @Override
        public void onNotifySuccess() {
            Log.e(TAG, "onNotifySuccess: -------------------------------" );
        }

        @Override
        public void onNotifyFailure() {
            Log.e(TAG, "onNotifyFailure: -------------------------------" );
        }

        // Each non-null notification is passed unchanged to SingleControl; its replies come back
        // through onSingleMicControlListener.
        @Override
        public void onCharacteristicChanged(byte[] bytes) {
            if (bytes == null) return;
            singleControl.parseSingleMsgPacket(bytes);
            Log.d(TAG, "接收数据：" + HexUtil.formatHexString(bytes, true));
        }

        @Override
        public void onScanFinished(List<BleDevice> list) {
            Log.e(TAG, "搜索结束：" + list.size());
            isConnectBluetooth = false;
        }

        // Auto-connect acts only while armed and when the system knows a last connected
        // classic-Bluetooth mic. The flag is cleared before connecting, so later results with the
        // same MAC are ignored. A card that already has the model's title is scrolled into view
        // and updated; otherwise addCurrentBleDevCard adds one.
        @Override
        public void scanningBle(BleDevice bleDevice) {
            Log.e(TAG, "scanningBle: bleMac= " + bleDevice.getMac());
            Log.e(TAG, "搜到设备：" + bleDevice.getName() + " , isConnectBluetooth == " + isConnectBluetooth);
            if (isConnectBluetooth && BluetoothUtils.getInstance().getLastConnectedBluetoothMic() != null) {
                String scannedEdrMac = bleDevice.getEdrMac();
                String lastConnectedMac = BluetoothUtils.getInstance().getLastConnectedBluetoothMic().getAddress();
                if (scannedEdrMac.equals(lastConnectedMac)) {
                    isConnectBluetooth = false;
                    SoldaFenBle.getInstance().connectBle(bleDevice);
                    String bleDeviceName = BleDeviceUtils.getDeviceNameByBleName(bleDevice.getName());
                    if (mFragmentList != null && !mFragmentList.isEmpty()) {
                        for (int i = 0; i < mFragmentList.size(); i++) {
                            String deviceTitle = DeviceRes.getCardTitle(requireActivity(), mFragmentList.get(i).getDeviceTypeCode());
                            if (bleDeviceName.equals(deviceTitle)) {
                                binding.hicvp.setCurrentItem(i, true);
                                setBleDeviceState(true, bleDevice);
                                return;
                            }
                        }
                    }
                    addCurrentBleDevCard(bleDeviceName);
                }
            }

        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] bytes) {
            Log.e(TAG, "发送数据：" + HexUtil.formatHexString(bytes, true));
        }

        // Lets SingleControl handle a failed BLE write.
        @Override
        public void onWriteFailure() {
            Log.e(TAG, "onWriteFailure: -------------------------");
            singleControl.writeToDeviceFail();
        }

        @Override
        public void onRssiSuccess(int rssi) {

        }

        @Override
        public void onRssiFailure(String msg) {
            Log.e(TAG, "onRssiFailure:  s= " + msg);
        }

        @Override
        public void onScanStarted(boolean success) {
            Log.e(TAG, "开始搜索：" + success);
        }

        @Override
        public void onSetMTUFailure(String message) {
            Log.e(TAG, "onSetMTUFailure: error= " + message);
        }

        @Override
        public void onMtuChanged(int mtu) {
            Log.e(TAG, "onMtuChanged: mtu= " + mtu);
        }

        // When the adapter turns off, pending writes are cleared and BLE cards are marked off.
        // When it turns on, auto-connect runs and BLE cards get state true with no device. Both
        // cases post BLE_DEVICE_DISCONNECT with a null extra. ACL broadcasts post connect or
        // disconnect with whatever device the BLE manager reports, which may be null.
        @Override
        public void onBluetoothStateChanged(Context context, Intent intent) {
            String action;
            action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e(TAG, "onReceive: ------蓝牙被关闭了---------");
                        singleControl.clearMessageQueue();
                        mDeviceMessage.setEventType(DeviceMessage.BLE_DEVICE_DISCONNECT);
                        mDeviceMessage.setExtraBean(null);
                        EventBus.getDefault().post(mDeviceMessage);
                        setBleDeviceState(false, null);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e(TAG, "onReceive: ------蓝牙打开了---------");
                        SoldaFenBle.getInstance().autoConnectDevice();
                        setBleDeviceState(true, null);
                        mDeviceMessage.setEventType(DeviceMessage.BLE_DEVICE_DISCONNECT);
                        mDeviceMessage.setExtraBean(null);
                        EventBus.getDefault().post(mDeviceMessage);
                        break;
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                Log.e(TAG, "onReceive: -----ACTION_ACL_CONNECTED--------");
                mDeviceMessage.setEventType(DeviceMessage.BLE_DEVICE_CONNECT);
                mDeviceMessage.setExtraBean(SoldaFenBle.getInstance().getConnectBleDevice());
                EventBus.getDefault().post(mDeviceMessage);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                Log.e(TAG, "onReceive: -----ACTION_ACL_DISCONNECTED--------");
                mDeviceMessage.setEventType(DeviceMessage.BLE_DEVICE_DISCONNECT);
                mDeviceMessage.setExtraBean(SoldaFenBle.getInstance().getConnectBleDevice());
                EventBus.getDefault().post(mDeviceMessage);
            }
        }

        @Override
        public void onDestroy() {

        }
    };

    /**
     * If a firmware path is stored for this receiver type, it is used and the resume offer
     * follows. An empty stored value calls getServerFirmwareInfo instead; the getRxPath observer
     * in initData reads the same key and also ends in showContinueOTADialog.
     */
    private void checkRxPath(String rxType) {
        String lastRxPath = SharedPreferencesUtils.getString("RX的固件地址" + rxType, "");
        Log.e(TAG, "checkRxPath: --------" + lastRxPath);
        if (lastRxPath.equals("")) {
            EyepieceCMD.getInstance(requireActivity()).getServerFirmwareInfo(rxType);
        } else {
            mRxPath = lastRxPath;
            showContinueOTADialog();
        }
    }

    /**
     * USB HID events. Connect chooses which protocol stack queries the device. Reads are split by
     * their header bytes between JXControl and SingleControl. Disconnect clears the current
     * device.
     */
    private final HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }

        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------" + device.getProductName());
            // 0x49C8 equals 18888 and 0x0602 equals 1538, so this device shares the vendor id
            // tested below but is handled first, with no name check. Connect type 1 selects HID
            // and the queue is emptied. Vid 3 and pid 15 are preset on SingleControl's device,
            // giving onRefreshStatus the non-zero vid it needs for the lookup. Status is requested
            // 100 ms later.
            if (device.getVendorId() == 0x49C8 && device.getProductId() == 0x0602) {
                mMainHandler.postDelayed(() -> singleControl.getSystemState(),  100);
                singleControl.setConnectType(1);
                singleControl.clearMessageQueue();

                singleControl.getSingleDevice().setVid(3);
                singleControl.getSingleDevice().setPid(15);
                singleControl.getDeviceId();


            } else if (!TextUtils.isEmpty(device.getProductName())) {
                // Any other device with a product name is handled as a JX device and asked for its
                // id. For the known vendor/product pairs, an upgrade-mode name starts the
                // resume-upgrade check. Otherwise status is requested now and a device-status
                // query follows 200 ms later.
                jxControl.getDeviceId();
                Log.e(TAG, " onDeviceConnected : device.getVendorId() == " + device.getVendorId() + ",  device.getProductId() == " + device.getProductId());

                if (device.getVendorId() == 18888 && device.getProductId() == 1536) {
                    if (device.getProductName().equals("Soldafen Ai Microphone upgrade")) {
                        checkRxPath("CM36Pro-RX");
                    } else {
                        mMainHandler.postDelayed(jxControl::queryDeviceStatus, 200);
                        jxControl.getSystemStatus();
                    }
                } else if (device.getVendorId() == 18888 && device.getProductId() == 1539) {
                    if (device.getProductName().equals("Soldafen CM26 Pro upgrade")) {
                        checkRxPath("CM26Pro-RX");
                    } else {
                        mMainHandler.postDelayed(jxControl::queryDeviceStatus, 200);
                        jxControl.getSystemStatus();
                    }
                } else if (device.getVendorId() == 18888 && device.getProductId() == 1536) {
                    if (device.getProductName().equals("Soldafen Ai Microphone upgrade")) {
                        checkRxPath("CM36-RX");
                    } else {
                        mMainHandler.postDelayed(jxControl::queryDeviceStatus, 200);
                        jxControl.getSystemStatus();
                    }
                }
            }
        }

        @Override
        public void onDeviceDisconnected() {
        }

        // The card is marked disconnected before the connected flag is cleared, because
        // setMicDevConnectState does nothing once the current device is not connected. Reopening
        // the JX gate makes the next connection resolve again.
        @Override
        public void onDisconnected() {
            Log.e(TAG, "onDisconnected--------------");
            if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
                setMicDevConnectState(false);
                AppGlobalValues.getInstance().getCurrentDeviceIdInfo().setConnected(false);
                mDeviceMessage.setEventType(DeviceMessage.HID_DEVICE_DISCONNECT);
                EventBus.getDefault().post(mDeviceMessage);
            }
            isCheckKM18Device = false;
        }

        // Reads are dispatched on their first two bytes. 0x55 0x43 goes to JXControl after
        // removeEmptyBytesByLen with 64; 0x55 0x19 goes to SingleControl as received; anything
        // else is only logged. Reading bytes 0 and 1 needs at least two bytes.
        @Override
        public void onDataReceived(byte[] data) {
            byte[] removeEmptyBytesByLen = SoldaFenLinkHexUtil.removeEmptyBytesByLen(data, 64);
            Log.i(TAG, "onDataReceived: " + SoldaFenLinkHexUtil.formatHexString(removeEmptyBytesByLen, true));
            if (data[0] == (byte) 0x55 && data[1] == (byte) 0x43) { // km18
                jxControl.parseKm18ControlData(removeEmptyBytesByLen);
            } else if (data[0] == (byte) 0x55 && data[1] == (byte) 0x19) { // single microphone
                singleControl.parseSingleMsgPacket(data);
            }
        }

        @Override
        public void onDataSent(int result, byte[] bytes) {
        }

        @Override
        public void onConnectionFailed(String error) {
        }

        @Override
        public void onSendFailed(String errorMsg) {
        }

    };

    /**
     * Bridge to JXControl. Outgoing frames go to HID only, and each status refresh may resolve the
     * reported receiver/transmitter ids into a device config.
     */
    private final OnJXDeviceControlListener onJXDeviceControlListener = new OnJXDeviceControlListener() {
        @Override
        public void writeDataToJX(byte[] bytes) {
            Log.e(TAG, "writeDataToJX: writeData = " + com.soldafen.jxcontrol.HexUtil.formatHexString(bytes, true));
            hiManager.sendData(bytes);
        }

        @Override
        public void onStatusRefresh(JXDeviceGroup jxDeviceGroup) {
            HomeFragment.this.jxDeviceGroup = jxDeviceGroup;
            Log.e(TAG, HomeFragment.this.jxDeviceGroup.toString());
            Log.e(TAG, " isCheckKM18Device == " + isCheckKM18Device);
            // Resolves the device config once per connection. The gate is set immediately after
            // the lookup, so later status refreshes are ignored until a
            // reconnect or the retry below reopens it.
            if (!isCheckKM18Device) {
                DeviceIdInfo currentInfo = new DeviceIdInfo(jxDeviceGroup.getRxVid(), jxDeviceGroup.getRxPid(),
                        jxDeviceGroup.getTxVid(), jxDeviceGroup.getTxPid());
                DeviceIdInfo deviceConfig = AppGlobalValues.getDBManager().getDeviceConfig(currentInfo);
                if (deviceConfig != null) {
                    // For the stored config with rxVid 2 and rxPid 20, the substring "mini" is
                    // removed from the name and the row is saved back; for example "Amini" becomes
                    // "A".
                    if (deviceConfig.rxVid == 2 && deviceConfig.rxPid == 20) {
                        deviceConfig.setDeviceName(deviceConfig.deviceName.replace("mini", ""));
                        AppGlobalValues.getDBManager().updateDeviceConfigByRxId(deviceConfig);
                    }
                    deviceConfig.setConnected(true);
                    deviceConfig.setDeviceConnectType(DeviceIdInfo.DeviceConnectType.USB);
                    Log.e(TAG, "SetDeviceInfo " + deviceConfig);
                    AppGlobalValues.getInstance().setCurrentDeviceIdInfo(deviceConfig);
                    setMicDevConnectState(true);
                    mDeviceMessage.setEventType(DeviceMessage.HID_DEVICE_CONNECT);
                    EventBus.getDefault().post(mDeviceMessage);

                } else {
                    // No config matches these ids. The gate closes right after this, and 300 ms
                    // later it is reopened with a fresh id request, so each retry waits for the
                    // device's next status refresh, until the database has a matching row.
                    mMainHandler.postDelayed(() -> {
                        isCheckKM18Device = false;
                        Log.e(TAG, "onStatusRefresh ---- jxControl.getDeviceId() ");
                        jxControl.getDeviceId();
                    }, 300);
                }
                isCheckKM18Device = true;

            }
        }
    };

    /**
     * Requests the given permissions. A denial opens the app's permission settings through
     * XXPermissions; a grant does nothing more, so the user must start the original action again.
     */
    private void requestPhotoPermissions(String[] permission) {
        XXPermissions.with(requireActivity())
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        XXPermissions.startPermissionActivity(requireActivity(), permission);
                    }
                });
    }

    /**
     * When permissions are denied, builds one message: the location text for an entry ending in
     * ACCESS_FINE_LOCATION, and a single media text for all other denied entries. The dialog's
     * second button requests mPermission again. With nothing denied, it opens location settings if
     * GPS is off, otherwise the device-type picker.
     */
    private void addDevice(List<String> permissionsDenied) {
        if (permissionsDenied != null && permissionsDenied.size() > 0) {
            StringBuilder permissionSb = new StringBuilder();
            boolean firstEnter = false;
            for (String perm : permissionsDenied) {
                //所请求的权限组没有被授予
                if (perm.endsWith("ACCESS_FINE_LOCATION")) {
                    permissionSb.append(getResources().getString(R.string.read_local_permission_1)).append(";");
                } else {
                    if (!firstEnter) {
                        // Integer.parseInt throws NumberFormatException unless the stored OS
                        // version is a plain integer: "13" parses, "13.1" does not. Versions above
                        // 12 get the first media text.
                        if (Integer.parseInt(AppGlobalValues.getInstance().getOsVersion()) > 12) {
                            permissionSb.append(getResources().getString(R.string.read_media_images_permission_null));
                        } else {
                            permissionSb.append(getResources().getString(R.string.read_media_images_permission_null_1));
                        }
                        permissionSb.append(";");
                        firstEnter = true;
                    }
                }
            }
            new XPopup.Builder(requireActivity())
                    .hasShadowBg(false)
                    .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                    .asCustom(new ConfirmDialog(requireActivity())
                            .setConfirmTitle(R.string.please_authorize)
                            .setConfirmContent(permissionSb.toString())
                            .setConfirmTv2(R.string.home_eyepiece_set)
                            .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                @Override
                                public void OnOneClick() {
                                }

                                @Override
                                public void OnTwoClick() {
                                    HomeFragment.this.requestPhotoPermissions(HomeFragment.this.mPermission);
                                }
                            }))
                    .show();
        } else {
            if (!BluetoothCheckUtil.isGpsEnabled(requireActivity())) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } else {
                startActivity(DeviceTypeActivity.class);
            }
        }
    }

    /**
     * Unregisters from EventBus and the BLE callbacks, pushes a final no-device BLE state to the
     * cards, and releases the pairing manager. With a null device, setBleDeviceState dereferences
     * the current DeviceIdInfo, so one must be set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        SoldaFenBle.getInstance().unRegisterBleCallBack(bleCallBack);
        setBleDeviceState(BluetoothCheckUtil.checkBluetooth(requireActivity()), null);
        BluetoothPairingManager.getInstance().release();

    }

    /**
     * Also unregisters here, which covers the view being destroyed while the fragment instance
     * lives on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * isShow is raised to true if any cached entry has this type. Without a card, the user is
     * asked whether to add one. With a card, its USB state and index are recorded now (the last
     * match wins). 200 ms later, if HID is still connected, the card is set to 1, and the pager
     * jumps to it only when it was 0 and not in view.
     */
    private void afterGetUsbPermission(boolean isShow, int deviceTypeCode) {
        if (SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class) != null) {
            List<DeviceTypeInfo> deviceTypeList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
            if (deviceTypeList.size() > 0) {
                for (DeviceTypeInfo deviceTypeInfo : deviceTypeList) {
                    if (deviceTypeInfo.getDeviceTypeCode() == deviceTypeCode) {
                        isShow = true;
                    }
                }
            }
        }
        if (!isShow) {
            showCheckDeviceDialog(deviceTypeCode);
        } else {
            // AtomicInteger serves as a mutable holder that the posted lambda can capture.
            AtomicInteger initUSBConnState = new AtomicInteger();
            int cardDevIndex = -1;
            for (int i = 0; i < mFragmentList.size(); i++) {
                if (mFragmentList.get(i).getDeviceTypeCode() == deviceTypeCode) {
                    initUSBConnState.set(mFragmentList.get(i).getUSBDeviceConnectState());
                    cardDevIndex = i;
                }
            }
            int finalCardDevIndex = cardDevIndex;
            mMainHandler.postDelayed(() -> {
                if (hiManager.isConnected() && finalCardDevIndex != -1) {
                    mFragmentList.get(finalCardDevIndex).setUSBDeviceConnectState(1);
                    if (mCurrentPage != finalCardDevIndex && initUSBConnState.get() == 0) {
                        binding.hicvp.setCurrentItem(finalCardDevIndex, true);
                    }
                }
            }, 200);
        }
    }

    /**
     * Records the type for the confirm button and shows the popup unless it is already showing.
     * The popup is built once and reused, so its text is fixed when it is first created.
     */
    private void showCheckDeviceDialog(int deviceTypeCode) {
        currDevType = deviceTypeCode;
        if (addDevDialog == null) {
            String content = getString(R.string.mic_connect_usb_tips);
            addDevDialog = new XPopup.Builder(requireActivity())
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                    .asCustom(new ConfirmDialog(requireActivity())
                            .setConfirmContent("" + content)
                            .setConfirmTitleShow(View.GONE)
                            .setConfirmTv1(R.string.home_cancel)
                            .setConfirmTv2(R.string.home_sure)
                            .setConfirTv1Color(R.color.color_1e1e1e)
                            .setConfirTv2Color(R.color.color_007FFA)
                            .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                @Override
                                public void OnOneClick() {

                                }

                                @Override
                                public void OnTwoClick() {
                                    addCheckedK18MDevice(currDevType);
                                }
                            }));
        }
        if (addDevDialog != null && !addDevDialog.isShow()) {
            addDevDialog.show();
        }

    }

    /**
     * Creates a connected entry with fixed title, name and password arguments and stores it as the
     * current type. A type already in the cached list is not added twice and gets no new card.
     * With no cached list, the entry is stored but no card is added.
     */
    private void addCheckedK18MDevice(int deviceTypeCode) {
        DeviceTypeInfo deviceTypeInfo = new DeviceTypeInfo(R.string.mic_microphone, deviceTypeCode, "SunshineTome", AppGlobalValues.getPWD());
        deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
        List<DeviceTypeInfo> deviceTypeList = new ArrayList<>();
        SharedPreferencesUtils.setData("当前设备类型信息", deviceTypeInfo);
        if (SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class) == null) {
            deviceTypeList.add(deviceTypeInfo);
            SharedPreferencesUtils.setDataList("缓存设备类型列表信息", deviceTypeList);
        } else {
            deviceTypeList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
            boolean isAdd = false;
            if (deviceTypeList.size() > 0) {
                for (DeviceTypeInfo deviceListInfo : deviceTypeList) {
                    if (deviceListInfo.getDeviceTypeCode() == deviceTypeInfo.getDeviceTypeCode()) {
                        isAdd = true;
                    }
                }
            }
            if (!isAdd) {
                deviceTypeList.add(deviceTypeInfo);
                SharedPreferencesUtils.setDataList("缓存设备类型列表信息", deviceTypeList);
                addCardDeviceFragment(deviceTypeInfo);
            }
        }
    }

    /**
     * Each new card starts disconnected. It is marked connected only when HID is up and the
     * current device's name exactly equals the name for the card's type; types without a case stay
     * disconnected.
     */
    private void addCardDeviceFragment(DeviceTypeInfo deviceTypeInfo) {
        deviceTypeInfo.deviceConnectState = DeviceTypeInfo.DISCONNECTED;
        if (HIDCommManager.getInstance().isConnected() && AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            switch (deviceTypeInfo.DeviceTypeCode) {
                 case DeviceType.DEVICE_KM18:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_KM18C:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18C")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_KM20:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM20")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_KM23MAX:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM23MAX")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_KM19:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_CM36PRO:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36Pro")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_VM15:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("VM15")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_CM26PRO:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM26Pro")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
                 case DeviceType.DEVICE_CM36:
                     if (AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36")) {
                         deviceTypeInfo.deviceConnectState = DeviceTypeInfo.CONNECTED;
                     }
                     break;
            }
        }
        CardDeviceFragment cardDeviceFragment = new CardDeviceFragment(deviceTypeInfo);
        // Refreshes viewModel.fragmentDataList before the card is appended. The callers in this
        // class write the cached list before calling this.
        viewModel.initFragmentList();
        // The new card's index is the list size before the append; for example it is 3 when cards
        // 0 to 2 exist. Its listeners compare against this fixed value.
        int addFragmentPosition = mFragmentList.size();
        cardDeviceFragment.setCardItemOnClickListener(new CardDeviceFragment.CardItemOnClickListener() {
            @Override
            public void onDeleteClick() {
                if (addFragmentPosition != mCurrentPage) {
                    return;
                }
                deleteCardDeviceSPCache();
                deleteCardDeviceFragment();
                mCurrentPage = 0;
            }

            @Override
            public void onImageClick() {
                startMicControllerActivity(addFragmentPosition);
            }
        });
        pageAdapter.addFragment(cardDeviceFragment);
        pageAdapter.notifyDataSetChanged();
        mFragmentList.add(cardDeviceFragment);
        binding.hicvp.setCurrentItem(mFragmentList.size() - 1, true);
        // When HID is connected, HID_DEVICE_CONNECT is posted again 200 ms after the card is
        // added.
        if (HIDCommManager.getInstance().isConnected()) {
            mMainHandler.postDelayed(() -> {
                mDeviceMessage.setEventType(DeviceMessage.HID_DEVICE_CONNECT);
                EventBus.getDefault().post(mDeviceMessage);
            }, 200);
        }
    }

    /**
     * Returns the stored type list as SharedPreferencesUtils gives it. deleteCardDeviceSPCache
     * passes it to addAll, which throws NullPointerException if the list is null.
     */
    public List<DeviceTypeInfo> getDeviceTypeList() {
        return SharedPreferencesUtils.getDataList("缓存设备类型列表信息", DeviceTypeInfo.class);
    }

    /**
     * Removes the first cached entry whose type matches the page in view, then stores the list
     * back. The break right after remove ends the for-each, so the changed list is not iterated
     * further. fragmentDataList at mCurrentPage must still be the pre-delete data.
     */
    private void deleteCardDeviceSPCache() {
        List<DeviceTypeInfo> deviceTypeList = new ArrayList<>();
        deviceTypeList.addAll(getDeviceTypeList());
        if (deviceTypeList.size() > 0) {
            for (DeviceTypeInfo deviceTypeInfo : deviceTypeList) {
                if (deviceTypeInfo.getDeviceTypeCode() == viewModel.fragmentDataList.get(mCurrentPage).getDeviceTypeCode()) {
                    deviceTypeList.remove(deviceTypeInfo);
                    break;
                }
            }
        }
        SharedPreferencesUtils.setData("缓存设备类型列表信息", deviceTypeList);
    }

    /**
     * Rebuilds the pager after a delete. The current card is removed, the remaining cards' USB
     * states are collected in order, and new fragments built from the reloaded data list get those
     * states back by index. The cache must have dropped the deleted type first. For example,
     * deleting index 1 of 3 keeps the states of old cards 0 and 2 for new cards 0 and 1.
     */
    private void deleteCardDeviceFragment() {
        viewModel.initFragmentList();
        ArrayList<Integer> initUSBConnStates = new ArrayList<>();
        mFragmentList.remove(mCurrentPage);
        for (int i = 0; i < mFragmentList.size(); i++) {
            initUSBConnStates.add(mFragmentList.get(i).getUSBDeviceConnectState());
        }
        mFragmentList.clear();
        for (int i = 0; i < viewModel.fragmentDataList.size(); i++) {
            CardDeviceFragment cardDeviceFragment = new CardDeviceFragment(viewModel.fragmentDataList.get(i));

            int finalI = i;
            cardDeviceFragment.setCardItemOnClickListener(new CardDeviceFragment.CardItemOnClickListener() {
                @Override
                public void onDeleteClick() {
                    if (finalI != mCurrentPage) {
                        return;
                    }
                    deleteCardDeviceSPCache();
                    deleteCardDeviceFragment();
                    mCurrentPage = 0;
                }

                @Override
                public void onImageClick() {
                    startMicControllerActivity(finalI);
                }
            });
            // get(i) throws IndexOutOfBoundsException if the reloaded data list is longer than the
            // number of remaining cards.
            cardDeviceFragment.setInitUsbConnState(initUSBConnStates.get(i));
            mFragmentList.add(cardDeviceFragment);
        }
        // A new adapter replaces the old one instead of notifying it. BLE state is applied again
        // afterwards, so the new fragments receive the current BLE connection.
        pageAdapter = new CardPagerAdapter(requireActivity().getSupportFragmentManager(), mFragmentList);
        viewModel.initFragmentList();
        binding.hicvp.setAdapter(pageAdapter);
        BleDevice currentBleDev = SoldaFenBle.getInstance().getConnectBleDevice();
        setBleDeviceState(SoldaFenBle.getInstance().isBlueEnable(), currentBleDev);
    }

    /**
     * Dispatches a card tap by type. USB types open their control screen through
     * gotoMicControlActivity with a name string. The four BLE types go through
     * bleCardFragmentClick. Any other type does nothing.
     */
    private void startMicControllerActivity(int cardDevIndex) {
        Log.e(TAG, "gotoMicControlActivity:--------2222222222222------------ ");
        switch (mFragmentList.get(cardDevIndex).getDeviceTypeCode()) {
            case DeviceType.DEVICE_KM18:
                gotoMicControlActivity(cardDevIndex, "KM18");
                break;
            case DeviceType.DEVICE_KM18C:
                gotoMicControlActivity(cardDevIndex, "KM18C");
                break;
            case DeviceType.DEVICE_KM20:
                gotoMicControlActivity(cardDevIndex, "KM20");
                break;
            case DeviceType.DEVICE_KM23MAX:
                gotoMicControlActivity(cardDevIndex, "KM23MAX");
                break;
            case DeviceType.DEVICE_KM19:
                gotoMicControlActivity(cardDevIndex, "KM19");
                break;
            case DeviceType.DEVICE_KM23B:
            case DeviceType.DEVICE_KM19B:
            case DeviceType.DEVICE_UM02:
            case DeviceType.DEVICE_UM05:
                bleCardFragmentClick(mFragmentList.get(cardDevIndex).getDeviceTypeCode());
                break;
            case DeviceType.DEVICE_CM36PRO:
                gotoMicControlActivity(cardDevIndex, "CM36Pro");
                break;
            case DeviceType.DEVICE_VM15:
                gotoMicControlActivity(cardDevIndex, "VM15");
                break;
            case DeviceType.DEVICE_CM26PRO:
                gotoMicControlActivity(cardDevIndex, "CM26Pro");
                break;
            case DeviceType.DEVICE_CM36:
                gotoMicControlActivity(cardDevIndex, "CM36");
                break;
        }
    }

    private long lastClickDelay = 0;

    /**
     * A tap within 500 ms of the previous one is ignored: with taps at 1000 and 1400 ms only the
     * first passes, and one at 1600 ms passes again. The timestamp is updated even when navigation
     * is then refused. Navigation needs card USB state 1 and a connected current device, whose
     * type, connect type and name (except for DEVICE_KM18) are overwritten from the card.
     */
    private void gotoMicControlActivity(int cardDevIndex, String devCode) {
        Log.e(TAG, "gotoMicControlActivity:--------33333------------index= " + cardDevIndex + " deviceName= " + devCode);
        if (System.currentTimeMillis() - lastClickDelay <= 500) {
            return;
        }
        lastClickDelay = System.currentTimeMillis();
        Log.e(TAG, "gotoMicControlActivity: getCurrentDeviceIdInfo------>  " + AppGlobalValues.getInstance().getCurrentDeviceIdInfo());
        Log.e(TAG, "mFragmentList.get(index).getUSBDeviceConnectState() == DeviceTypeInfo.CONNECTED ----> " + mFragmentList.get(cardDevIndex).getUSBDeviceConnectState());
        if (mFragmentList.get(cardDevIndex).getUSBDeviceConnectState() == 1 && AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null && AppGlobalValues.getInstance().getCurrentDeviceIdInfo().isConnected()) {
            DeviceIdInfo deivceIDInfo = AppGlobalValues.getInstance().getCurrentDeviceIdInfo();
            deivceIDInfo.setDeviceTypeCode(mFragmentList.get(cardDevIndex).getDeviceTypeCode());
            if (mFragmentList.get(cardDevIndex).getDeviceTypeCode() != DeviceType.DEVICE_KM18) {
                deivceIDInfo.setDeviceName(devCode);
            }
            deivceIDInfo.setDeviceConnectType(DeviceIdInfo.DeviceConnectType.USB);
            deivceIDInfo.setConnected(true);
            AppGlobalValues.getInstance().setCurrentDeviceIdInfo(deivceIDInfo);
            // The names are tested with contains, so the name with the Pro suffix is checked
            // before the shorter name it contains. In the reverse order, both would match the
            // shorter name's screen.
            if (devCode.contains("CM36Pro")) {
                DRouter.build("/nwADevice/MicCM36ProActivity")
                        .putExtra("DEVICE_NAME", devCode)
                        .start();
                Log.e(TAG, "gotoMicControlActivity:--------33333----1111-------- ");
            }else  if (devCode.contains("CM26Pro")) {
                DRouter.build("/nwADevice/MicCM26ProActivity")
                        .putExtra("DEVICE_NAME", devCode)
                        .start();
            }else  if (devCode.contains("VM15")) {
                DRouter.build("/nwADevice/MicVM15Activity")
                        .putExtra("DEVICE_NAME", devCode)
                        .start();
            } else  if (devCode.contains("CM36")) {
                DRouter.build("/nwADevice/MicCM36Activity")
                        .putExtra("DEVICE_NAME", devCode)
                        .start();
            } else {
                DRouter.build("/nwADevice/MicControllerActivity")
                        .putExtra("DEVICE_NAME", devCode)
                        .start();
            }
        }
        Log.e(TAG, "gotoMicControlActivity:--------444444------------ ");
    }

    /**
     * Missing permissions trigger a request, and Bluetooth off asks to enable it. If the linked
     * BLE device's model name contains this card's code, currBleInfo is filled in. Then either the
     * control screen opens at once, or a status query is sent and the loading popup waits for
     * onRefreshStatus. Otherwise the scan dialog opens for this model.
     */
    private void bleCardFragmentClick(int deviceTypeInfo) {
        Log.e(TAG, "bleCardFragmentClick: ----------------deviceTypeCode = " + deviceTypeInfo);
        String[] permissions = new String[]{Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        List<String> permissionsDenied = XXPermissions.getDenied(requireActivity(), permissions);
        if (permissionsDenied != null && permissionsDenied.size() > 0) {
            requestPhotoPermissions(permissions);
        } else {
            if (BluetoothCheckUtil.checkBluetooth(requireActivity())) {
                String devCode = "";
                switch (deviceTypeInfo) {
                    case DeviceType.DEVICE_KM19B:
                        devCode = "KM19B";
                        break;
                    case DeviceType.DEVICE_KM23B:
                        devCode = "KM23B";
                        break;
                    case DeviceType.DEVICE_UM02:
                        devCode = "UM02";
                        break;
                    case DeviceType.DEVICE_UM05:
                        devCode = "UM05";
                        break;
                }
                // The match uses contains on the derived model name. startMicControllerActivity
                // passes only the four BLE types, so devCode is non-empty here.
                if(SoldaFenBle.getInstance().getConnectBleDevice() != null && BleDeviceUtils.getDeviceNameByBleName(SoldaFenBle.getInstance().getConnectBleDevice().getName()).contains(devCode)){
                    if (currBleInfo == null) {
                        currBleInfo = AppGlobalValues.getInstance().getCurrentDeviceIdInfo();
                    }
                    currBleInfo.setDeviceTypeCode(deviceTypeInfo);
                    currBleInfo.setDeviceName(devCode);

                    currBleInfo.setDeviceConnectType(DeviceIdInfo.DeviceConnectType.BLE);
                    currBleInfo.setConnected(true);
                    if (SoldaFenBle.getInstance().getConnectBleDevice() != null) {
                        BleDevice connectBleDevice = SoldaFenBle.getInstance().getConnectBleDevice();
                        com.soldafen.nwbase.entity.BleDevice bleDevice = new com.soldafen.nwbase.entity.BleDevice(
                                connectBleDevice.getBluetoothDevice(),
                                connectBleDevice.getRssi(),
                                connectBleDevice.getScanRecord(),
                                System.currentTimeMillis());
                        currBleInfo.setBleDevice(bleDevice);
                    }
                    // No stored state for the model, or no rxVid yet, means the schedule is not
                    // known. Status is requested and onRefreshStatus completes the navigation.
                    // This null check also guards the unboxing of connectStaMap.get in the branch
                    // below.
                    if (connectStaMap.get(currentBleClaDev) == null || currBleInfo.getRxVid() == 0){
                        showBleClaTips = true;
                        singleControl.getSystemState();
                        loadingPopup.show();
                    }else{
                        // A desktop UI style opens the desktop screen whatever the stored state.
                        // Otherwise state 1 opens the single-device screen, and any other state
                        // re-queries; that ends in the tip dialog if the refreshed state is still
                        // not 1.
                        if (FunctionByteUtils.getMicScheduleInfo(currBleInfo.getRxSchedule()).getUIStyle() == MicScheduleInfo.UI_STYLE_DESKTOP){
                            AppGlobalValues.getInstance().setCurrentDeviceIdInfo(currBleInfo);
                            DRouter.build("/nwADevice/MicDesktopDevActivity")
                                    .putExtra("DEVICE_NAME", devCode)
                                    .start();
                        }else if (connectStaMap.get(currentBleClaDev) == 1) {
                            AppGlobalValues.getInstance().setCurrentDeviceIdInfo(currBleInfo);
                            DRouter.build("/nwADevice/MicSingleDevActivity")
                                    .putExtra("DEVICE_NAME", devCode)
                                    .start();

                        } else {
                            showBleClaTips = true;
                            singleControl.getSystemState();
                            loadingPopup.show();
                        }
                    }

                }else {
                    openBleScanDialog(devCode);
                }

            } else {
                BluetoothCheckUtil.enableBluetooth(requireActivity());
            }
        }
    }

    /**
     * With GPS off, location settings open instead. The scan dialog opens only if it is not
     * already open, and scanningBle's auto-connect is disarmed while the user picks a device.
     */
    private void openBleScanDialog(String deviceName) {
        if (!BluetoothCheckUtil.isGpsEnabled(requireActivity())) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            if (!isOpenBleScan) {
                isOpenBleScan = true;
                isConnectBluetooth = false;
                mBleScanDialog.setDeviceType(deviceName);
                mBleScanDialog.show(requireActivity().getSupportFragmentManager(), "BleScanDialog");
            }
        }
    }

    /**
     * Fetches the server's device list and merges each entry into the local config table by name,
     * asynchronously. Errors, codes other than "0" and parse exceptions are ignored, which leaves
     * the existing rows unchanged.
     */
    public void getAllMicDeviceConfigs() {
        AudioNetControl.getAllMicDeviceConfigs(new io.reactivex.Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String requestResult = responseBody.string();
                    LogUtils.d(requestResult);
                    JsonObject jsonObject = JsonParser.parseString(requestResult).getAsJsonObject();
                    String errorCode = jsonObject.get("code").getAsString();
                    switch (errorCode) {
                        case "0":
                            MicDeviceApiResponse micDeviceApiResponse = new Gson().fromJson(requestResult, MicDeviceApiResponse.class);
                            List<MicDeviceFwInfo> allMicDevList = new ArrayList<>(micDeviceApiResponse.getData().getList());

                            if (!allMicDevList.isEmpty()) {
                                for (int i = 0; i < allMicDevList.size(); i++) {
                                    MicDeviceFwInfo device = allMicDevList.get(i);
                                    // Names are split on '-'. The part before the first hyphen is
                                    // the config name, and the second part selects rx or tx by
                                    // case-insensitive substring. "A-RX" updates A's rx vid, pid
                                    // and schedule. "A-B-tx" looks at "B" and sets neither half.
                                    // "A" with no hyphen writes the same values to both halves.
                                    String[] nameParts = device.getDeviceName().split("-");

                                    String deviceName;
                                    String deviceType;
                                    if (nameParts.length >= 2) {
                                        deviceName = nameParts[0];
                                        deviceType = nameParts[1];
                                    } else {
                                        deviceName = device.getDeviceName();
                                        deviceType = "";
                                    }

                                    if (nameParts.length >= 2) {

                                        DeviceIdInfo deviceConfig = AppGlobalValues.getDBManager().getDeviceConfig(deviceName);
                                        if (deviceConfig != null) {
                                            // A second part containing neither "rx" nor "tx" still
                                            // saves the row, or inserts one that holds only the
                                            // name.
                                            if (deviceType.toLowerCase().contains("rx")) {
                                                deviceConfig.setRxVid(device.getVid());
                                                deviceConfig.setRxPid(device.getPid());
                                                deviceConfig.setRxSchedule(device.getSchedule());
                                            } else if (deviceType.toLowerCase().contains("tx")) {
                                                deviceConfig.setTxVid(device.getVid());
                                                deviceConfig.setTxPid(device.getPid());
                                                deviceConfig.setTxSchedule(device.getSchedule());
                                            }
                                            AppGlobalValues.getDBManager().updateDeviceConfig(deviceConfig);
                                        } else {
                                            DeviceIdInfo deviceIdInfo = new DeviceIdInfo();
                                            deviceIdInfo.setDeviceName(deviceName);
                                            if (deviceType.toLowerCase().contains("rx")) {
                                                deviceIdInfo.setRxVid(device.getVid());
                                                deviceIdInfo.setRxPid(device.getPid());
                                                deviceIdInfo.setRxSchedule(device.getSchedule());
                                            } else if (deviceType.toLowerCase().contains("tx")) {
                                                deviceIdInfo.setTxVid(device.getVid());
                                                deviceIdInfo.setTxPid(device.getPid());
                                                deviceIdInfo.setTxSchedule(device.getSchedule());
                                            }
                                            AppGlobalValues.getDBManager().insertDeviceConfig(deviceIdInfo);
                                        }
                                    } else {
                                        DeviceIdInfo deviceConfig = AppGlobalValues.getDBManager().getDeviceConfig(deviceName);
                                        if (deviceConfig != null) {
                                            deviceConfig.setRxVid(device.getVid());
                                            deviceConfig.setRxPid(device.getPid());
                                            deviceConfig.setTxVid(device.getVid());
                                            deviceConfig.setTxPid(device.getPid());
                                            deviceConfig.setRxSchedule(device.getSchedule());
                                            deviceConfig.setTxSchedule(device.getSchedule());
                                            AppGlobalValues.getDBManager().updateDeviceConfig(deviceConfig);
                                        } else {
                                            DeviceIdInfo deviceIdInfo = new DeviceIdInfo();
                                            deviceIdInfo.setDeviceName(deviceName);
                                            deviceIdInfo.setRxVid(device.getVid());
                                            deviceIdInfo.setRxPid(device.getPid());
                                            deviceIdInfo.setTxVid(device.getVid());
                                            deviceIdInfo.setTxPid(device.getPid());
                                            deviceIdInfo.setRxSchedule(device.getSchedule());
                                            deviceIdInfo.setTxSchedule(device.getSchedule());
                                            AppGlobalValues.getDBManager().insertDeviceConfig(deviceIdInfo);
                                        }
                                    }
                                }
                            }

                            List<DeviceIdInfo> deviceConfigList = new ArrayList<>();
                            deviceConfigList.addAll(AppGlobalValues.getDBManager().getAllDeviceConfig());

                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Version name of the running app. Only checkAppUpdate sets it; inviteCommentDialog reuses it
     * for its server request and for the stored last-invited version.
     */
    private String currentAppCode;

    /**
     * The update dialog is created before the request, so the async response can set its log and
     * show it. A code of "0" shows it only when isSellitemmenu is true and hasUpdate returns true
     * for the server version against currentAppCode. Other codes and exceptions are logged and
     * dropped.
     */
    public void checkAppUpdate() {
        currentAppCode = MarketUtils.getAppVersionName(getActivity());
        mAppUpdateTipDialog = AppUpdateTipDialog.Companion.newInstance(requireActivity());
        mAppUpdateTipDialog.setOnDialogListener(new AppUpdateTipDialog.OnDialogListener() {
            @Override
            public void onUpdateBtnClick() {
                MarketUtils.jumpToSpecificMarket(requireActivity());
            }

            @Override
            public void onDismiss() {
                isOpenBleScan = false;
            }
        });
        AccountNetControl.getAppVersion("ANDROID", 5, currentAppCode, new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String requestResult = responseBody.string();
                    LogUtils.d(requestResult);
                    JsonObject jsonObject = JsonParser.parseString(requestResult).getAsJsonObject();
                    String errorCode = jsonObject.get("code").getAsString();
                    switch (errorCode) {
                        case "0":
                            AppVersionApiResponse appInfo = new Gson().fromJson(requestResult, AppVersionApiResponse.class);
                            LogUtils.d(appInfo);
                            if (appInfo != null) {
                                AppVersionApiResponse.AppUpdateItemObject data = appInfo.getData();
                                if (data.isSellitemmenu()) {
                                    String appUpdateInfo = StringUtilsKt.getAppUpdateString(data.getUpdateLog());
                                    Log.e(TAG, "onNext: 更新信息 ： " + appUpdateInfo);
                                    mAppUpdateTipDialog.setUpdateLog(appUpdateInfo);
                                    if (StringUtilsKt.hasUpdate(data.getVersionCode(), currentAppCode)) {
                                        Log.e(TAG, "onNext: app升级 需要升级");
                                        mAppUpdateTipDialog.show(requireActivity().getSupportFragmentManager(), "AppUpdateTipDialog");
                                    } else {
                                        Log.e(TAG, "onNext: app升级 不用升级");
                                    }

                                }
                            }
                            Log.e(TAG, "onNext: app升级 获取信息成功");
                            break;
                        default:
                            Log.e(TAG, "onNext: app升级 获取信息失败");
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: 处理信息");
            }
        });
    }

    /**
     * Builds both feedback dialogs on each call and links them. A bad review opens the roast
     * dialog, its back button returns to the invite dialog, and a non-empty submission goes to
     * submitRoast. The invite dialog appears only when the server returns code "0" with
     * data.showFlag true, and the version is stored at that point.
     */
    private void inviteCommentDialog() {

        mInviteCommentDialog = InviteCommentDialog.Companion.newInstance(requireActivity());
        mUserRoastDialog = UserRoastDialog.Companion.newInstance(requireActivity());

        mUserRoastDialog.setOnDialogListener(new UserRoastDialog.OnDialogListener() {
            @Override
            public void onBackClick() {
                mInviteCommentDialog.show(requireActivity().getSupportFragmentManager(), "InviteCommentDialog");
            }

            @Override
            public void onSubmitClick(String text) {
                if (!text.isEmpty()) {
                    submitRoast(text);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        mInviteCommentDialog.setOnDialogListener(new InviteCommentDialog.OnDialogListener() {
            @Override
            public void onPositiveReviewClick() {
                MarketUtils.jumpToSpecificMarket(requireActivity());
            }

            @Override
            public void onBadReviewClick() {
                mUserRoastDialog.show(requireActivity().getSupportFragmentManager(), "UserRoastDialog");
            }

            @Override
            public void onDismiss() {

            }
        });
        AccountNetControl.getScoreDialogState(getActivity(), currentAppCode, new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String requestResult = responseBody.string();
                    LogUtils.d(requestResult);
                    JsonObject jsonObject = JsonParser.parseString(requestResult).getAsJsonObject();
                    String errorCode = jsonObject.get("code").getAsString();
                    switch (errorCode) {
                        case "0":
                            if (jsonObject.has("data")) {
                                // A missing or null showFlag makes this throw; the catch below
                                // swallows it and no dialog is shown.
                                if (jsonObject.getAsJsonObject("data").get("showFlag").getAsBoolean()) {
                                    mInviteCommentDialog.show(requireActivity().getSupportFragmentManager(), "InviteCommentDialog");
                                    SharedPreferencesUtils.putString("上次邀评app版本号", currentAppCode);
                                }
                            }
                            Log.e(TAG, "onNext: 获取信息成功");
                            break;
                        default:
                            Log.e(TAG, "onNext: 获取信息失败");
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: 处理信息");

            }
        });
    }

    /**
     * Sends the feedback text with an empty title, the app version, the device model, client type
     * 1 and the platform "Android". The result code is only logged.
     */
    private void submitRoast(String text) {
        AddScoreInfo addScoreInfo = new AddScoreInfo();
        addScoreInfo.setContent(text);
        addScoreInfo.setTitle("");
        addScoreInfo.setClientVersion(MarketUtils.getAppVersionName(getActivity()));
        addScoreInfo.setDeviceModel(PhoneInfoUtil.printDeviceInfo().getClientName());
        addScoreInfo.setClientType(1);
        addScoreInfo.setPlatform("Android");
        AccountNetControl.addScore(addScoreInfo, new io.reactivex.Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String requestResult = responseBody.string();
                    LogUtils.d(requestResult);
                    JsonObject jsonObject = JsonParser.parseString(requestResult).getAsJsonObject();
                    String errorCode = jsonObject.get("code").getAsString();
                    // Codes "1" and "10016" are both logged as failures. Only an IOException from
                    // reading the body is caught here.
                    switch (errorCode) {
                        case "0":
                            Log.e(TAG, "onNext: 成功");
                            break;
                        case "1":
                            Log.e(TAG, "onNext: 失败");
                            break;
                        case "10016":
                            Log.e(TAG, "onNext: 失败");
                            break;
                        default:
                            break;

                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
