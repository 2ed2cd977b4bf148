/*
 * Tells whether a Context can still host UI work by finding an Activity behind it and checking
 * that it is neither finishing nor destroyed.
 */
package com.soldafen.nwaccount.setting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        // Activity is itself a ContextWrapper, so this branch must come first; any other wrapper
        // is unwrapped only one level, and every other context, including null, yields true.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        }
        return mActivity.isFinishing() || mActivity.isDestroyed();
    }
}
