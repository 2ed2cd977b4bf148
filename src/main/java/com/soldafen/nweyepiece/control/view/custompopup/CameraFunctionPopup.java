/*
 * Shows a side-attached popup with three text options, each of which reports a fixed mode code to
 * an optional listener and then closes the popup. The listener is set through a chaining setter
 * before the popup is shown, and init finds the three views and wires their clicks.
 */
package com.soldafen.nweyepiece.control.view.custompopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.soldafen.nweyepiece.R;

@SuppressLint("ViewConstructor")
public class CameraFunctionPopup extends HorizontalAttachPopupView {

    public static final String TAG = "CameraFunctionPopup";
    private TextView camera_photograph,camera_photograph_1,camera_time_lapse;

    public interface OnCameraFunctionClick{
        void onModelClick(int modelType); // 0 照片 1 快门 2 延时
    }

    private OnCameraFunctionClick click;

    /**
     * Returns this so the call can be chained onto construction.
     */
    public CameraFunctionPopup setOnCameraFunctionClickListener(OnCameraFunctionClick click){
        this.click = click;
        return this;
    }

    public CameraFunctionPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_camera_function;
    }

    @Override
    protected void init() {
        super.init();
        // Hides the status and navigation bars in the popup's window while letting a swipe reveal
        // them for a moment, so the popup keeps a full-screen look.
        getWindowDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        camera_photograph = findViewById(R.id.camera_photograph);
        camera_photograph_1 = findViewById(R.id.camera_photograph_1);
        camera_time_lapse = findViewById(R.id.camera_time_lapse);

        // Sends code 0. The listener runs before dismiss, and the popup closes even when no
        // listener is set; the other two options follow the same order.
        camera_photograph.setOnClickListener(v -> {
            if (click!=null){
                click.onModelClick(0);
            }
            dismiss();
        });

        // Sends code 1.
        camera_photograph_1.setOnClickListener(view -> {
            if (click!=null){
                click.onModelClick(1);
            }
            dismiss();
        });

        // Sends code 2.
        camera_time_lapse.setOnClickListener(v -> {
            if (click!=null){
                click.onModelClick(2);
            }
            dismiss();
        });

    }
}
