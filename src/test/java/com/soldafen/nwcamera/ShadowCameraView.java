/*
 * The shadow's one piece of state, videoFile, marks a recording between takeVideoSnapshot and
 * stopVideo, and isTakingVideo reports it. Results are built as the library's Stub objects and
 * passed to the callbacks of the view's own engine, which are fetched by reflection. CameraView's
 * listeners therefore see the same dispatch order as for a real snapshot: the shutter before the
 * picture is taken, and the recording's end before the video is taken.
 */
package com.soldafen.nwcamera;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for CameraView's snapshots only: takePictureSnapshot/takeVideoSnapshot read the OpenGL preview and encode
 * with EGL + MediaCodec, which Robolectric lacks. The rest of CameraView and its Camera1 engine run for real on
 * Robolectric's camera shadow. A snapshot is one frame of the preview's size (the emulated camera delivers no image);
 * a video file holds that frame, which the media retriever then reads back as its first frame.
 */
@Implements(CameraView.class)
public class ShadowCameraView extends ShadowViewGroup {
    /**
     * The CameraView being shadowed; every method reads its state from this view.
     */
    @RealObject private CameraView view;
    /**
     * Null while idle. stopVideo clears it before writing the file, so a second stop does nothing.
     */
    private File videoFile;

    /**
     * Reads the private mCameraCallbacks field again on each use rather than keeping it.
     */
    private CameraEngine.Callback callbacks() {
        return ReflectionHelpers.getField(view, "mCameraCallbacks");
    }

    private Bitmap frame() {
        // Each side is at least 64, because an unmeasured view has size 0 and createBitmap rejects
        // a zero width or height. A 0×0 view gives 64×64, while a 1080×1920 view keeps its own
        // size.
        Bitmap frame = Bitmap.createBitmap(Math.max(view.getWidth(), 64), Math.max(view.getHeight(), 64), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    @Implementation
    protected void takePictureSnapshot() {
        // A closed camera gives no result, so nothing is dispatched.
        if (!view.isOpened()) return;
        Bitmap frame = frame();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The Stub's constructor is not public, so it is called through reflection.
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.isSnapshot = true;
        stub.size = new Size(frame.getWidth(), frame.getHeight());
        stub.facing = view.getFacing();
        stub.format = PictureFormat.JPEG;
        stub.data = jpeg.toByteArray();
        callbacks().dispatchOnPictureShutter(false);
        callbacks().dispatchOnPictureTaken(stub);
    }

    @Implementation
    protected void takeVideoSnapshot(File file) {
        // A second start while recording is ignored, so the first file stays the one in use.
        if (!view.isOpened() || videoFile != null) return;
        videoFile = file;
        callbacks().dispatchOnVideoRecordingStart();
    }

    @Implementation
    protected boolean isTakingVideo() {
        return videoFile != null;
    }

    @Implementation
    protected void stopVideo() {
        if (videoFile == null) return;
        File file = videoFile;
        videoFile = null;
        Bitmap frame = frame();
        // The file gets real JPEG bytes, and then frame 0 is registered under its path, so a media
        // retriever reading the file returns this frame as the thumbnail.
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(file.getAbsolutePath()), 0, frame);
        callbacks().dispatchOnVideoRecordingEnd();
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.isSnapshot = true;
        stub.file = file;
        stub.size = new Size(frame.getWidth(), frame.getHeight());
        stub.facing = view.getFacing();
        stub.videoCodec = view.getVideoCodec();
        stub.audio = view.getAudio();
        callbacks().dispatchOnVideoTaken(stub);
    }
}
