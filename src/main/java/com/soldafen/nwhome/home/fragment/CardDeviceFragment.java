/*
 * Shows one device-type card on the home screen and keeps its BLE, USB (HID) and Wi‑Fi connection
 * labels in step with the hardware. EventBus device messages, onResume and the host's setters all
 * funnel into setBleDeviceConnectState or checkUSBConnectState, which write observable fields on
 * CardDeviceViewModel that the bound layout displays. initData must run after the view exists: it
 * copies the type code into the view model, builds the loading popup and the fade animator, and
 * wires every click handler and LiveData observer. Most decisions branch on viewModel.deviceTpye:
 * four BLE types, nine USB types, and DEVICE_LS_T22 for the Wi‑Fi flow.
 */
package com.soldafen.nwhome.home.fragment;

import android.Manifest.permission;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.didi.drouter.api.DRouter;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.fragment.LazyLoadingFragment;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.message.DeviceMessage;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.BleDeviceUtils;
import com.soldafen.nwbase.utils.BluetoothCheckUtil;
import com.soldafen.nwbase.utils.CustomLanguageUtils;
import com.soldafen.nwbase.utils.DeviceRes;
import com.soldafen.nwbase.utils.WifiUtils;
import com.soldafen.nwble.BleDevice;
import com.soldafen.nwble.BluetoothPairingManager;
import com.soldafen.nwble.BluetoothUtils;
import com.soldafen.nwble.SoldaFenBle;
import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.databinding.FragmentCardDeviceBinding;
import com.soldafen.nwhome.home.view.DotsAnimator;
import com.soldafen.nwhome.home.viewmodel.CardDeviceViewModel;

import java.util.List;

import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 设备类型对应设备Item
 */
public class CardDeviceFragment extends LazyLoadingFragment<FragmentCardDeviceBinding, CardDeviceViewModel> {
    public static final String TAG = "CardDeviceFragment";


    /**
     * Holds only the fine-location permission, assigned in initData; both Wi‑Fi entry points check
     * it with XXPermissions before doing anything else.
     */
    private String[] mPermission;
    /**
     * Guards the new-firmware dialog so that repeated showUpdateDialog events open at most one
     * copy; showNewFirmware sets it, and either dialog button clears it.
     */
    private boolean isShowOnce = false;
    /**
     * -1 means the host supplied no state. initData copies any other value into usbConnectState,
     * so the setter must be called before initData runs to have an effect.
     */
    private int initUsbConnState = -1;
    public void setInitUsbConnState(int state) { initUsbConnState = state; }
    /**
     * Supplied by the host; every use checks it for null, so clicks do nothing when no listener is
     * set.
     */
    private CardItemOnClickListener mCardItemOnClickListener;

    /**
     * onImageClick is raised by the device image for every type except DEVICE_LS_T22, and also by
     * the device-state text, the open-BLE row and the BLE-state text. onDeleteClick is raised only
     * by the delete icon, after the BLE disconnect attempt.
     */
    interface CardItemOnClickListener {
        void onImageClick();
        void onDeleteClick();
    }

    public void setCardItemOnClickListener(CardItemOnClickListener cardItemOnClickListener) {
        mCardItemOnClickListener = cardItemOnClickListener;
    }

    /**
     * Returns 0 while no view model exists. Otherwise it returns the code that initData copied
     * from deviceTypeInfo.
     */
    public int getDeviceTypeCode() {
        if (viewModel != null) {
            return viewModel.deviceTpye;
        } else {
            return 0;
        }
    }

    /**
     * Acts only for the nine USB card types; the host's update is ignored for every other type. A
     * state of 0 shows the insert hint fully opaque; any other value, for example 1, is stored and
     * fades the hint out through startInsetImgAni.
     */
    public void setUSBDeviceConnectState(int connState) {
        if (viewModel.deviceTpye == DeviceType.DEVICE_KM18 || viewModel.deviceTpye == DeviceType.DEVICE_KM18C || viewModel.deviceTpye == DeviceType.DEVICE_KM20
                || viewModel.deviceTpye == DeviceType.DEVICE_KM23MAX|| viewModel.deviceTpye == DeviceType.DEVICE_KM19
                || viewModel.deviceTpye == DeviceType.DEVICE_CM36PRO
                || viewModel.deviceTpye == DeviceType.DEVICE_VM15
                || viewModel.deviceTpye == DeviceType.DEVICE_CM26PRO
                || viewModel.deviceTpye == DeviceType.DEVICE_CM36) {
            Log.e(TAG, " connectState  == " + connState);
            viewModel.usbConnectState.set(connState);
            if (connState == 0) {
                binding.ivRxInsert.setAlpha(1.0f);
                binding.ivRxInsert.setVisibility(View.VISIBLE);
            } else {
                startInsetImgAni();
            }
        }
    }

    /**
     * Same nine-type filter as the setter: a missing view model or a non-USB type reports 0 rather
     * than the stored field.
     */
    public int getUSBDeviceConnectState() {
        if (viewModel == null)
            return 0;
        if (viewModel.deviceTpye != DeviceType.DEVICE_KM18 && viewModel.deviceTpye != DeviceType.DEVICE_KM18C && viewModel.deviceTpye != DeviceType.DEVICE_KM20
                && viewModel.deviceTpye != DeviceType.DEVICE_KM23MAX&& viewModel.deviceTpye != DeviceType.DEVICE_KM19
                && viewModel.deviceTpye != DeviceType.DEVICE_CM36PRO
                && viewModel.deviceTpye != DeviceType.DEVICE_VM15
                && viewModel.deviceTpye != DeviceType.DEVICE_CM26PRO
                && viewModel.deviceTpye != DeviceType.DEVICE_CM36) {
            return 0;
        }
       return viewModel.usbConnectState.get();
    }

    /**
     * Only the card whose title matches the name derived from the BLE advertisement reacts. It
     * re-runs the state update with a null device, which for BLE types always ends in the
     * disconnected display.
     */
    public void setBleDeviceDisConnectState(BleDevice dev){
        if (dev != null) {
            String devName = BleDeviceUtils.getDeviceNameByBleName(dev.getName());
            if (DeviceRes.getCardTitle(requireActivity(),viewModel.deviceTpye).equals(devName)) {
                setBleDeviceConnectState(SoldaFenBle.getInstance().isBlueEnable(), null);
            }
        }
    }

    /**
     * Returns early if the card was never given a DeviceTypeInfo or its view is gone. The device,
     * possibly null, is stored on deviceTypeInfo first, and disconnectCurrBleDev later reads it
     * from there.
     */
    public void setBleDeviceConnectState(boolean isBluetoothEnable, BleDevice dev) {
        if (deviceTypeInfo == null || binding == null)
            return;
        deviceTypeInfo.setBleDevice(dev);
        // With a subtitle set, a card whose subtitle differs from the globally current device name
        // stops here without updating its labels. A matching card triggers auto-connect when
        // Bluetooth is on. Cards with an empty subtitle skip this gate entirely.
        if (!TextUtils.isEmpty(binding.tvDeviceType.getText())){
            if (!TextUtils.equals(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().deviceName, binding.tvDeviceType.getText())){
                return;
            }
            if (SoldaFenBle.getInstance().isBlueEnable()) {
                SoldaFenBle.getInstance().autoConnectDevice();
            }
        }
        // Only the four BLE types go further. They show "connected" only when the adapter flag is
        // true, SoldaFenBle reports a connection, a device was passed, and its derived name equals
        // this card's title. Every other combination falls to setDisconnectState.
        if (viewModel.deviceTpye == DeviceType.DEVICE_KM23B || viewModel.deviceTpye == DeviceType.DEVICE_KM19B
                || viewModel.deviceTpye == DeviceType.DEVICE_UM02 || viewModel.deviceTpye == DeviceType.DEVICE_UM05) {
            viewModel.bleState.set(isBluetoothEnable);
            if (isBluetoothEnable) {
                if (SoldaFenBle.getInstance().isConnect()) {
                    if (dev != null) {
                        viewModel.bleConnectState.set(true);
                        String devName = BleDeviceUtils.getDeviceNameByBleName(dev.getName());
                        if (DeviceRes.getCardTitle(requireActivity(),viewModel.deviceTpye).equals(devName)) {
                            // The label joins the derived device name and the end part of the MAC
                            // with a hyphen, giving the form "name-mac".
                            viewModel.currentDeviceStr.set(devName + "-" + dev.getEndAddressMac());
                            Log.e("SetDevConn 11 ", devName);
                        } else {
                            setDisconnectState();
                        }
                    }else {
                        setDisconnectState();
                    }
                } else {
                    setDisconnectState();
                }
            }else {
                setDisconnectState();
            }
        }
    }

    /**
     * Clears the connected flag first. The placeholder text is written only while the fragment is
     * attached, because getContext can be null once it is detached.
     */
    private void setDisconnectState(){
        viewModel.bleConnectState.set(false);
        if (isAdded() && getContext() != null){
            viewModel.currentDeviceStr.set(getContext().getString(R.string.tisp_connect_device));
        }
    }

    /**
     * Built in initDialog. It is shown before getFirstDeviceMsg is sent and is dismissed by the
     * startVideo observer or the showNetworkError observer.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Set only by the one-argument constructor. A fragment built with the no-argument constructor
     * keeps it null, so initData returns early and setBleDeviceConnectState and
     * checkUSBConnectState stop at their null checks.
     */
    private DeviceTypeInfo deviceTypeInfo;

    /**
     * Animates the searching text in pageSearchTv1; it is started once in initData.
     */
    private DotsAnimator dotsAnimator;

    public CardDeviceFragment() {
    }

    public CardDeviceFragment(DeviceTypeInfo deviceTypeInfo) {
        this.deviceTypeInfo = deviceTypeInfo;
    }

    /**
     * @return 当前fragment的布局id
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_card_device;
    }

    /**
     * @return 返回 {@link BR#viewModel} 的id, 表示VM绑定到xml中
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Registered in onAttach. BLE connect and disconnect both pass the event's device and the
     * adapter state to setBleDeviceConnectState, which decides the result itself. Both HID events
     * re-check USB state using this card's type.
     */
    @Subscribe
    public void onDeviceMessage(DeviceMessage event) {
        switch (event.getEventType()) {
            case DeviceMessage.BLE_DEVICE_CONNECT:
                Log.e(TAG, "onDeviceMessage: -------BLE_DEVICE_CONNECT---------");
                boolean isBleEnable = SoldaFenBle.getInstance().isBlueEnable();
                BleDevice bleDevice = (BleDevice) event.getExtraBean();
                setBleDeviceConnectState(isBleEnable,bleDevice);
                break;
            case DeviceMessage.BLE_DEVICE_DISCONNECT:
                Log.e(TAG, "onDeviceMessage: -------BLE_DEVICE_DISCONNECT--------+ble isconneted:  "+SoldaFenBle.getInstance().isConnect());
                BleDevice disBleDevice = (BleDevice) event.getExtraBean();
                boolean isBleDisEnable = SoldaFenBle.getInstance().isBlueEnable();
                setBleDeviceConnectState(isBleDisEnable, disBleDevice);
                break;
            // USB 连接状态变化
            case DeviceMessage.HID_DEVICE_CONNECT:
            case DeviceMessage.HID_DEVICE_DISCONNECT:
                Log.e(TAG, "onDeviceMessage: -----------------viewModel.deviceTpye == "+viewModel.deviceTpye);
                checkUSBConnectState(viewModel.deviceTpye);
                break;
            default:
                break;
        }
    }
    public static final int MSG_CHECK_USB_CONNECT_STATE = 0;

    @Override
    public void initData() {
        super.initData();
        // Without a DeviceTypeInfo nothing below runs: no listeners, no observers, no animator, no
        // loading popup.
        if (deviceTypeInfo == null) {
            return;
        }
        // Stores the currently connected BLE device, if any, on deviceTypeInfo and refreshes the
        // labels. It passes SoldaFenBle's connection flag as the enabled argument.
        setBleDeviceConnectState(SoldaFenBle.getInstance().isConnect(), SoldaFenBle.getInstance().getConnectBleDevice());
        // Must precede the click handlers below, since they call loadingPopup.show() directly.
        initDialog();
        viewModel.initData(requireActivity());
        mPermission = new String[]{permission.ACCESS_FINE_LOCATION};
        //此处初始化设备类型Code，需要拿出来使用，在收到消息的时候进行事件判断
        viewModel.deviceTpye = deviceTypeInfo.getDeviceTypeCode();
        Log.e(TAG, " deviceTypeInfo == " + deviceTypeInfo.toString());

        // Applies a USB state the host set before initialization; -1 leaves the view model's own
        // value.
        if (initUsbConnState != -1) {
            viewModel.usbConnectState.set(initUsbConnState);
        }

        // DEVICE_LS_T22 marks Wi‑Fi state 1 only when Wi‑Fi is on. The nine USB types load the
        // insert-hint GIF, with the static image as a placeholder.
        if (viewModel.deviceTpye == DeviceType.DEVICE_LS_T22) {
            if (WifiUtils.isWifiEnabled(getActivity())) {
                viewModel.wifiState.set(1);
            }
        } else if (viewModel.deviceTpye == DeviceType.DEVICE_KM18
                || viewModel.deviceTpye == DeviceType.DEVICE_KM18C
                || viewModel.deviceTpye == DeviceType.DEVICE_KM20
                || viewModel.deviceTpye == DeviceType.DEVICE_KM23MAX
                || viewModel.deviceTpye == DeviceType.DEVICE_KM19
                || viewModel.deviceTpye == DeviceType.DEVICE_CM36PRO
                || viewModel.deviceTpye == DeviceType.DEVICE_VM15
                || viewModel.deviceTpye == DeviceType.DEVICE_CM26PRO
                || viewModel.deviceTpye == DeviceType.DEVICE_CM36) {
            Glide.with(binding.getRoot()).asGif().load(R.mipmap.gif_rx_insert).placeholder(R.mipmap.rx_insert).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivRxInsert);
        }

        // Fades the insert hint from alpha 1 to 0 over ANI_DURATION, which is 300 ms. The field is
        // declared further down, but field initializers run before initData, so the value is
        // already set. On completion the view becomes GONE, and startInsetImgAni then refuses to
        // restart it.
        mInsetAnimator = ObjectAnimator.ofFloat(binding.ivRxInsert, "alpha", 1.0f, 0.0f);
        mInsetAnimator.setDuration(ANI_DURATION);
        mInsetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.ivRxInsert.setVisibility(View.GONE);
            }
        });

        // The title, subtitle and icon all come from DeviceRes by type code. The subtitle later
        // gates setBleDeviceConnectState against the current device name.
        binding.itemPageTitle.setText(DeviceRes.getPageTitle(requireActivity(), deviceTypeInfo.getDeviceTypeCode()));
        binding.tvDeviceType.setText(DeviceRes.getPageSubtitle(deviceTypeInfo.getDeviceTypeCode()));
        binding.pageGoImg.setImageResource(DeviceRes.getDeviceIcon(deviceTypeInfo.getDeviceTypeCode()));
        viewModel.wifiNameState.set(getResources().getString(R.string.tisp_connect_device));

        // Only the two BLE types with notes get text; every other type gets an empty note.
        if (viewModel.deviceTpye == DeviceType.DEVICE_KM23B) {
            binding.tvBleNotes.setText(requireContext().getResources().getString(R.string.ble_notes));
        } else if (viewModel.deviceTpye == DeviceType.DEVICE_KM19B) {
            binding.tvBleNotes.setText(requireContext().getResources().getString(R.string.ble_notes_19));
        } else {
            binding.tvBleNotes.setText("");
        }

        // For DEVICE_LS_T22, a denied location permission opens a dialog whose second button leads
        // to the permission settings screen. With the permission granted, a supported Wi‑Fi device
        // gets a loading spinner and a first-message request, and anything else gets a toast.
        // Other types hand the click to the host listener.
        binding.pageGoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.deviceTpye == DeviceType.DEVICE_LS_T22) {
                    if (XXPermissions.getDenied(getActivity(), mPermission).size() > 0) {
                        String string = getResources().getString(R.string.read_local_permission_1);
                        new XPopup.Builder(getActivity()).hasShadowBg(false).isViewMode(true)
                                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                                .asCustom(new ConfirmDialog(getActivity())
                                        .setConfirmContent(string + "")
                                        .setConfirmTitle(R.string.please_authorize)
                                        .setConfirmTv2(R.string.home_eyepiece_set)
                                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                            @Override
                                            public void OnOneClick() {
                                            }
                                            @Override
                                            public void OnTwoClick() {
                                                XXPermissions.startPermissionActivity(getActivity(), mPermission);
                                            }
                                        })).show();
                    } else {
                        if (WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
                            loadingPopup.show();
                            EyepieceCMD.getInstance(getActivity()).getFirstDeviceMsg();
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.connect_corresponding_device));
                        }
                    }
                }else{
                    if (mCardItemOnClickListener != null) {
                        mCardItemOnClickListener.onImageClick();
                    }
                }
            }
        });


        // The state text, the open-BLE row and the BLE-state text below all forward to the same
        // host callback as the device image.
        binding.tvDeviceState.setOnClickListener(v -> {
            if (mCardItemOnClickListener != null) {
                mCardItemOnClickListener.onImageClick();
            }
        });

        binding.llToOpenBle.setOnClickListener(view -> {
            if (mCardItemOnClickListener != null) {
                mCardItemOnClickListener.onImageClick();
            }
        });

        binding.tvBleState.setOnClickListener(v -> {
            if (mCardItemOnClickListener != null) {
                mCardItemOnClickListener.onImageClick();
            }
        });

        // Opens the help page in a browser, using the URL that getHelp returns for the current app
        // language code.
        binding.pageHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(EyepieceCMD.getInstance(getActivity()).getHelp(CustomLanguageUtils.getSetLanguageLocale().getLanguage())));
                startActivity(intent); //跳转浏览器展示
            }
        });
        // Passes the whole DeviceTypeInfo under the key "deviceTypeMsg" to the settings screen.
        binding.pageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DRouter.build("/nwEyepiece/EyepieceSettingActivity")
                        .putExtra("deviceTypeMsg",deviceTypeInfo)
                        .start();
            }
        });

        // The permission gate is the same as for the device image. After it, a Wi‑Fi connection to
        // a supported device refreshes the device state behind the spinner, and every other case
        // opens the system Wi‑Fi settings.
        binding.goconnectwifi.setOnClickListener(view -> {
            if (XXPermissions.getDenied(getActivity(), mPermission).size() > 0) {
                String string = getResources().getString(R.string.read_local_permission_1);
                new XPopup.Builder(getActivity()).hasShadowBg(false).isViewMode(true)
                        .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                        .asCustom(new ConfirmDialog(getActivity())
                                .setConfirmContent(string + "")
                                .setConfirmTitle(R.string.please_authorize)
                                .setConfirmTv2(R.string.home_eyepiece_set)
                                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                    @Override
                                    public void OnOneClick() {
                                    }
                                    @Override
                                    public void OnTwoClick() {
                                        XXPermissions.startPermissionActivity(getActivity(), mPermission);
                                    }
                                })).show();

                } else {
                if (viewModel.wifiConnectState.get()) {
                    if (WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
                        loadingPopup.show();
                        //刷新设备状态
                        EyepieceCMD.getInstance(getActivity()).getFirstDeviceMsg();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        binding.goopenwifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        // Starts once per initData; nothing shown here stops it.
        dotsAnimator = new DotsAnimator();
        dotsAnimator.startAnimating(binding.pageSearchTv1);

        // Observers are tied to the fragment's view lifecycle and are removed when the view is
        // destroyed.
        viewModel.startVideo.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isnetwork) {
                // Reacts only on the DEVICE_LS_T22 card. True dismisses the spinner, refreshes the
                // Wi‑Fi label, starts cyclic message polling and opens the play screen; false only
                // shows a network-error toast.
                if (deviceTypeInfo.getDeviceTypeCode() == DeviceType.DEVICE_LS_T22) {
                    if (isnetwork) {
                        loadingPopup.dismiss();
                        Log.e(TAG, "onChanged: 跳转");
                        binding.goconnectwifi.setText(!WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext()) ?
                                getResources().getString(R.string.tisp_connect_device) : WifiUtils.getWIFISSID(getActivity()));

                        EyepieceCMD.getInstance(getActivity()).cycleGetMsg();
                        DRouter.build("/nwEyepiece/EyepiecePlayActivity").start();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.netword_error));
                    }
                }
            }
        });


        // Shows the current SSID when WifiUtils recognises a supported device, otherwise the
        // connect-device prompt. Both observers below repeat this refresh.
        binding.goconnectwifi.setText(!WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext()) ?
                getResources().getString(R.string.tisp_connect_device) : WifiUtils.getWIFISSID(getActivity()));

        viewModel.currentDeviceState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isnetwork) {
                // Requests the firmware version only when the state is true; the Wi‑Fi label is
                // refreshed either way.
                if (isnetwork) {
                    EyepieceCMD.getInstance(getActivity()).getDeviceMsgVersion();
                }
                binding.goconnectwifi.setText(!WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext()) ?
                        getResources().getString(R.string.tisp_connect_device) : WifiUtils.getWIFISSID(getActivity()));
            }
        });

        viewModel.showUpdateDialog.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void o) {
                // Skips while a firmware dialog is already up, and on any card other than
                // DEVICE_LS_T22.
                if (isShowOnce) {
                    return;
                }
                if (deviceTypeInfo.getDeviceTypeCode() != DeviceType.DEVICE_LS_T22) {
                    return;
                }
                showNewFirmware();
            }
        });

        viewModel.showNetworkError.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The spinner is dismissed only if it is showing. When connected to a supported
                // device with mobile data enabled, the toast asks the user to turn mobile data off
                // instead of showing the generic error.
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                if (WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
                    if (NetworkUtils.getMobileDataEnabled()) {
                        ToastUtils.showShort(getResources().getString(R.string.close_mobile_data));
                    } else {
                        ToastUtils.showShort(R.string.netword_error);
                    }
                } else {
                    ToastUtils.showShort(R.string.netword_error);
                }
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The BLE teardown runs before the host is told to delete the card.
                disconnectCurrBleDev();
                if (mCardItemOnClickListener != null){
                    mCardItemOnClickListener.onDeleteClick();
                }
            }
        });
    }

    /**
     * Acts only when something is connected, this card's stored BLE device maps to this card's
     * title, and its address equals the connected device's address. It then disconnects BLE and
     * clears the remembered MAC. Next it looks for a connected classic device whose address equals
     * the BLE device's EDR MAC and unpairs the first match.
     */
    private void disconnectCurrBleDev(){
        if (SoldaFenBle.getInstance().getConnectBleDevice() != null
                && BleDeviceUtils.getDeviceNameByBleName(deviceTypeInfo.getBleDevice().getName()).equals(DeviceRes.getCardTitle(getActivity(), deviceTypeInfo.getDeviceTypeCode()))
                && SoldaFenBle.getInstance().getConnectBleDevice().getDeviceAddress().equals(deviceTypeInfo.getBleDevice().getDeviceAddress())) {
            SoldaFenBle.getInstance().disconnect();
            SoldaFenBle.getInstance().setLastConnectedMacEmpty();
            //本地经典蓝牙断开
            List<BluetoothDevice> bluetoothDevices=BluetoothUtils.getInstance().getConnectedBluetoothMics();
            if(bluetoothDevices!=null&&!bluetoothDevices.isEmpty() ){
                BluetoothDevice foundDevice = null;
                // 取BLE对应的经典蓝牙
                if(SoldaFenBle.getInstance().getConnectBleDevice()!=null) {
                    for (BluetoothDevice device : bluetoothDevices) {
                        if (device.getAddress().equals(SoldaFenBle.getInstance().getConnectBleDevice().getEdrMac())) {
                            foundDevice = device;
                            break;
                        }
                    }
                }
                if(foundDevice!=null) {
                    BluetoothPairingManager.getInstance().unpairDevice(foundDevice);
                }
            }
        }
    }

    /**
     * A spinner popup with no animation that the back key can dismiss; one instance is reused for
     * every request.
     */
    private void initDialog() {
        loadingPopup = new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasNavigationBar(false)
                .animationDuration(0)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .dismissOnBackPressed(true)
                .isLightNavigationBar(true)
                .asLoading("" + getResources().getString(R.string.home_loading),
                        LoadingPopupView.Style.Spinner);
    }

    /**
     * The flag is set before showing, so events that arrive while the dialog is open are ignored
     * until a button clears it.
     */
    private void showNewFirmware() {
        isShowOnce = true;
        new XPopup.Builder(getActivity()).hasShadowBg(false)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null)).asCustom(new ConfirmDialog(getActivity())
                        .setConfirmContent(R.string.tips_new_version).
                                setConfirmTv2(R.string.tips_go_update).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                                isShowOnce = false;
                            }

                            @Override
                            public void OnTwoClick() {
                                isShowOnce = false;
                                DRouter.build("/nwEyepiece/EyepieceSettingActivity")
                                        .putExtra("deviceTypeMsg", deviceTypeInfo)
                                        .start();
                            }
                        })).show();
    }

    /**
     * 要刷新支持的设备
     */
    @Override
    public void onResume() {
        // On each return to the screen: refreshes Wi‑Fi state for supported devices, re-reads the
        // Bluetooth state, asks for auto-connect when the adapter is on, then recomputes the BLE
        // labels from the current connection.
        super.onResume();
        if (WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
            viewModel.refreshWifiState();
        }
        viewModel.bleState.set(BluetoothCheckUtil.checkBluetooth(requireActivity()));
        if (SoldaFenBle.getInstance().isBlueEnable()) {
            SoldaFenBle.getInstance().autoConnectDevice();
        }
        setBleDeviceConnectState(SoldaFenBle.getInstance().isBlueEnable(), SoldaFenBle.getInstance().getConnectBleDevice());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 动画执行时间
     */
    private long ANI_DURATION = 300;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with the unregister in onDetach, so events arrive throughout the attached period,
        // including while the view is not yet created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Starts from "connected" only when HID is connected and the global current-device info
     * exists. Each USB type then checks the reported device name; for DEVICE_KM20, "KM20" or
     * "KM20A" stays connected and any other name becomes disconnected. Any type without a case is
     * always disconnected.
     */
    private void checkUSBConnectState(int deviceTypeCode) {
        boolean isThisDeviceConneted = false;
        //连接上hid 且当前连接设备的信息保存不为空
        boolean isHidConnected = HIDCommManager.getInstance().isConnected();
        Log.e(TAG, "checkUSBConnectState: hid isConnected =  " + isHidConnected);
        if (isHidConnected && AppGlobalValues.getInstance().getCurrentDeviceIdInfo() != null) {
            isThisDeviceConneted = true;
            // 按设备类型Code判断当前USB连接的是否为本设备
            switch (deviceTypeCode) {
                case DeviceType.DEVICE_KM18:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18") &&
                            !AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18A")){
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_KM18C:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM18C")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_KM20:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM20") &&
                            !AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM20A")){
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_KM19:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM19")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_KM23MAX:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("KM23MAX")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_CM36PRO:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36Pro")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_VM15:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("VM15")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_CM26PRO:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM26Pro")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                case DeviceType.DEVICE_CM36:
                    if (!AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceName().equals("CM36")) {
                        isThisDeviceConneted = false;
                    }
                    break;
                default:
                    isThisDeviceConneted = false;
                    break;
            }
        } else {
            Log.e(TAG, "checkUSBConnectState:------- currentDevice is null ");
        }
        // The check comes after the name match, so a card without DeviceTypeInfo computes the
        // result but never stores it.
        if (deviceTypeInfo == null)
            return;
        Log.e(TAG, "checkUSBConnectState:------- isThisDeviceConneted= " + isThisDeviceConneted);
        deviceTypeInfo.deviceConnectState = isThisDeviceConneted ? DeviceTypeInfo.CONNECTED : DeviceTypeInfo.DISCONNECTED;
        // The cached list is written back only when the first read returns non-null. The second
        // read supplies the copy that is edited and saved.
        List<DeviceTypeInfo> deviceTypeInfoList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息",DeviceTypeInfo.class);
        if (deviceTypeInfoList != null) {
            List<DeviceTypeInfo> deviceTypeInfoList2 = SharedPreferencesUtils.getDataList("缓存设备类型列表信息",DeviceTypeInfo.class);
            if (deviceTypeInfoList2.size() > 0) {
                // Only the first cached entry with this type code is updated; the list is saved
                // even when no entry matches.
                for (int i = 0; i < deviceTypeInfoList2.size(); i++) {
                    if (deviceTypeInfoList2.get(i).getDeviceTypeCode() == deviceTypeCode) {
                        deviceTypeInfoList2.get(i).deviceConnectState = isThisDeviceConneted ? DeviceTypeInfo.CONNECTED : DeviceTypeInfo.DISCONNECTED;
                        break;
                    }
                }
            }
            SharedPreferencesUtils.setDataList("缓存设备类型列表信息", deviceTypeInfoList2);
        }
        // usbConnectState takes the DeviceTypeInfo constants. DISCONNECTED restores the hint to
        // full opacity and makes it visible, which also lets a later fade run again.
        viewModel.usbConnectState.set(deviceTypeInfo.deviceConnectState);
        if (deviceTypeInfo.deviceConnectState == DeviceTypeInfo.DISCONNECTED) {
            binding.ivRxInsert.setAlpha(1.0f);
            binding.ivRxInsert.setVisibility(View.VISIBLE);
        } else {
            startInsetImgAni();
        }
    }

    /**
     * Created in initData, so startInsetImgAni depends on initData having completed.
     */
    private ObjectAnimator mInsetAnimator;

    /**
     * Starts only if the animator has not started and the hint has not already been hidden; after
     * a completed fade the hint stays GONE until a disconnect path makes it visible again.
     */
    private void startInsetImgAni() {
        if (!mInsetAnimator.isStarted() && binding.ivRxInsert.getVisibility() != View.GONE) {
            mInsetAnimator.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Also unregisters through EventBusUtil, here and in onDestroy, in addition to the
        // onDetach unregister.
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        EventBusUtil.unregister(this);
    }
}
