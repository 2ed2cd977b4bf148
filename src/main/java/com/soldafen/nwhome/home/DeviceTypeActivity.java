/*
 * Shows the available device types in a two-column grid and handles a tap on one of them. Every
 * tap stores the tapped type in SharedPreferences as the current type. It is then added to a
 * cached list of types only when its code is not already there. For DEVICE_LS_T22 that add first
 * needs fine location permission, requested through a confirm dialog and XXPermissions. When no
 * permission is missing, location services must also be on, otherwise the system location settings
 * open instead. A successful add writes the list back, posts an EventBus event carrying the type,
 * and finishes the activity 200 ms later.
 */
package com.soldafen.nwhome.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.BluetoothCheckUtil;
import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.databinding.ActivityDeviceTypeBinding;
import com.soldafen.nwhome.home.adapter.DeviceTypeAdapter;
import com.soldafen.nwhome.home.viewmodel.DeviceTypeViewModel;
import com.soldafen.nwhome.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

/**
 * 设备类型
 */
public class DeviceTypeActivity extends BaseActivity<ActivityDeviceTypeBinding, DeviceTypeViewModel> {
    //设备类型适配器
    private DeviceTypeAdapter adapter;
    /**
     * Holds only fine location; read both by the denied-permission check in the tap handler and by
     * requestEyePermissions.
     */
    private String[] mPermission;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_type;
    }

    @Override
    public int initVariableId() {
        return com.soldafen.nwhome.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.color_282828,false);
        setFullScreen(false);
    }

    @Override
    protected int getTopPlaceholderColor() {
        // Same colour as the status bar set in initParam; the bottom placeholder uses it too.
        return Color.parseColor("#282828");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();
        // Assigned before the tap listener is registered below, so it is set before any tap can
        // read it.
        mPermission = new String[]{Permission.ACCESS_FINE_LOCATION};
        binding.toolBar.toolBarLeftImg.setOnClickListener(v->viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.home_device_type_add);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        // The grid content comes from the static LoadDeviceType on the view model and is handed to
        // the adapter as is.
        List<DeviceTypeInfo> ksList = DeviceTypeViewModel.LoadDeviceType();
        adapter = new DeviceTypeAdapter(this,ksList);
        //设置网格布局管理器
        GridLayoutManager manager = new GridLayoutManager(this,2);
        binding.deviceTypeRcv.setLayoutManager(manager);
        binding.deviceTypeRcv.addItemDecoration(new GridSpacingItemDecoration(32));
        binding.deviceTypeRcv.setAdapter(adapter);
        adapter.setOnDeviceTypeClickListener((position, deviceTypeInfo) -> {

            List<DeviceTypeInfo> mDeviceTypeList = new ArrayList<>();
            //缓存当前设备类型信息
            SharedPreferencesUtils.setData("当前设备类型信息",deviceTypeInfo);
            //缓存设备类型列表信息
            List<DeviceTypeInfo> list = SharedPreferencesUtils.getDataList("缓存设备类型列表信息",DeviceTypeInfo.class);
            // With no cached list yet, the tapped type becomes its only entry, and none of the
            // permission, location, event or finish steps below run.
            if (list == null){
                mDeviceTypeList.add(deviceTypeInfo);
                SharedPreferencesUtils.setDataList("缓存设备类型列表信息",mDeviceTypeList);
            }else {
                // Reads the list again; this copy is the one appended to and written back when the
                // type is added.
                List<DeviceTypeInfo> deviceTypeList = SharedPreferencesUtils.getDataList("缓存设备类型列表信息",DeviceTypeInfo.class);
                boolean isHave = false;
                // isHave ends true only if some cached entry has the tapped type code; for
                // example, cached codes 1 and 3 with a tap on 3 give true, and nothing after this
                // runs for that tap.
                if (deviceTypeList.size() > 0) {
                    for (DeviceTypeInfo deviceTypeInfo1 : deviceTypeList) {
                        if (deviceTypeInfo1.getDeviceTypeCode() == deviceTypeInfo.getDeviceTypeCode()) {
                            isHave = true;
                            break;
                        } else {
                            isHave = false;
                        }
                    }
                }
                if (!isHave){

                    List<String> deniedPermission= null;
                    // Only DEVICE_LS_T22 checks location permission; for any other code
                    // deniedPermission stays null and the flow goes straight to the location
                    // services check.
                    if (deviceTypeInfo.getDeviceTypeCode() == DeviceType.DEVICE_LS_T22){
                        deniedPermission = XXPermissions.getDenied(this ,mPermission);
                    }

                    if (deniedPermission != null && deniedPermission.size() > 0) {
                        //申请定位权限
                        String title = getResources().getString(R.string.read_local_permission_1);
                        // Only the dialog's second button starts the permission request and the
                        // first does nothing; the type is not saved in either case, so it must be
                        // tapped again once permission is granted.
                        new XPopup.Builder(this)
                                .hasShadowBg(false)
                                .isViewMode(true)
                                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                                .asCustom(new ConfirmDialog(this)
                                        .setConfirmContent(title + "")
                                        .setConfirmTitle(R.string.home_kind_tips)
                                        .setConfirmTv2(R.string.home_sure)
                                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                            @Override
                                            public void OnOneClick() {
                                            }

                                            @Override
                                            public void OnTwoClick() {
                                                requestEyePermissions();
                                            }
                                        })).show();
                    }else {

                        // Permission is not missing but location services are off: the system
                        // location settings open and the type is not saved.
                        if (!BluetoothCheckUtil.isGpsEnabled(this)
                        )
                        {
                            //定位未开启时跳转到系统定位设置
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        } else {
                            //先将新设备类型信息保存到原来原有缓存的列表里面
                            deviceTypeList.add(deviceTypeInfo);
                            SharedPreferencesUtils.setDataList("缓存设备类型列表信息",deviceTypeList);
                            // Subscribers get the new type before the screen closes; the Handler
                            // posts to the looper of the thread running the tap handler.
                            EventBusUtil.sendEvent(new EyepieceEvent<DeviceTypeInfo>(CommonEvent.NOTIFY_ADD_DEVICE_TO_PAGE_MSG, deviceTypeInfo));
                            new Handler().postDelayed(() -> {
                                finish();
                            }, 200);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests mPermission; the granted callback only logs, so the add flow does not resume on its
     * own.
     */
    private void requestEyePermissions() {
        XXPermissions.with(this)
                .permission(mPermission)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("TAG", "onGranted: onGranted" + all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was denied permanently; XXPermissions
                        // then opens the app's permission settings page so it can be granted by
                        // hand.
                        if (never) {
                            //被永久拒绝授权，请手动授予权限
                            XXPermissions.startPermissionActivity(DeviceTypeActivity.this, mPermission);
                        }
                    }
                });
    }
}
