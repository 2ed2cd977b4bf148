/*
 * Two-option toggle made of left and right labels with a sliding indicator beneath them.
 * currentPosition holds 0 for left and 1 for right, and updateSwitchState repaints the label
 * colours and moves the indicator to match. The indicator is as wide as the left label and moves
 * right by that same width. The listener fires only when a tap actually changes the side.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.soldafen.nwaudiorecorder.R;

public class MusicSwitch extends FrameLayout {
    private AppCompatTextView leftText;
    private AppCompatTextView rightText;
    private View switchIndicator;
    private int currentPosition = 0; // 0 for left, 1 for right

    private OnSwitchChangeListener listener;

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isRightSelected);
    }

    public MusicSwitch(Context context) {
        super(context);
        init(context);
    }

    public MusicSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_music_switch, this);

        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
        switchIndicator = findViewById(R.id.view_indicator);

        leftText.setOnClickListener(v -> switchToLeft());
        rightText.setOnClickListener(v -> switchToRight());

        // 初始化开关状态
        updateSwitchState(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 120 px left label makes the indicator 120 px wide and shifts it 120 px when
        // the right side is selected.
        if (changed) {
            // 动态设置指示器宽度
            int textWidth = leftText.getWidth();
            ViewGroup.LayoutParams params = switchIndicator.getLayoutParams();
            params.width = textWidth;
            switchIndicator.setLayoutParams(params);

            // 布局完成后直接更新滑块位置
            updateSwitchState(false);
        }
    }

    private void updateSwitchState(boolean animate) {
        // 更新文字颜色
        leftText.setTextColor(currentPosition == 0 ? Color.WHITE : Color.parseColor("#3C3C3C"));
        rightText.setTextColor(currentPosition == 1 ? Color.WHITE : Color.parseColor("#3C3C3C"));

        // 计算滑块位置
        float translationX = currentPosition == 0 ? 0 : leftText.getWidth();

        if (animate) {
            switchIndicator.animate()
                    .translationX(translationX)
                    .setDuration(200)
                    .start();
        } else {
            // 非动画状态直接设置位置
            switchIndicator.setTranslationX(translationX);
        }
    }

    private void switchToLeft() {
        // Tapping the side that is already selected does nothing and does not notify the listener.
        if (currentPosition != 0) {
            currentPosition = 0;
            updateSwitchState(true);
            if (listener != null) {
                listener.onSwitchChanged(false);
            }
        }
    }

    private void switchToRight() {
        if (currentPosition != 1) {
            currentPosition = 1;
            updateSwitchState(true);
            if (listener != null) {
                listener.onSwitchChanged(true);
            }
        }
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }
}
