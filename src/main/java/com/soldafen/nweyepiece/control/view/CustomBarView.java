/*
 * Draws a row of NUM_BARS rounded bars plus one blue highlight bar at blueBarIndex, and lets the
 * user pick an index by touching or dragging across the view. Each touch maps the x position to a
 * bar slot, clamps it, reports it to OnBarChangeListener, vibrates briefly when a vibrator service
 * exists, and redraws. setBlueBarIndex moves the highlight without calling the listener, and
 * setClick(false) hands touches to the default View handling. The bar count can change at runtime,
 * and the rect array grows to match.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 包含60根长条滑轨
 */
public class CustomBarView extends View {
    // 60根条形图
    private int NUM_BARS = 60;
    // 蓝色条带比正常条带多出的宽度比例
    private static final float BLUE_BAR_RATIO = 0.2f;
    // 能够设置的条带最大的高度
    private int maxBarHeight;
    private Paint barPaint;
    private RectF[] barRects;
    // 当前选中的条带的下标
    private int blueBarIndex = 0;
    // 是否允许触摸滑动
    private boolean isClick = true;
    private OnBarChangeListener onBarChangeListener;
    private Vibrator vibrator;

    public CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setOnBarSlideListener(OnBarChangeListener listener) {
        this.onBarChangeListener = listener;
    }

    /**
     * Same as setNumBars. The count must be positive because onDraw and onTouchEvent divide the
     * width by it.
     */
    public void setNUM_BARS(int num_bars) {
        NUM_BARS = num_bars;
        ensureBarRects();
        invalidate();
    }

    private void init() {
        barPaint = new Paint();
        //设置默认正常条带颜色
        barPaint.setColor(Color.GRAY);
        barPaint.setStyle(Paint.Style.FILL);
        // The rect array is sized here for the starting bar count and grown by the bar-count
        // setters. onDraw indexes it by the current NUM_BARS.
        barRects = new RectF[NUM_BARS];
        for (int i = 0; i < NUM_BARS; i++) {
            barRects[i] = new RectF();
        }
    }

    /**
     * Has the same effect as setOnBarSlideListener. Both set the one listener field, so the last
     * call wins.
     */
    public void setOnBarChangeListener(OnBarChangeListener listener) {
        this.onBarChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The highlight bar spans the full view height, so top in onDraw works out to 0.
        maxBarHeight = h;
    }

    public void setNumBars(int numBars) {
        this.NUM_BARS = numBars;
        ensureBarRects();
        invalidate();
    }

    private void ensureBarRects() {
        // The array only grows. A smaller count keeps the larger array, and onDraw touches just
        // the first NUM_BARS entries. Growing replaces every rect, which is harmless because
        // onDraw resets each one before drawing it.
        if (barRects.length < NUM_BARS) {
            RectF[] rects = new RectF[NUM_BARS];
            for (int i = 0; i < NUM_BARS; i++) {
                rects[i] = new RectF();
            }
            barRects = rects;
        }
    }

    /**
     * Unlike touch input, this index is not clamped.
     */
    public void setBlueBarIndex(int index) {
        blueBarIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算每根长条的宽度
        int barWidth = getWidth() / NUM_BARS;
        int gap = barWidth / 4;
        for (int i = 0; i < NUM_BARS; i++) {
            barRects[i].set((i * barWidth) + gap, getHeight() * 0.9f, ((i + 1) * barWidth) - gap, getHeight() - getHeight() * 0.9f);
            canvas.drawRoundRect(barRects[i], 20, 20, barPaint);
        }
        //蓝色条带的起始位置
        int blueBarStart = blueBarIndex * barWidth;
        int top = (getHeight() - maxBarHeight) / 2; // 确保滑轨垂直居中
        barPaint.setColor(Color.parseColor("#007AFF"));
        // The blue bar is 20 percent wider than a slot before the gaps are removed. With 10 px
        // slots it spans 12 - 4 = 8 px and reaches into the next slot.
        canvas.drawRoundRect(blueBarStart + gap, top, blueBarStart + (int) (barWidth * 1.2f) - gap, top + maxBarHeight, 20, 20, barPaint);
        //把当前的画笔颜色换回灰色，不然松开手指时固定的那个滑轨就一直是蓝色的了
        barPaint.setColor(Color.parseColor("#80717171"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClick) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                int barWidth = getWidth() / NUM_BARS;
                // Example with 600 px and 60 bars: a touch at x = 257 gives index 25. Drags to x =
                // -15 or x = 650 are clamped to 0 and 59.
                blueBarIndex = (int) (x / barWidth);
                //保证滑动是在范围内的
                blueBarIndex = Math.max(0, Math.min(blueBarIndex, NUM_BARS - 1));
                //把条带下标回调出去
                if (onBarChangeListener != null) {
                    onBarChangeListener.onBarChanged(blueBarIndex);
                }
                // The listener and the vibration fire on every down and move event, including
                // moves within the same bar.
                vibrateIfNeeded();
                invalidate();
                // Returning true on down keeps the following move events coming to this view.
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void vibrateIfNeeded() {
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public interface OnBarChangeListener {
        /**
         * 滑动发生改变时回调
         *
         * @param position 条带下标
         */
        void onBarChanged(int position);
    }
}
