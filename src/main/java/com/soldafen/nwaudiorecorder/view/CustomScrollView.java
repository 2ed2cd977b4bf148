/*
 * A ScrollView whose touch scrolling can be switched off at run time. While the flag is false,
 * both touch hooks return false, so the view neither takes touches from its children nor consumes
 * them itself. Scrolling driven from code is not affected.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private boolean isScrollEnabled = true; // 控制滚动开关的标志

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning false on the first event also means the rest of that gesture is not delivered
        // to this view.
        return false; // 禁止滚动
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false; // 禁止拦截触摸事件
    }
}
