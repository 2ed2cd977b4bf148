/*
 * A check box that flags whether the current setChecked call came from code, so an
 * OnCheckedChangeListener can call isProgrammaticChange to ignore it. A finger lift sets
 * isOnTouch, and the next setChecked treats itself as user-driven and clears it.
 */
package com.soldafen.nwfiles.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CustomCheckBox extends AppCompatCheckBox {
    private boolean isProgrammaticChange = false;
    private boolean isOnTouch = false;

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        if (!isOnTouch) {
            isProgrammaticChange = true;
        } else {
          isOnTouch=false;
        }
        // The flag stays set only while super.setChecked runs, which is when change listeners are
        // called.
        super.setChecked(checked);
        isProgrammaticChange = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isOnTouch = true;
        }
        return super.onTouchEvent(event);
    }

    public boolean isProgrammaticChange() {
        return isProgrammaticChange;
    }
}
