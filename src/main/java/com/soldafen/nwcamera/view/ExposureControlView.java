/*
 * Draws a corner-bracket frame with a vertical track beside it, on which a sun icon is dragged to
 * set an exposure between 0 and 1 that is reported to a listener. Visibility runs as a small state
 * machine. show() makes the view fully visible and schedules a dim after 3 s; the dim fades it to
 * 30% alpha and schedules removal 5 s later; a touch cancels both timers until the finger lifts.
 * Timer messages go through an ExposureHandler on the main thread, which calls back into
 * onDelayedMessage. onSizeChanged sets every layout coordinate, so drawing and touch positions
 * depend on it having run.
 */
package com.soldafen.nwcamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldafen.nwcamera.R;

public class ExposureControlView extends View {
    /**
     * Time spent dimmed before MSG_HIDE_NOW removes the view.
     */
    private static final long HIDE_DELAY_NORMAL = 5000;
    /**
     * Time at full opacity, after show() or after a touch ends, before MSG_HIDE_DELAY dims the
     * view.
     */
    private static final long HIDE_DELAY_DIM = 3000;

    private static final int MSG_HIDE_DELAY = 1;
    private static final int MSG_HIDE_NOW = 2;

    /**
     * Only VISIBLE may dim and only DIMMED may be removed, so a timer message that arrives in
     * another state does nothing.
     */
    private static final int STATE_VISIBLE = 0;
    private static final int STATE_DIMMED = 1;
    private static final int STATE_HIDDEN = 2;

    public ExposureHandler timerHandler;
    public int state;

    public Paint linePaint;
    public Paint trackPaint;
    public Paint labelPaint;
    public Drawable sunDrawable;
    public float tickLength;
    public float sunSize;
    /**
     * Distance from the sun's centre to the finger at touch-down, kept so the sun does not jump to
     * the finger while dragging.
     */
    public float touchOffsetY;
    private boolean dragging;

    /**
     * Square that the corner brackets are drawn around; it is filled in by onSizeChanged.
     */
    public final RectF bounds = new RectF();
    public float trackX;

    public float trackTop;
    public float trackBottom;

    /**
     * Last value sent to the listener; it stays 0.5 until the first drag, matching the sun's
     * centred start position.
     */
    public float exposure = 0.5f;
    public float sunY;

    /**
     * Called from every constructor, so the view starts GONE and in the hidden state and stays
     * invisible until show() is called.
     */
    public final void initView(Context context) {
        timerHandler = new ExposureHandler(this);
        state = STATE_HIDDEN;
        setVisibility(GONE);
        setAlpha(1f);

        sunDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_exposure_sun);
        if (sunDrawable != null) {
            sunSize = 12 * getResources().getDisplayMetrics().density;
        } else {
            sunSize = 12 * getResources().getDisplayMetrics().density;
        }

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_F7D63B));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setShadowLayer(5, 0, 0, Color.argb(100, 0, 0, 0));

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_F7D63B));
        trackPaint.setStrokeWidth(4);
        trackPaint.setShadowLayer(3, 0, 0, Color.BLACK);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ContextCompat.getColor(context, R.color.color_F7D63B));
        labelPaint.setTextSize(36);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setShadowLayer(3, 0, 0, Color.BLACK);
    }

    /**
     * Only a hidden view is made visible here. A visible or dimmed one just gets its timers reset
     * and full alpha restored, so repeated calls keep pushing the dim back by 3 s.
     */
    public final void show() {
        boolean wasHidden = (state == STATE_HIDDEN);
        if (wasHidden) {
            setVisibility(VISIBLE);
            setAlpha(1f);
            state = STATE_VISIBLE;
        }
        // Both stages are cleared first so an earlier dim or removal cannot fire in the middle of
        // the new visible period.
        timerHandler.removeMessages(MSG_HIDE_DELAY);
        timerHandler.removeMessages(MSG_HIDE_NOW);
        if (state != STATE_HIDDEN) {
            setAlpha(1f);
            state = STATE_VISIBLE;
            timerHandler.sendEmptyMessageDelayed(MSG_HIDE_DELAY, HIDE_DELAY_DIM);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending timer message so none is handled after the view has left the window.
        timerHandler.removeCallbacksAndMessages(null);
    }

    public ExposureControlView(Context context) {
        super(context);
        initView(context);
    }

    public ExposureControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExposureControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float l = bounds.left;
        float t = bounds.top;
        float r = bounds.right;
        float b = bounds.bottom;

        canvas.drawLine(l, t, l + tickLength, t, linePaint);
        canvas.drawLine(l, t, l, t + tickLength, linePaint);
        canvas.drawLine(r, t, r - tickLength, t, linePaint);
        canvas.drawLine(r, t, r, t + tickLength, linePaint);
        canvas.drawLine(l, b, l + tickLength, b, linePaint);
        canvas.drawLine(l, b, l, b - tickLength, linePaint);
        canvas.drawLine(r, b, r - tickLength, b, linePaint);
        canvas.drawLine(r, b, r, b - tickLength, linePaint);

        // The track is broken by a gap 1.5 times the icon size centred on sunY. The gap is clipped
        // to the track ends so no segment is drawn past them, and a segment is skipped when the
        // gap reaches its end.
        float sunVisualSize = sunSize * 1.5f;
        float sunTop = sunY - sunVisualSize / 2;
        float sunBottom = sunY + sunVisualSize / 2;

        float topLimit = trackTop;
        float bottomLimit = trackBottom;

        if (sunTop < topLimit) sunTop = topLimit;
        if (sunBottom > bottomLimit) sunBottom = bottomLimit;

        if (sunTop > topLimit) {
            canvas.drawLine(trackX, topLimit, trackX, sunTop, trackPaint);
        }
        if (sunBottom < bottomLimit) {
            canvas.drawLine(trackX, sunBottom, trackX, bottomLimit, trackPaint);
        }

        if (sunDrawable != null) {
            float size = sunSize;
            float left = trackX - size / 2;
            float top = sunY - size / 2;
            float right = trackX + size / 2;
            float bottom = sunY + size / 2;
            // The icon is shifted, not shrunk, to stay on the track: if its top would pass
            // trackTop it is moved down to start there, and the bottom case is handled the same
            // way.
            if (top < topLimit) {
                top = topLimit;
                bottom = topLimit + size;
            }
            if (bottom > bottomLimit) {
                bottom = bottomLimit;
                top = bottomLimit - size;
            }
            sunDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            sunDrawable.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 70 × 86 dp, for example 210 × 258 px at density 3, unless the parent's measure
        // spec forces another size.
        int w = (int) (70 * getResources().getDisplayMetrics().density);
        int h = (int) (86 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked for 210 × 258 px: the bracket side is 126, spanning x 42–168 and y 66–192 with
        // 31.5 px arms. The track runs at x 199.5 from y 25.8 to 232.2 and the sun restarts at y
        // 129, while exposure keeps its previous value.
        float trackLength = w * 0.6f;
        float left = (w - trackLength) / 2;
        float top = (h - trackLength) / 2;
        float right = left + trackLength;
        float bottom = top + trackLength;
        bounds.set(left, top, right, bottom);
        tickLength = trackLength / 4;
        trackX = w * 0.95f;
        trackTop = h * 0.10f;
        trackBottom = h * 0.90f;
        sunY = (trackTop + trackBottom) / 2;
    }

    public ExposureChangeListener listener;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float sunTargetSize = sunSize;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the drag flag, cancels both hide timers and restores full
                // opacity. The touch is always consumed so that the move and up events follow.
                dragging = false;
                timerHandler.removeMessages(MSG_HIDE_DELAY);
                timerHandler.removeMessages(MSG_HIDE_NOW);
                if (state != STATE_HIDDEN) {
                    setAlpha(1f);
                    state = STATE_VISIBLE;
                }
                // Touch area around the sun, wider towards the right edge
                float hitRadius = sunSize / 0.5f;
                if (x >= trackX - sunTargetSize / 0.5f && x <= trackX + sunTargetSize / 0.3f &&
                        y >= sunY - hitRadius && y <= sunY + hitRadius) {
                    // A drag starts only when the touch lands near the sun, and the parent is
                    // asked not to intercept so the drag is not taken over by an enclosing
                    // scrolling container.
                    touchOffsetY = y - sunY;
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves from a gesture that began away from the sun are consumed but change
                // nothing.
                if (!dragging) return true;
                sunY = y - touchOffsetY;
                float sunVisualHalfHeight = sunSize * 1.5f / 2;
                // The centre is clamped so the whole 1.5× gap stays on the track. With sunSize 36
                // the half-height is 27, which limits sunY to 52.8–205.2 on the track above.
                if (sunY < trackTop + sunVisualHalfHeight) sunY = trackTop + sunVisualHalfHeight;
                if (sunY > trackBottom - sunVisualHalfHeight) sunY = trackBottom - sunVisualHalfHeight;
                // The highest sun position maps to 1 and the lowest to 0. With the sun's range at
                // 24..216 and sunY at 120, exposure = 1 − 96/192 = 0.5.
                exposure = 1f - (sunY - trackTop - sunVisualHalfHeight) / (trackBottom - trackTop - 2 * sunVisualHalfHeight);
                invalidate();
                // The listener is called on every move step, even when clamping leaves the value
                // unchanged.
                if (listener != null) listener.onExposureChanged(exposure);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling hands interception back to the parent and restarts the 3 s
                // dim countdown, then falls through to the default View handling.
                getParent().requestDisallowInterceptTouchEvent(false);
                timerHandler.sendEmptyMessageDelayed(MSG_HIDE_DELAY, HIDE_DELAY_DIM);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnExposureChangeListener(ExposureChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With a null drawable the track and its gap are still drawn but no icon appears.
     */
    public void setSunDrawable(Drawable drawable) {
        this.sunDrawable = drawable;
        invalidate();
    }

    /**
     * Goes straight to hidden, skipping the dim stage, and cancels both timers.
     */
    public final void hide() {
        timerHandler.removeMessages(MSG_HIDE_DELAY);
        timerHandler.removeMessages(MSG_HIDE_NOW);

        setVisibility(GONE);
        state = STATE_HIDDEN;
    }

    /**
     * Receives delayed messages from timerHandler. Each stage acts only in the state the previous
     * stage leaves behind.
     */
    public final void onDelayedMessage(int what) {
        switch (what) {
            case MSG_HIDE_DELAY:
                if (state == STATE_VISIBLE) {
                    // The fade takes 300 ms, but the state becomes DIMMED at once and the 5 s
                    // removal timer starts immediately.
                    animate().alpha(0.3f).setDuration(300).start();
                    state = STATE_DIMMED;
                    timerHandler.sendEmptyMessageDelayed(MSG_HIDE_NOW, HIDE_DELAY_NORMAL);
                }
                break;
            case MSG_HIDE_NOW:
                if (state == STATE_DIMMED) {
                    setVisibility(GONE);
                    state = STATE_HIDDEN;
                }
                break;
        }
    }
}
