/*
 * Scroller that scales the duration of each five-argument startScroll by durationFactor before
 * starting it. For example, a 250 ms scroll with factor 2.0 runs for 500 ms, with the product
 * truncated to whole milliseconds.
 */
package com.soldafen.nwcamera.view;

import android.content.Context;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {

    public double durationFactor = 1.0;

    public DurationScroller(Context context) {
        super(context);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
