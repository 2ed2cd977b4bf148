/*
 * Builds a three-slot title bar (left, center, right) by inflating a layout into this
 * ConstraintLayout and looking up an icon and a text view for each slot. Within a slot the icon
 * and the text exclude each other: showing one hides the other, while clearing one hides only
 * itself. XML attributes are read once in init and routed through the same public setters that
 * callers use at runtime, so both paths follow the same visibility rules. Click listeners go on
 * both views of a slot, and the click setters return this for chaining.
 */
package com.soldafen.nwbase.ui.view;

import android.annotation.SuppressLint;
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

import com.soldafen.nwbase.R;

public class CustomToolbar extends ConstraintLayout {

    private ImageView leftIcon, centerIcon, rightIcon;
    private TextView leftText, centerText, rightText;
    private View rootView;

    public CustomToolbar(@NonNull Context context) {
        this(context, null);
    }

    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // With attachToRoot true, inflate returns this toolbar itself, so the lookups below search
        // the children just inflated into it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_toolbar, this, true);

        leftIcon = rootView.findViewById(R.id.leftIcon);
        leftText = rootView.findViewById(R.id.leftText);
        centerIcon = rootView.findViewById(R.id.centerIcon);
        centerText = rootView.findViewById(R.id.centerText);
        rightIcon = rootView.findViewById(R.id.rightIcon);
        rightText = rootView.findViewById(R.id.rightText);

        // Without attributes none of the styling below runs, so background, text colours and sizes
        // stay as the inflated layout defines them.
        if (attrs != null) {
            @SuppressLint("Recycle")
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);

            // White when the attribute is missing.
            int backgroundColor = typedArray.getColor(R.styleable.CustomToolbar_toolbarBackground, Color.WHITE);

            Drawable leftIconDrawable = typedArray.getDrawable(R.styleable.CustomToolbar_leftIcon);
            String leftTextString = typedArray.getString(R.styleable.CustomToolbar_leftText);
            int leftTextColor = typedArray.getColor(R.styleable.CustomToolbar_leftTextColor, Color.BLACK);
            // getDimension returns pixels, and the 14f fallback is also taken as 14 px, because
            // sizes are applied with COMPLEX_UNIT_PX below.
            float leftTextSize = typedArray.getDimension(R.styleable.CustomToolbar_leftTextSize, 14f);

            Drawable centerIconDrawable = typedArray.getDrawable(R.styleable.CustomToolbar_centerIcon);
            String centerTextString = typedArray.getString(R.styleable.CustomToolbar_centerText);
            int centerTextColor = typedArray.getColor(R.styleable.CustomToolbar_centerTextColor, Color.BLACK);
            float centerTextSize = typedArray.getDimension(R.styleable.CustomToolbar_centerTextSize, 16f);

            Drawable rightIconDrawable = typedArray.getDrawable(R.styleable.CustomToolbar_rightIcon);
            String rightTextString = typedArray.getString(R.styleable.CustomToolbar_rightText);
            int rightTextColor = typedArray.getColor(R.styleable.CustomToolbar_rightTextColor, Color.BLACK);
            float rightTextSize = typedArray.getDimension(R.styleable.CustomToolbar_rightTextSize, 14f);

            setBackgroundColor(backgroundColor);

            // The icon is applied before the text, so when both are given the text wins and
            // setLeftText hides the icon. When the text is empty, the icon stays visible.
            setLeftIcon(leftIconDrawable);
            setLeftText(leftTextString);
            // Colour and size are set on the text view even when it ends up hidden, so they still
            // apply if text is set later.
            leftText.setTextColor(leftTextColor);
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

            setCenterIcon(centerIconDrawable);
            setCenterText(centerTextString);
            centerText.setTextColor(centerTextColor);
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);

            setRightIcon(rightIconDrawable);
            setRightText(rightTextString);
            rightText.setTextColor(rightTextColor);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

            typedArray.recycle();
        }
    }

    public void setLeftIcon(Drawable drawable) {
        // Null hides the icon but leaves the text view's visibility untouched, so it does not
        // bring hidden text back.
        if (drawable != null) {
            leftIcon.setImageDrawable(drawable);
            leftIcon.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(GONE);
        }
    }

    public void setLeftText(String text) {
        // TextUtils.isEmpty treats null and "" alike: both hide the text view without calling
        // setText or touching the icon.
        if (!TextUtils.isEmpty(text)) {
            leftText.setText(text);
            leftText.setVisibility(VISIBLE);
            leftIcon.setVisibility(GONE);
        } else {
            leftText.setVisibility(GONE);
        }
    }

    public void setCenterIcon(Drawable drawable) {
        if (drawable != null) {
            centerIcon.setImageDrawable(drawable);
            centerIcon.setVisibility(VISIBLE);
            centerText.setVisibility(GONE);
        } else {
            centerIcon.setVisibility(GONE);
        }
    }

    public void setCenterText(String text) {
        if (!TextUtils.isEmpty(text)) {
            centerText.setText(text);
            centerText.setVisibility(VISIBLE);
            centerIcon.setVisibility(GONE);
        } else {
            centerText.setVisibility(GONE);
        }
    }

    public void setRightIcon(Drawable drawable) {
        if (drawable != null) {
            rightIcon.setImageDrawable(drawable);
            rightIcon.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
        } else {
            rightText.setVisibility(GONE);
        }
    }

    /**
     * Only the right slot has alpha setters; the value applies whether or not the view is
     * currently visible.
     */
    public void setRightTextAlpha(float alpha) {
        rightText.setAlpha(alpha);
    }

    public void setRightIconAlpha(float alpha) {
        rightIcon.setAlpha(alpha);
    }

    public CustomToolbar setLeftClickListener(OnClickListener listener) {
        // The same listener goes on both views, so the slot responds whichever of them is showing;
        // passing null removes it from both.
        leftIcon.setOnClickListener(listener);
        leftText.setOnClickListener(listener);

        // Returning this lets the three click setters be chained.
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
