/*
 * Draws a horizontal level meter of 48 bars tinted by a five-colour gradient: every bar in a dim
 * version, bars up to the current level bright, plus a bright peak bar and optional labels
 * beneath. setDbItemNum clamps the level and schedules a redraw. onSizeChanged must run before
 * drawing because it sizes the bars and builds both gradients that onDraw uses. onDraw works in an
 * offscreen layer so that white bar shapes act as a mask for the gradients through Porter-Duff
 * modes, and it also tracks the peak, so the peak only changes when the view redraws.
 */
package com.soldafen.nwbase.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldafen.nwbase.utils.DensityUtils;

public class MicGradientBarView extends View {

    // 总条形数量
    public static final int TOTAL_ITEM_NUM = 48;
    // 亮色
    private static final int[] BRIGHT_COLORS = {
            Color.parseColor("#27670E"), Color.parseColor("#5ABB00"),
            Color.parseColor("#A3FF23"), Color.parseColor("#FF8F35"), Color.parseColor("#FF2310")
    };
    /**
     * onDraw places these under bars 0, 12, 24, 36, 42 and 47.
     */
    private static final String[] SCALE_LABELS = {"-48", "-36", "-24", "-12", "-6", "0"};

    private float mWidth, mHeight;
    private float mRectHeight;
    private Paint progressPaint, bgPaint, maskPaint, scalePaint;
    private LinearGradient bgGradient, progressGradient;
    private float barWidth;

    private int maxDbItemNum = 0;
    private long lastUpdateTime = 0;

    private boolean isShowScale = true; // 是否显示刻度

    /**
     * Each bright colour with its RGB scaled to 30%, filled once in init.
     */
    private final int[] dimColors = new int[BRIGHT_COLORS.length];
    private float barGap = 4;
    private float upDownMargin = 4;

    private int currentDbItemNum = 0;

    public MicGradientBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.WHITE);

        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setColor(Color.WHITE);
        scalePaint.setTextSize(DensityUtils.dip2px(getContext(), 10));

        barGap = DensityUtils.dip2px(getContext(), 2);

        upDownMargin = DensityUtils.dip2px(getContext(), 2);

        // 计算暗色
        for (int index = 0; index < BRIGHT_COLORS.length; index++) {
            dimColors[index] = getDimColor(BRIGHT_COLORS[index], 0.3f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Bars use the top three quarters of the height; the label row uses the rest.
        mRectHeight = mHeight * 0.75f;

        // The width left after the 47 gaps is shared by 48 bars: for a 480 px view with 4 px gaps,
        // (480 - 188) / 48 ≈ 6.08 px per bar.
        barWidth = (mWidth - barGap * (TOTAL_ITEM_NUM - 1)) / (float) TOTAL_ITEM_NUM;

        // Both gradients span the full width, so a bar's colour depends only on its horizontal
        // position, in the same hue for the dim and bright forms.
        bgGradient = new LinearGradient(0, 0, mWidth, 0, dimColors, null, Shader.TileMode.CLAMP);
        progressGradient = new LinearGradient(0, 0, mWidth, 0, BRIGHT_COLORS, null, Shader.TileMode.CLAMP);

        bgPaint.setShader(bgGradient);
        progressPaint.setShader(progressGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the offscreen layer the blend modes below combine only with what is drawn into it,
        // not with whatever lies behind the view.
        int sc = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);
        drawBars(canvas);

        // SRC_IN keeps the dim gradient only where the white bar shapes are, replacing the white.
        bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, mWidth, mRectHeight, bgPaint);

        // SRC_ATOP paints the bright gradient only over existing bar pixels, so one wide rectangle
        // lights whole bars while the gaps and the top and bottom margins stay empty.
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        // Covers bars 0 to currentDbItemNum - 1: level 10 lights 10 bars, and level 0 gives a
        // zero-width rectangle.
        canvas.drawRect(0, 0, (barWidth + barGap) * currentDbItemNum, mRectHeight, progressPaint);

        // 绘制最大值条形
        long currentTimeMillis = System.currentTimeMillis();
        // A new high moves the peak at once. Otherwise the peak holds for 2 s and then drops
        // straight to the current level.
        if (currentDbItemNum > maxDbItemNum) {
            maxDbItemNum = currentDbItemNum;
            lastUpdateTime = currentTimeMillis;
        } else if (currentTimeMillis - lastUpdateTime > 2000) { // 2秒未更新最大值条形
            maxDbItemNum = currentDbItemNum;
            lastUpdateTime = currentTimeMillis;
        }

        if (maxDbItemNum > 0) {
            // The peak is the single bar at index maxDbItemNum - 1, drawn with the bright paint
            // still in SRC_ATOP, so it lights only that bar's shape.
            canvas.drawRect((barWidth + barGap) * (maxDbItemNum - 1), 0, (barWidth + barGap) * (maxDbItemNum - 1) + barWidth, mRectHeight, progressPaint);
        }

        if (isShowScale) {
            for (int i = 0; i < TOTAL_ITEM_NUM; i++) {
                String scale = "";
                if (i == 0) {
                    scale = SCALE_LABELS[0];
                } else if (i == 12) {
                    scale = SCALE_LABELS[1];
                } else if (i == 24) {
                    scale = SCALE_LABELS[2];
                } else if (i == 36) {
                    scale = SCALE_LABELS[3];
                } else if (i == 42) {
                    scale = SCALE_LABELS[4];
                } else if (i == 47) {
                    scale = SCALE_LABELS[5];
                }

                if (!scale.isEmpty()) {
                    Rect bounds = new Rect();
                    scalePaint.getTextBounds(scale, 0, scale.length(), bounds);

                    // Centres the label under bar i, then clamps it so the first and last labels
                    // stay inside the view.
                    float left = i * (barWidth + barGap) + (barWidth - bounds.width()) / 2;
                    if (left < 0) {
                        left = 0;
                    } else if (left + bounds.width() > mWidth) {
                        left = mWidth - bounds.width();
                    }

                    // A baseline at mRectHeight plus the text height puts the label just below the
                    // bar area.
                    canvas.drawText(scale, left,
                            mRectHeight + bounds.height(),
                            scalePaint);
                }
            }
        }

        // Restoring composites the layer onto the view's canvas.
        canvas.restoreToCount(sc);
    }

    private void drawBars(Canvas canvas) {
        for (int i = 0; i < TOTAL_ITEM_NUM; i++) {
            // Same pitch as in onDraw, so bar i starts at i * (barWidth + barGap).
            float left = i * (barWidth + barGap);
            float right = left + barWidth;
            // upDownMargin trims each bar at top and bottom, and SRC_ATOP leaves those strips
            // unlit.
            float top = upDownMargin;
            float bottom = mRectHeight - upDownMargin;
            canvas.drawRect(new RectF(left, top, right, bottom), maskPaint);
        }
    }

    /**
     * Keeps alpha and scales each channel with truncation: with factor 0.3, a channel of 255
     * becomes 76.
     */
    private int getDimColor(int color, float factor) {
        int alpha = Color.alpha(color);
        int red = (int) (Color.red(color) * factor);
        int green = (int) (Color.green(color) * factor);
        int blue = (int) (Color.blue(color) * factor);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 设置音量级别
     *
     * @param volumeLevel 音量级别 - [0, 48]
     */
    public void setDbItemNum(int volumeLevel) {
        // Clamps to [0, 48]: -5 gives 0 and 60 gives 48.
        currentDbItemNum = Math.min(Math.max(0, volumeLevel), TOTAL_ITEM_NUM);

        // postInvalidate can be called from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * Unlike setDbItemNum, this uses invalidate, which must be called on the UI thread.
     */
    public void showScale(boolean isShow) {
        isShowScale = isShow;
        invalidate();
    }
}
