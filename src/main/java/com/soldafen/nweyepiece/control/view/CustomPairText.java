/*
 * Lays out two stacked, horizontally centered TextView children with a configurable vertical gap
 * between them. The constructor reads sizes, colors and texts from the CustomPairText styleable
 * into the two children it creates and adds itself. onMeasure sizes the group from the children
 * plus the gap, and onLayout then places the top child and the bottom child below it. Both passes
 * and contentTop share verticalSpacing, so changing it or either text goes through requestLayout
 * so that they run again.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldafen.nweyepiece.R;

public class CustomPairText extends ViewGroup {

    private TextView topTextView;
    private TextView bottomTextView;
    /**
     * Gap in pixels between the bottom of the top text and the top of the bottom text; starts at
     * 20 and is counted in both measuring and layout.
     */
    private int verticalSpacing;

    public CustomPairText(Context context) {
        this(context, null);
    }

    public CustomPairText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPairText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The styled attributes are read once here, and init recycles the TypedArray when it is
        // done.
        init(context.obtainStyledAttributes(attrs, R.styleable.CustomPairText, defStyleAttr, 0));
    }

    private void init(TypedArray a) {
        // The 18 and 16 fallbacks are raw pixels, because the sizes are applied below with
        // COMPLEX_UNIT_PX.
        float topSize = a.getDimension(R.styleable.CustomPairText_topTextSize, 18);
        float bottomSize = a.getDimension(R.styleable.CustomPairText_bottomTextSize, 16);
        int topColor = a.getColor(R.styleable.CustomPairText_topTextColor, Color.BLACK);
        int bottomColor = a.getColor(R.styleable.CustomPairText_bottomTextColor, Color.DKGRAY);
        String topText = a.getString(R.styleable.CustomPairText_topText);
        String bottomText = a.getString(R.styleable.CustomPairText_bottomText);

        // ViewGroup skips onDraw by default; clearing this flag lets onDraw run for this view.
        setWillNotDraw(false);

        topTextView = new TextView(getContext());
        bottomTextView = new TextView(getContext());
        addView(topTextView);
        addView(bottomTextView);

        verticalSpacing = 20;

        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, topSize);
        bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomSize);

        topTextView.setTextColor(topColor);
        bottomTextView.setTextColor(bottomColor);

        // A missing attribute gives null, and the child is then left with its default empty text.
        if (topText != null) {
            topTextView.setText(topText);
        }
        if (bottomText != null) {
            bottomTextView.setText(bottomText);
        }

        a.recycle();
    }

    public void setVerticalSpacing(int spacing) {
        this.verticalSpacing = spacing;
        requestLayout();
    }

    public void setTopText(String text) {
        topTextView.setText(text);
        requestLayout();
    }

    public void setBottomText(String text) {
        bottomTextView.setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children are measured with the parent's own specs, so each can take up to the full
        // width and height offered.
        measureChild(topTextView, widthMeasureSpec, heightMeasureSpec);
        measureChild(bottomTextView, widthMeasureSpec, heightMeasureSpec);

        int maxWidth = Math.max(topTextView.getMeasuredWidth(), bottomTextView.getMeasuredWidth());
        int totalHeight = topTextView.getMeasuredHeight() + verticalSpacing + bottomTextView.getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an EXACTLY spec is used as is; for AT_MOST and UNSPECIFIED the content size is
        // reported. Example: texts 120 and 90 wide, 50 and 40 tall with spacing 20 give 120 by
        // 110.
        int width = (widthMode == MeasureSpec.EXACTLY) ? widthSize : maxWidth;
        int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize : totalHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;

        // Left edge centered in the group's width, e.g. width 300 and a child 100 wide give 100 to
        // 200.
        int topLeft = (width - topTextView.getMeasuredWidth()) / 2;
        int topRight = (width + topTextView.getMeasuredWidth()) / 2;
        // contentTop returns an offset inside this view, since child coordinates are relative to
        // the parent. With height 200 and a block of 110 it is 45, so the top text spans 45 to 95.
        int topBottom = contentTop(t, b) + topTextView.getMeasuredHeight();
        topTextView.layout(topLeft, contentTop(t, b), topRight, topBottom);

        int bottomLeft = (width - bottomTextView.getMeasuredWidth()) / 2;
        int bottomRight = (width + bottomTextView.getMeasuredWidth()) / 2;
        // The bottom text starts one gap below the top text, e.g. 95 + 20 = 115, ending at 155 for
        // a 40-pixel child.
        int bottomTop = topBottom + verticalSpacing;
        int bottomBottom = bottomTop + bottomTextView.getMeasuredHeight();
        bottomTextView.layout(bottomLeft, bottomTop, bottomRight, bottomBottom);
    }

    // Top offset that centers both texts and the spacing vertically
    private int contentTop(int top, int bottom) {
        int totalHeight = topTextView.getMeasuredHeight() + verticalSpacing + bottomTextView.getMeasuredHeight();
        // When the block is taller than the view, the result is negative and the texts overflow
        // equally above and below.
        return (bottom - top - totalHeight) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
