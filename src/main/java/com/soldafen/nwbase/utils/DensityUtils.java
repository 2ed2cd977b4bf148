/*
 * Converts dp to pixels by the screen density, rounded to the nearest pixel: 10 dp at density 2.75
 * gives 28.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;

/**
 * dp to px.
 */
public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
