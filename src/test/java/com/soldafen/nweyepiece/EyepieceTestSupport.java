package com.soldafen.nweyepiece;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.home.viewmodel.MainViewModel;
import com.soldafen.standin.cloud.CloudServer;
import com.soldafen.standin.eyepiece.EyepieceServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/** Shared by the eyepiece tests: the stand-in eyepiece (phone on its Wi-Fi), the cloud. */
public final class EyepieceTestSupport {
    private EyepieceTestSupport() {
    }

    /** A fresh eyepiece, the phone on its Wi-Fi, the camera defaults the home screen seeds and the app's folders empty. */
    public static EyepieceServer device() {
        HomeTestSupport.emptyAppFolders();
        CloudServer.start();
        EyepieceServer device = EyepieceServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        // process-wide state a new test's application does not reset: the SSID the app read last
        AppGlobalValues.getInstance().setCurrentWifiSSID("");
        EyepieceServer.joinWifi(app, EyepieceServer.SSID);
        new MainViewModel(app).initCameraParameter();
        // the app keeps one command channel per process: start this test's on its application, on the main
        // thread, as the home card does before any eyepiece screen opens
        EyepieceCMD.getInstance(app).destroyInstance();
        EyepieceCMD.getInstance(app);
        return device;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps a view; a SingleSelectImageView is tapped on its picture. */
    public static void tap(View v) {
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1 && ((ViewGroup) v).getChildAt(0) instanceof ImageView) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resource an ImageView's picture came from. */
    public static int picture(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
