/*
 * Shows the settings list for a connected eyepiece device and turns row clicks into device
 * commands. Row 1 formats storage, row 2 does a factory reset, and row 3 opens the firmware page
 * only when a cached server version is newer than the device's. The device type comes from the
 * intent extras into the view model. The toolbar's right text deletes the device page, announces
 * the deletion on the event bus and closes the screen. Each resume shows the shared loading popup
 * and asks for device info, and the view model's LiveData observers later dismiss it, set row
 * clickability or close the screen.
 */
package com.soldafen.nweyepiece.control;

import com.didi.drouter.annotation.Router;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.WifiUtils;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.adapter.EyepieceSettingAdapter;
import com.soldafen.nweyepiece.control.viewmodel.EyepieceSettingViewModel;
import com.soldafen.nweyepiece.databinding.ActivityEyepieceSettingBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

@Router(path = "/nwEyepiece/EyepieceSettingActivity")
public class EyepieceSettingActivity extends BaseActivity<ActivityEyepieceSettingBinding, EyepieceSettingViewModel> {

    private static final String TAG = "EyepieceSettingActivity";
    /**
     * Shared by the format, device-query and factory-reset flows and built in initDialog; every
     * use except the wifiState observer calls it with no null check.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Its click listener reports a row position, and its clickable flag follows the device-support
     * result.
     */
    private EyepieceSettingAdapter settingAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_eyepiece_setting;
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
    public void initData() {
        super.initData();

        initDialog();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "deviceTypeMsg" extra is cast to DeviceTypeInfo; deviceCode is copied only when
            // that cast result is non-null, otherwise both fields keep their view-model values.
            viewModel.currentDeviceTypeInfo = (DeviceTypeInfo) extras.getSerializable("deviceTypeMsg");
            if (viewModel.currentDeviceTypeInfo!=null)
                viewModel.deviceCode = viewModel.currentDeviceTypeInfo.getDeviceTypeCode();
        }

        settingAdapter = new EyepieceSettingAdapter(this);
        binding.settingRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.settingRcv.setAdapter(settingAdapter);
        settingAdapter.setOnEyepieceSettingClickListener(new EyepieceSettingAdapter.OnEyepieceSettingClick() {
            @Override
            public void onClick(int position) {
                // Only positions 1, 2 and 3 are handled, so a click on any other position (for
                // example 0) does nothing.
                switch (position){
                    case 1:
                        new XPopup.Builder(EyepieceSettingActivity.this)
                                .hasShadowBg(false)
                                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                                .asCustom(new ConfirmDialog(EyepieceSettingActivity.this)
                                        .setConfirmContent(R.string.home_del_tf)
                                        .setConfirmTv2(R.string.home_tf_clear)
                                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                            @Override
                                            public void OnOneClick() {

                                            }

                                            @Override
                                            public void OnTwoClick() {
                                                // The popup opened here is closed by the clearTF
                                                // observer, or by the wifiState observer if Wi-Fi
                                                // drops, which also finishes the screen.
                                                loadingPopup.show();
                                                EyepieceCMD.getInstance(EyepieceSettingActivity.this).format();
                                            }
                                        })).show();
                        break;
                    case 2:
                        // Unlike formatting, no popup is shown here; the set_factory_reset
                        // observer shows it when the result is true and toasts success when it is
                        // false.
                        new XPopup.Builder(EyepieceSettingActivity.this)
                                .hasShadowBg(false)
                                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                                .asCustom(new ConfirmDialog(EyepieceSettingActivity.this)
                                        .setConfirmContent(R.string.home_clear_all_reset)
                                        .setConfirmTv2(R.string.home_sure)
                                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                            @Override
                                            public void OnOneClick() {

                                            }

                                            @Override
                                            public void OnTwoClick() {
                                                EyepieceCMD.getInstance(EyepieceSettingActivity.this).set_factory_reset();
                                            }
                                        })
                                ).show();
                        break;
                    case 3:
                        // Both cached objects must exist under these preference keys; if either is
                        // null the "already latest" toast is shown and no update page opens.
                        EyepieceDeviceInfo eyepieceDeviceInfo = SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class);
                        FirmwareResultData firmwareResultData = SharedPreferencesUtils.getData("新版本固件缓存信息", FirmwareResultData.class);
                        if (eyepieceDeviceInfo != null && firmwareResultData != null) {
                            String appVersion = eyepieceDeviceInfo.getData().getDev_app_ver();
                            String serverVersion = firmwareResultData.getVersionCode();
                            // Compares the device app version with the server versionCode, and
                            // only a true result opens DeviceFirmwareActivity; otherwise the same
                            // "latest" toast as the missing-cache case appears.
                            if (EyepieceCMD.needUpdate(appVersion, serverVersion)) {
                                startActivity(DeviceFirmwareActivity.class);
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.home_local_is_new_version));
                            }
                        }else {
                            ToastUtils.showShort(getResources().getString(R.string.home_local_is_new_version));
                        }
                        break;
                }
            }
        });
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.home_set);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.VISIBLE);
        binding.toolBar.toolBarRightTv.setText(R.string.home_page_del);
        binding.toolBar.toolBarRightTv.setOnClickListener(v -> {
            // pageDel returns the deleted entry or null; the event is sent only for a non-null
            // entry, but the screen finishes either way.
            DeviceTypeInfo mDeviceTypeInfo = viewModel.pageDel();
            if (mDeviceTypeInfo!=null)
                EventBusUtil.sendEvent(new EyepieceEvent<DeviceTypeInfo>(CommonEvent.NOTIFY_DEL_DEVICE_TO_PAGE_MSG, mDeviceTypeInfo));
            finish();
        });

        // Acts only while the loading popup is showing: false means the connection was lost
        // mid-operation, so the popup is closed and the screen exits; true is ignored.
        viewModel.wifiState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (loadingPopup!=null){
                    if (loadingPopup.isShow()){
                        if (!aBoolean){
                            loadingPopup.dismiss();
                            finish();
                        }
                    }
                }
            }
        });
        viewModel.set_factory_reset.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True means the reset is in progress, so loading is shown; false is treated as
                // completion and shows the success toast.
                if (aBoolean){
                    loadingPopup.show();
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.tisp_success));
                }
            }
        });
        viewModel.isSupportDevice.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // This answers the getDeviceMsg request from onResume; the popup is dismissed for
                // both results, and true also re-renders the rows after re-enabling clicks.
                loadingPopup.dismiss();
                if(!aBoolean){
                    settingAdapter.setClickable(false);
                }else{
                    settingAdapter.setClickable(true);
                    settingAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.clearTF.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The emitted value is ignored; any emission ends the format wait.
                loadingPopup.dismiss();
            }
        });
    }

    private void initDialog() {
        // The spinner shows the device-offline text, has no animation and ignores the back button,
        // so only the observers close it.
        loadingPopup = new XPopup.Builder(EyepieceSettingActivity.this)
                .animationDuration(0)
                .hasShadowBg(false)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .asLoading(getResources().getString(R.string.device_no_online), LoadingPopupView.Style.Spinner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device is queried again each time the screen becomes visible. The rows are set with
        // setClickable(true) before the request, and the isSupportDevice observer settles the final
        // state.
        if (WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
            settingAdapter.setClickable(true);
            loadingPopup.show();
            EyepieceCMD.getInstance(this).getDeviceMsg();
        } else {
            // Only this branch checks settingAdapter for null before use.
            if (null!=settingAdapter){
                settingAdapter.setClickable(false);
            }
            ToastUtils.showShort(getResources().getString(R.string.tisp_connect_device));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the EyepieceCMD instance that every command on this screen was sent through.
        EyepieceCMD.getInstance(EyepieceSettingActivity.this).destroyInstance();
    }
}
