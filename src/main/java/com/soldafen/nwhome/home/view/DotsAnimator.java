/*
 * One animator drives at most one view: starting again cancels the loop on the previous view
 * before posting a new one.
 */
package com.soldafen.nwhome.home.view;

import android.widget.TextView;

/**
 * Cycles "", ".", "..", "..." after a TextView's text while the view is on screen.
 */
public class DotsAnimator {
    private static final long STEP_MS = 500;
    private int dots = 0;
    private Runnable loop;
    private TextView loopView;

    public void startAnimating(TextView textView) {
        // Trailing dots are stripped first, so "Wait.." gives the base "Wait".
        String base = textView.getText().toString().replaceAll("\\.+$", "");
        if (loop != null) {
            loopView.removeCallbacks(loop);
        }
        loopView = textView;
        loop = new Runnable() {
            @Override
            public void run() {
                // A detached view ends the loop for good, since nothing reposts it.
                if (!textView.isAttachedToWindow()) {
                    return;
                }
                // The counter is not reset between starts. From 3 the next tick gives 0 and shows
                // "Wait", then "Wait." and so on every 500 ms.
                dots = (dots + 1) % 4;
                textView.setText(base + "...".substring(0, dots));
                textView.postDelayed(this, STEP_MS);
            }
        };
        textView.post(loop);
    }
}
