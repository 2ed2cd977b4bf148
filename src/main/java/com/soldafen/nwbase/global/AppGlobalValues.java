/*
 * Holds process-wide app state in one lazily created instance and configures the libraries the app
 * uses. init must be called first with the Application. It registers the application with the
 * locale, router, crash, HID and control helpers, keeps it for later getters, and ends with
 * initEyepieceConfig, which sets up the player, logging, HTTP, dialogs and downloads. Token and
 * device getters read a memory field and fall back to SharedPreferencesUtils, while the setters
 * write to both. A static audio database manager is built on first request and then shared.
 */
package com.soldafen.nwbase.global;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.ijk.IJK;

import cn.jzvd.Jzvd;

import com.didi.drouter.api.DRouter;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.dialogx.DialogX;
import com.soldafen.hid.HIDCommManager;
import com.soldafen.jxcontrol.JXControl;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.entity.DeviceIdInfo;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CrashHandler;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.StoreUtil;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nwbase.utils.languageconfig.localeplugin.LocalePlugin;
import com.soldafen.nwbase.wcdb.AudioInfoDBManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseApplication;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 管理程序中的公共变量 相关功能函数
 */
public class AppGlobalValues {
    private static final String TAG = "AppGlobalValues";
    private Context appContext;
    private User currentUser;
    private static String APP_LANGUAGE = "app_language";

    private Application mApplication;
    private String firmwareName = "eyepiece";
    private String RTSP;
    private String osVersion = "12";
    private String currentWifiSSID = "";

    private String accessToken;
    private String refreshToken;

    /**
     * Static, so it lives apart from the singleton; it is created only on the first getDBManager
     * call.
     */
    private static AudioInfoDBManager mDBManager = null;
    private DeviceIdInfo currentDeviceIdInfo = null;

    private boolean isSkipFileActivity = false;

    public boolean isOTASuccess = false;

    private AppGlobalValues() {
    }

    /**
     * 获取AppGlobalValues的单例对象
     * 静态内部类的实现方式
     * 此方式通过定义一个私有的静态类，在静态类中去new出一个实例
     */
    public static AppGlobalValues getInstance() {
        return AppGlobalValuesHolder.INSTANCE;
    }

    public static AudioInfoDBManager getDBManager() {
        // The first call constructs and initializes the manager; every later call returns that
        // same instance without calling init again.
        if (mDBManager == null) {
            mDBManager = new AudioInfoDBManager();
            mDBManager.init();
        }
        return mDBManager;
    }

    /**
     * The JVM initializes this holder class only when getInstance first reads INSTANCE, and class
     * initialization runs once, so exactly one AppGlobalValues is created, lazily, even with
     * concurrent first callers.
     */
    private static class AppGlobalValuesHolder {
        private static final AppGlobalValues INSTANCE = new AppGlobalValues();
    }

    /**
     * 将程序中的公共变量 进行初始化 以及配置
     * @param application 传入的application 获取程序的上下文对象
     */
    public void init(Application application) {
        LocalePlugin.INSTANCE.init(application, 1);
        BaseApplication.setApplication(application);

        SharedPreferencesUtils.init(application);
        //初始化当前登录用户 有用户登录时才正常
        currentUser = User.getInstance();
        appContext = application;
        // The application must be stored before onConfigurationChanged, disConnectSSID or
        // initEyepieceConfig's dependents use getApplication(). Those methods dereference it and
        // throw NullPointerException if init has not run.
        setApplication(application);

        // drouter init
        DRouter.init(application);

        CrashHandler.getInstance().init(application);

        HIDCommManager.getInstance().init(application);
        JXControl.getInstance().initKm18ControlProtocol();

        initEyepieceConfig(application);
    }

    /**
     * 检测系统配置有改变 重新刷新显示
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // 固定字体缩放，防止系统字体大小改变对APP字体大小的影响
        newConfig.fontScale = 1.0f;
        // newConfig is the caller's own object and is changed in place, so after this returns the
        // caller also sees fontScale 1.0.
        Resources resources = getApplication().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        resources.updateConfiguration(newConfig, metrics);
        StoreUtil.changeAppLanguage(getApplication());
    }
    /**
     * 初始化播放器、日志、网络、弹窗及下载等相关配置
     */
    public void initEyepieceConfig(Application application) {
        initIJKpPlayerConfig();
        LogUtil.init(application);
        LogUtil.enableFileLogging(true);

        BaseOkHttp.DEBUGMODE = false;
        BaseOkHttp.TIME_OUT_DURATION = 10;

        DialogX.init(application);

        Jzvd.SAVE_PROGRESS = false;

        Log.e("YAN_AAII33", " " + "initEyepieceConfig");
        // Downloads use connect and read timeouts of 1000, at most 3 concurrent tasks with 1
        // thread each, auto-resume and up to 3 retries. Files go under
        // FileOperations.getEyepieceCameraFilePath(). The listener body is empty, so connections
        // are used as opened.
        DownloadConfig.init(new DownloadConfig.Builder(application)
                .setConnectTimeout(1000)
                .setReadTimeout(1000)
                .setMaxTask(3)
                .setMaxThread(1)
                .setAutoResume(true)
                .setRetryCount(3)
                .setDownloadDir(FileOperations.getEyepieceCameraFilePath())
                .setHttpURLConnectionListener(new DownloadConfig.HttpURLConnectionListener() {
                    @Override
                    public void onHttpURLConnection(HttpURLConnection conn) {

                    }
                })
                .setLogEnable(true)
                .builder());
        // 一定要初始化数据库
        DownloadConfig.getInstance().getDao().init(application);
    }

    /**
     * Sets ijkplayer options across the player, format and codec categories. The options favor low
     * latency: RTSP over TCP, packet buffering off, fflags nobuffer, only 2 minimum frames and
     * frame dropping on. FFmpeg reads stimeout in microseconds, so 5000000 is 5 seconds.
     */
    private void initIJKpPlayerConfig() {
        //编码器配置，关闭硬解
        IJK.config()
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp")
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 100000L)
                //解析间隔
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L)
                //精准seek开启
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L)
                //帧速率
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fps", 30L)
                //播放前的探测 Size
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"probsize","4096")
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-hevc",1L)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"analyzeduration",1L)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT,"flush_packets", 1L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 3000L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1L)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer")
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 200L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5L)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 5L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5L)
                .option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0L)
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "stimeout", "5000000")
                .option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)
        ;
    }

    public Context getAppContext() {
        return appContext;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public static String getAppLanguage() {
        return APP_LANGUAGE;
    }

    public static void setAppLanguage(String APP_LANGUAGE) {
        AppGlobalValues.APP_LANGUAGE = APP_LANGUAGE;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void setApplication(Application application) {
        this.mApplication = application;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public String getRTSP() {
        return RTSP != null ? RTSP : "rtsp://" + com.soldafen.nwbase.cmd.EyepieceCMD.host();
    }

    public void setRTSP(String RTSP) {
        this.RTSP = RTSP;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getCurrentWifiSSID() {
        return currentWifiSSID;
    }

    public void setCurrentWifiSSID(String currentWifiSSID) {
        this.currentWifiSSID = currentWifiSSID;
    }

    public static String getPWD() {
        return "12345678";
    }

    public String disConnectSSID() {
        // Returns the localized text of R.string.tisp_connect_device and throws
        // NullPointerException if init has not stored the application.
        return getApplication().getString(R.string.tisp_connect_device);
    }

    public String getAccessToken() {
        // Null and empty both count as not loaded, so once logout stores an empty token, every
        // call reads SharedPreferencesUtils again. The default here is an empty string, unlike
        // getRefreshToken.
        if (accessToken == null || accessToken.isEmpty()) {
            accessToken = SharedPreferencesUtils.getString("accessToken", "");
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        // Writes the memory copy and the stored copy together so the two stay in step; logout
        // clears the token by passing an empty string.
        this.accessToken = accessToken;
        SharedPreferencesUtils.putString("accessToken", accessToken);
    }

    public String getRefreshToken() {
        if (refreshToken == null || refreshToken.isEmpty()) {
            // Uses the same lazy reload as getAccessToken, but the default is null, so callers
            // must handle a null refresh token.
            refreshToken = SharedPreferencesUtils.getString("refreshToken", null);
        }
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        SharedPreferencesUtils.putString("refreshToken", refreshToken);
    }

    /**
     * Empties the saved default scene list, clears the current user, then blanks both tokens in
     * memory and in storage. currentUser must be non-null, or clean() throws.
     */
    public void logout() {
        // 清除之前默认场景
        SharedPreferencesUtils.setDataList("默认场景信息列表", new ArrayList<>());
        currentUser.clean();
        setAccessToken("");
        setRefreshToken("");
    }

    public boolean isSkipFileActivity() {
        return isSkipFileActivity;
    }

    public void setSkipFileActivity(boolean skipFileActivity) {
        isSkipFileActivity = skipFileActivity;
    }

    public DeviceIdInfo getCurrentDeviceIdInfo() {
        // Lookup order is memory, then the stored record, then a placeholder named with the string
        // "null" and marked disconnected. The placeholder is cached in memory but not stored, so
        // this method never returns null.
        if (currentDeviceIdInfo == null) {
            currentDeviceIdInfo = SharedPreferencesUtils.getData("设备ID信息缓存2", DeviceIdInfo.class);
            if (currentDeviceIdInfo == null) {
                currentDeviceIdInfo = new DeviceIdInfo();
                currentDeviceIdInfo.setDeviceName("null");
                currentDeviceIdInfo.setConnected(false);
            }
        }
        return currentDeviceIdInfo;
    }

    public void setCurrentDeviceIdInfo(DeviceIdInfo currentDeviceIdInfo) {
        // The argument must be non-null: toString() is called on it first, so a null throws before
        // the field or storage changes.
        Log.e("YAN_SCDII11", "" + currentDeviceIdInfo.toString());
        this.currentDeviceIdInfo = currentDeviceIdInfo;
        Log.e(TAG, "setCurrentDeviceIdInfo: currentDeviceInfo=  " + currentDeviceIdInfo);
        // Stored under the same key that getCurrentDeviceIdInfo reads, so an empty memory field is
        // later refilled with this value instead of the placeholder.
        SharedPreferencesUtils.setData( "设备ID信息缓存2",currentDeviceIdInfo);
    }
}
