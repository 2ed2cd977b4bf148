/*
 * Draws a rounded horizontal progress bar: a dark full-width track with a filled portion whose
 * width is progress divided by maxProgress. In the downloading state the fill is a blue linear
 * gradient stretched over the filled part only; otherwise it is a flat gray. Each setter stores
 * its value and calls invalidate, and onDraw rebuilds both rectangles from the current size.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CustomProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Chooses the fill style in onDraw: gradient when true, flat gray when false.
     */
    private boolean isDownloading = true;
    private int progress = 0;
    private int maxProgress = 100;
    private int minProgress = 0;
    /**
     * Corner radius in pixels, used for both the track and the fill.
     */
    private float cornerRadius = 20;

    public CustomProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#3A3A3C"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
    }

    public void setProgress(int progress) {
        // Clamps into the current range, e.g. with 0 to 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(minProgress, Math.min(progress, maxProgress));
        Log.e("TAG", "setProgress: " + progress );
        invalidate();
    }

    public void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
        invalidate();
    }

    /**
     * The stored progress is not clamped again here; the new bound only limits later setProgress
     * calls.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        RectF backgroundRect = new RectF(0, 0, canvasWidth, canvasHeight);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

        if (isDownloading) {
            // The gradient ends where the fill ends, so the whole color range stays inside the
            // filled part at every progress value.
            LinearGradient gradient = new LinearGradient(
                    0, 0, (float) (progress * canvasWidth) / maxProgress, canvasHeight,
                    Color.parseColor("#007FFA"), Color.parseColor("#00B6FD"), Shader.TileMode.CLAMP
            );
            progressPaint.setShader(gradient);
        } else {
            progressPaint.setShader(null);
            // A flat color only takes effect once the shader is cleared, so the gradient from the
            // downloading state is removed first.
            progressPaint.setColor(Color.parseColor("#636366"));
        }

        // Example: width 400, progress 25 and max 100 give a fill 100 pixels wide.
        float progressWidth = (float) (canvasWidth * progress) / maxProgress;
        RectF progressRect = new RectF(0, 0, progressWidth, canvasHeight);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }
}
