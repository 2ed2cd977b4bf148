/*
 * Builds, in code and with no layout file, a fixed-width horizontal bar with two icon buttons:
 * collect and delete. Each button forwards its clicks to the one OnOperationClickListener set by
 * the host, and clicks are dropped while no listener is set. The host can mark the collect icon as
 * selected. It can also disable and dim either button, and no method here enables a button again.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.soldafen.nwaudiorecorder.R;

public class AudioOperationView extends LinearLayout {
    private ImageView collectView;
    private ImageView deleteView;
    private OnOperationClickListener listener;

    public AudioOperationView(Context context) {
        this(context, null);
    }

    public AudioOperationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_audio_operation));
        setGravity(Gravity.CENTER);
        // Padding and width are written in dp and converted by dp2px, so the bar keeps the same
        // physical size on screens of any density.
        setPadding(dp2px(8), dp2px(4), dp2px(8), dp2px(4));
        setLayoutParams(new LinearLayout.LayoutParams(
                dp2px(80), 
                LayoutParams.WRAP_CONTENT));

        // 收藏按钮
        collectView = new ImageView(context);
        collectView.setImageResource(R.mipmap.icon_audio_collect);
        // A zero width with weight 1 makes the two buttons split the row's inner width evenly, and
        // the 24dp height fixes each icon's box.
        LinearLayout.LayoutParams collectParams = new LinearLayout.LayoutParams(0, dp2px(24));
        collectParams.weight = 1;
        collectView.setLayoutParams(collectParams);
        collectView.setScaleType(ImageView.ScaleType.CENTER);
        // The listener field is read when the click happens, so a listener set after construction
        // still receives the clicks.
        collectView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCollectClick(v);
            }
        });
        addView(collectView);

        // 删除按钮
        deleteView = new ImageView(context);
        deleteView.setImageResource(R.mipmap.icon_audio_set_del_on);
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(0, dp2px(24));
        deleteParams.weight = 1;
        deleteView.setLayoutParams(deleteParams);
        deleteView.setScaleType(ImageView.ScaleType.CENTER);
        deleteView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(v);
            }
        });
        addView(deleteView);
    }

    private int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 80dp at density
        // 1.33125 gives 106.5, plus 0.5 is 107.0, and the cast gives 107 rather than 106.
        return (int) (dp * density + 0.5f);
    }

    // 更新收藏状态
    public void setCollected(boolean collected) {
        // setSelected only changes the view's state, so the icon looks different only if its
        // drawable reacts to the selected state.
        collectView.setSelected(collected);
    }

    public void setDelClickEnable(){
        // Disabling stops click callbacks from this button and alpha 0.5 dims it. No method in
        // this class undoes either change.
        deleteView.setEnabled(false);
        deleteView.setAlpha(0.5f);
    }

    public void setCollectedClickEnable(){
        collectView.setEnabled(false);
        collectView.setAlpha(0.5f);
    }

    // 设置点击监听器
    public void setOnOperationClickListener(OnOperationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the ImageView that was tapped.
     */
    public interface OnOperationClickListener {
        void onCollectClick(View view);
        void onDeleteClick(View view);
    }
}
