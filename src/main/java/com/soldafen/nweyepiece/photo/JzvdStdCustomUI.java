package com.soldafen.nweyepiece.photo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The album's video player (the standard player in the detail page's layout).
 */
public class JzvdStdCustomUI extends JzvdStd {

    public JzvdStdCustomUI(Context context) {
        super(context);
    }

    public JzvdStdCustomUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
