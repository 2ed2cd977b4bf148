/*
 * Slides the popup view down from one view-height above its resting place while fading it in, and
 * runs both back on dismiss; initAnimator records the start offset that animateShow leaves from
 * and animateDismiss returns to.
 */
package com.soldafen.nwaudiorecorder.dialog;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class DropDownAnimator extends PopupAnimator {

    private View targetView;
    private float startTranslationY;

    public DropDownAnimator(View target, int animationDuration1) {
        super(target, animationDuration1);
        targetView = target;
    }

    @Override
    public void initAnimator() {
        // getHeight() is read here, so this must run after the view is laid out; a height of 0
        // leaves only the fade.
        startTranslationY = -targetView.getHeight(); // 从顶部屏幕外开始
        targetView.setAlpha(0f);
        targetView.setTranslationY(startTranslationY);
    }

    @Override
    public void animateShow() {
        targetView.animate()
                .translationY(0)
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(animationDuration)
                .start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate()
                .translationY(startTranslationY)
                .alpha(0f)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(animationDuration)
                .start();
    }
}
