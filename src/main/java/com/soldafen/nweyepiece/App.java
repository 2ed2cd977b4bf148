/*
 * Application entry point that sets up process-wide libraries in onCreate and, on every
 * configuration change, pins the font scale and reapplies the app language. init configures, in
 * sequence, global values, the base application reference, IJK player options, logging with file
 * output, HTTP settings, dialogs, video player progress handling and the download manager, whose
 * DAO is opened only after its config is installed.
 */
package com.soldafen.nweyepiece;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.ijk.IJK;

import cn.jzvd.Jzvd;

import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.dialogx.DialogX;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.StoreUtil;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;

import me.goldze.mvvmhabit.base.BaseApplication;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class App extends Application {
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // config refers to the same object as newConfig, so setting fontScale to 1 changes the
        // incoming configuration itself, and text ignores the system font size setting.
        Configuration config = newConfig;
        config.fontScale = 1;
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        res.updateConfiguration(config, dm);
        // Runs after updateConfiguration so the stored app language is applied on top of the
        // configuration just pushed to the resources.
        StoreUtil.changeAppLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Called from onCreate, which Android runs before any activity is created, so each library set
     * up here is ready when the first screen starts.
     */
    public void init() {
        AppGlobalValues.getInstance().init(this);
        BaseApplication.setApplication(this);
        initIJKpPlayerConfig();
        LogUtil.init(this);
        LogUtil.enableFileLogging(true);
        BaseOkHttp.DEBUGMODE = false;
        BaseOkHttp.TIME_OUT_DURATION = 10;
        DialogX.init(this);
        Jzvd.SAVE_PROGRESS = false;


        // 初始化下载
        DownloadConfig.init(new DownloadConfig.Builder(
                this)
                .setConnectTimeout(1000)
                .setReadTimeout(1000)
                .setMaxTask(3)
                .setMaxThread(1)
                .setAutoResume(true)
                .setRetryCount(3)
                .setDownloadDir(FileOperations.getEyepieceCameraFilePath())
                .setHttpURLConnectionListener(connection -> {

                })
                .setLogEnable(true)
                .builder()
        );
        // Placed after DownloadConfig.init so getInstance is asked for the config built above: at
        // most 3 tasks, 1 thread each, 1000 connect and read timeouts, 3 retries, auto resume, and
        // files written to the eyepiece camera file path.
        DownloadConfig.getInstance().getDao().init(this);
    }

    /**
     * Sets global IJK player options aimed at low-latency streaming: RTSP over TCP, no packet
     * buffering, nobuffer format flags, small probe and analyze limits, frame dropping, and
     * playback starting as soon as the player is prepared.
     */
    private void initIJKpPlayerConfig() {
        IJK ijk = IJK.config();
        // Hardware decoding is off in general, while mediacodec-hevc asks for it on HEVC streams;
        // rotation and resolution-change handling by MediaCodec are both turned off further down.
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_flags", "prefer_tcp");
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 100000L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fps", 30L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probsize", "4096");
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 3000L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 200L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 5L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0L);
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "stimeout", "5000000");
        ijk.option(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L);
    }
}
