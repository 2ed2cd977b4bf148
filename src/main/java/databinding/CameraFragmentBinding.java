/*
 * Binds the camera screen layout to its views. The public constructor walks the inflated view tree
 * once, using the id-to-slot table to collect nineteen views into an array. The private
 * constructor then casts each slot to its expected widget type and passes them all to the base
 * binding. A dirty-flag word, guarded by the instance lock, drives the rebind cycle: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soldafen.nwcamera.R;
import com.soldafen.nwcamera.view.ExposureControlView;
import com.soldafen.nwcamera.view.MultiViewPager;
import com.soldafen.nwcamera.view.VideoTimerView;
import com.soldafen.nwcamera.view.ZoomSelectorView;
import com.soldafen.nwcamera.viewmodel.CameraControllerViewModel;
import com.otaliastudios.cameraview.CameraView;

public final class CameraFragmentBinding extends CameraControllerBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slots run from 1 to 18, and slot
     * 0 is left for the root view, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 (every bit set), so the binding counts as pending from construction until the
     * constructor's invalidateAll replaces it with a single bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_main_control, 1);
        sViewsWithIds.put(R.id.iv_home, 2);
        sViewsWithIds.put(R.id.iv_switch_action, 3);
        sViewsWithIds.put(R.id.ll_flip, 4);
        sViewsWithIds.put(R.id.iv_flip_mode, 5);
        sViewsWithIds.put(R.id.tv_flip_mode, 6);
        sViewsWithIds.put(R.id.video_time, 7);
        sViewsWithIds.put(R.id.rl_camera, 8);
        sViewsWithIds.put(R.id.camera, 9);
        sViewsWithIds.put(R.id.iv_blur, 10);
        sViewsWithIds.put(R.id.zoom_selector, 11);
        sViewsWithIds.put(R.id.siv_preview, 12);
        sViewsWithIds.put(R.id.iv_take_photo, 13);
        sViewsWithIds.put(R.id.iv_switch_font_rear, 14);
        sViewsWithIds.put(R.id.mv_test, 15);
        sViewsWithIds.put(R.id.rl_action_panel, 16);
        sViewsWithIds.put(R.id.view_action_back, 17);
        sViewsWithIds.put(R.id.exposure_control, 18);
    }

    public CameraFragmentBinding(final DataBindingComponent bindingComponent,
                                 final View root) {
        // 19 is the array size: the root at slot 0 plus the 18 id-mapped views. Adding a view to
        // the table means raising this count, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base binding
    private CameraFragmentBinding(final DataBindingComponent bindingComponent,
                                  final View root, final Object[] bindings) {
        // Each cast must match the widget placed at that slot by the layout. A mismatch throws
        // ClassCastException here, at construction, rather than later during use.
        super(bindingComponent, root, (CameraView) bindings[9], (ExposureControlView) bindings[18], (ImageView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[14], (ImageView) bindings[13], (LinearLayout) bindings[4], (MultiViewPager) bindings[15], (RelativeLayout) bindings[16], (RelativeLayout) bindings[8], (RelativeLayout) bindings[1], (ShapeableImageView) bindings[12], (TextView) bindings[6], (VideoTimerView) bindings[7], (View) bindings[17], (ZoomSelectorView) bindings[11]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 as the dirty marker. Any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
            // Only variable id 8 is accepted, and its value is cast to the camera view model type.
            // Any other id returns false, telling the caller the variable was not applied.
            if (8 == variableId) {
                CameraControllerViewModel cameraVM = (CameraControllerViewModel) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is the only work done here. It ends the pending state that
            // invalidateAll started, so hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
