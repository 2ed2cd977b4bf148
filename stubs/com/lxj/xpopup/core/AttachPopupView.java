// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup): content placed below the atView anchor, or above it when
// there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (implView == null || anchor == null || !anchor.isAttachedToWindow()) return;
        int[] a = new int[2], me = new int[2];
        anchor.getLocationInWindow(a);
        getLocationInWindow(me);
        float[] xy = place(a[0] - me[0], a[1] - me[1], anchor, implView.getWidth(), implView.getHeight());
        implView.setX(Math.max(0, Math.min(xy[0], getWidth() - implView.getWidth())));
        implView.setY(Math.max(0, Math.min(xy[1], getHeight() - implView.getHeight())));
    }

    /** Where the content goes, given the anchor's place in this layer and the content's size. */
    protected float[] place(int ax, int ay, View anchor, int w, int h) {
        float x = (popupInfo.isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2f : ax) + popupInfo.offsetX;
        float y = ay + anchor.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight() && ay - h - popupInfo.offsetY >= 0) y = ay - h - popupInfo.offsetY;
        return new float[]{x, y};
    }
}
