/*
 * Shows a side-attached control popup for one camera setting described by a ConfigSetInfo. The
 * constructor keeps the config and its model. onCreate chooses which of two panels is visible,
 * preselects the zoom column, and seeds the vertical seek bar and the auto toggle from the config.
 * Input from the zoom column, the auto toggle and the seek bar goes to one optional
 * OnRightCameraClick listener. The host can later call setAlpha to lock or unlock the seek bar.
 */
package com.soldafen.nweyepiece.control.view.custompopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.soldafen.nwbase.entity.ConfigSetInfo;
import com.soldafen.nwbase.universalkey.ModeCode;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.AutoSelectImageView;
import com.soldafen.nweyepiece.control.view.PureVerticalSeekBar;
import com.soldafen.nweyepiece.control.view.VerticalImageViewGroup;

@SuppressLint("ViewConstructor")
public class CustomAttachPopup extends HorizontalAttachPopupView {

    /**
     * Callbacks carry the zoom cell index (0..4), the seek bar value with an isAuto flag, and the
     * state of the auto toggle.
     */
    public interface OnRightCameraClick{
        void onVerticalImageViewGroupClick(int position);
        void onSeekbarProgress(boolean isAuto,int progress);
        void onSingleSelectImageView(boolean isAuto);
    }

    private PureVerticalSeekBar popVerticalSeekbar;
    private VerticalImageViewGroup verticalImageViewGroup;
    private AutoSelectImageView autoSelectImageView;

    private RelativeLayout pop_model_1;

    private LinearLayout pop_model_2;

    private OnRightCameraClick click;

    public CustomAttachPopup setOnRightCameraClick(OnRightCameraClick click){
        this.click = click;
        return this;
    }

    private int model;
    private Context context;

    /**
     * configSetInfo must be non-null, because its model is read here and the stored info is read
     * again throughout onCreate.
     */
    public CustomAttachPopup(@NonNull Context context, ConfigSetInfo configSetInfo) {
        super(context);
        this.context = context;
        this.model = configSetInfo.getModel();
        this.info = configSetInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_attach;
    }

    private ConfigSetInfo info;

    @Override
    protected void onCreate() {
        super.onCreate();
        getWindowDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        pop_model_1 = findViewById(R.id.pop_model_1);
        pop_model_2 = findViewById(R.id.pop_model_2);
        // Only the zoom model (MULTIPLE_MODEL) shows pop_model_2. Every other value shows pop_model_1.
        if (model!=ModeCode.MULTIPLE_MODEL){
            pop_model_1.setVisibility(VISIBLE);
            pop_model_2.setVisibility(GONE);
        }else {
            pop_model_1.setVisibility(GONE);
            pop_model_2.setVisibility(VISIBLE);
        }

        popVerticalSeekbar = findViewById(R.id.pop_vertical_seekbar);
        popVerticalSeekbar.setVertical_color(getResources().getColor(R.color.color_50transparent), Color.parseColor("#B0D6FF"));

        verticalImageViewGroup = findViewById(R.id.verticalImageViewGroup);
        autoSelectImageView = findViewById(R.id.autoSelectImageView);

        // Gain, saturation and contrast hide the auto toggle, so those settings can only be
        // changed by hand.
        if (model == ModeCode.GAIN_MODEL || model == ModeCode.SATURATION_MODEL || model == ModeCode.CONTRAST_MODEL){
            autoSelectImageView.setVisibility(GONE);
        }

        //放大倍数位置
        int position = 0;

        Log.e("TAG", "onCreate: 前 放大倍数 "+position);

        // Maps the config value to a cell index in reverse order: 3 gives 1, 2 gives 2, 1 gives 3
        // and 0 gives 4. Any other value leaves position 0, the top cell.
        switch (info.getValue()){
            case 3:
                position = 1;
                break;
            case 2:
                position = 2;
                break;
            case 1:
                position = 3;
                break;
            case 0:
                position = 4;
                break;

        }

        Log.e("TAG", "onCreate: 放大倍数 "+position);

        // setSelectPosition does not call the listener, so this preselection produces no callback.
        verticalImageViewGroup.setSelectPosition(position);

        verticalImageViewGroup.setOnVerticalImageViewGroupClickListener(index -> {
            if (click!=null){
                click.onVerticalImageViewGroupClick(index);
            }
        });

        Log.e("TAG", "onCreate: 当前选中 显示  状态   "+info.isAuto());

        // The toggle is set before its listener is attached, so this initial state cannot reach
        // click.
        autoSelectImageView.setCheck(info.isAuto());
        autoSelectImageView.setOnSingleSelectImageViewClickListener(isAuto -> {
            Log.e("TAG", "onCreate: "+isAuto );
            if (click!=null){
                click.onSingleSelectImageView(isAuto);
            }
        });

        popVerticalSeekbar.setMinValue(info.getMinValue());
        popVerticalSeekbar.setMaxValue(info.getMaxValue());
        // The same config value drives both the zoom preselection above and the seek bar position.
        popVerticalSeekbar.setProgress(info.getValue());

        popVerticalSeekbar.setOnSlideChangeListener(new PureVerticalSeekBar.OnSlideChangeListener() {
            @Override
            public void OnSlideChangeListener(View view, float progress) {
                // Any slide unchecks the auto toggle and reports manual mode. Progress is cut
                // toward zero when cast, so a progress of 12.7 is sent as 12.
                autoSelectImageView.setCheck(false);
                if (click!=null)click.onSeekbarProgress(false,(int)progress);
            }

            @Override
            public void onSlideStopTouch(View view, float progress) {

            }
        });

    }

    /**
     * Must be called after onCreate, because popVerticalSeekbar is assigned only there. Auto mode
     * dims the bar to 40% opacity and blocks dragging; manual mode restores full opacity and
     * dragging.
     */
    public void setAlpha(boolean isAuto){
        float i = isAuto?0.4f:1f;
        if (isAuto)
            popVerticalSeekbar.setDragable(false);
        else
            popVerticalSeekbar.setDragable(true);

        popVerticalSeekbar.setAlpha(i);
    }
}
