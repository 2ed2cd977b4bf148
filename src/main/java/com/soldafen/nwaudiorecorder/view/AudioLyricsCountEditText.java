/*
 * Edit text that styles its hint from XML attributes, reports a "current/max" character count
 * after every text change, and opens the soft keyboard on a tap or on gaining focus. A tap is told
 * apart from a drag by tracking the pointer from down to up; either way the event still goes to
 * the base class, so normal cursor handling continues.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.soldafen.nwaudiorecorder.R;

public class AudioLyricsCountEditText extends AppCompatEditText {
    private float hintTextSize;
    private int hintTextColor;

    // 带计数功能的自定义EditText
    private String countText = "0/0";
    private Paint countPaint;
    /**
     * Feeds countText and the listener; 400 until setMaxLength changes it.
     */
    private int maxLength = 400;


    private OnWordCountChangeListener wordCountChangeListener;

    // 增加点击相关变量
    private static final int TOUCH_SLOP = 8; // 触摸判定阈值
    /**
     * Pointer position of the last ACTION_DOWN, in view-local pixels.
     */
    private float lastX, lastY;
    private boolean isClick = false;

    public interface OnWordCountChangeListener {
        /**
         * 字数变化回调
         * @param currentCount: 当前输入的字数
         * @param maxCount: 最大的字数
         * @param wordCount: 格式化后的字数，默认为"x/Y" 字样，如"28/400"
         */
        void onWordCountChange(int currentCount, int maxCount, String wordCount);
    }

    /**
     * 设置字数变化回调的监听
     */
    public void setOnWordCountChangeListener(OnWordCountChangeListener listener) {
        this.wordCountChangeListener = listener;
    }

    public AudioLyricsCountEditText(@NonNull Context context) {
        this(context, null);
    }

    public AudioLyricsCountEditText(@NonNull Context context,
            @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioLyricsCountEditText(@NonNull Context context,
            @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);

        // 获取自定义属性
        if (attrs != null) {
            // Each attribute has its own fallback: the hint size falls back to 80% of the current
            // text size, so 17px text gives 13.6px.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WordCountEditText);
            hintTextSize = a.getDimension(R.styleable.WordCountEditText_hintTextSize,
                    getTextSize() * 0.8f); // 默认为编辑文本大小的80%
            hintTextColor = a.getColor(R.styleable.WordCountEditText_hintTextColor,
                    Color.parseColor("#80FFFFFF")); // 默认为半透明白色
            // The TypedArray goes back to the system pool here, so it is not read afterward.
            a.recycle();
        }

        // 创建自定义画笔
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(hintTextSize);
        textPaint.setColor(hintTextColor);

        // 设置提示文本颜色
        setHintTextColor(hintTextColor);

        // 应用到提示文本上
        SpannableString hintSpannable = new SpannableString(getHint() != null ? getHint() : "");
        // A null hint becomes empty text, so the spans cover nothing; the size is cast to whole
        // pixels, so 13.6 becomes 13.
        hintSpannable.setSpan(new AbsoluteSizeSpan((int) hintTextSize), 0, hintSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintSpannable.setSpan(new ForegroundColorSpan(hintTextColor), 0, hintSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHint(hintSpannable);

        
        // 添加字数计数文本
        countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        countPaint.setColor(Color.parseColor("#80FFFFFF")); // 半透明白色
        countPaint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));

        // 监听文本变化以更新字数计数
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts UTF-16 chars, so a character outside the Basic Multilingual
                // Plane, such as many emoji, counts as 2.
                updateCount(s.length());
            }
        });

        // Focus gained by any route opens the keyboard; a tap that also gains focus asks for it
        // both here and on ACTION_UP.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard();
            }
        });


        

        // 初始化计数显示
        updateCount(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                lastX = event.getX();
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // 判断移动距离是否超过阈值
                float dx = Math.abs(event.getX() - lastX);
                float dy = Math.abs(event.getY() - lastY);
                // Distances are raw pixels: down at (10,10) then a move to (15,19) gives dy 9 > 8,
                // so the release is not taken as a tap.
                if (dx > TOUCH_SLOP || dy > TOUCH_SLOP) {
                    isClick = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isClick) {
                        requestFocus();

                        showKeyboard();

                }
                break;

            case MotionEvent.ACTION_CANCEL:
                isClick = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    // 显示软键盘
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the input
            // method may decline to show.
            imm.showSoftInput(AudioLyricsCountEditText.this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setHintTextSize(float size) {
        this.hintTextSize = size;
        // SpannableString keeps the spans the hint already has, so the color span from init
        // carries over beneath the new size span.
        SpannableString hintSpannable = new SpannableString(getHint());
        hintSpannable.setSpan(new AbsoluteSizeSpan((int) size), 0, hintSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHint(hintSpannable);
    }

    public void setCustomHintTextColor(int color) {
        this.hintTextColor = color;
        // Same approach for color; the earlier size span carries over.
        SpannableString hintSpannable = new SpannableString(getHint());
        hintSpannable.setSpan(new ForegroundColorSpan(color), 0, hintSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHint(hintSpannable);
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }


    /**
     * The call at the end of init runs inside the constructor, before any listener can be set, so
     * it only fills countText; the first callback comes with the next text change or setMaxLength.
     */
    private void updateCount(int count) {

        countText = count + "/" + maxLength;
        if (wordCountChangeListener != null) {
            wordCountChangeListener.onWordCountChange(count, maxLength, countText);
        }
    }

    public void setMaxLength(int max) {
        this.maxLength = max;
        // length() is the current text length, so the new limit is reported at once: with 30
        // characters and max 200 the listener gets (30, 200, "30/200").
        updateCount(length());
    }

}
