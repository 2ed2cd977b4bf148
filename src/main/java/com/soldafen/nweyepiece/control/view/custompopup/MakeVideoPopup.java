/*
 * Shows a centered time-lapse settings dialog covering shooting interval, number of shots,
 * playback fps and an unlimited-shots toggle. init loads the cached CameraParameterInfo, positions
 * each control from it, then wires the controls. Each change updates the matching field and calls
 * computingValue. computingValue refreshes the summary texts and writes all four settings back
 * through CameraParameterInfoUtil, so the cache follows every edit as it happens.
 */
package com.soldafen.nweyepiece.control.view.custompopup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.soldafen.nwbase.entity.CameraParameterInfo;
import com.soldafen.nwbase.utils.CameraParameterInfoUtil;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.view.CustomBarView;
import com.soldafen.nweyepiece.control.view.CustomScaleBarView;
import com.soldafen.nweyepiece.control.view.SingleSelectImageView;

@SuppressLint("ViewConstructor")
public class MakeVideoPopup extends CenterPopupView {

    public static final String TAG = "MakeVideoPopup";
    private TextView make_time_left,make_filming_time,make_shot_in,make_num;
    private CustomBarView make_bar_time,make_bar_num;
    private CustomScaleBarView make_scale_fps;
    private SingleSelectImageView singleSelect;
    /**
     * Shot counts for the 33-bar count selector: bar index i means NUMBER_OF_SHOTS[i], so index 0
     * is 10 and index 32 is 2000. The length must match setNumBars(33).
     */
    int[] NUMBER_OF_SHOTS = {10,30,50,70,100,130,150,170,200,230,250,270,300,330,350,370,400,430,450,470,500,550,600,650,700,750,800,850,900,1000,1300,1700,2000};
    public int mCaptureNum = 10;
    public int mShootingInterval = 1;
    public int mFps = 24;
    public float mOpenTime = 0.1f;
    public String mFilmingTime;
    public String mTimeLeft;
    public String  mCaptureTime;

    /**
     * True means an unlimited shot count; in that case the count bar is dimmed and locked, and the
     * summaries show ∞.
     */
    public boolean isSingleSelect = true;

    public interface OnArtDelay{
        void delay(long delayTime,int num,long intervalTime);
    }

    private OnArtDelay onArtDelay;

    public MakeVideoPopup setOnArtDelayListener(OnArtDelay onArtDelay){
        this.onArtDelay = onArtDelay;
        return this;
    }

    public MakeVideoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_make_video;
    }

    @Override
    protected void init() {
        super.init();
        getWindowDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The cached object's getters are called below without a null check, so it must already
        // exist when the popup initializes.
        CameraParameterInfo cameraParameterInfo = CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo();

        make_time_left = findViewById(R.id.make_time_left);
        make_filming_time = findViewById(R.id.make_filming_time);
        make_shot_in = findViewById(R.id.make_shot_in);
        make_num = findViewById(R.id.make_num);
        make_bar_time = findViewById(R.id.make_bar_time);
        make_bar_num = findViewById(R.id.make_bar_num);
        make_scale_fps = findViewById(R.id.make_scale_fps);
        singleSelect = findViewById(R.id.singleselect);

        mShootingInterval = cameraParameterInfo.getArt_time();
        mCaptureNum = cameraParameterInfo.getArt_num();
        mFps = cameraParameterInfo.getArt_fps();
        isSingleSelect = cameraParameterInfo.isArt_num_infinite();

        make_bar_time.setNumBars(60);
        make_bar_num.setNumBars(33);

        // Finds the bar for the cached count; a count that is not in the table selects no bar
        // here.
        for (int i = 0; i < NUMBER_OF_SHOTS.length; i++) {
            if (mCaptureNum == NUMBER_OF_SHOTS[i]){
                make_bar_num.setBlueBarIndex(i);
            }
        }

        Log.e(TAG, "init: 选中帧数"+cameraParameterInfo.getArt_time() );

        // The interval bar index is the number of seconds minus one, the inverse of the listener
        // below, so a stored 5 s highlights bar 4.
        make_bar_time.setBlueBarIndex(cameraParameterInfo.getArt_time()-1);
        make_scale_fps.setSelectedScaleIndex(cameraParameterInfo.getArt_fps());

        singleSelect.setCheck(!isSingleSelect);
        setAlpha(isSingleSelect);

        // Runs once before any user input, so just opening the dialog writes the loaded values
        // back to the cache.
        computingValue();
        make_bar_time.setOnBarChangeListener(index ->{
            // Bar 0 means 1 s and bar 59 means 60 s.
            mShootingInterval = index + 1;
            computingValue();
        });
        make_bar_num.setOnBarChangeListener(index ->{
            mCaptureNum = NUMBER_OF_SHOTS[index];
            computingValue();
        });
        make_scale_fps.setOnScaleBarViewClickListener(fps ->{
            mFps = fps;
            computingValue();
        });

        singleSelect.setOnSingleSelectImageViewClickListener(checked ->{
            isSingleSelect = checked;
            setAlpha(checked);
            computingValue();
        });
    }

    /**
     * When checked (unlimited), the count bar is dimmed to 40% and ignores clicks; otherwise it is
     * fully opaque and clickable.
     */
    private void setAlpha(boolean checked){
        float i = checked?0.4f:1f;
        make_bar_num.setClick(!checked);
        make_bar_num.setAlpha(i);
    }

    private void computingValue(){
        if (isSingleSelect){
            make_time_left.setText("∞");
            make_filming_time.setText("∞");
            make_num.setText("∞");
            make_shot_in.setText(mShootingInterval+"s");
        }else {
            make_num.setText(mCaptureNum+"");
            // Remaining time and filming time are computed only in limited mode, from the shot
            // count, fps and interval.
            make_time_left.setText(TimeUtil.computingTimeLeft(mCaptureNum,mFps,mShootingInterval));//剩余时间
            make_filming_time.setText(TimeUtil.computingFilmingTime(mCaptureNum,mFps));//拍摄时间
            make_shot_in.setText(mShootingInterval+"s");
        }
        // Runs on every call and in both modes, so the cache always holds the latest interval,
        // count, unlimited flag and fps.
        CameraParameterInfoUtil.getInstance().settingTimeLapse(mShootingInterval,mCaptureNum,isSingleSelect,mFps);
    }
}
