/*
 * Holds typed references to the eighteen views of the camera controller screen for subclasses of
 * this binding. The protected constructor takes the views in layout-id order and stores each under
 * a role name, so a subclass must pass them in exactly that order. Two views of the same type
 * passed in swapped order would compile and still fill the wrong fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.otaliastudios.cameraview.CameraView;
import com.soldafen.nwcamera.view.ExposureControlView;
import com.soldafen.nwcamera.view.MultiViewPager;
import com.soldafen.nwcamera.view.VideoTimerView;
import com.soldafen.nwcamera.view.ZoomSelectorView;

/**
 * Base binding of activity_camera_controller. The views come in the order of the layout's ids sorted by name
 * (camera, exposure_control, iv_blur, ... zoom_selector) and are named by their role on the camera screen.
 */
public abstract class CameraControllerBinding extends ViewDataBinding {

    public final CameraView cameraView;
    public final ExposureControlView focusView;
    public final ImageView flashOverlay;
    public final ImageView flipIcon;
    public final ImageView backButton;
    public final ImageView expandButton;
    public final ImageView switchCameraButton;
    public final ImageView shutterButton;
    public final LinearLayout flipButton;
    public final MultiViewPager modePager;
    public final RelativeLayout morePanel;
    public final RelativeLayout previewContainer;
    public final RelativeLayout controlsPanel;
    public final ShapeableImageView thumbnail;
    public final TextView flipText;
    public final VideoTimerView videoTimer;
    public final View collapseArea;
    public final ZoomSelectorView zoomSelector;

    protected CameraControllerBinding(DataBindingComponent bindingComponent, View root, CameraView camera,
            ExposureControlView exposureControl, ImageView ivBlur, ImageView ivFlipMode, ImageView ivHome,
            ImageView ivSwitchAction, ImageView ivSwitchFontRear, ImageView ivTakePhoto, LinearLayout llFlip,
            MultiViewPager mvTest, RelativeLayout rlActionPanel, RelativeLayout rlCamera, RelativeLayout rlMainControl,
            ShapeableImageView sivPreview, TextView tvFlipMode, VideoTimerView videoTime, View viewActionBack,
            ZoomSelectorView zoomSelector) {
        // The cast to Object picks the ViewDataBinding constructor that takes a component, a root
        // and a local field count. Zero means no observable fields are watched.
        super((Object) bindingComponent, root, 0);
        // Parameter names follow the layout ids and field names follow the on-screen role. For
        // example, ivHome becomes backButton and mvTest becomes modePager.
        this.cameraView = camera;
        this.focusView = exposureControl;
        this.flashOverlay = ivBlur;
        this.flipIcon = ivFlipMode;
        this.backButton = ivHome;
        // Six ImageViews arrive in a row, so their position here is the only thing that tells them
        // apart.
        this.expandButton = ivSwitchAction;
        this.switchCameraButton = ivSwitchFontRear;
        this.shutterButton = ivTakePhoto;
        this.flipButton = llFlip;
        this.modePager = mvTest;
        this.morePanel = rlActionPanel;
        this.previewContainer = rlCamera;
        this.controlsPanel = rlMainControl;
        // The ShapeableImageView is stored as thumbnail, and the RelativeLayout parameters map in
        // order to morePanel, previewContainer and controlsPanel.
        this.thumbnail = sivPreview;
        this.flipText = tvFlipMode;
        this.videoTimer = videoTime;
        this.collapseArea = viewActionBack;
        this.zoomSelector = zoomSelector;
    }
}
