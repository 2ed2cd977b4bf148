/*
 * A level meter of 22 rounded bars with gaps between them, filled with a diagonal colour gradient.
 * Bars at or past the current level are greyed out. Drawing happens in an offscreen layer: the
 * bars are drawn first as a mask, the gradient is kept only where the bars are, and then grey is
 * painted from the current level to the right edge.
 */
package com.soldafen.nwadevice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 自定义view
 */
public class MicGradientBarView extends View {
    private int[] colors =
            {0xFF27670E, 0xFF5ABB00, 0xFFA3FF23, 0xFFFF8F35, 0xFFFF2310};
    private float[] positions = {0f, 0.25f, 0.5f, 0.75f, 1f};

    private Paint paint;
    /**
     * With a gap of bar width after each bar but the last, the 22 bars take up 43 bar widths
     * across the view.
     */
    private static final int TOTAL_ITEM_NUM = 22;

    private float mWidth, mHeight, singleViewWidth, upDownMargin;
    private int currentDbItemNum = 0;

    public MicGradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        // Short bars are inset by this margin at both top and bottom; the taller marker bars are
        // not.
        upDownMargin = XPopupUtils.dp2px(context, 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.clearShadowLayer();
        // Reset clears the shader and SRC_IN transfer mode left over from the previous frame, so
        // the bars are drawn as a plain opaque mask.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        int layerId = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < TOTAL_ITEM_NUM; i++) {
            // Bar i starts at 2·i bar widths; with a 430px view each bar is 10px wide and bar 21
            // spans 420 to 430.
            float left = i * 2 * singleViewWidth;
            float top = upDownMargin;
            // These bars run full height, standing out as markers among the shorter ones.
            if (i == 5 || i == 10 || i == 16 || i == 21) {
                top = 0;
            }
            RectF blackRectF = new RectF(left, top, singleViewWidth + left, mHeight - top);
            canvas.drawRoundRect(blackRectF, 7, 7, paint);
        }
        LinearGradient lg = new LinearGradient(0, 0, mWidth, mHeight, colors, positions,
                                               Shader.TileMode.MIRROR);
        paint.setShader(lg);
        // SRC_IN keeps the gradient only where bar pixels already exist in the layer, so the gaps
        // stay clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, mWidth, mHeight, paint);
        paint.setShader(null);
        // The transfer mode is still SRC_IN, so this grey also covers only bar pixels, greying the
        // bars from the current level on.
        paint.setColor(Color.parseColor("#2F2D2D"));
        canvas.drawRect(currentDbItemNum * 2 * singleViewWidth,
                        0,
                        mWidth,
                        mHeight,
                        paint);
        canvas.restoreToCount(layerId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();
        // 43 = 22 bars + 21 gaps.
        singleViewWidth = (mWidth / 43f);
    }

    public void setDbItemNum(int itemNum) {
        // Clamped to 0..22; at 0 every bar is grey, and at 22 the grey rectangle starts past the
        // right edge, so no bar is covered.
        currentDbItemNum = itemNum < 0 ? 0 : itemNum;
        currentDbItemNum = currentDbItemNum > TOTAL_ITEM_NUM ? TOTAL_ITEM_NUM : currentDbItemNum;
        // postInvalidate asks for a redraw and can be called from threads other than the UI
        // thread.
        postInvalidate();
    }

}
