/*
 * Test launcher that seeds default camera settings into shared preferences and asks the eyepiece
 * for its device info on start. It opens the play screen only once device info has been stored,
 * starting periodic polling just before.
 */
package com.soldafen.nweyepiece;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.CameraParameterInfo;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nweyepiece.control.EyepiecePlayActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 测试页面
 */
public class TestMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);

        // Defaults are written before the device request, so a stored CameraParameterInfo exists
        // whenever the play screen is reached from here.
        initCameraParameter();

        EyepieceCMD.getInstance(this).getFirstDeviceMsg();

        findViewById(R.id.tv_jump).setOnClickListener(v -> {

            // Reads the device info saved under the "设备信息" key; null means none has been stored
            // yet.
            EyepieceDeviceInfo data =SharedPreferencesUtils.getData("设备信息",EyepieceDeviceInfo.class);
            if(data !=null){
                // 开始循环获取变化的数据
                EyepieceCMD.getInstance(this).cycleGetMsg();

                startActivity(new Intent(this, EyepiecePlayActivity.class));
            } else {
                // When nothing is stored, the request is sent again and the user is told to
                // connect the device, so another tap retries the check.
                EyepieceCMD.getInstance(this).getFirstDeviceMsg();
                ToastUtils.showShort("请连接设备");
            }
        });
    }
    /**
     * Writes defaults only when nothing is stored under "相机设置参数", so existing settings are never
     * overwritten. The defaults turn on auto exposure, gain, white balance and saturation, with
     * multiple 1, sharpen 1, art time 1, art num 10 and art fps 24.
     */
    public void initCameraParameter(){
        CameraParameterInfo data = SharedPreferencesUtils.getData("相机设置参数", CameraParameterInfo.class);
        if(data!=null){
            return;
        }

        CameraParameterInfo cameraParameterInfo = new CameraParameterInfo();
        cameraParameterInfo.setExposure(0);
        cameraParameterInfo.setExposure_auto(true);
        cameraParameterInfo.setGain(0);
        cameraParameterInfo.setGain_auto(true);
        cameraParameterInfo.setMultiple(1);
        cameraParameterInfo.setWhite_balance(0);
        cameraParameterInfo.setWhite_balance_auto(true);
        cameraParameterInfo.setSaturation(0);
        cameraParameterInfo.setSaturation_auto(true);
        cameraParameterInfo.setSharpen(1);
        cameraParameterInfo.setSaturation_auto(true);
        cameraParameterInfo.setContrast_ratio(0);

        cameraParameterInfo.setShootingmode(0);
        cameraParameterInfo.setShootingstate(0);
        cameraParameterInfo.setArt_num_infinite(true);

        cameraParameterInfo.setFlip_vertically(false);
        cameraParameterInfo.setHorizontal_flip(false);
        cameraParameterInfo.setGridlines(false);
        cameraParameterInfo.setAnti_flicker(false);
        cameraParameterInfo.setAnti_flicker_value(0);
        cameraParameterInfo.setResolution(0);
        cameraParameterInfo.setArt_time(1);
        cameraParameterInfo.setArt_num(10);
        cameraParameterInfo.setArt_fps(24);
        cameraParameterInfo.setMicrophone(1);
        cameraParameterInfo.setOverturn(0);
        SharedPreferencesUtils.setData("相机设置参数",cameraParameterInfo);
    }
}
