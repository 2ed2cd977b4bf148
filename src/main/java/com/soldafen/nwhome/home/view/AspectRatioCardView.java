/*
 * Card view that sets its height to a fixed multiple of its measured width, a height-to-width
 * ratio of 1.2.
 */
package com.soldafen.nwhome.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * 按照宽高比进行显示的CardView
 */
public class AspectRatioCardView extends CardView {
    //高宽比
    private float ratio = 1.2f;

    public AspectRatioCardView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AspectRatioCardView(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioCardView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first so getMeasuredWidth holds the final width. For example, a
        // width of 500 px gives a height of (int)(500 * 1.2) = 600 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0.0f) {
            int height = (int) (getMeasuredWidth() * ratio);
            setMeasuredDimension(getMeasuredWidth(), height);
            // The height is also written into the layout params so the parent lays the card out at
            // the same height it measured.
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }
}
