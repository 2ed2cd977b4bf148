/*
 * ViewPager that lets neighbouring pages draw outside its bounds and keeps three off-screen pages
 * on each side built. It swaps in a DurationScroller by reflection so the page-change animation
 * speed can be scaled.
 */
package com.soldafen.nwcamera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class MultiViewPager extends ViewPager {

    public DurationScroller scroller;

    public MultiViewPager(Context context) {
        super(context);
        initScroller();
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public final void initScroller() {
        setClipChildren(false);
        setClipToPadding(false);
        setOffscreenPageLimit(3);

        // Replace ViewPager's private scroller so the page animation duration can be scaled
        try {
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            
            scroller = new DurationScroller(getContext());
            mScrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageSpacing(int spacingPx) {
        // A negative page margin moves adjacent pages spacingPx closer together instead of apart.
        setPageMargin(-spacingPx);
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.durationFactor = factor;
        }
    }
}
