/*
 * Draws a horizontal gain slider: a rounded dark track between a minus icon on the left and a plus
 * icon on the right, a blue fill up to the current position, and a microphone thumb. The position
 * is held in progress as a fraction from 0 to 1 and is mapped onto a caller-set range by minValue
 * and maxValue, and listeners receive that actual value rounded to an int. Dragging on the track
 * writes progress directly, while the side buttons and accessibility scroll actions step it
 * through a ValueAnimator. onSizeChanged must run before drawing or hit-testing, because it
 * computes the track bounds that onDraw, isTrackArea and updateProgressFromX all read.
 */
package com.soldafen.nwaudiorecorder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;

import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.utils.DensityUtils;

public class GainSeekBar extends View {
    private static final String TAG = "GainSeekBar";

    // 基础尺寸定义
    private float TRACK_HEIGHT = 80.0F;    // 轨道高度
    private float BUTTON_SIZE = 60.0F;     // 按钮大小（高度保持一致）
    private float BUTTON_RADIUS = 4.0F;    // 按钮圆角
    private float TRACK_RADIUS = 160.0F;   // 轨道圆角
    private int thumbSize = 80;

    // 画笔
    private Paint trackPaint;      // 轨道画笔
    private Paint progressPaint;   // 进度画笔
    private Paint buttonPaint;     // 按钮画笔

    // 动画相关
    private ValueAnimator progressAnimator;

    // 手势相关
    private boolean isDragging = false;

    /**
     * Bounds of the actual value. progress stays a 0–1 fraction and is converted through these, so
     * with the defaults 0 and 1 the actual value equals the fraction. setRange keeps max above
     * min, which keeps the divisor in setProgress and setActualProgress from being zero.
     */
    private float minValue = 0; // 默认最小值
    private float maxValue = 1; // 默认最大值

    // 图标资源
    private Bitmap thumbBitmap, addBitmap, subBitmap;
    /**
     * progress is the normalized position, and the thumb center is always drawn at trackLeft +
     * (trackRight - trackLeft) * progress.
     */
    private float lastThumbX, progress = 0.5f;

    private int BUTTON_IMAGE_SIZE = 60;

    private float width, height;
    private float trackLeft, trackRight, trackTop, trackBottom;

    private int ANIMATION_DURATION = 200;

    /**
     * Set when a touch lands on the track and cleared on ACTION_UP or ACTION_CANCEL, together with
     * isDragging. While it is set, animateProgress uses 100 ms instead of ANIMATION_DURATION.
     */
    private boolean isThumbPressed = false;  // 记录thumb是否被按下

    private Context context;

    public interface OnVolumeChangeListener {
        void onVolumeChange(float volumeRatio);
    }

    private OnVolumeChangeListener listener;


    /**
     * Only this two-argument constructor exists, so the view is built from XML inflation or with
     * an explicit AttributeSet.
     */
    public GainSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The pixel values assigned here from dp replace every field initializer of these
        // dimension fields, so those starting numbers never take effect once the constructor has
        // run.
        TRACK_HEIGHT = DensityUtils.dip2px(context, 25);    // 轨道高度
        BUTTON_SIZE = DensityUtils.dip2px(context, 25);     // 按钮大小（高度保持一致）
        BUTTON_RADIUS = DensityUtils.dip2px(context, 4);   // 按钮圆角
        TRACK_RADIUS = DensityUtils.dip2px(context, 16);    // 轨道圆角
        ANIMATION_DURATION = 200;
        BUTTON_IMAGE_SIZE = DensityUtils.dip2px(context, 25);
        thumbSize = DensityUtils.dip2px(context, 25);

        // 初始化画笔
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#1D1D1D"));
        trackPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#2196F3"));
        progressPaint.setStyle(Paint.Style.FILL);

        buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonPaint.setColor(Color.WHITE);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setShadowLayer(4, 0, 2, Color.parseColor("#20000000"));

        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null); // 阴影需要软件层支持

        // 添加无障碍描述
        setContentDescription("音量控制滑块");
        // 使用系统默认动画管理
        progressAnimator = new ValueAnimator();
        progressAnimator.setDuration(ANIMATION_DURATION);
        // 设置更新监听...
        progressAnimator.addUpdateListener(animation -> {
            // This first listener only repaints. animateProgress removes it and installs one that
            // also notifies progressListener.
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });

        // 加载图标
        try {
            // Each icon is decoded at full size, scaled to its dp size, and then the decoded
            // original is recycled. A missing resource throws into the catch below, which only
            // prints it. The icons after the failed one stay null and the draw code skips them, so
            // if the microphone icon fails, neither button icon is loaded.
            Bitmap thumbOriginal = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_vol_mic);
            if (thumbOriginal != null) {
                thumbBitmap = Bitmap.createScaledBitmap(thumbOriginal, thumbSize, thumbSize, true);
                thumbOriginal.recycle();
            } else {
                throw new RuntimeException("Failed to load ic_vol_mic");
            }

            Bitmap addOriginal = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_add);
            if (addOriginal != null) {
                Bitmap subOriginal = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sub);
                if (subOriginal != null) {
                    addBitmap = Bitmap.createScaledBitmap(addOriginal, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, true);
                    subBitmap = Bitmap.createScaledBitmap(subOriginal, BUTTON_IMAGE_SIZE, BUTTON_IMAGE_SIZE, true);
                    addOriginal.recycle();
                    subOriginal.recycle();
                } else {
                    throw new RuntimeException("Failed to load ic_sub");
                }
            } else {
                throw new RuntimeException("Failed to load ic_add");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // 轨道位于两侧按钮之间
        trackLeft = BUTTON_SIZE + DensityUtils.dip2px(context, 16);    // 左侧留出按钮宽度和 16dp 间距
        // The track ends the same distance from the right edge, so its width is width −
        // 2·(BUTTON_SIZE + 16 dp). updateProgressFromX divides by this width.
        trackRight = width - BUTTON_SIZE - DensityUtils.dip2px(context, 16);
        // Centers the track vertically. For example, with height 100 and TRACK_HEIGHT 50 px,
        // trackTop is 25 and trackBottom is 75.
        trackTop = (height - TRACK_HEIGHT) / 2;
        trackBottom = trackTop + TRACK_HEIGHT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制轨道
        RectF trackRect = new RectF(trackLeft, trackTop, trackRight, trackBottom);
        canvas.drawRoundRect(trackRect, TRACK_RADIUS, TRACK_RADIUS, trackPaint);

        // 绘制进度
        if (progress > 0) {
            // The fill is built only when it is more than half a thumb wide, and it is stretched
            // half a thumb past the progress point so its rounded end sits under the thumb. Below
            // that width the path stays empty and nothing is filled.
            float progressRight = trackLeft + ((trackRight - trackLeft) * progress);

            // 创建进度路径
            Path progressPath = new Path();
            if (progressRight - trackLeft > thumbSize / 2) {  // 确保进度宽度足够绘制圆角
                RectF progressRect = new RectF(trackLeft, trackTop, progressRight + thumbSize / 2, trackBottom);
                float[] radii = new float[]{
                        TRACK_RADIUS, TRACK_RADIUS,  // 左上
                        TRACK_RADIUS, TRACK_RADIUS,  // 右上
                        TRACK_RADIUS, TRACK_RADIUS,  // 右下
                        TRACK_RADIUS, TRACK_RADIUS   // 左下
                };
                progressPath.addRoundRect(progressRect, radii, Path.Direction.CW);
            }

            canvas.drawPath(progressPath, progressPaint);
        }

        // 绘制按钮
        drawButton(canvas, "-", 0);
        // Buttons are drawn at the view edges, at 0 and at width − BUTTON_SIZE, outside the track,
        // which starts 16 dp after them.
        drawButton(canvas, "+", width - BUTTON_SIZE);

        // 计算滑块的目标位置（跟随进度）
        float thumbCenterX = trackLeft + ((trackRight - trackLeft) * progress);

        // 绘制滑块（居中于thumbX点）
        float thumbLeft = thumbCenterX - thumbSize / 2;

        // 确保滑块在轨道范围内
        thumbLeft = Math.max(trackLeft - thumbSize / 2, Math.min(thumbLeft, trackRight - thumbSize / 2));
        // The clamp above limits the thumb center to trackLeft..trackRight, so at progress 0 or 1
        // half the thumb hangs past the track end.
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            canvas.drawBitmap(thumbBitmap, thumbLeft, height / 2 - thumbSize / 2, null);
        }
        // 保存thumb位置
        lastThumbX = thumbCenterX;
        // Percentage text is drawn only between a call to showIsDrawProgressText and the delayed
        // reset in hideIsDrawProgressText.
        if (IS_DRAW_PROGRESSTEXT) {
            drawProgressText(canvas, thumbCenterX, height / 2);
        }
    }

    // 判断触摸点是否在滑块或轨道区域内
    private boolean isTrackArea(float x, float y) {
        // A touch counts if it falls in the thumb square grown by 8 dp on every side, or in the
        // track rectangle grown by 8 dp vertically only. The thumb test lets a press slightly
        // beyond either track end still start a drag.
        final float touchSlop = DensityUtils.dip2px(context, 8); // 可调整的触摸扩展区域

        // 计算thumb的触摸区域
        float thumbCenterX = trackLeft + ((trackRight - trackLeft) * progress);
        float thumbLeft = thumbCenterX - thumbSize / 2 - touchSlop;
        float thumbRight = thumbCenterX + thumbSize / 2 + touchSlop;
        float thumbTop = height / 2 - thumbSize / 2 - touchSlop;
        float thumbBottom = height / 2 + thumbSize / 2 + touchSlop;

        // 判断是否在thumb区域内
        if (x >= thumbLeft && x <= thumbRight && y >= thumbTop && y <= thumbBottom) {
            return true;
        }

        // 判断是否在轨道区域内
        return x >= trackLeft && x <= trackRight &&
                y >= trackTop - touchSlop && y <= trackBottom + touchSlop;
    }


    /**
     * Toggled by showIsDrawProgressText and hideIsDrawProgressText, and read in onDraw.
     */
    private boolean IS_DRAW_PROGRESSTEXT = false;

    private void drawProgressText(Canvas canvas, float thumbCenterX, float thumbCenterY) {
        float limitThumbCenterX = thumbCenterX;
        // When the thumb center is left of 161 px, the text is centered at 160 px instead and
        // stops following the thumb toward the left end.
        if (thumbCenterX < 161) {
            limitThumbCenterX = 160;
        }
        // 创建专用画笔（避免与主画笔冲突）
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dip2px(context, 10)); // 10dp

        // 格式化文本（0-100%）
        String progressText = String.format("%.0f%%", progress * 100);

        // 计算文本居中位置
        float textWidth = textPaint.measureText(progressText);
        // x is the left edge that centers the text on the clamped center, and y is a baseline 0.7
        // thumb sizes above the vertical center. The format rounds the percentage to a whole
        // number, so 0.456 shows as 46%.
        float x = limitThumbCenterX - textWidth / 2;
        float y = thumbCenterY - (thumbSize * 0.7f); // 放在thumb上方

        // 绘制文本
        canvas.drawText(progressText, x, y, textPaint);
    }

    /**
     * Any type other than "+" draws the minus icon. The icon is centered in a BUTTON_SIZE square
     * that is itself vertically centered in the view, and since BUTTON_IMAGE_SIZE equals
     * BUTTON_SIZE after init, the offsets are zero.
     */
    private void drawButton(Canvas canvas, String type, float left) {
        float top = (height - BUTTON_SIZE) / 2;

        // 调整图标位置，使图标居中显示在按钮区域内
        float iconLeft = left + (BUTTON_SIZE - BUTTON_IMAGE_SIZE) / 2;
        float iconTop = top + (BUTTON_SIZE - BUTTON_IMAGE_SIZE) / 2;

        if (type.equals("+")) {
            if (addBitmap != null && !addBitmap.isRecycled()) {
                canvas.drawBitmap(addBitmap, iconLeft, iconTop, null);
            }
        } else {
            if (subBitmap != null && !subBitmap.isRecycled()) {
                canvas.drawBitmap(subBitmap, iconLeft, iconTop, null);
            }
        }
    }

    /**
     * Returns true for every event, including a down outside all hit areas, so the view keeps
     * receiving the rest of the gesture. The minus area is tested first, then plus, then the
     * track. A button press returns before any drag state is set, so later moves in that gesture
     * do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isMinusButtonClicked(x, y)) {
                    adjustVolume(-1);
                    return true;
                }

                if (isPlusButtonClicked(x, y)) {
                    adjustVolume(1);
                    return true;
                }

                if (isTrackArea(x, y)) {
                    isDragging = true;
                    isThumbPressed = true;
                    updateProgressFromX(x);
                    invalidate(); // 立即重绘，跳过动画
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    updateProgressFromX(x);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onStopTrackingTouch fires here only for gestures that started a drag. Button
                // presses report it inside adjustVolume instead.
                if (isDragging && progressListener != null) {
                    progressListener.onStopTrackingTouch(getActualProgressInt());
                }
                isDragging = false;
                isThumbPressed = false;
                invalidate();
                break;
        }

        return true;
    }

    /**
     * The hit area is the left strip up to 1.5 × BUTTON_SIZE wide, within a band 1.5 × BUTTON_SIZE
     * tall around the vertical center. With BUTTON_SIZE 50 px and height 100, that means x ≤ 75
     * and 12.5 ≤ y ≤ 87.5.
     */
    private boolean isMinusButtonClicked(float x, float y) {
        // 扩大点击区域
        float clickTop = height / 2 - BUTTON_SIZE * 0.75f;
        float clickBottom = height / 2 + BUTTON_SIZE * 0.75f;
        float clickLeftRight = BUTTON_SIZE * 1.5f; // 扩大到原来的 1.5 倍
        return x <= clickLeftRight && y >= clickTop && y <= clickBottom;
    }

    /**
     * Mirror of the minus test, measured from the right edge.
     */
    private boolean isPlusButtonClicked(float x, float y) {
        // 扩大点击区域
        float clickTop = height / 2 - BUTTON_SIZE * 0.75f;
        float clickBottom = height / 2 + BUTTON_SIZE * 0.75f;
        float clickLeftRight = BUTTON_SIZE * 1.5f; // 扩大到原来的 1.5 倍
        return x >= (width - clickLeftRight) && y >= clickTop && y <= clickBottom;
    }

    /**
     * Maps x linearly onto the track and clamps it. With trackLeft 100 and trackRight 500, x 300
     * gives 0.5 and x 50 gives 0. Changes of 0.001 or less are ignored, so they cause no listener
     * call and no redraw.
     */
    private void updateProgressFromX(float x) {
        float newProgress = (x - trackLeft) / (trackRight - trackLeft);
        newProgress = Math.max(0f, Math.min(1f, newProgress));

        if (Math.abs(newProgress - progress) > 0.001f) {
            if (isDragging) {
                // 拖动时直接更新
                progress = newProgress;
                notifyProgressChanged(true); // 通知监听器
                invalidate();
            } else {
                // 非拖动时使用动画
                animateProgress(newProgress);
            }
        }
    }

    /**
     * direction is counted in actual-value units, and the step 1 / (max − min) is one unit
     * expressed as a fraction. With range 0..100 a press moves 0.01, but with the default 0..1
     * range one press covers the whole range. The listener gets the rounded target at once, both
     * as a change and as a stop, before the animation reports its intermediate values through
     * notifyProgressChanged(false).
     */
    private void adjustVolume(float direction) {
        float step = 1f / (maxValue - minValue); // 步进
        float newProgress = progress + direction * step;
        newProgress = Math.max(0f, Math.min(1f, newProgress));

        animateProgress(newProgress);
        int targetProgress = Math.round(minValue + (maxValue - minValue) * newProgress);
        if (progressListener != null) {
            progressListener.onProgressChanged(targetProgress, true); // 通知监听器
            progressListener.onStopTrackingTouch(targetProgress);
        }

        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * Starts from the current progress, which may be mid-animation, so a new target cancels the
     * old one without a jump. Removing all update listeners also drops the repaint-only listener
     * added in init, leaving one that notifies and redraws on each frame.
     */
    private void animateProgress(float newProgress) {

        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }

        // 根据状态动态调整动画时长
        int animationDuration = isThumbPressed ? 100 : ANIMATION_DURATION;
        progressAnimator.setDuration(animationDuration);

        progressAnimator.setInterpolator(new DecelerateInterpolator());

        progressAnimator.setFloatValues(progress, newProgress);
        // 移除旧的更新监听，避免重复回调
        progressAnimator.removeAllUpdateListeners();
        progressAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            notifyProgressChanged(false); // 非用户触发
            invalidate();
        });
        progressAnimator.start();
    }


    /**
     * Reports the actual value rounded with Math.round, not the fraction; for example, 50.5 is
     * reported as 51.
     */
    private void notifyProgressChanged(boolean fromUser) {
        if (progressListener != null) {
            progressListener.onProgressChanged(getActualProgressInt(), fromUser);
        }
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        this.listener = listener;
    }


    // 设置当前进度（实际值）
    public void setProgress(int progress) {
        // The int is normalized against the current range. Like setActualProgress, this involves
        // neither the animator nor the listener and only repaints.
        setNormalizedProgress((progress - minValue) / (maxValue - minValue));
    }

    private void setNormalizedProgress(float normalizedProgress) {
        this.progress = Math.max(0f, Math.min(1f, normalizedProgress));
        invalidate();
    }

    public int getProgress() {
        return getActualProgressInt();
    }

    /**
     * Scroll actions step by 0.1 of a unit through adjustVolume. With range 0..100, each action
     * moves 0.001 of the track, so the rounded value the listener gets may not change.
     */
    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                adjustVolume(0.1f);
                return true;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                adjustVolume(-0.1f);
                return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        // The range is reported as the 0–1 fraction, not as the actual min..max values.
        info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_PERCENT,
                0, 1, progress));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Bitmaps are recycled and nulled here, and they are loaded only in init. After detaching,
        // onDraw and drawButton skip them and no icons are painted.
        super.onDetachedFromWindow();
        // 回收图标资源
        if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        if (addBitmap != null && !addBitmap.isRecycled()) {
            addBitmap.recycle();
            addBitmap = null;
        }
        if (subBitmap != null && !subBitmap.isRecycled()) {
            subBitmap.recycle();
            subBitmap = null;
        }
    }

    // 获取实际值（由比例换算）
    private float getActualProgress() {
        // For example, range 10..20 with progress 0.25 gives 12.5.
        return minValue + (maxValue - minValue) * progress;
    }

    // 直接通过实际值设置
    public void setActualProgress(float actualProgress) {
        // Values outside the range are clamped by setNormalizedProgress; for example, 150 in
        // 0..100 becomes progress 1.
        float normalized = (actualProgress - minValue) / (maxValue - minValue);
        setNormalizedProgress(normalized);
    }

    // 设置最小值和最大值范围
    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        // The new bounds are stored before the current value is read, so the fraction, not the
        // actual value, carries over. Progress 0.5 under 0..1 stays 0.5 under 0..100, which is an
        // actual value of 50.
        this.minValue = min;
        this.maxValue = max;
        // 重置当前进度到新范围
        setActualProgress(Math.max(min, Math.min(max, getActualProgress())));
    }

    // 获取范围下的最小值
    public float getMinValue() {
        return minValue;
    }

    // 获取范围下的最大值
    public float getMaxValue() {
        return maxValue;
    }


    // 进度监听器接口
    public interface OnProgressChangeListener {
        /**
         * progress is the actual value rounded to an int. fromUser is true for drag updates and
         * button steps, and false for each animation frame.
         */
        void onProgressChanged(int progress, boolean fromUser);

        void onStopTrackingTouch(int progress);
    }

    /**
     * Receives live changes and the final value of each drag or button step. When it is null, no
     * notifications are sent.
     */
    private OnProgressChangeListener progressListener;


    // 设置进度监听器
    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }


    // 获取整数实际值
    private int getActualProgressInt() {
        // 四舍五入并转换为整数
        return Math.round(getActualProgress());
    }


    public void showIsDrawProgressText() {
        // Does not invalidate, so the text appears with the next redraw.
        IS_DRAW_PROGRESSTEXT = true;
    }

    public void hideIsDrawProgressText() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread. The text stays for one second before it is
        // cleared.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            IS_DRAW_PROGRESSTEXT = false;
            invalidate();
        }, 1000);
    }


}
