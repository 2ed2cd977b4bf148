/*
 * A single-image toggle button built as a ViewGroup with one ImageView child, which swaps between
 * a default and a selected image. init reads the image ids and size from XML attributes and adds
 * the child. Each click on the child goes to onClick, which passes the current state to the
 * listener and then flips it. A time window picked by setViewModel throttles clicks made while the
 * view is selected. The group measures and lays out to exactly the child's size.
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

public class SingleSelectImageView extends ViewGroup implements View.OnClickListener {
    private final static String TAG = SingleSelectImageView.class.getSimpleName();

    private int defaultImageResId;
    private int selectedImageResId;
    private boolean isSelected = false;
    private ImageView imageView;

    /**
     * Picks the throttle window in onClick: 0 gives 120 ms, 5 gives 1000 ms, and any other value
     * gives 3000 ms.
     */
    private int viewModel = 0;
    private int clickTime = 120;
    /**
     * Time of the last switch to selected, or 0 while unselected, so the first click after
     * deselecting always passes the window check.
     */
    private long checkTime = 0;


    public SingleSelectImageView(Context context) {
        super(context);
        init(context, null);
    }

    public SingleSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SingleSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private OnSingleSelectImageView onSingleSelectImageView;

    public void setOnSingleSelectImageViewClickListener(OnSingleSelectImageView onSingleSelectImageView) {
        this.onSingleSelectImageView = onSingleSelectImageView;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleSelectImageView);
        // When an attribute is absent, the bundled auto icons are used and the size falls back to
        // 30 dp.
        defaultImageResId = typedArray.getResourceId(R.styleable.SingleSelectImageView_defaultImage, R.mipmap.icon_unselect_auto);
        selectedImageResId = typedArray.getResourceId(R.styleable.SingleSelectImageView_selectedImage, R.mipmap.icon_select_auto);
        int imageSize = typedArray.getDimensionPixelSize(R.styleable.SingleSelectImageView_imageSize, dpToPx(30));

        typedArray.recycle();

        // Add ImageView to ViewGroup
        imageView = new ImageView(context);
        imageView.setImageResource(defaultImageResId);
        imageView.setTag(false);
        imageView.setOnClickListener(this);
        addView(imageView);

        // addView without params gives the child default layout params, so this is non-null and
        // only its size needs overriding.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        imageView.setLayoutParams(layoutParams);
    }


    public void setCheck(boolean check) {
        if (check) {
            isSelected = true;
            imageView.setImageResource(selectedImageResId);
        } else {
            isSelected = false;
            imageView.setImageResource(defaultImageResId);
        }
        // The tag mirrors isSelected on every state change here, in setImageResource and in
        // onClick.
        imageView.setTag(isSelected);
    }

    public boolean isCheck() {
        return isSelected;
    }

    public void setImageResource(int selectedImageResId, int defaultImageResId) {
        this.selectedImageResId = selectedImageResId;
        this.defaultImageResId = defaultImageResId;

        // Installing new images always resets the view to unselected.
        isSelected = false;
        imageView.setImageResource(defaultImageResId);
        imageView.setTag(isSelected);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child is measured against its fixed imageSize params, and the group then takes
        // exactly that size.
        measureChild(imageView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child fills the group from its top-left corner.
        imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        // 当前没有设置监听，直接return
        if (onSingleSelectImageView == null) {
            return;
        }
        switch (viewModel) {
            case 0:
                clickTime = 120;
                break;
            case 5:
                clickTime = 1000;
                break;
            default:
                clickTime = 3000;
                break;

        }

        // Example: with viewModel 5, a click 800 ms after selecting is only logged, while a click
        // after 1200 ms passes through.
        long current = System.currentTimeMillis() - checkTime;
        if (current > clickTime) {
            // The listener gets the state from before the flip, so true means the view is about to
            // become unselected.
            onSingleSelectImageView.singleSelectImageView(this.isSelected);

            this.isSelected = !isSelected;
            imageView.setImageResource(isSelected ? selectedImageResId : defaultImageResId);
            imageView.setTag(isSelected);
            if (!isSelected) {
                checkTime = 0;
            } else {
                checkTime = System.currentTimeMillis();
            }
        } else {
            Log.e(TAG, "onClick: 别点击太快哦 " + current);
        }
    }

    public boolean getSelectState() {
        return isSelected;
    }

    /**
     * Shows a fixed icon per capture mode instead of the default or selected ids, and leaves the
     * tag unchanged; a mode outside 0–2 keeps the current image.
     */
    public void setSelected(boolean selected, int mode) {
        isSelected = selected;
        switch (mode) {
            case 0://photo
                imageView.setImageResource(R.mipmap.icon_shot);
                break;
            case 1://video
                imageView.setImageResource(R.mipmap.icon_video_start);
                break;
            case 2://time lapse
                imageView.setImageResource(R.mipmap.icon_time_lapse_photography_start);
                break;
        }
    }

    public void setViewModel(int viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Example: 30 dp at density 2.75 is 82.5, which rounds to 83 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }


    public interface OnSingleSelectImageView {
        void singleSelectImageView(boolean isSelected);
    }
}
