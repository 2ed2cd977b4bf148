/*
 * A toolbar with left, center and right slots, where each slot shows either an icon or a text. In
 * each slot, the most recent setter given a value wins. The toolbar inflates its own layout, fills
 * the slots from optional XML attributes, and then leaves them to the public setters. A setter
 * given null or empty text hides only its own view and does not bring back the other one, so a
 * slot can end up empty. Click listeners go on both views of a slot, and the listener setters
 * return this for chaining.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldafen.nwaudiorecorder.R;

public class CustomToolbar extends ConstraintLayout {

    private View rootView;
    private ImageView leftIcon, centerIcon, rightIcon;
    private TextView leftText, centerText, rightText;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // With attachToRoot true, inflate returns this view itself, so rootView is this toolbar
        // and the lookups search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_toolbar, this, true);
        leftIcon = rootView.findViewById(R.id.leftIcon);
        leftText = rootView.findViewById(R.id.leftText);
        centerIcon = rootView.findViewById(R.id.centerIcon);
        centerText = rootView.findViewById(R.id.centerText);
        rightIcon = rootView.findViewById(R.id.rightIcon);
        rightText = rootView.findViewById(R.id.rightText);

        // 解析自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
            // The background falls back to white when the attribute is absent.
            setBackgroundColor(typedArray.getColor(R.styleable.CustomToolbar_toolbarBackground, Color.WHITE));

            Drawable leftIconDrawable = typedArray.getDrawable(R.styleable.CustomToolbar_leftIcon);
            String leftTextValue = typedArray.getString(R.styleable.CustomToolbar_leftText);
            int leftTextColor = typedArray.getColor(R.styleable.CustomToolbar_leftTextColor, Color.BLACK);
            // getDimension already returns pixels, and the 14f fallback is likewise used as a raw
            // pixel count.
            float leftTextSize = typedArray.getDimension(R.styleable.CustomToolbar_leftTextSize, 14f);

            Drawable centerIconDrawable = typedArray.getDrawable(R.styleable.CustomToolbar_centerIcon);
            String centerTextValue = typedArray.getString(R.styleable.CustomToolbar_centerText);
            int centerTextColor = typedArray.getColor(R.styleable.CustomToolbar_centerTextColor, Color.BLACK);
            float centerTextSize = typedArray.getDimension(R.styleable.CustomToolbar_centerTextSize, 16f);

            Drawable rightIconDrawable = typedArray.getDrawable(R.styleable.CustomToolbar_rightIcon);
            String rightTextValue = typedArray.getString(R.styleable.CustomToolbar_rightText);
            int rightTextColor = typedArray.getColor(R.styleable.CustomToolbar_rightTextColor, Color.BLACK);
            float rightTextSize = typedArray.getDimension(R.styleable.CustomToolbar_rightTextSize, 14f);

            // The icon is applied before the text, so when both attributes are set the text call
            // hides the icon and only the text shows. If the text is empty, the icon stays
            // visible.
            setLeftIcon(leftIconDrawable);
            setLeftText(leftTextValue);
            leftText.setTextColor(leftTextColor);
            // COMPLEX_UNIT_PX is used because the attribute value was already converted to pixels,
            // so no second scaling happens.
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

            setCenterIcon(centerIconDrawable);
            setCenterText(centerTextValue);
            centerText.setTextColor(centerTextColor);
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);

            setRightIcon(rightIconDrawable);
            setRightText(rightTextValue);
            rightText.setTextColor(rightTextColor);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

            // Recycling must come after the last read from the array, since the array may not be
            // used afterwards.
            typedArray.recycle();
        }

    }

    // Left icon and text setters
    public void setLeftIcon(Drawable icon) {
        // A null icon hides only the icon and leaves the text view as it was, so call setLeftText
        // to show text instead.
        if (icon != null) {
            leftIcon.setImageDrawable(icon);
            leftIcon.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.GONE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
    }

    public void setLeftText(String text) {
        // TextUtils.isEmpty treats null and "" the same way, so either one hides the text view.
        if (!TextUtils.isEmpty(text)) {
            leftText.setText(text);
            leftText.setVisibility(View.VISIBLE);
            leftIcon.setVisibility(View.GONE);
        } else {
            leftText.setVisibility(View.GONE);
        }
    }

    // Center icon and text setters
    public void setCenterIcon(Drawable icon) {
        // The same rule as the left slot applies here: a non-null icon replaces the center text.
        if (icon != null) {
            centerIcon.setImageDrawable(icon);
            centerIcon.setVisibility(View.VISIBLE);
            centerText.setVisibility(View.GONE);
        } else {
            centerIcon.setVisibility(View.GONE);
        }
    }

    public void setCenterText(String text) {
        if (!TextUtils.isEmpty(text)) {
            centerText.setText(text);
            centerText.setVisibility(View.VISIBLE);
            centerIcon.setVisibility(View.GONE);
        } else {
            centerText.setVisibility(View.GONE);
        }
    }

    // Right icon and text setters
    public void setRightIcon(Drawable icon) {
        // A non-null icon replaces the right text, while null hides only the icon.
        if (icon != null) {
            rightIcon.setImageDrawable(icon);
            rightIcon.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * Alpha only changes how the view looks, so a faded view still takes clicks.
     */
    public void setRightTextAlpha(float alpha) {
        rightText.setAlpha(alpha);
    }

    public void setRightIconAlpha(float alpha) {
        rightIcon.setAlpha(alpha);
    }

    // Click listener setters
    public CustomToolbar setLeftClickListener(OnClickListener listener) {
        // The listener is set on both the icon and the text, so the slot responds whichever view
        // is showing. Passing null removes the callback from both.
        leftIcon.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
        return this;
    }

    public CustomToolbar setCenterClickListener(OnClickListener listener) {
        centerIcon.setOnClickListener(listener);
        centerText.setOnClickListener(listener);
        return this;
    }

    public CustomToolbar setRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
        return this;
    }
}
