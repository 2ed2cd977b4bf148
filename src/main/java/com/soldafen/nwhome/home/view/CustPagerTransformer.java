/*
 * Page transformer that scales and shifts each ViewPager page by how far its centre lies from the
 * pager's centre on screen, computed from view positions rather than the position argument.
 */
package com.soldafen.nwhome.home.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 带缩放动画的 ViewPager 的 Transformer
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

    /**
     * Taken lazily from the first page's parent, so the pages must be direct children of a
     * ViewPager.
     */
    private ViewPager viewPager;
    /*偏移的距离*/
    private int maxTranslateOffsetX;

    public CustPagerTransformer(Context context) {
        // 180 dp is converted to pixels once. A page's shift is this distance times its offset
        // rate.
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        // Example: a 1000 px pager and a 600 px page at screen left 700 give a centre offset of
        // 700 + 300 - 500 = 500, a rate of 500 * 0.38 / 1000 = 0.19, a scale of 0.81 and a shift
        // of -0.19 times the max offset.
        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        /*计算偏移比例*/
        float offsetRate = (leftInScreen
                + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2) * 0.38f / viewPager.getMeasuredWidth();
        /*缩放比例*/
        float scale = 1 - Math.abs(offsetRate);
        // Once the rate reaches 1 or more, the page keeps its previous scale and shift.
        if (scale > 0) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }

    private int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, so 180 dp at density 3 gives 540 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
