/*
 * Shows a full-width popup, inflated from a layout and anchored to the bottom, while fading the
 * host activity's window to half opacity, then fades the window back when the popup closes. A
 * single shared instance remembers only the most recent popup, so hidePopupWindow can close it.
 * The dismiss listener clears that reference only if it still points to the window being
 * dismissed. Callers fill in the inflated view through PopupWindowClickListener after the popup is
 * already showing.
 */
package com.soldafen.nwbase.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.soldafen.nwbase.R;

/**
 * popupWindow动画
 */
public class PopupWindowUtils {

    /**
     * The latest shown window, or null; an older popup dismissed later does not clear a newer one
     * from this field.
     */
    private PopupWindow popupWindow;
    private static PopupWindowUtils instance;

    private PopupWindowUtils() {
    }

    public static PopupWindowUtils getInstance() {
        if (instance == null) {
            instance = new PopupWindowUtils();
        }
        return instance;
    }

    public void showPopupWindow(final Activity context, View view, int layoutId, PopupWindowClickListener listener) {
        View popupView = LayoutInflater.from(context).inflate(layoutId, null);
        // The true argument makes the window focusable, so it takes key and touch input.
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow = window;
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(context, 0.5f, 1f);
                if (popupWindow == window) {
                    popupWindow = null;
                }
            }
        });
        // The dimming starts after the popup is shown; the reverse animation in onDismiss restores
        // full opacity.
        setBackgroundAlpha(context, 1f, 0.5f);
        if (listener != null) {
            // The listener receives the window as well as the view, so it can wire its own
            // controls to dismiss it.
            listener.onBindView(popupView, popupWindow);
        }
    }

    /**
     * 弹窗背景
     *
     * @param alpha    起始透明度
     * @param alphaEnd 结束透明度
     */
    private void setBackgroundAlpha(final Activity activity, float alpha, float alphaEnd) {
        // The same params object is changed on every frame and reapplied with setAttributes, which
        // makes the window redraw at the new alpha.
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // 创建一个 ValueAnimator
        ValueAnimator animator = ValueAnimator.ofFloat(alpha, alphaEnd);
        animator.setDuration(300);  // 设置动画时长
        //给animator设置动画监听器，用于监听动画更新事件
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            //AnimatorUpdateListener需要重写的函数，当属性值发生改变就会调用这个方法
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取动画对应的属性值
                float animatedValue = (float) animation.getAnimatedValue();
                //对详细设置进行更改
                layoutParams.alpha = animatedValue;
                //重新设置属性
                activity.getWindow().setAttributes(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Dismiss the popup window.
     */
    public void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface PopupWindowClickListener {
        void onBindView(View popupView, PopupWindow popupWindow);
    }

}
