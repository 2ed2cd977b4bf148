/*
 * Receives CameraView events for CameraControllerActivity and updates its screen through
 * getBinding. Photos are turned into a bitmap and passed to PhotoSaveCallback for saving;
 * recording start and end swap the controls for the timer and set the activity's recording flag; a
 * finished video gets a thumbnail and is saved to the album from a background thread; errors show
 * a toast.
 */
package com.soldafen.nwcamera.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.utils.SaveResourceSystem;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwcamera.R;
import com.soldafen.nwcamera.view.VideoTimerView;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;

public final class CameraEventListener extends CameraListener {
    /**
     * The activity owns the binding and the recording flag this listener changes;
     * PhotoSaveCallback also reaches the activity through this field.
     */
    public final CameraControllerActivity activity;

    public CameraEventListener(CameraControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        super.onPictureTaken(result);
        String timestamp = TimeUtil.convertTimestamp2(System.currentTimeMillis());
        // The file name uses the time the result arrives, and toBitmap caps the decoded bitmap at
        // 3060 by 4080 pixels before calling back.
        result.toBitmap(3060, 4080, new PhotoSaveCallback(this, timestamp));
    }

    @Override
    public void onVideoRecordingStart() {
        super.onVideoRecordingStart();
        activity.recording = true;
        CameraControllerActivity.getBinding(activity).controlsPanel.setVisibility(View.GONE);
        CameraControllerActivity.getBinding(activity).videoTimer.setVisibility(View.VISIBLE);
        // Start the recording timer if it is not running yet
        VideoTimerView timer = CameraControllerActivity.getBinding(activity).videoTimer;
        // The isRunning check keeps a second start from posting the ticker twice.
        if (!timer.isRunning) {
            timer.isRunning = true;
            timer.startTime = System.currentTimeMillis();
            timer.handler.post(timer.ticker);
        }
        CameraControllerActivity.getBinding(activity).shutterButton
                .setImageResource(R.mipmap.icon_recording_video);
    }

    @Override
    public void onVideoRecordingEnd() {
        super.onVideoRecordingEnd();
        activity.recording = false;
        CameraControllerActivity.getBinding(activity).controlsPanel.setVisibility(View.VISIBLE);
        CameraControllerActivity.getBinding(activity).videoTimer.setVisibility(View.GONE);
        // Stop the recording timer and reset its text
        VideoTimerView timer = CameraControllerActivity.getBinding(activity).videoTimer;
        // Stopping removes the pending ticker, clears the start time and shows 00:00, so the next
        // recording counts from zero.
        timer.isRunning = false;
        timer.handler.removeCallbacks(timer.ticker);
        timer.startTime = 0L;
        timer.tvTimeDisplay.setText(String.format("%02d:%02d", 0, 0));
        // The shutter icon goes back to the one for the current mode.
        if (CameraControllerActivity.getBinding(activity).cameraView.getMode() == Mode.PICTURE) {
            CameraControllerActivity.getBinding(activity).shutterButton.setImageResource(R.mipmap.icon_take_photo);
        } else {
            CameraControllerActivity.getBinding(activity).shutterButton
                    .setImageResource(R.mipmap.icon_take_video);
        }
    }

    @Override
    public void onVideoTaken(@NonNull VideoResult result) {
        super.onVideoTaken(result);
        // The thumbnail view is shown before its image arrives.
        CameraControllerActivity.getBinding(activity).thumbnail.setVisibility(View.VISIBLE);
        File videoFile = result.getFile();

        // Extract thumbnail
        new Thread(() -> {
            Bitmap thumbnail = CameraControllerActivity.getVideoThumbnail(videoFile);
            if (thumbnail != null) {
                // Update UI on main thread
                activity.runOnUiThread(() -> {
                    CameraControllerActivity.getBinding(activity).thumbnail.setImageBitmap(thumbnail);
                });
                // The video is saved to the album only when a thumbnail was extracted.
                SaveResourceSystem.saveVideoToAlbum(activity, result.getFile().getPath());
            }
        }).start();
    }

    @Override
    public void onCameraError(@NonNull CameraException e) {
        super.onCameraError(e);
        // Shows the exception's message in a short toast.
        Toast.makeText(activity, "出错: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
