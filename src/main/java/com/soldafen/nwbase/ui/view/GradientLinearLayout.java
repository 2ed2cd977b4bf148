/*
 * Provides a LinearLayout whose background can be replaced with a GradientBorderDrawable built
 * from colours, an orientation, a stroke width and a corner radius.
 */
package com.soldafen.nwbase.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class GradientLinearLayout extends LinearLayout {

    public GradientLinearLayout(Context context) {
        this(context, null);
    }

    public GradientLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置渐变属性，strokeWidth 与 cornerRadius 以 dp 为单位
     */
    public void setGradientAttr(@NonNull int[] colors, int orientation, int strokeWidth, int cornerRadius) {
        // Both dp values are converted to pixels first, e.g. 2 dp becomes 6 px at density 3; each
        // call replaces the previous background.
        setBackground(new GradientBorderDrawable(XPopupUtils.dp2px(getContext(), strokeWidth), colors, XPopupUtils.dp2px(getContext(), cornerRadius), orientation));
    }

}
