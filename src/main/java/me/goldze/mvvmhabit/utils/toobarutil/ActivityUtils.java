/*
 * Tells whether an activity should no longer be touched. A null, destroyed or finishing activity
 * gives true, and only a live one that is not finishing gives false.
 */
package me.goldze.mvvmhabit.utils.toobarutil;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * @describe 防止引用泄漏的工具类
 */

public class ActivityUtils {
    public static boolean assertActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity activityGet = activityWeakReference.get();
        if (activityGet == null){
            return true;
        }

        if (activityGet.isDestroyed()) {
            return true;
        }

        if (activityGet.isFinishing()) {
            return true;
        }

        return false;
    }
}
