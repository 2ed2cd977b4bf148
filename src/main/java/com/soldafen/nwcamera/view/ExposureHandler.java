/*
 * Delivers ExposureControlView's delayed hide messages on the main thread. It holds the view only
 * weakly, so a pending message does not by itself keep the view reachable; once the view has been
 * collected, messages are dropped.
 */
package com.soldafen.nwcamera.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class ExposureHandler extends Handler {
    public final WeakReference<ExposureControlView> viewRef;

    public ExposureHandler(ExposureControlView view) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void handleMessage(Message msg) {
        ExposureControlView view = viewRef.get();
        if (view != null) {
            view.onDelayedMessage(msg.what);
        }
    }
}
