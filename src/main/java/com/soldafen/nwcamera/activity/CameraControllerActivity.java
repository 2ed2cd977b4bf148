/*
 * Runs a full-screen camera screen built on CameraView: a pager switches between video (page 0)
 * and photo (page 1) mode, and buttons handle the shutter, front/back switch, flip filter and an
 * extra panel. initData lays out the pager and then calls setupCamera and setupClickListeners;
 * onResume and onPause open and close the camera, and onDestroy destroys it. CameraEventListener
 * and PhotoSaveCallback reach the binding through getBinding and set the recording flag the
 * shutter reads. A tap on the preview moves the focus view, which also drives exposure.
 */
package com.soldafen.nwcamera.activity;

import com.didi.drouter.annotation.Router;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.pager.NoopPageTransformer;

import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwcamera.R;
import com.soldafen.nwcamera.viewmodel.CameraControllerViewModel;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseActivity;

@Router(path = "/nwCamera/CameraControllerActivity")
public class CameraControllerActivity extends BaseActivity<databinding.CameraControllerBinding, CameraControllerViewModel> {
    /**
     * Position of the last page accepted by onPageSelected: 0 for video, 1 for photo.
     */
    public int pageIndex;
    /**
     * Title order follows the pager positions that onPageSelected maps to modes.
     */
    public final int[] titleIds = {
            R.string.camera_video,
            R.string.camera_photo
    };
    /**
     * Press time and position from ACTION_DOWN; onCameraTouch counts the gesture as a tap only if
     * it ends before the long-press timeout without moving past the touch slop.
     */
    public long pressTime;
    public float pressX, pressY;
    public boolean longPressPending;
    /**
     * Mirrors whether morePanel is shown; every path that hides the panel also resets this flag
     * and the expand icon.
     */
    public boolean expanded = false;
    /**
     * Fallback exposure range, used while no camera options are available.
     */
    public float minExposure = -130f;
    /**
     * Upper end of the fallback range; both ends are overwritten from CameraOptions whenever the
     * camera reports them.
     */
    public float maxExposure = 130f;
    /**
     * Current flip applied through the preview filter; onFlipClicked cycles it.
     */
    public BaseFilter.FlipMode flipMode = BaseFilter.FlipMode.NONE;
    /**
     * Set and cleared only by CameraEventListener's recording callbacks; the shutter uses it to
     * choose between stopping and starting a video.
     */
    public boolean recording = false;
    /**
     * The first onPageSelected call only clears this flag, leaving mode and pageIndex untouched.
     */
    public boolean ignoreNextPageChange = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the camera callbacks reach the protected binding.
    public static databinding.CameraControllerBinding getBinding(CameraControllerActivity activity) {
        return activity.binding;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_camera_controller;
    }

    @Override
    public int initVariableId() {
        return 8;
    }

    @Override
    public void initData() {
        super.initData();
        // Integer division runs first: on a 1080 px wide screen 1080 / 5 * 2 = 432 px of padding
        // on each side, leaving a 216 px centre page.
        int sidePadding = getResources().getDisplayMetrics().widthPixels / 5 * 2;
        binding.modePager.setPadding(sidePadding, 0, sidePadding, 0);
        binding.modePager.setOffscreenPageLimit(5);
        binding.modePager.setPageSpacing(40);
        binding.modePager.setScrollDurationFactor(0.5);
        binding.modePager.setPageTransformer(false, new NoopPageTransformer());
        binding.modePager.setAdapter(new TabPagerAdapter(this));
        binding.modePager.addOnPageChangeListener(new PageSelectListener(this));
        // Starts on the photo page without animation.
        binding.modePager.setCurrentItem(1, false);
        setupCamera();
        setupClickListeners();
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.cameraView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is closed while paused and reopened in onResume, so it is not held while the
        // activity is in the background.
        binding.cameraView.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.cameraView.open();
    }

    public void setupCamera() {
        binding.cameraView.setPreviewFrameRate(60f);
        binding.cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        binding.cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        // Camera2 engine with a GL surface preview; CameraView applies filters only on a GL
        // preview, which the flip in onFlipClicked relies on.
        binding.cameraView.setEngine(Engine.CAMERA2);
        binding.cameraView.setPreview(Preview.GL_SURFACE);
        binding.zoomSelector.setOnZoomSelectedListener(zoom -> {
            binding.focusView.hide();
            // setZoom takes a 0 to 1 fraction of the zoom range: 0.5x and 1x both map to 0, 2x to
            // 0.2, 5x to 0.5, and any other value stays at 0. Exact float comparison works because
            // these selector values are exactly representable.
            float zoomValue = 0;
            if (zoom == 0.5f || zoom == 1.0f) {
                zoomValue = 0f;
            } else if (zoom == 2f) {
                zoomValue = 0.2f;
            } else if (zoom == 5f) {
                zoomValue = 0.5f;
            }
            binding.cameraView.setZoom(zoomValue);
        });
        binding.cameraView.addCameraListener(new CameraEventListener(this));
        // Options may be null here; the listener below reads them again on each change.
        CameraOptions options = binding.cameraView.getCameraOptions();
        if (options != null) {
            minExposure = options.getExposureCorrectionMinValue();
            maxExposure = options.getExposureCorrectionMaxValue();
        }
        binding.focusView.setOnExposureChangeListener(l -> {
            CameraOptions current = binding.cameraView.getCameraOptions();
            if (current != null) {
                minExposure = current.getExposureCorrectionMinValue();
                maxExposure = current.getExposureCorrectionMaxValue();
            }
            // Maps the slider fraction linearly onto the range: with the fallback -130..130 and l
            // = 0.25, the value is -130 + 0.25 * 260 = -65.
            float exposureValue = minExposure + (l * (maxExposure - minExposure));
            binding.cameraView.setExposureCorrection(exposureValue);
        });
    }

    public void setupClickListeners() {
        binding.shutterButton.setOnClickListener(v -> {
            binding.focusView.hide();
            // Picture mode takes a preview snapshot, whose result reaches
            // CameraEventListener.onPictureTaken.
            if (binding.cameraView.getMode() == Mode.PICTURE) {
                binding.cameraView.takePictureSnapshot();
            } else {
                if (recording) {
                    binding.cameraView.stopVideo();
                } else {
                    // Videos go to the public Movies/MyNWVideos folder, named by the capture
                    // timestamp with an .mp4 suffix.
                    File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "MyNWVideos");
                    if (!videoDir.exists()) {
                        videoDir.mkdirs();
                    }
                    String timestamp2 = TimeUtil.convertTimestamp2(System.currentTimeMillis());
                    File videoFile = new File(videoDir, timestamp2 + ".mp4");
                    // The recording flag changes only when
                    // CameraEventListener.onVideoRecordingStart fires, not here.
                    binding.cameraView.takeVideoSnapshot(videoFile);
                }
            }
        });
        binding.switchCameraButton.setOnClickListener(this::onSwitchCameraClicked);
        binding.backButton.setOnClickListener(v -> finish());
        binding.expandButton.setOnClickListener(v -> {
            // Opening the panel also hides the focus view; closing it leaves the focus view as it
            // is.
            if (!expanded) {
                binding.expandButton.setImageResource(R.mipmap.icon_contract);
                binding.morePanel.setVisibility(View.VISIBLE);
                binding.focusView.hide();
            } else {
                binding.expandButton.setImageResource(R.mipmap.icon_expand);
                binding.morePanel.setVisibility(View.GONE);
            }
            expanded = !expanded;
        });
        binding.flipButton.setOnClickListener(this::onFlipClicked);
        // collapseArea closes the panel and resets the toggle state, matching what onFlipClicked
        // does.
        binding.collapseArea.setOnClickListener(v -> {
            binding.morePanel.setVisibility(View.GONE);
            expanded = false;
            binding.expandButton.setImageResource(R.mipmap.icon_expand);
        });
        binding.thumbnail.setOnClickListener(v -> {
            binding.focusView.hide();
        });
        // The touch listener always returns false, so CameraView still receives the events for its
        // tap-to-focus and pinch-to-zoom gestures.
        binding.cameraView.setOnTouchListener(this::onCameraTouch);
    }

    public void onSwitchCameraClicked(View v) {
        binding.focusView.hide();
        // Facing is not switched while a picture or video is being captured.
        if (!binding.cameraView.isTakingPicture() && !binding.cameraView.isTakingVideo()) {
            binding.cameraView.toggleFacing();
        }
    }

    public void onFlipClicked(View v) {
        // Advances to the next FlipMode constant in declaration order, wrapping from the last back
        // to the first.
        flipMode = BaseFilter.FlipMode.values()[(flipMode.ordinal() + 1) % BaseFilter.FlipMode.values().length];
        switch (flipMode) {
            case NONE:
                binding.flipIcon.setImageResource(R.mipmap.icon_camera_flip_normal);
                break;

            case VERTICAL:
                binding.flipIcon.setImageResource(R.mipmap.icon_camera_flip_vertical);
                break;

            case HORIZONTAL:
                binding.flipIcon.setImageResource(R.mipmap.icon_camera_flip_horizontal);
                break;

            case BOTH:
                binding.flipIcon.setImageResource(R.mipmap.icon_camera_flip_both);
                break;
        }
        // The label is highlighted for any mode other than NONE.
        binding.flipText.setTextColor(getColor(flipMode == BaseFilter.FlipMode.NONE ? R.color.white : R.color.color_F7D63B));
        ((BaseFilter) binding.cameraView.getFilter()).setFlipMode(flipMode);
        // Choosing a flip closes the panel and resets the expand toggle.
        binding.morePanel.setVisibility(View.GONE);
        expanded = false;
        binding.expandButton.setImageResource(R.mipmap.icon_expand);
    }

    /**
     * Detects a short tap on the preview and moves the focus view there, clamped inside
     * previewContainer; other events only update the tap-tracking state.
     */
    public boolean onCameraTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                pressX = e.getX();
                pressY = e.getY();
                longPressPending = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (longPressPending) {
                    float dx = Math.abs(e.getX() - pressX);
                    float dy = Math.abs(e.getY() - pressY);
                    float touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
                    // Moving beyond the system touch slop on either axis cancels the tap for the
                    // rest of this gesture.
                    if (dx > touchSlop || dy > touchSlop) {
                        longPressPending = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (longPressPending && (System.currentTimeMillis() - pressTime < ViewConfiguration.getLongPressTimeout())) {
                    // Adds cameraView's left and top offsets, converting from cameraView's own
                    // coordinates to its parent's.
                    float x = e.getX() + binding.cameraView.getLeft();
                    float y = e.getY() + binding.cameraView.getTop();
                    if (binding.focusView.getVisibility() == View.VISIBLE) {
                        int[] location = new int[2];
                        binding.focusView.getLocationOnScreen(location);
                        int expandedLeft = location[0];
                        int expandedTop = location[1];
                        int statusBarHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        int titleBarHeight = XPopupUtils.dp2px(this, 45);
                        // getLocationOnScreen gives screen coordinates, so the status bar height
                        // and a 45 dp title bar are added to y before comparing.
                        float adjustedY = y + (statusBarHeight + titleBarHeight);
                        // A tap inside the visible focus view, or within a third of its width to
                        // either side, is ignored and leaves the view where it is.
                        if (x >= expandedLeft - binding.focusView.getWidth() * 0.33333334f &&
                                x <= expandedLeft + binding.focusView.getWidth() * 1.3333334f &&
                                adjustedY >= expandedTop &&
                                adjustedY <= expandedTop + binding.focusView.getHeight()) {
                            return false;
                        }
                    }
                    binding.focusView.show();
                    int viewWidth = XPopupUtils.dp2px(this, 105);
                    int viewHeight = XPopupUtils.dp2px(this, 130);
                    // Centers the view on the tap, then clamps it inside previewContainer: with
                    // 105 dp = 315 px at density 3, a tap at x = 100 gives left = 100 - 157 = -57,
                    // raised to 0; near the right edge left becomes the container width minus 315.
                    int left = (int) (x - viewWidth / 2);
                    int top = (int) (y - viewHeight / 2);
                    if (left < 0) left = 0;
                    if (top < 0) top = 0;
                    if (left + viewWidth > binding.previewContainer.getWidth()) {
                        left = binding.previewContainer.getWidth() - viewWidth;
                    }
                    if (top + viewHeight > binding.previewContainer.getHeight()) {
                        top = binding.previewContainer.getHeight() - viewHeight;
                    }
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.focusView.getLayoutParams();
                    lp.leftMargin = left;
                    lp.topMargin = top;
                    // Centering rules are cleared so the margins set above decide the position.
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    binding.focusView.setLayoutParams(lp);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                longPressPending = false;
                break;
        }
        return false;
    }

    /**
     * Every selection hides the focus view; after the first, ignored call, each selection sets
     * pageIndex, flashes the overlay and switches the mode and shutter icon.
     */
    public void onPageSelected(int position) {
        binding.focusView.hide();
        if (!ignoreNextPageChange) {
            pageIndex = position;
            playFlashAnimation(binding.flashOverlay);
            int newState = pageIndex;
            if (newState == 0) {
                binding.cameraView.setMode(Mode.VIDEO);
                binding.shutterButton.setImageResource(R.mipmap.icon_take_video);
            } else if (newState == 1) {
                binding.cameraView.setMode(Mode.PICTURE);
                binding.shutterButton.setImageResource(R.mipmap.icon_take_photo);
            }
        } else {
            ignoreNextPageChange = false;
        }
    }

    /**
     * Fades the overlay in over 250 ms, holds it for 250 ms, then fades it out over 250 ms, about
     * 750 ms in total.
     */
    public static void playFlashAnimation(ImageView overlay) {
        View iv = overlay;
        overlay.animate()
                .alpha(1f)
                .setDuration(250)
                .withEndAction(() -> new Handler(Looper.getMainLooper())
                        .postDelayed(() -> iv.animate()
                                .alpha(0f)
                                .setDuration(250)
                                .start(), 250))
                .start();
    }

    /**
     * Returns the frame at time 0, or null if the retriever throws a RuntimeException while
     * reading the file; release runs in every case, and its checked IOException is rethrown
     * unchecked.
     */
    public static Bitmap getVideoThumbnail(File videoFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap thumbnail = null;
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            thumbnail = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return thumbnail;
    }
}
