/*
 * A single-child ViewGroup wrapping an ImageView that toggles between a default and a selected
 * image on each tap and reports the new state to a listener. The images and size come from the
 * SingleSelectImageView styleable attributes, with built-in fallbacks. Taps are rate-limited by a
 * minimum interval that viewModel selects, measured from the last tap that selected. Taps are
 * ignored entirely while no listener is set. setCheck changes the state without calling the
 * listener or touching the timer.
 */
package com.soldafen.nweyepiece.control.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldafen.nweyepiece.R;

public class AutoSelectImageView extends ViewGroup implements View.OnClickListener {
    private static final String TAG = AutoSelectImageView.class.getSimpleName();
    private ImageView imageView;
    private boolean isSelected = false;
    private OnSingleSelectImageView onSingleSelectImageView;

    private int defaultImageResId;
    private int selectedImageResId;

    /**
     * 根据操作不同，动态修改
     */
    private int viewModel = 0;

    /**
     * Minimum gap in milliseconds between accepted taps, recomputed from viewModel on every tap.
     */
    private int clickTime = 120;
    /**
     * Time of the last tap that selected. It is reset to 0 when a tap deselects, so the first tap
     * after a deselect is never throttled.
     */
    private long checkTime = 0;

    public AutoSelectImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnSingleSelectImageViewClickListener(OnSingleSelectImageView listener) {
        this.onSingleSelectImageView = listener;
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs is null for the code-only constructor, in which case the fallbacks apply: the two
        // mipmap icons and 30 dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleSelectImageView);
        defaultImageResId = typedArray.getResourceId(R.styleable.SingleSelectImageView_defaultImage, R.mipmap.icon_unselect_auto);
        selectedImageResId = typedArray.getResourceId(R.styleable.SingleSelectImageView_selectedImage, R.mipmap.icon_select_auto);
        int imageSize = typedArray.getDimensionPixelSize(R.styleable.SingleSelectImageView_imageSize, dpToPx(30));
        typedArray.recycle();

        imageView = new ImageView(context);
        imageView.setImageResource(defaultImageResId);
        imageView.setTag(false);
        imageView.setOnClickListener(this);
        addView(imageView);

        // addView has already given the child default layout params, so they can be fetched and
        // resized here instead of being built new.
        LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        imageView.setLayoutParams(layoutParams);
    }

    public void setCheck(boolean isCheck) {
        this.isSelected = isCheck;
        imageView.setImageResource(isSelected ? selectedImageResId : defaultImageResId);
        imageView.setTag(isSelected);
    }


    public boolean isCheck() {
        return this.isSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The group takes exactly the child's measured size. With the fixed pixel size from init,
        // that is an imageSize square.
        measureChild(imageView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        if (onSingleSelectImageView != null) {
            // viewModel 0 allows a tap every 120 ms, 5 allows one every 1000 ms, and any other
            // value allows one every 3000 ms.
            if (viewModel == 0) {
                clickTime = 120;
            } else if(viewModel == 5) {
                clickTime = 1000;
            } else {
                clickTime = 3000;
            }
            long l = System.currentTimeMillis() - checkTime;
            // Example with viewModel 1: a tap selects at time T. A tap at T+2000 is rejected
            // because 2000 is not over 3000. A tap at T+3500 deselects and clears checkTime, so
            // the next tap passes at once.
            if (l > clickTime) {
                isSelected = !isSelected;
                // The listener gets the new state before the image is swapped.
                onSingleSelectImageView.singleSelectImageView(isSelected);
                imageView.setImageResource(isSelected ? selectedImageResId : defaultImageResId);
                imageView.setTag(isSelected);
                if (!isSelected) {
                    checkTime = 0;
                } else {
                    checkTime = System.currentTimeMillis();
                }
            } else {
                Log.e(TAG, "onClick: 别点击太快哦 " + l);
            }
        }
    }

    public boolean getSelectState() {
        return isSelected;
    }

    /**
     * 设置当前点击模式（决定两次点击的最小间隔）
     */
    public void setViewModel(int viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Rounds to the nearest pixel, so 30 dp at density 2.75 is 82.5, which gives 83 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public interface OnSingleSelectImageView {
        void singleSelectImageView(boolean isSelect);
    }
}
