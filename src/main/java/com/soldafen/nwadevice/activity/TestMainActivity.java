/*
 * Runs a test screen that watches for a USB HID device and lets the user open
 * MicControllerActivity only while one is connected. onCreate initialises the HIDCommManager from
 * getInstance with the application object. Each onResume registers hidListener again and starts
 * device discovery. The listener's connect and disconnect callbacks flip isConnected, and the
 * click handler on tv_jump reads that flag to choose between starting the next activity and
 * showing a toast. onDestroy releases the manager.
 */
package com.soldafen.nwadevice.activity;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.nwadevice.R;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;

import java.util.Map;

public class TestMainActivity extends AppCompatActivity {
    private HIDCommManager hiManager;

    public static final String TAG = "TestMainActivity";
    /**
     * Only hidListener's onDeviceConnected and onDeviceDisconnected write this flag, and it starts
     * false, so any tap made before the first connect callback shows the toast.
     */
    private boolean isConnected = false; // 是否已连接设备

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);
        // Must run before onResume, which calls into hiManager with no null check. The lifecycle
        // runs onCreate first, so the field is set in time.
        initUSBDeviceService();

        findViewById(R.id.tv_jump).setOnClickListener(v -> {
            if (isConnected) {
                Intent intent = new Intent(this, MicControllerActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请连接设备", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set before discovery starts so that callbacks triggered by discovery
        // reach this activity, and it is set again on every resume.
        hiManager.setHIDCommunicationListener(hidListener);
        Log.d(TAG, "开始发现HID设备...");
        hiManager.discoverHIDDevices();
    }

    /**
     * 初始化USB设备服务
     */
    private void initUSBDeviceService() {
        hiManager = HIDCommManager.getInstance();
        hiManager.init(AppGlobalValues.getInstance().getApplication());
    }

    /**
     * 显示检查USB接口dialog
     */
    private void showCheckDeviceDialog() {
        String message = getString(R.string.mic_connect_usb_tips);
        // Builds a custom XPopup with a shadow behind it and a dark navigation bar, showing the
        // USB tips text with the title hidden. Both button handlers are empty, so a click changes
        // nothing in this activity.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this)
                        .setConfirmContent("" + message)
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
                            }
                        })).show();
    }

    /**
     * HID接口监听
     */
    private HIDCommManager.HIDCommunicationListener hidListener = new HIDCommManager.HIDCommunicationListener() {
        @Override
        public void onDevicesDiscovered(Map<String, UsbDevice> devices) {
            Log.e(TAG, "onDevicesDiscovered------------");
            // The map is only counted for the log and is not kept; the connection state changes
            // only through onDeviceConnected.
            Log.d(TAG, "发现 " + devices.size() + " 个USB设备");
        }
        @Override
        public void onDeviceConnected(UsbDevice device) {
            Log.e(TAG, "onDeviceConnected--------------" + device.toString());
            isConnected = true;
        }

        @Override
        public void onDeviceDisconnected() {
            Log.e(TAG, "onDeviceDisconnected--------------");
            isConnected = false;
        }

        @Override
        public void onDisconnected() {
            // Only logs; unlike onDeviceDisconnected, it leaves isConnected as it was.
            Log.e(TAG, "onDisconnected--------------");
        }

        // The send, receive and failure callbacks are empty, so this screen ignores transferred
        // data and errors.
        @Override
        public void onDataSent(int bytesSent, byte[] data) {

        }

        @Override
        public void onDataReceived(byte[] data) {

        }

        @Override
        public void onConnectionFailed(String error) {

        }

        @Override
        public void onSendFailed(String error) {

        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        hiManager.release();
    }
}
