/*
 * Sets an ImageView to the picked or unpicked icon according to the selection flag.
 */
package com.soldafen.nweyepiece.utils;

import android.widget.ImageView;

import com.soldafen.nweyepiece.R;

public final class ViewAdapter {

    public static void setPickSrc(ImageView view, boolean isSelect) {
        if (isSelect)
            view.setImageResource(R.drawable.svg_pick);
        else
            view.setImageResource(R.drawable.svg_unpick);
    }

}
