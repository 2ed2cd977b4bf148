/*
 * Draws a pill of zoom labels 1, 2 and 5 with a circle around the chosen one, and reports a new
 * choice to a listener when its label is tapped. Label positions are computed once in the
 * constructor as offsets from the pill's left edge. onSizeChanged centres the 130 × 40 dp pill in
 * the view and places the circle there. A 300 ms animator then slides the circle from wherever it
 * is to a newly tapped label.
 */
package com.soldafen.nwcamera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ZoomSelectorView extends View {

    public final float[] zoomLevels = {1f, 2f, 5f};
    public int selectedIndex = 0;

    public final Paint backgroundPaint;
    public final Paint textPaint;
    public final Paint indicatorPaint;

    public final RectF bounds = new RectF();

    public final float indicatorRadius;
    public final float strokeWidth;
    public final float cornerRadius;

    public ZoomSelectedListener listener;

    /**
     * indicatorX and indicatorY are the circle's current centre; the start and target pairs are
     * the endpoints the animator interpolates between.
     */
    public float indicatorX, indicatorY;
    public float startX, startY;
    public float targetX, targetY;
    public ValueAnimator zoomAnimator;
    public final int selectedTextSize;
    public final int normalTextSize;

    public final float[] labelOffsets;

    public ZoomSelectorView(Context context) {
        this(context, null);
    }

    public ZoomSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int w = (int) (130 * getResources().getDisplayMetrics().density);
        indicatorRadius = 19 * getResources().getDisplayMetrics().density;
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
        // Half of the 40 dp pill height, so both ends are fully rounded.
        cornerRadius = (int) (40 * getResources().getDisplayMetrics().density) / 2f;
        // scaledDensity makes text follow the user's font scale, and adding 0.5 rounds to the
        // nearest pixel.
        selectedTextSize = (int) (context.getResources().getDisplayMetrics().scaledDensity * 12 + 0.5f);
        normalTextSize = (int) (context.getResources().getDisplayMetrics().scaledDensity * 10 + 0.5f);

        float paddingExtra = 1 * getResources().getDisplayMetrics().density;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0x80000000);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(strokeWidth);
        indicatorPaint.setColor(Color.WHITE);

        // Labels are spread evenly so the first and last circles fit inside the pill with 1 dp to
        // spare. At density 3 the width is 390, the radius 57 and the padding 3, so the gap is
        // (384 − 114) / 2 = 135 and the offsets are 60, 195 and 330.
        labelOffsets = new float[zoomLevels.length];
        float availableWidth = w - paddingExtra * 2;
        float totalCircleSpace = indicatorRadius * 2;
        float gap = (availableWidth - totalCircleSpace) / (zoomLevels.length - 1);
        for (int i = 0; i < zoomLevels.length; i++) {
            labelOffsets[i] = indicatorRadius + paddingExtra + gap * i;
        }

        initAnimator();
    }

    public final void initAnimator() {
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
        zoomAnimator.setDuration(300);
        zoomAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame moves the circle that decelerating fraction of the way from start to target
        // and then redraws.
        zoomAnimator.addUpdateListener(a -> {
            float fraction = a.getAnimatedFraction();
            indicatorX = startX + (targetX - startX) * fraction;
            indicatorY = startY + (targetY - startY) * fraction;
            invalidate();
        });
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);

        for (int i = 0; i < zoomLevels.length; i++) {
            String text = getFormattedZoomText(i, i == selectedIndex);
            float x = bounds.left + labelOffsets[i];
            boolean selected = i == selectedIndex;
            int size = selected ? selectedTextSize : normalTextSize;
            textPaint.setTextSize(size);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // Sets the baseline so the text's ascent-to-descent box is centred vertically on the
            // pill.
            float baseline = bounds.centerY() + textHeight / 2f - fm.descent;
            canvas.drawText(text, x, baseline, textPaint);
        }

        canvas.drawCircle(indicatorX, indicatorY, indicatorRadius, indicatorPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float y = h / 2f;
        // The pill stays 130 × 40 dp and centred whatever the view's size, and the circle jumps to
        // the selected label without animating.
        float left = (w - getResources().getDisplayMetrics().density * 130f) / 2f;
        float right = left + getResources().getDisplayMetrics().density * 130f;
        float top = y - getResources().getDisplayMetrics().density * 40f / 2f;
        float bottom = y + getResources().getDisplayMetrics().density * 40f / 2f;
        bounds.set(left, top, right, bottom);

        indicatorX = bounds.left + labelOffsets[selectedIndex];
        indicatorY = bounds.centerY();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // Only touch-down and its x coordinate are examined. The first label within 1.5 radii
        // horizontally wins, which is 85.5 px at density 3, so the leftmost of two overlapping
        // zones takes the tap. Every event is consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < labelOffsets.length; i++) {
                float itemX = bounds.left + labelOffsets[i];
                if (Math.abs(x - itemX) < indicatorRadius * 1.5f) {
                    if (i != selectedIndex) {
                        selectedIndex = i;
                        // Starting from the circle's current position rather than the old label
                        // lets a tap during an animation redirect the circle smoothly.
                        startX = indicatorX;
                        startY = indicatorY;
                        targetX = bounds.left + labelOffsets[i];
                        targetY = bounds.centerY();
                        if (zoomAnimator.isRunning()) {
                            zoomAnimator.cancel();
                        }
                        zoomAnimator.start();
                        // The listener fires as soon as the tap lands, before the circle arrives,
                        // and tapping the already selected label sends nothing.
                        if (listener != null) {
                            listener.onZoomSelected(zoomLevels[selectedIndex]);
                        }
                    }
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Whole-number formatting gives "2X" when selected and "2" otherwise, and 0.5 is special-cased
     * to drop the leading zero.
     */
    private String getFormattedZoomText(int index, boolean selected) {
        if (zoomLevels[index] == 0.5f)
            return selected ? ".5X" : ".5";
        return String.format(selected ? "%.0fX" : "%.0f", zoomLevels[index]);
    }

    public void setOnZoomSelectedListener(ZoomSelectedListener listener) {
        this.listener = listener;
    }

}
