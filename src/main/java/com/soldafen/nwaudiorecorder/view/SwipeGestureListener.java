/*
 * Gesture listener that passes vertical flings to two hooks, onSwipeDown and onSwipeUp, which do
 * nothing here and are meant to be overridden.
 */
package com.soldafen.nwaudiorecorder.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // A fling counts only when it moves more than 100 px vertically and further vertically
        // than horizontally. Velocity is then checked by magnitude alone, so diffY 150, diffX 40
        // and velocityY 300 count as a downward swipe.
        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(diffY) > Math.abs(diffX)) {
            if (diffY > 0 && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // 检测到向下滑动
                onSwipeDown();
                return true;
            } else if (diffY < 0 && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // 检测到向上滑动
                onSwipeUp();
                return true;
            }
        }
        return false;
    }

    public void onSwipeDown() {
        // 在这里处理下滑事件
    }

    public void onSwipeUp() {
        // 在这里处理上滑事件
    }
}
