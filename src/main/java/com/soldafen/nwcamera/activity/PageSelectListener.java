/*
 * Forwards only page-selection events from a ViewPager to the owning CameraControllerActivity.
 * Scroll progress and scroll-state changes are received and ignored.
 */
package com.soldafen.nwcamera.activity;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectListener implements ViewPager.OnPageChangeListener {
    public final CameraControllerActivity activity;

    public PageSelectListener(CameraControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int j) {}

    @Override
    public final void onPageSelected(int position) {
        activity.onPageSelected(position);}

    @Override
    public final void onPageScrollStateChanged(int i) {}
}
