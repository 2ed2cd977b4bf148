/*
 * Keeps a static handle on the Application. Apps that extend this class set it in onCreate; others
 * must call setApplication themselves before any getInstance call.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 保存应用的 Application，供库内工具类取上下文
 */
public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(@NonNull Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        // Fails fast with a NullPointerException instead of returning null.
        if (sInstance == null) {
            throw new NullPointerException("please call BaseApplication.setApplication() first");
        }
        return sInstance;
    }
}
