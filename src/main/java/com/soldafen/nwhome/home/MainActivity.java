/*
 * Runs the home screen. In initData it sets up the audio and Bluetooth singletons, the toolbar,
 * the side drawer menu and a Wi-Fi broadcast receiver. It then recovers any music file still
 * cached from an earlier run and wires each button to a screen started through DRouter. The view
 * model gets this activity as context and the WifiManager. Its switchWIFI live data triggers a
 * delayed firmware-info request whenever WifiUtils.isSupportDevice reports false. The drawer
 * header's user info is redrawn in initData and on every onResume, and the receiver registered in
 * initData is unregistered in onDestroy, so the two must stay paired.
 */
package com.soldafen.nwhome.home;

import com.didi.drouter.annotation.Router;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.didi.drouter.api.DRouter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.soldafen.audiodevice.SoldaFenAudioSourceManager;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.CustomLanguageUtils;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.WifiUtils;
import com.soldafen.nwble.BluetoothPairingManager;
import com.soldafen.nwble.BluetoothUtils;
import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;
import com.soldafen.nwhome.databinding.ActivityMainBinding;
import com.soldafen.nwhome.home.adapter.MenuAdapter;
import com.soldafen.nwhome.home.customerservice.ReportFragment;
import com.soldafen.nwhome.home.viewmodel.MainViewModel;
import com.soldafen.nwhome.utils.EyepieceSystemReceiver;
import com.soldafen.wavencode.WavHelper2;

import java.util.List;

import me.goldze.mvvmhabit.base.ActivityStackHelper;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.utils.ToastUtils;

@Router(path = "/nwHome/MainActivity")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Time in milliseconds of the last back press that showed the exit toast. At 0 the difference
     * with the current time always exceeds 2000, so the first press only shows the toast.
     */
    private long againClickExit = 0;

    /**所需权限*/
    private String[] mPermission;
    /**侧边栏适配器*/
    private MenuAdapter menuAdapter;
    /**wifi管理*/
    private WifiManager wifiManager;
    /**wifi扫描 & 连接成功*/
    private EyepieceSystemReceiver wifiScanReceiver;
    /**检测版本时间*/
    private long checkVersion = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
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
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();

        // The audio source and Bluetooth singletons are initialised first, each handed this
        // activity.
        SoldaFenAudioSourceManager.getInstance().init(this);

        BluetoothPairingManager.getInstance().init(this);

        BluetoothUtils.getInstance().init(this);

        // Camera and fine location: the add-device button passes their still-denied subset to
        // goActivity, and the authorise dialog reopens the whole array in the system settings
        // page.
        mPermission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        // The view model receives this activity before any of its init methods below are called.
        viewModel.context = this;
        binding.toolBar.toolBarLeftImg.setImageResource(R.mipmap.icon_drawlayout_open);
        binding.toolBar.toolBarCenterTv.setText(R.string.home_title);
        binding.toolBar.toolBarRightImg.setImageResource(R.mipmap.icon_add_whilt);

        menuAdapter = new MenuAdapter();
        binding.mainMenu.setLayoutManager(new LinearLayoutManager(this));
        binding.mainMenu.setAdapter(menuAdapter);
        // Must run after menuAdapter is created, because it registers the item listener on it;
        // calling it earlier would throw a NullPointerException.
        initOnClickEvent();

        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // The receiver gets the WifiManager and listens for scan results, Wi-Fi state changes and
        // network state changes.
        wifiScanReceiver = new EyepieceSystemReceiver(wifiManager);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The overload taking RECEIVER_EXPORTED exists only from API 33, so older devices use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wifiScanReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wifiScanReceiver, filter);
        }
        viewModel.initWifiManager(wifiManager);

        // The app folders are created before camera parameters are initialised and before
        // removeBracketSuffix runs on the EYEPIECE_CAMERA folder.
        FileOperations.initCreateFolder(getPackageName());
        viewModel.initCameraParameter();

        FileOperations.removeBracketSuffix(FileOperations.EYEPIECE_CAMERA);

        //退出APP
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A press more than 2000 ms after the last recorded one shows a toast and records
                // its time; a press within 2000 ms exits the app. For example, presses at 10000
                // and 11500 exit, while presses at 10000 and 12500 each only show the toast.
                if (System.currentTimeMillis() - againClickExit > 2000){
                    ToastUtils.showShort(getResources().getString(R.string.click_again));
                    againClickExit = System.currentTimeMillis();
                }else {
                    //关闭APP
                    AppUtils.exitApp();
                }
            }
        });

        // The posted value itself is never read; only the device check and the timing decide
        // whether a request is sent.
        viewModel.switchWIFI.observe(this, wifiSwitch -> {
            Log.e(TAG, "initData: wifi 发生变化  连接Wi-Fi成功");
            if (!WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
                Log.e(TAG, "initData: 开始检测");
                // A change less than 1000 ms after the last accepted one is dropped. For example,
                // events at T, T+400 and T+1200 send requests only for T and T+1200, each one 1000
                // ms after its event.
                if((System.currentTimeMillis() - checkVersion) > 1000) {
                    checkVersion = System.currentTimeMillis();
                    // new Handler() uses the current thread's looper, which is the main thread
                    // inside this observer.
                    new Handler().postDelayed(() -> {
                        EyepieceCMD.getInstance(MainActivity.this).getServerFirmwareInfo("LS-T22");
                    }, 1000);
                }
            }
        });

        // Runs after the view setup so the drawer header shows the current user from the start.
        refreshUserInfo();

        checkAbnormalExit();

        //音频调音试验
        binding.ivAudioTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /** 检测异常退出 */
    private void checkAbnormalExit(){
        //读取音频缓存的地址
        String musicFilePath = SharedPreferencesUtils.getString("缓存音乐路径","");
        // An empty path means nothing is left to recover. Every branch below resets the stored
        // path to empty, so recovery runs at most once for each leftover path.
        if(!musicFilePath.equals("")){
            //缓存的音频地址不为空
            //根据路径从数据库获取对应音频信息
            AudioMusicFileInfo audioMusicFileInfo = AudioEditController.getDBAudioMusicFileInfo(musicFilePath);
            // The WAV file is repaired before readMetadata below, so the metadata is read from the
            // repaired file.
            if(musicFilePath.endsWith(".wav")){
                //wav文件修复
                WavHelper2.getInstance().repairWav(musicFilePath);
            }
            // With a database record, the metadata is re-read from the file and saved back. The
            // path is cleared before the update, so if the update throws, the next start does not
            // retry.
            if(audioMusicFileInfo != null){
                //数据库中已存在这首歌
                //读取音频文件，更新音频文件信息
                AudioMusicFileInfo newAudioMusicFileInfo = AudioEditController.readMetadata(audioMusicFileInfo);
                //清除缓存的数据
                SharedPreferencesUtils.putString("缓存音乐路径","");
                //写入到数据库中。
                AudioEditController.updateDBAudioMusicFileInfo(newAudioMusicFileInfo);
                // Returns here because the cached path was already cleared above.
                return;
            }
            //清除缓存的数据
            SharedPreferencesUtils.putString("缓存音乐路径","");
        }
    }


    /**添加点击事件*/
    private void initOnClickEvent() {

        //侧滑栏按钮
        binding.toolBar.toolBarLeftImg.setOnClickListener(v -> {
            //打开侧边菜单栏
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });

        //关闭侧边栏
        binding.navClose.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        });

        //添加设备
        binding.toolBar.toolBarRightImg.setOnClickListener(v -> {
            // Passes the camera and location permissions still denied; with type 0, goActivity
            // opens DeviceTypeActivity without consulting that list.
            goActivity(XXPermissions.getDenied(this, mPermission), 0);
        });

        menuAdapter.setOnMenuItemClickListener(new MenuAdapter.OnMenuItemClick() {
            @Override
            public void itemClick(int postion) {

                // Position 0 is the photo album, 1 the recording studio, 2 settings, 3 after-sales
                // and 5 permission management. Any other position opens nothing but still closes
                // the drawer. Routes 0, 2 and 3 start 250 ms later on the current looper, after
                // the closeDrawer call below has begun.
                if (postion == 0) {
                    //胶片相册
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        DRouter.build("/nwEyepiece/LocalPhotoActivity")
                                .start();
                    }, 250);

                }else if (postion == 1) {
                    //录音室
                    DRouter.build("/nwFiles/AudioFileControlActivity")
                            .start();

                }else if (postion == 2) {
                    //设置
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        DRouter.build("/nwAccount/AppSettingActivity")
                                .start();
                    }, 250);

                }else if (postion == 3) {
                    //售后中心
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        startContainerActivity(ReportFragment.class.getCanonicalName());
                    }, 250);

                }else if (postion == 5) {
                    //权限管理
                    DRouter.build("/nwAccount/PermissionManageActivity")
                            .start();

                }

                //跳转页面 & 关闭侧滑
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        //点击头像跳转登录
        binding.ivUserPhoto.setOnClickListener(v -> {
            jumpLoginOrUserActivity();
        });

        //点击用户名跳转登录
        binding.tvUserName.setOnClickListener(v -> {
            jumpLoginOrUserActivity();
        });

        binding.ivAudioTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.ivAudioEnter.setOnClickListener(v -> {
            DRouter.build("/nwAudioRecorder/AudioControlActivity")
                    .start();
        });

        //点击照相机模式跳转控制照相
        binding.ivCameraMode.setOnClickListener(view -> {
            DRouter.build("/nwCamera/CameraControllerActivity")
                    .start();
        });



    }

    /**
     * A null user or a guest-mode user goes to the login route, and any other user goes to the
     * user-info route; refreshUserInfo uses the same test.
     */
    private void jumpLoginOrUserActivity() {
        //判断是否登录了，登录了直接跳转用户信息页面，否则跳转至登录页
        if (AppGlobalValues.getInstance().getCurrentUser() == null || AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            //跳转登录页
            DRouter.build("/nwAccount/VerifyLoginActivity")
                    .start();
        }else {
            //跳转用户信息页面
            DRouter.build("/nwAccount/UserMsgActivity")
                    .start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //判断当前使用语言
        Log.e(TAG, "onResume: 当前使用语言 " + CustomLanguageUtils.getSetLanguageLocale());

        //当前存储目录
        Log.e(TAG, "onResume: 文件存储路径 " + FileOperations.EYEPIECE_CAMERA);

        // 遍历 ActivityStackHelper 中的 Activity 栈
        ActivityStackHelper activityStackHelper = ActivityStackHelper.getInstance();

        // Only logs the simple name of each activity in the stack; behaviour does not depend on
        // it.
        for (Activity activity : activityStackHelper.getActivityStack()) {
            // 获取当前 Activity 的类名
            String activityName = activity.getClass().getSimpleName();
            // 输出到 Logcat
            Log.e("ActivityStack", activityName);
        }


        // Refreshing on each resume shows login or profile changes made in other screens when
        // returning here.
        refreshUserInfo();
    }

    /**申请权限*/
    private void requestPhotoPermissions(String[] permissions){
        // Grants need no action; any denial opens the system permission page for the same
        // permissions.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        //跳转权限设置页
                        XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                    }
                });
    }

    /**
     *
     * @param type 0:添加设备  1:设置  2:胶片相册  3:客服
     */
    private void goActivity(List<String> deniedList, int type) {

        // Type 0 is checked first, so the denied list matters only for other types. A non-empty
        // list shows the authorise dialog instead of navigating, and a null or empty list
        // navigates for types 1 to 3.
        if (type == 0) {
            if (type == 0) {
                //添加设备
                startActivity(DeviceTypeActivity.class);
            }
        }else if (deniedList != null && deniedList.size() > 0) {
            //存在未授予的权限
            StringBuilder builder = new StringBuilder();

            boolean isDenied = false;

            // Each location entry appends the location message. All other denied permissions share
            // one image-permission message, appended once via isDenied. For example, [CAMERA,
            // ACCESS_FINE_LOCATION] builds the image message, ";", the location message, ";".
            for (String permission : deniedList) {
                if (permission.endsWith("ACCESS_FINE_LOCATION")) {
                    builder.append(getResources().getString(R.string.read_local_permission_1));
                    builder.append(";");
                    continue;
                }

                //图片权限提示只添加一次
                if (!isDenied) {
                    isDenied = true;

                    // The OS version string is parsed as an integer, and a value above 12 picks
                    // the first message. A non-numeric version throws NumberFormatException here.
                    if (Integer.parseInt(AppGlobalValues.getInstance().getOsVersion()) > 12) {
                        builder.append(getResources().getString(R.string.read_media_images_permission_null));
                    }else {
                        builder.append(getResources().getString(R.string.read_media_images_permission_null_1));
                    }

                    builder.append(";");
                }
            }


            //弹出dialog
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    //沉浸式背景
                    .isViewMode(true)
                    .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                    .asCustom(new ConfirmDialog(this)
                            .setConfirmContent(builder.toString())
                            .setConfirmTitle(R.string.please_authorize)
                            //申请权限
                            .setConfirmTv2(R.string.home_eyepiece_set)
                            .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                @Override
                                public void OnTwoClick() {
                                    // The settings page receives the full permission array, not
                                    // just the denied subset.
                                    XXPermissions.startPermissionActivity(MainActivity.this, mPermission);
                                }

                                @Override
                                public void OnOneClick() {

                                }
                            }))
                    .show();
        }else {
            // Each route starts after a 250 ms delay on the current looper, matching the delayed
            // drawer entries.
            if (type == 1) {
                //设置
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    DRouter.build("/nwAccount/AppSettingActivity")
                            .start();
                }, 250);

            }else if (type == 2) {
                //胶片相册
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    DRouter.build("/nwEyepiece/LocalPhotoActivity")
                            .start();
                }, 250);

            }else if (type == 3) {
                //售后中心
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    startContainerActivity(ReportFragment.class.getCanonicalName());
                }, 250);

            }
        }
    }

    /**刷新用户信息*/
    private void refreshUserInfo() {

        // A null or guest user gets the default logo and title. Otherwise the photo loads through
        // Glide only when its path is not blank, leaving the current image otherwise, and the
        // nickname is always set.
        if (AppGlobalValues.getInstance().getCurrentUser() == null || AppGlobalValues.getInstance().getCurrentUser().isGuestMode()) {
            //刷新基本显示
            binding.ivUserPhoto.setImageResource(R.mipmap.icon_demo_logo);
            binding.tvUserName.setText(R.string.home_title);
        }else {
            //更新头像
            if (!StringUtils.isTrimEmpty(AppGlobalValues.getInstance().getCurrentUser().getPhotoPath())) {
                Glide.with(MainActivity.this)
                        .load(AppGlobalValues.getInstance().getCurrentUser().getPhotoPath())
                        .into(binding.ivUserPhoto);
            }

            //更新名称
            binding.tvUserName.setText(AppGlobalValues.getInstance().getCurrentUser().getNickName());
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initData, then releases the EyepieceCMD instance
        // used for firmware requests and removes all EventBus subscriptions.
        super.onDestroy();
        //关闭广播
        unregisterReceiver(wifiScanReceiver);
        EyepieceCMD.getInstance(this).destroyInstance();

        //取消订阅
        EventBusUtil.unregisterAll();
    }


}
