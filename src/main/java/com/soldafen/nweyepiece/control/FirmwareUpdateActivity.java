/*
 * Uploads the firmware file named in the "fileName" extra to the device on a background thread.
 * The upload starts once at the end of initData and again each time the main button is pressed
 * while it is not showing the confirm label. The view model's pageState drives the layout: 0
 * during upload and 1 once switchWIFI fires. uploadSuccess=true shows a loading popup that cannot
 * be dismissed by the user, and switchWIFI hides it.
 */
package com.soldafen.nweyepiece.control;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.viewmodel.FirmwareUpdateViewModel;
import com.soldafen.nweyepiece.databinding.ActivityFirmwareUpdateBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FirmwareUpdateActivity extends BaseActivity<ActivityFirmwareUpdateBinding, FirmwareUpdateViewModel> {

    /**
     * Stays empty when there are no extras, and becomes null if the extras lack the "fileName"
     * key.
     */
    private String fileName = "";
    private LoadingPopupView loadingPopup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_firmware_update;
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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileName = bundle.getString("fileName");
        }

        initDialog();
        binding.firmwareUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label chooses its action: when it equals the home_sure string the
                // flow is finished and the screen closes, otherwise it retries.
                if (binding.firmwareUpdate.getText().equals(getString(R.string.home_sure))) {
                    finish();
                } else {
                    upload();
                    // Retry path: upload runs on its own thread, so pageState 0 is set here on the
                    // main thread right after the thread starts.
                    viewModel.pageState.set(0);
                }
            }
        });
        binding.cancelUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.onBackPressed();
            }
        });

        // The event carries no value; each emission switches to layout state 1 and closes the
        // popup if it is showing.
        viewModel.switchWIFI.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.pageState.set(1);
                if (loadingPopup.isShow()){
                    loadingPopup.dismiss();
                }
            }
        });
        viewModel.uploadSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // The isShow check avoids showing an already visible popup twice; false
                    // results are ignored.
                    if (!loadingPopup.isShow()){
                        loadingPopup.show();
                    }
                }
            }
        });
        // Runs after the listeners and observers are registered, so their LiveData observers are
        // already attached when this first upload posts its events.
        upload();
    }

    public void upload() {
        // Each call creates a new thread that calls postFirmware with this activity and the
        // current fileName.
        new Thread(() -> viewModel.postFirmware(this, fileName)).start();
    }

    private void initDialog() {
        // Back presses and outside touches do not close it, and it has no navigation bar; the
        // popup text is the device-offline string.
        loadingPopup = new XPopup.Builder(this)
                .isViewMode(true)
                .hasNavigationBar(false)
                .animationDuration(0)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .dismissOnTouchOutside(false)
                .asLoading(getResources().getString(R.string.device_no_online), LoadingPopupView.Style.Spinner);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
