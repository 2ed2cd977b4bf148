/*
 * Runs the camera screen on Robolectric's camera shadow, with ShadowCameraView producing the
 * picture and video results. Before each test, two cameras are registered, each with zoom
 * parameters and camcorder profiles, and camera and microphone access is granted. Each test then
 * calls open(), which builds CameraControllerActivity, keeps its binding in b and waits until the
 * camera is open. The tests drive the screen through clicks and raw touch events. They check three
 * things: the Camera parameters read back through Camera.open, the MediaStore inserts recorded by
 * the shadow content resolver, and the visibility of views.
 */
package com.soldafen.nwcamera;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.BaseFilter;
import com.soldafen.nwcamera.activity.CameraControllerActivity;
import com.soldafen.nwhome.HomeTestSupport;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.standin.ShadowLocalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;

import databinding.CameraControllerBinding;

/**
 * ShadowCameraView supplies the picture and video snapshot results that the shutter tests wait
 * for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalService.class, ShadowCameraView.class})
public class CameraControllerTest {
    // Assigned by open(); every test and camera() read it afterwards, so open() must come first.
    private CameraControllerBinding b;

    /** The phone: a back and a front camera on Robolectric's camera shadow; camera and microphone allowed. */
    @Before
    public void phone() {
        // Granting both permissions up front lets the screen open the camera and record with sound
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The id is used as the facing: Android's CAMERA_FACING_BACK is 0 and
            // CAMERA_FACING_FRONT is 1. That is why the back camera shows up later as camera 0 and
            // the front camera as camera 1.
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            // Turns on zoom with a max-zoom of 40 for this id; the zoom tests later read the
            // applied zoom back through a fresh Camera.open(0). The camera is released afterwards
            // so that the screen can open it.
            Camera device = Camera.open(id);
            Camera.Parameters zoom = device.getParameters();
            zoom.set("zoom-supported", "true");
            zoom.set("max-zoom", "40");
            device.setParameters(zoom);
            device.release();
            // Gives both cameras a profile at low and at high quality, so video mode finds one on
            // either facing.
            for (int q : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH})
                ShadowCamcorderProfile.addProfile(id, q, ShadowCamcorderProfile.createProfile(10, q, 2, 30, 8000000, 2, 1280, 720, 3, 128000, 2, 48000));
        }
    }

    private void open(Intent intent) {
        b = CameraControllerActivity.getBinding(Robolectric.buildActivity(CameraControllerActivity.class, intent).setup().get());
        // The camera opens asynchronously after setup, so every test waits here before touching
        // controls.
        waitFor("the camera", () -> b.cameraView.isOpened());
    }

    private static void tap(View v, float x, float y) {
        // A down and an up at the same point, both with event time 0, make a tap that goes through
        // the view's own touch handling.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static ShadowContentResolver media() {
        // The shadow content resolver records each insert, and the save tests read these records
        // as the saved files.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
    }

    @Test
    public void cameraButtonOnHomeOpensTheBackCamera() {
        HomeTestSupport.cloud();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(com.soldafen.nwhome.R.id.iv_camera_mode).performClick();
        // The camera screen is built from the intent that the home button started, so the checks
        // below cover what home asks for: the back camera, id 0, in picture mode.
        open(shadowOf(home).getNextStartedActivity());
        assertEquals(Facing.BACK, b.cameraView.getFacing());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Mode.PICTURE, b.cameraView.getMode());
    }

    @Test
    public void shutterSavesAPictureToTheAlbum() {
        open(null);
        b.shutterButton.performClick();
        // Saving happens asynchronously; the first insert recorded is the picture.
        waitFor("the saved file", () -> !media().getInsertStatements().isEmpty());
        ShadowContentResolver.InsertStatement saved = media().getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"));
        assertEquals(View.VISIBLE, b.thumbnail.getVisibility());
        // The thumbnail becomes visible at once, but its image arrives later.
        waitFor("the thumbnail", () -> b.thumbnail.getDrawable() != null);
    }

    @Test
    public void shutterRecordsAVideoWithTheTimerRunning() {
        open(null);
        for (int i = 0; i < b.modePager.getChildCount(); i++) {
            View tab = b.modePager.getChildAt(i);
            // Finds the mode tab by its "Video" label rather than by its position.
            if ("Video".contentEquals(((TextView) tab.findViewById(R.id.tv_camera_mode)).getText())) tab.performClick();
        }
        waitFor("video mode", () -> b.cameraView.getMode() == Mode.VIDEO && b.cameraView.isOpened());
        b.shutterButton.performClick();
        waitFor("the recording", () -> camera().recording);
        assertEquals(View.VISIBLE, b.videoTimer.getVisibility());
        assertEquals(View.GONE, b.controlsPanel.getVisibility());
        // The timer reads "00:01" after one second of recording, and the controls panel stays
        // hidden during that time.
        waitFor("the timer", () -> "00:01".equals(b.videoTimer.tvTimeDisplay.getText().toString()));
        b.shutterButton.performClick();
        waitFor("the saved file", () -> !media().getInsertStatements().isEmpty());
        ShadowContentResolver.InsertStatement saved = media().getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".mp4"));
        assertEquals(View.GONE, b.videoTimer.getVisibility());
        // Stopping hides the timer and resets it to "00:00".
        assertEquals("00:00", b.videoTimer.tvTimeDisplay.getText().toString());
    }

    @Test
    public void zoomExposureFlipAndFacingChangeTheCamera() {
        open(null);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // A tap at a label's x offset selects that zoom: the second label gives 8 out of 40, and
        // the third gives 20. CameraView then reports 20 / 40 = 0.5.
        tap(b.zoomSelector, b.zoomSelector.labelOffsets[1], 20 * density);
        waitFor("zoom 8", () -> Camera.open(0).getParameters().getZoom() == 8);
        tap(b.zoomSelector, b.zoomSelector.labelOffsets[2], 20 * density);
        waitFor("zoom 20", () -> Camera.open(0).getParameters().getZoom() == 20);
        assertEquals(0.5f, b.cameraView.getZoom(), 0.001f);

        tap(b.cameraView, b.cameraView.getWidth() / 2f, b.cameraView.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.focusView.getVisibility());
        float x = b.focusView.trackX;
        // Pressing on the sun and moving to y 0, above the track, pushes the correction to the
        // camera's maximum.
        b.focusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, b.focusView.sunY, 0));
        b.focusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 0, 0));
        float max = b.cameraView.getCameraOptions().getExposureCorrectionMaxValue();
        assertEquals(max, b.cameraView.getExposureCorrection(), 0.001f);
        waitFor("the exposure", () -> Camera.open(0).getParameters().getExposureCompensation() == 6);

        b.expandButton.performClick();
        assertEquals(View.VISIBLE, b.morePanel.getVisibility());
        // The flip button closes the panel and sets a vertical flip on the preview filter.
        b.flipButton.performClick();
        assertEquals(View.GONE, b.morePanel.getVisibility());
        assertEquals(BaseFilter.FlipMode.VERTICAL, ((BaseFilter) b.cameraView.getFilter()).getFlipMode());

        // Switching reopens the camera as id 1, which faces front.
        b.switchCameraButton.performClick();
        waitFor("the front camera", () -> b.cameraView.isOpened() && ShadowCamera.getLastOpenedCameraId() == 1);
        assertEquals(Facing.FRONT, b.cameraView.getFacing());
    }

    @Test
    public void exposureSunMovesOnlyWhenGrabbedAndSpansTheCameraRange() {
        open(null);
        tap(b.cameraView, b.cameraView.getWidth() / 2f, b.cameraView.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        float x = b.focusView.trackX;
        float start = b.focusView.sunY;
        float before = b.cameraView.getExposureCorrection();
        // a press well above the sun, then a move: the sun stays where it is
        b.focusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, start - 3 * b.focusView.sunSize, 0));
        b.focusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, b.focusView.trackTop, 0));
        assertEquals(start, b.focusView.sunY, 0.001f);
        assertEquals(before, b.cameraView.getExposureCorrection(), 0.001f);
        // the sun dragged three quarters up: the same share of the camera's range
        float quarter = b.focusView.trackTop + (b.focusView.trackBottom - b.focusView.trackTop) / 4;
        b.focusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, start, 0));
        b.focusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, quarter, 0));
        float min = b.cameraView.getCameraOptions().getExposureCorrectionMinValue();
        float max = b.cameraView.getCameraOptions().getExposureCorrectionMaxValue();
        // The correction is min + exposure × (max − min). For example, exposure 0.75 over a range
        // of −2 to 2 gives −2 + 0.75 × 4 = 1.
        assertEquals(min + b.focusView.exposure * (max - min), b.cameraView.getExposureCorrection(), 0.001f);
    }

    private CameraControllerActivity camera() {
        // The binding's root view was inflated by the activity, so its context is the activity.
        return (CameraControllerActivity) b.getRoot().getContext();
    }
}
