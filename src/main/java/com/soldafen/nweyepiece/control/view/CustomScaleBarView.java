/*
 * Draws a row of evenly spaced vertical tick marks, each labeled with a fixed value, and lets the
 * user select one by dragging across the row. onSizeChanged computes the spacing from the view
 * width, onDraw places labels and lines with it, and onTouchEvent maps a finger's x position back
 * to a tick index with a related formula. A change of selection notifies the listener, gives a
 * short vibration and redraws; setSelectedScaleIndex selects from code without notifying. Tapping
 * can be turned off with setClick.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomScaleBarView extends View {

    private static final String TAG = "CustomScaleBarView";
    private float viewHeight;
    /**
     * Labels for the ticks, left to right; the count sets how many ticks are spaced across the
     * width.
     */
    private int[] scaleValues = {24, 25, 30, 60};
    private int scaleMargin;
    private Paint linePaint;
    private Paint textPaint;
    /**
     * Index into scaleValues, -1 while nothing is selected, so no tick is highlighted.
     */
    private int selectedScaleIndex = -1;
    private int viewWidth;
    private int scaleWidth;
    private float scaleHeight;
    private int totalScales;
    private Rect mTextRect;
    private boolean isClick = true;
    private Vibrator vibrator;
    private OnScaleBarViewClick scaleBarViewClick;


    public CustomScaleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tick width is set before init, which copies it into the line paint's stroke width.
        scaleWidth = dpToPx(3);
        init();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * The argument is compared with the tick values, not with positions; e.g. 30 selects index 2,
     * and a value not in the list leaves the selection as it was.
     */
    public void setSelectedScaleIndex(int selectedScaleIndex) {
        for (int i = 0; i < scaleValues.length; i++) {
            if (scaleValues[i] == selectedScaleIndex) {
                this.selectedScaleIndex = i;
                break;
            }
        }
        invalidate();
    }

    public void setOnScaleBarViewClickListener(OnScaleBarViewClick scaleBarViewClick) {
        this.scaleBarViewClick = scaleBarViewClick;
    }


    private void init() {
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(scaleWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(spToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        mTextRect = new Rect();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        viewWidth = w;
        viewHeight = h;

        totalScales = scaleValues.length;
        scaleHeight = (float) (viewHeight * 0.5);
        // Splits the space left by the ticks into totalScales + 1 equal gaps. Example: width 300,
        // ticks 3 pixels wide, four ticks give (300 - 12) / 5 = 57.
        scaleMargin = (viewWidth - (totalScales * scaleWidth)) / (totalScales + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startX = scaleMargin;
        // Lines start below the labels, at twice the label height measured in the previous frame.
        float startY = mTextRect.height() * 2;
        for (int i = 0; i < totalScales; i++) {
            // Measures the current label so the text baseline can be set to its height, keeping
            // the label just inside the top edge.
            textPaint.getTextBounds(String.valueOf(scaleValues[i]), 0, String.valueOf(scaleValues[i]).length(), mTextRect);
            if (i == selectedScaleIndex) {
                linePaint.setColor(Color.parseColor("#007AFF"));
                textPaint.setColor(Color.parseColor("#007AFF"));
            } else {
                linePaint.setColor(Color.WHITE);
                textPaint.setColor(Color.WHITE);
            }

            canvas.drawText(String.valueOf(scaleValues[i]), startX, mTextRect.height(), textPaint);
            // Each line runs from below the label to 90% of the view height, at the same x as its
            // centered label.
            canvas.drawLine(startX, startY, startX, getHeight() * 0.9f, linePaint);

            // Steps to the next tick, e.g. x = 57, 117, 177, 237 in the 300-pixel example.
            startX += scaleWidth + scaleMargin;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClick) return super.onTouchEvent(event);

        switch (event.getAction()) {
            // Consuming DOWN is what makes the view receive the MOVE events that follow; DOWN
            // itself selects nothing.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // The divisor adds a fifth of a margin to the pitch. With pitch 60 and margin 57
                // it is 71.4, so x = 117 gives index 1 and x = 237 gives index 3.
                int newIndex = (int) (x / (scaleWidth + scaleMargin + scaleMargin * 0.2f));
                // Positions past the last slot, e.g. x = 290 giving 4, are ignored.
                if (newIndex >= 0 && newIndex < totalScales) {
                    if (newIndex != selectedScaleIndex) {
                        selectedScaleIndex = newIndex;
                        if (scaleBarViewClick != null) {
                            scaleBarViewClick.onBarViewClick(getSelectedScaleValue());
                        }
                        vibrateIfNeeded();
                        invalidate();
                    }

                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    private void vibrateIfNeeded() {
        if (vibrator != null) {
            // A one-millisecond pulse at default strength, as a tick for each change of selection.
            vibrator.vibrate(VibrationEffect.createOneShot(1, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public int getSelectedScaleValue() {
        // Reads the value at the current index, so it is meant to be called once a tick has been
        // selected.
        return scaleValues[selectedScaleIndex];
    }

   private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private int spToPx(int sp) {
        return Math.round(sp * getResources().getDisplayMetrics().scaledDensity);
    }


    /**
     * Receives the value of the newly selected tick, not its index, once for each change made by
     * dragging.
     */
    public interface OnScaleBarViewClick {

        void onBarViewClick(int selectedValue);
    }
}
