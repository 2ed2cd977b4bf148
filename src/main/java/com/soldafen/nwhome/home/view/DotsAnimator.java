package com.soldafen.nwhome.home.view;

import android.widget.TextView;

/**
 * Cycles "", ".", "..", "..." after a TextView's text while the view is on screen.
 */
public class DotsAnimator {
    private static final long STEP_MS = 500;
    private int dots = 0;

    public void startAnimating(TextView textView) {
        String base = textView.getText().toString().replaceAll("\\.+$", "");
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (!textView.isAttachedToWindow()) {
                    return;
                }
                dots = (dots + 1) % 4;
                textView.setText(base + "...".substring(0, dots));
                textView.postDelayed(this, STEP_MS);
            }
        });
    }
}
