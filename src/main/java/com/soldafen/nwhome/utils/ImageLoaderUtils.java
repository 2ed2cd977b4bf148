/*
 * Reports whether a Context still belongs to a live Activity, so callers can skip work once that
 * Activity is finishing or destroyed.
 */
package com.soldafen.nwhome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {


    public static boolean assertValidRequest(Context context) {
        // Activity is checked first because an Activity is also a ContextWrapper. Only one wrapper
        // level is unwrapped, and a null or non-Activity context gives true.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (isDestroy(activity))
                return false;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity)
                if (isDestroy((Activity) wrapper.getBaseContext()))
                    return false;
        }
        return true;

    }

    private static boolean isDestroy(Activity mActivity) {
        // A null Activity counts as destroyed.
        if (mActivity == null || mActivity.isFinishing()
                || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

}
