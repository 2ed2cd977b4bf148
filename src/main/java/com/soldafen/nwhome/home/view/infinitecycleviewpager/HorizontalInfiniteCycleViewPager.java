/*
 * Adds nothing to ViewPager; both constructors pass straight through so the pager can be built in
 * code or inflated from XML with attributes.
 */
package com.soldafen.nwhome.home.view.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's horizontal pager of device cards.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
