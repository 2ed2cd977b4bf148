// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup): an attached popup on a coloured bubble background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        if (implView != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(color);
            bg.setCornerRadius(getResources().getDisplayMetrics().density * 6);
            implView.setBackground(bg);
        }
        return this;
    }

    /** Makes the bubble as wide as the window. */
    public BubbleAttachPopupView setBubbleFullScreen(boolean fullScreen) {
        if (implView != null && fullScreen) {
            ViewGroup.LayoutParams lp = implView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            implView.setLayoutParams(lp);
        }
        return this;
    }
}
