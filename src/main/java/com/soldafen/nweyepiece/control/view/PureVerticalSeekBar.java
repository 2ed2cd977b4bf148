/*
 * Custom View that draws a vertical rounded track with a bar filled from the bottom to show
 * progress between minValue and maxValue. A touch maps the finger's height to a value, clamps it
 * through setProgress and redraws. The listener hears every down and move, then the final value on
 * up or cancel. Colors, bounds and dragability are set in code, because the attribute constructor
 * reads nothing from attrs.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider drawn as a track with a filled part from the bottom; dragging sets a value between min and max.
 */
public class PureVerticalSeekBar extends View {

    public interface OnSlideChangeListener {
        /**
         * Called on each down and move with the already clamped progress. The method carries the
         * interface's own name.
         */
        void OnSlideChangeListener(View view, float progress);

        void onSlideStopTouch(View view, float progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int trackColor = Color.GRAY;
    private int progressColor = Color.WHITE;
    private float minValue = 0;
    private float maxValue = 100;
    private float progress = 0;
    private boolean dragable = true;
    private OnSlideChangeListener listener;

    public PureVerticalSeekBar(Context context) {
        super(context);
    }

    public PureVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertical_color(int trackColor, int progressColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamps into [minValue, maxValue]. Bounds set later do not re-clamp a stored value. If
        // min is above max, the result is always minValue.
        this.progress = Math.max(minValue, Math.min(maxValue, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius is half the width, so both ends are round caps, and the fill uses the
        // same radius.
        float w = getWidth(), h = getHeight(), r = w / 2;
        paint.setColor(trackColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        float range = maxValue - minValue;
        // Fraction filled from the bottom. For example, with min 0, max 100, progress 25 and
        // height 400, the fill runs from y 300 to 400. An empty or inverted range gives part 0,
        // which draws a fill of zero height.
        float part = range <= 0 ? 0 : (progress - minValue) / range;
        paint.setColor(progressColor);
        rect.set(0, h - h * part, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down passes the whole gesture to others, so a disabled or not yet
        // laid out bar ignores touches.
        if (!dragable || getHeight() == 0) return false;
        // Y grows downward, so the fraction is inverted. On a 400-pixel view, a touch at y 100
        // gives part 0.75, which is value 75 for a 0 to 100 range. Touches beyond either edge
        // clamp to the ends.
        float part = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        setProgress(minValue + part * (maxValue - minValue));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.OnSlideChangeListener(this, progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onSlideStopTouch(this, progress);
                return true;
            // Other actions still update the value but notify no one.
            default:
                return true;
        }
    }
}
