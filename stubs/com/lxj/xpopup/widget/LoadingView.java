// Stand-in for XPopup's LoadingView (com.lxj.xpopup): a spinner drawn as radial strokes (still, no animation).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    private static final int LINES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (r <= 0) return;
        paint.setStrokeWidth(r / 6f);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < LINES; i++) {
            paint.setAlpha(255 * (i + 1) / LINES);
            double a = 2 * Math.PI * i / LINES;
            float sin = (float) Math.sin(a), cos = (float) Math.cos(a);
            canvas.drawLine(cx + sin * r / 2, cy - cos * r / 2, cx + sin * r * 5 / 6, cy - cos * r * 5 / 6, paint);
        }
    }
}
