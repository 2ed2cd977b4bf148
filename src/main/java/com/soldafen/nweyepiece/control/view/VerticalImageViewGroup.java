/*
 * Builds a fixed column of five tappable image cells that works as a single-choice selector. init
 * adds the five ImageViews, each tagged with its index. onMeasure gives each cell one fifth of the
 * available height at a fixed 30dp width, and onLayout stacks the cells from top to bottom. A tap
 * or setSelectPosition stores selectedPosition, and updateSelection then swaps each cell between
 * its selected and unselected icon. Only taps are reported to the listener.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldafen.nweyepiece.R;

public class VerticalImageViewGroup extends ViewGroup implements View.OnClickListener {

    /**
     * The length of 5 sets how many cells init creates, and both icon arrays need at least this
     * many entries, since cell i uses entry i of each.
     */
    private ImageView[] imageViews = new ImageView[5];
    private int[] unSelectIcon = new int[]{R.mipmap.icon_unselect_5x,R.mipmap.icon_unselect_4x,R.mipmap.icon_unselect_3x,R.mipmap.icon_unselect_2x,R.mipmap.icon_unselect_1x};
    private int[] selectIcon = new int[]{R.mipmap.icon_select_5x,R.mipmap.icon_select_4x,R.mipmap.icon_select_3x,R.mipmap.icon_select_2x,R.mipmap.icon_select_1x};

    /**
     * -1 means no cell is selected; any value outside 0..4 has the same effect in updateSelection.
     */
    private int selectedPosition = -1;

    public interface OnVerticalImageViewGroupClick{
        void OnVerticalImageViewGroupClick(int checkPosition);
    }

    private OnVerticalImageViewGroupClick onVerticalImageViewGroupClick;

    public void setOnVerticalImageViewGroupClickListener(OnVerticalImageViewGroupClick onVerticalImageViewGroupClick){
        this.onVerticalImageViewGroupClick = onVerticalImageViewGroupClick;
    }

    public VerticalImageViewGroup(Context context) {
        super(context);
        init();
    }

    public VerticalImageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Children are added in index order, so child i, tag i and imageViews[i] all refer to the same
     * cell; updateSelection and onLayout depend on that order.
     */
    private void init(){
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(unSelectIcon[i]);
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            addView(imageView);
            imageViews[i] = imageView;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取测量的高度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division drops the remainder, so a 503 px height gives 100 px cells and leaves 3
        // px empty at the bottom.
        int childHeight = height / 5; // 每个图片的高度为总高度的五分之一
        // 设置固定宽度
        int fixedWidth = 30; // 设置固定宽度为30dp
        int childWidth = dp(fixedWidth); // 将dp转换为像素

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 设置宽度为固定宽度，高度为计算出的每个图片的高度
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        // 设置总的测量尺寸
        setMeasuredDimension(childWidth, height); // 使用固定宽度，高度设置为整个父布局的高度
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offsetY = 0; // 用于跟踪子视图的垂直偏移
        // 布局每个 ImageView
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight(); // 获取子视图的高度
            // 设置子视图的布局位置
            child.layout(0, offsetY, child.getMeasuredWidth(), offsetY + childHeight);
            // 更新偏移量
            offsetY += childHeight;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in init, unboxed here, so a tapped cell always yields a
        // position in 0..4.
        selectedPosition = (int) v.getTag();
        // Icons are updated before the listener runs, so the callback sees the new selection
        // already drawn.
        updateSelection();
        if (onVerticalImageViewGroupClick!=null){
            onVerticalImageViewGroupClick.OnVerticalImageViewGroupClick(selectedPosition);
        }
    }

    /**
     * Unlike a tap, this does not call the listener, so setting the initial state from code raises
     * no click event.
     */
    public void setSelectPosition(int position){
        selectedPosition = position;
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because init adds only ImageViews and this class adds no other child.
            ImageView imageView = (ImageView) getChildAt(i);
            if (selectedPosition == i){
                imageView.setImageResource(selectIcon[i]);
            }else {
                imageView.setImageResource(unSelectIcon[i]);
            }
        }
    }

    /**
     * dp转像素
     */
    private int dp(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        // Rounds to the nearest pixel: 30dp at density 2.625 is 78.75 px, which gives 79.
        return Math.round(px);
    }

}
