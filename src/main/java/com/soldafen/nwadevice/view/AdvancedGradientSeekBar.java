/*
 * A progress bar drawn as a rounded dark track with a rounded fill whose width follows the
 * progress. The fill is painted with a left-to-right gradient that spans the whole track, so each
 * colour stays at a fixed spot along the bar rather than stretching with the progress. The thumb
 * is hidden, and touch input is ignored unless setAllowUserSlide(true) is called.
 * setGradientColors swaps the colours and stops and rebuilds the drawable.
 */
package com.soldafen.nwadevice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class AdvancedGradientSeekBar extends AppCompatSeekBar {
    /**
     * Colours and stops are read when the gradient is built, so changing them only takes effect
     * through setGradientColors, which rebuilds the drawable.
     */
    private int[] gradientColors;
    private float[] colorPositions;
    /**
     * False by default, so a new bar shows progress but cannot be dragged.
     */
    private boolean allowUserSlide = false;

    public AdvancedGradientSeekBar(Context context) {
        super(context);
        // Colours must exist before init, because init builds the progress drawable whose gradient
        // reads them.
        initDefaultColors();
        init();
    }

    public AdvancedGradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultColors();
        init();
    }

    public AdvancedGradientSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultColors();
        init();
    }

    private void initDefaultColors() {
        gradientColors = new int[]{
                Color.parseColor("#39B708"),
                Color.parseColor("#70DD16"),
                Color.parseColor("#A3FF23"),
                Color.parseColor("#FF8F35"),
                Color.parseColor("#FF2310")
        };

        // Stops are fractions of the track width, one per colour.
        colorPositions = new float[]{0.0f, 0.25f, 0.5f, 0.75f, 1.0f};
    }

    public void setGradientColors(int[] colors, float[] positions) {
        // Arrays of different lengths are silently ignored, keeping LinearGradient from getting
        // mismatched colours and stops; accepted arrays are stored by reference.
        if (colors != null && positions != null && colors.length == positions.length) {
            this.gradientColors = colors;
            this.colorPositions = positions;
            setupProgressDrawable();
        }
    }

    private void init() {
        // 隐藏thumb
        setThumb(null);
        // 轨道不在thumb处分割
        setSplitTrack(false);

        // Splitting the track is off, so the fill is not cut around the hidden thumb position.
        setupProgressDrawable();
    }

    private void setupProgressDrawable() {
        setProgressDrawable(createCustomProgressDrawable());
    }

    /**
     * 创建自定义的进度条Drawable
     */
    private LayerDrawable createCustomProgressDrawable() {
        // 背景Drawable
        GradientDrawable backgroundDrawable = createRoundedRectDrawable(Color.parseColor("#1E1E1E"));

        // 进度Drawable
        CustomProgressDrawable progressDrawable = new CustomProgressDrawable();

        // 组合两个Drawable
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, progressDrawable});
        // These ids let the progress bar find the progress layer and set its level from the
        // current progress.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        return layerDrawable;
    }

    /**
     * 创建圆角矩形Drawable
     */
    private GradientDrawable createRoundedRectDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(20)); // 统一的圆角
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 将dp转换为px
     */
    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 自定义进度Drawable
     */
    private class CustomProgressDrawable extends Drawable {
        private Paint paint;
        private LinearGradient gradient;
        /**
         * A field initialiser, so it is fixed from the display density when the drawable is
         * created.
         */
        private final float cornerRadius = dpToPx(20);

        public CustomProgressDrawable() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        @Override
        public void draw(Canvas canvas) {
            // Bounds can still be empty when onBoundsChange first runs, leaving no gradient;
            // drawing retries then.
            if (gradient == null) {
                createGradient();
            }

            // 获取实际绘制的进度宽度
            Rect bounds = getBounds();
            // Level runs from 0 to 10000; for a 300px track at level 5000 the fill is 150px wide.
            float progressWidth = bounds.width() * (getLevel() / 10000f);

            // At zero progress nothing is drawn, not even a sliver of rounded corner.
            if (progressWidth <= 0) return;

            // 进度区域
            RectF rect = new RectF(bounds.left, bounds.top, bounds.left + progressWidth, bounds.bottom);

            // 绘制带圆角的进度条
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the rounded corners and the unfilled part leave transparent
            // pixels.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // The gradient is tied to absolute track coordinates, so it must be rebuilt whenever
            // the bounds move or resize.
            createGradient();
            invalidateSelf();
        }

        @Override
        protected boolean onLevelChange(int level) {
            // Returning true reports that the level change altered the drawing, so the new fill
            // width is shown.
            invalidateSelf();
            return true;
        }

        /**
         * 创建渐变效果
         */
        private void createGradient() {
            Rect bounds = getBounds();
            if (bounds.width() <= 0 || bounds.height() <= 0) return;

            // The gradient runs horizontally across the full track, not just the filled part, so
            // at 50% progress the right end of the fill shows the middle colour.
            gradient = new LinearGradient(
                    bounds.left, bounds.top,
                    bounds.right, bounds.top,
                    gradientColors,
                    colorPositions,
                    Shader.TileMode.CLAMP);

            paint.setShader(gradient);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果不允许滑动，不处理触摸事件
        if (!allowUserSlide) return false;
        // When sliding is off, false leaves the event unconsumed, so touches do not change
        // progress; setProgress still works.
        return super.onTouchEvent(event);
    }

    public void setAllowUserSlide(boolean allowUserSlide) {
        this.allowUserSlide = allowUserSlide;
    }
}
