// Stand-in for XPopup's HorizontalAttachPopupView (com.lxj.xpopup): content beside the atView anchor, on its left
// when there is room, else on its right, centred on it vertically.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected float[] place(int ax, int ay, View anchor, int w, int h) {
        float x = ax - w - popupInfo.offsetX;
        if (x < 0) x = ax + anchor.getWidth() + popupInfo.offsetX;
        return new float[]{x, ay + (anchor.getHeight() - h) / 2f + popupInfo.offsetY};
    }
}
