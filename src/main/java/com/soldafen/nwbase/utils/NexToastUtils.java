/*
 * Shows NexToast messages through one static slot, cancelling the previous toast before making the
 * next, so rapid calls replace each other rather than queue.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;

import io.github.gardelix.nextoast.NexToast;

public class NexToastUtils {

    /**
     * The last toast shown by any caller.
     */
    private static NexToast lastToast;

    // 显示短Toast
    public static void showShort(Context context, String message) {
        show(context, message, 0);
    }

    // 显示长Toast
    public static void showLong(Context context, String message) {
        show(context, message, 1);
    }

    /**
     * 核心显示方法：管理Toast实例并防止重复
     */
    private static void show(Context context, String message, int duration) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = NexToast.makeText(context, message, duration);

        lastToast.show();
    }
}
