/*
 * TextView that sends every touch both to a GestureDetector and to the normal TextView handling. A
 * double tap calls the listener, and scrolling and the other touch behaviour still work.
 */
package com.soldafen.nwaudiorecorder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that reports a double tap; other touches keep their normal handling (scrolling).
 */
public class DoubleTapTextView extends AppCompatTextView {
    private OnDoubleTapListener onDoubleTapListener;
    private final GestureDetector gestureDetector;

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }

    public DoubleTapTextView(Context context) {
        this(context, null);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Without a listener the double tap is consumed and nothing else happens.
                if (onDoubleTapListener != null) {
                    onDoubleTapListener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.onDoubleTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first and super always runs as well. The event counts as
        // handled if either of them handled it.
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
