/*
 * Microphone settings screen that binds the activity_mic_setting layout to a MicSettingViewModel
 * and wires its toolbar and rows once in initData. The help row is hidden when the current device
 * connects over BLE or is one of several listed device types. Otherwise, tapping it opens a help
 * URL chosen by the app's language. The format row asks for confirmation, then calls setTx1Format
 * and setTx2Format on the shared JXControl instance.
 */
package com.soldafen.nwadevice.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.nwadevice.BR;
import com.soldafen.nwadevice.R;
import com.soldafen.nwadevice.databinding.ActivityMicSettingBinding;
import com.soldafen.nwadevice.viewmodel.MicSettingViewModel;
import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.utils.CustomLanguageUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 麦克风设置
 */
public class MicSettingActivity extends BaseActivity<ActivityMicSettingBinding, MicSettingViewModel> {
    //界面日志TAG
    private static final String TAG = MicSettingActivity.class.getSimpleName();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The base activity inflates this layout and creates the binding from it.
        return R.layout.activity_mic_setting;
    }

    @Override
    public int initVariableId() {
        // The base class assigns the view model to this binding variable, so it must match the
        // variable declared in the layout.
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Status bar colour and the placeholder colours below are all set to the same dark shade
        // so the edges match the screen.
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }

    @Override
    protected int getTopPlaceholderColor() {
        // Parsed from a hex string into an ARGB int. The bottom placeholder returns the same
        // value.
        return Color.parseColor("#282828");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();
        initDialog();
        Bundle bundle = getIntent().getExtras();
        // With no current device, the help row keeps its layout visibility and none of the checks
        // below run.
        if(null != AppGlobalValues.getInstance().getCurrentDeviceIdInfo()){
            // BLE connections never show the help row.
            if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceConnectType() == DeviceIdInfo.DeviceConnectType.BLE){
                binding.rlHelp.setVisibility(View.GONE);
            }
            // These seven device types also hide the help row, whatever their connect type.
            // Supporting another model here means adding another clause.
            if(AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_KM23MAX ||
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_KM19 ||
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_KM18C ||
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_CM36PRO ||
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_VM15 ||
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_CM26PRO ||
                    AppGlobalValues.getInstance().getCurrentDeviceIdInfo().getDeviceTypeCode() == DeviceType.DEVICE_CM36
            ){
                binding.rlHelp.setVisibility(View.GONE);
            }
        }
        // The back arrow delegates to the view model rather than finishing the activity directly.
        binding.toolBar.toolBarLeftImg.setOnClickListener(view -> viewModel.onBackPressed());
        binding.toolBar.toolBarCenterTv.setText(R.string.generic_more);
        binding.toolBar.toolBarRightImg.setVisibility(View.GONE);
        binding.toolBar.toolBarRightTv.setVisibility(View.GONE);
        binding.rlHelp.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uses the language code of the locale picked in the app's own language setting, such
            // as "en". ACTION_VIEW lets the system choose which app opens the URL.
            intent.setData(Uri.parse(EyepieceCMD.getInstance(MicSettingActivity.this).getMicHelp(CustomLanguageUtils.getSetLanguageLocale().getLanguage())));
            startActivity(intent);
        });
        binding.rlDeviceAbout.setOnClickListener(view -> startActivity(MicDeviceAboutActivity.class));
        binding.rlFormat.setOnClickListener(view -> {
            showFormatDialog();
        });
    }

    private void showFormatDialog(){
        // Shows a modal confirm dialog with a shadowed background and a dark navigation bar.
        new XPopup.Builder(MicSettingActivity.this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .asCustom(new ConfirmDialog(MicSettingActivity.this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setConfirmTitle(R.string.audio_tips_title)
                        .setConfirmContent(getString(R.string.mic_format_tips))
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.control_del)
                        .setConfirTv1Color(R.color.color_FF1100)
                        .setConfirTv2Color(R.color.color_50transparent)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            // The first button, labelled cancel, runs no code.
                            @Override
                            public void OnOneClick() {

                            }

                            @Override
                            public void OnTwoClick() {
                                // The second button starts both format commands in order, first
                                // setTx1Format, then setTx2Format. No result or error is read back
                                // here.
                                JXControl.getInstance().setTx1Format();
                                JXControl.getInstance().setTx2Format();
                            }
                        })
                )
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initDialog(){
    }
}
