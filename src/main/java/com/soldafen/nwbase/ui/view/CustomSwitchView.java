/*
 * Draws a pill-shaped on/off switch whose knob slides between the two ends with a 200 ms
 * animation. A finished touch (ACTION_UP) calls toggle, which ignores taps arriving within
 * clickInterval of the last accepted one, flips isChecked through setChecked and then notifies the
 * listener; setChecked alone animates but reports nothing. The knob's x position lives in
 * switchCircleX, which onSizeChanged, setCheckedImmediately and the animator all write and onDraw
 * reads. position and data are only stored here and handed back to the listener unchanged.
 */
package com.soldafen.nwbase.ui.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.R;

public class CustomSwitchView extends View {

    private Paint paint;
    private RectF backgroundRect;
    private boolean isChecked = false;
    private int backgroundColor = Color.LTGRAY;
    private int switchColor = Color.WHITE;
    private int closeColor = Color.WHITE;
    private int activeColor = Color.parseColor("#007AFF");
    /**
     * Centre x of the knob in pixels; its resting values are height / 2 when off and width -
     * height / 2 when on, and during an animation it holds the interpolated value.
     */
    private float switchCircleX;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    /**
     * When false, a tap no longer toggles, but the listener's onClick still fires with false.
     */
    private boolean isClickable = true;
    /**
     * Time of the last accepted toggle, compared against clickInterval in toggle; starting at 0
     * lets the first tap pass.
     */
    private long lastClickTime = 0;
    private long clickInterval = 500; // 点击间隔时间（毫秒，默认为 500ms）

    private int position; // 位置

    private Object data; // 携带的数据

    public CustomSwitchView(Context context) {
        this(context, null);
    }

    public CustomSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundRect = new RectF();
        setClickable(true); // 允许点击

        if (attrs != null) {
            @SuppressLint("Recycle")
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitchView);
            // Each colour falls back to the same default as its field initialiser when the
            // attribute is absent.
            backgroundColor = ta.getColor(R.styleable.CustomSwitchView_backgroundColor, Color.LTGRAY);
            switchColor = ta.getColor(R.styleable.CustomSwitchView_switchColor, Color.WHITE);
            closeColor = ta.getColor(R.styleable.CustomSwitchView_closeColor, Color.WHITE);
            activeColor = ta.getColor(R.styleable.CustomSwitchView_activeColor, Color.parseColor("#007AFF"));
            ta.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        backgroundRect.set(0, 0, width, height);
        // Integer division: for width 100 and height 51 the knob rests at 25 when off and 75 when
        // on.
        switchCircleX = isChecked ? width - height / 2 : height / 2;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // 绘制背景
        paint.setColor(isChecked ? activeColor : backgroundColor);
        // A corner radius of half the height turns the short ends into semicircles.
        canvas.drawRoundRect(backgroundRect, getHeight() / 2, getHeight() / 2, paint);

        // 绘制开关圆点
        paint.setColor(isChecked ? switchColor : closeColor);

        // The radius is 4 px less than half the height, leaving a ring of track colour around the
        // knob, e.g. 21 px for a 50 px tall view.
        canvas.drawCircle(switchCircleX, getHeight() / 2, getHeight() / 2 - 4, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on every ACTION_UP, including one that ends a drag outside the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isClickable) {
                toggle();
            }
            if (listener != null) {
                // Reported after the toggle attempt, whether or not the debounce accepted the tap.
                listener.onClick(isClickable);
            }
        }
        // Passing the event on keeps the default click handling that setClickable(true) in init
        // enables.
        return super.onTouchEvent(event);
    }

    /**
     * 返回当前是否选中状态
     *
     * @return default is false
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置点击间隔时间（毫秒）
     *
     * @param interval 点击间隔时间，单位毫秒
     */
    public void setClickInterval(long interval) {
        this.clickInterval = interval;
    }

    /**
     * 设置开关状态
     *
     * @param checked 状态
     */
    public void setChecked(boolean checked) {
        // Same value: no animation and no redraw. Listeners are never notified from here, only
        // from toggle.
        if (isChecked == checked) {
            return;
        }

        isChecked = checked;
        animateSwitch();
    }

    /**
     * Jumps without animation. Before layout, a width and height of 0 put the knob at 0 until
     * onSizeChanged recomputes it.
     */
    public void setCheckedImmediately(boolean checked) {
        isChecked = checked;
        switchCircleX = isChecked ? getWidth() - getHeight() / 2 : getHeight() / 2;
        invalidate();
    }

    /**
     * 设置开关状态改变监听器
     *
     * @param listener 监听器
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 切换状态
     */
    public void toggle() {
        long currentTime = System.currentTimeMillis();
        // With the 500 ms default, a tap 300 ms after the last accepted one returns here without
        // flipping or notifying.
        if (currentTime - lastClickTime < clickInterval) {
            // 在间隔时间内连续点击，忽略此次点击
            return;
        } else {
            // 更新最后点击时间
            lastClickTime = currentTime;
        }

        // The new value always differs from isChecked here, so setChecked never takes its early
        // return and always starts the animation.
        setChecked(!isChecked);
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked, position, data);
            listener.onCheckedSwitch(isChecked);
        }
    }

    private void animateSwitch() {
        // 检查宽度和高度是否已设置
        if (getWidth() == 0 || getHeight() == 0) {
            // 初始化开关圆点的位置
            switchCircleX = isChecked ? getWidth() - getHeight() / 2 : getHeight() / 2;
            invalidate();

            return;
        }

        // 获取开始和结束位置
        float startX = switchCircleX;
        float endX = isChecked ? getWidth() - getHeight() / 2 : getHeight() / 2;

        Log.e("TAG", "animateSwitch: " + startX + " " + endX);

        if (animator != null) {
            // Cancelling stops the old animator's updates from competing with the new one over
            // switchCircleX.
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            switchCircleX = (float) animation.getAnimatedValue();
            invalidate();
        });

        animator.start();
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public interface OnCheckedChangeListener {

        /**
         * All three callbacks have empty defaults, so a listener overrides only the ones it needs.
         */
        default void onCheckedChanged(CustomSwitchView view, boolean isChecked, int position, Object data) {
        }

        default void onCheckedSwitch(boolean isChecked) {
        }

        default void onClick(boolean isClickable) {
        }
    }
}
