/*
 * Receives the decoded photo bitmap, saves it to the album under the file name chosen when the
 * picture arrived, and shows it in the activity's thumbnail.
 */
package com.soldafen.nwcamera.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.soldafen.nwbase.utils.SaveResourceSystem;
import com.otaliastudios.cameraview.BitmapCallback;

public final class PhotoSaveCallback implements BitmapCallback {
    public final CameraEventListener listener;
    public final String fileName;

    public PhotoSaveCallback(CameraEventListener listener, String fileName) {
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        CameraControllerActivity.getBinding(listener.activity).thumbnail.setVisibility(View.VISIBLE);
        // Saving happens on the callback's thread before the thumbnail update is posted to the UI
        // thread.
        SaveResourceSystem.saveBitmapToAlbum(listener.activity, fileName, bitmap);
        listener.activity.runOnUiThread(() -> {
            CameraControllerActivity.getBinding(listener.activity).thumbnail.setImageBitmap(bitmap);
        });
    }
}
