/*
 * Shows a checked or unchecked pick icon on an ImageView, chosen by a boolean status.
 */
package com.soldafen.nwaccount.login.utils;

import android.widget.ImageView;

import com.soldafen.nwaccount.R;

public final class ViewAdapter {
    public static void setPickSrc(ImageView mImageView, boolean status){
        if (status) {
            mImageView.setImageResource(R.drawable.svg_pick);
        } else {
            mImageView.setImageResource(R.drawable.svg_unpick);
        }
    }
}
