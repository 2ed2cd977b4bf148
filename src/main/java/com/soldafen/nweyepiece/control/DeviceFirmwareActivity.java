/*
 * Shows the device firmware screen: once the view model's initVersionInfo has filled
 * firmwareResultData, the screen shows that package's version, formatted size and update log, plus
 * the local version read from shared preferences. Tapping update passes the version code as
 * "fileName" to FirmwareUpdateActivity and closes this screen.
 */
package com.soldafen.nweyepiece.control;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.DeviceFirmwareViewModel;
import com.soldafen.nweyepiece.databinding.ActivityDeviceFirmwareBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class DeviceFirmwareActivity extends BaseActivity<ActivityDeviceFirmwareBinding, DeviceFirmwareViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_firmware;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Uses the same #282828 shade that getTopPlaceholderColor returns below, so the status bar
        // and the top placeholder match.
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
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.home_version);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        // This call must come before the null check below, because the labels are filled only when
        // it leaves firmwareResultData non-null; while it stays null, the labels keep their layout
        // text.
        viewModel.initVersionInfo();
        if (viewModel.firmwareResultData != null) {
            binding.firmwareTv.setText("v"+ viewModel.firmwareResultData.getVersionCode());
            binding.firmwareSizeTv.setText(FileOperations.formatSize(viewModel.firmwareResultData.getPackageSize()));
            binding.firmwareTips.setText(viewModel.firmwareResultData.getUpdateLog());
        }
        binding.firmwareUpdate.setOnClickListener(v -> {
            // The button does nothing until firmware data exists. When it does, this screen
            // finishes, so going back from the update screen does not return here.
            if (viewModel.firmwareResultData != null) {
                Bundle bundle = new Bundle();
                bundle.putString("fileName", viewModel.firmwareResultData.getVersionCode());
                startActivity(FirmwareUpdateActivity.class, bundle);
                finish();
            }
        });

        // Reads the EyepieceDeviceInfo stored under this preferences key; its dev_app_ver is
        // formatted into the local_version string for the label below.
        EyepieceDeviceInfo data = SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class);
        binding.firmwareLocalVersion.setText(getString(R.string.local_version, data.getData().getDev_app_ver()));
        // ScrollingMovementMethod lets a long update log scroll inside its text view instead of
        // being cut off.
        binding.firmwareTips.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
