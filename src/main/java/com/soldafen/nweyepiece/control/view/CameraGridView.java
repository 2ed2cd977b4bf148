/*
 * Draws white interior lines that split the view into three equal columns and three equal rows. It
 * recomputes their positions from the current size on every draw.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraGridView extends View {
    public static final String TAG = "CameraGridView";
    private final Paint mPaint = new Paint();

    private int mNumColumns = 3;
    private int mNumRows = 3;
    public CameraGridView(Context context) {
        super(context);
        init();
    }

    public CameraGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(0.5f);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Only interior lines are drawn, from index 1 to count minus 1. The product is computed in
        // int before dividing, so positions truncate: a width of 1000 gives lines at 333 and 666.
        for (int i = 1; i < mNumColumns; i++) {
            float x = i * width / mNumColumns;
            canvas.drawLine(x, 0, x, height, mPaint);
        }

        for (int j = 1; j < mNumRows; j++) {
            float y = j * height / mNumRows;
            canvas.drawLine(0, y, width, y, mPaint);
        }
    }
}
