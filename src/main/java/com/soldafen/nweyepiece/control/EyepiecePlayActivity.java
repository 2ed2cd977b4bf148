/*
 * Shows the live video stream from the eyepiece camera and lets the user control the camera. It
 * plays the live source returned by AppGlobalValues.getRTSP in videoView, sends device commands
 * through EyepieceCMD, and keeps CameraParameterInfoUtil's cached parameters in step with each
 * change. initData wires every click handler and popup, sends a stop for any capture the cache
 * reports as still running, syncs the shutter button to the cached shooting mode, and starts
 * playback. initViewObservable reacts to view-model LiveData for battery, storage, Wi-Fi, stream
 * drops, resolution changes, ISP refreshes and the recording clock. The shutter button's selected
 * state (videoPlayImg.getSelectState) acts as a shared busy flag that blocks navigation, mode and
 * resolution changes during a capture. The time-lapse figures are kept in fields filled by
 * computingValue, and both the start command and the countdown observer read them.
 */
package com.soldafen.nweyepiece.control;

import com.didi.drouter.annotation.Router;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.ijk.enums.Display;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.CameraParameterInfo;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.universalkey.ModeCode;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nwbase.utils.CameraParameterInfoUtil;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwbase.utils.WifiUtils;
import com.soldafen.nweyepiece.BR;
import com.soldafen.nweyepiece.R;
import com.soldafen.nweyepiece.control.adapter.VideoConfigSetAdapter;
import com.soldafen.nweyepiece.control.view.CustomCSPopup;
import com.soldafen.nweyepiece.control.view.SingleSelectImageView;
import com.soldafen.nweyepiece.control.view.custompopup.CameraFunctionPopup;
import com.soldafen.nweyepiece.control.view.custompopup.CustomAttachPopup;
import com.soldafen.nweyepiece.control.view.custompopup.MakeVideoPopup;
import com.soldafen.nweyepiece.control.viewmodel.EyepiecePlayViewModel;
import com.soldafen.nweyepiece.databinding.ActivityEyepiecePlayBinding;
import com.soldafen.nweyepiece.photo.online.OnLinePhotoActivity;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Registered with DRouter under the annotated path; BaseActivity binds ActivityEyepiecePlayBinding
 * to EyepiecePlayViewModel using the layout and variable id returned by the two overrides below.
 */
@Router(path = "/nwEyepiece/EyepiecePlayActivity")
public class EyepiecePlayActivity extends BaseActivity<ActivityEyepiecePlayBinding, EyepiecePlayViewModel> {
    /**
     * Log tag used by every Log.e call in this activity, even though its text names a fragment.
     */
    public static final String TAG = "EyepiecePlayFragment";
    //延时摄影状态
    private static final int RECORD_IDLE = 0;
    private static final int RECORD_START = 1;
    private static final int RECORD_FINISH = 2;
    /**
     * One loading spinner, built in initDialog and reused by show and dismiss. It is shown on ISP
     * reset and on stream reconnect, and hidden by the refreshAdapter and notifyRtspState
     * observers. It must exist before any of those paths run, which is why initDialog comes first
     * in initData.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Time-lapse settings copied by computingValue from the cached parameters: shot interval, shot
     * count and output fps. remainder is the total run time from TimeUtil.getComputingTimeLeft. It
     * seeds the countdown and is the base of the shots-left arithmetic in the time observer, and
     * it is rewritten only when the count is finite.
     */
    private int remainder = 0, mShootingInterval, mCaptureNum, mFps;
    /**
     * Mirrors isArt_num_infinite. When true, the time-lapse start sends -1 as the count and no
     * countdown is started.
     */
    private boolean isSingleSelect;
    private long CLICK_TAKE_PHOTO_TIME = 0;
    /**
     * The last object returned by getCacheCameraParameterInfo in computingValue. The shutter
     * handler reads the infinite flag from it, so computingValue has to run before the first
     * time-lapse start.
     */
    private CameraParameterInfo cameraParameterInfo;
    private VideoConfigSetAdapter mVideoConfigSetAdapter;
    /**
     * Index into the btnSwitch display-mode cycle, from 0 to 6. Each tap applies the mode for the
     * current index and then advances it, wrapping from 6 back to 0.
     */
    int pos = 0;
    private int currentValue = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_eyepiece_play;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        Log.e(TAG, "initData: 初始化播放页面");
        initDialog();
        // Starting from IDLE makes the first time-lapse shutter press take the start branch.
        viewModel.timeFinish.setValue(RECORD_IDLE);
        //算一下剩余时间和拍摄数量
        computingValue();
        viewModel.defDefInfo();
        //初始化  ISP调整item  adapter
        mVideoConfigSetAdapter = new VideoConfigSetAdapter(viewModel.mConfigSetInfoList);
        // With no item animator, the frequent notifyItemChanged calls made while a slider is
        // dragged redraw rows without change animations.
        binding.recyclerview.setItemAnimator(null);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mVideoConfigSetAdapter);
        //初始化播放器
        initVideoConfig();
        //点击切换按钮
        binding.btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from the AUTO display set in initVideoConfig, the first tap gives
                // ORIGINAL (pos 0 to 1). Later taps give AUTO, WIDTH, HEIGHT, 16:9 and 4:3, and
                // FULLSCREEN resets pos to 0. The seventh tap therefore starts the cycle again,
                // and each step shows a PopTip naming the mode.
                if (pos == 0) {
                    binding.videoView.setDisplay(Display.ORIGINAL);
                    showPopTip("原视频尺寸");
                    pos = 1;
                } else if (pos == 1) {
                    binding.videoView.setDisplay(Display.AUTO);
                    pos = 2;
                    showPopTip("自动计算根据尺寸");
                } else if (pos == 2) {
                    binding.videoView.setDisplay(Display.WIDTH);
                    pos = 3;
                    showPopTip("根据宽计算");
                } else if (pos == 3) {
                    binding.videoView.setDisplay(Display.HEIGHT);
                    pos = 4;
                    showPopTip("根据高计算");
                } else if (pos == 4) {
                    binding.videoView.setDisplay(Display.SIXTEEN_NINE);
                    pos = 5;
                    showPopTip("16:9");
                } else if (pos == 5) {
                    binding.videoView.setDisplay(Display.FOUR_THREE);
                    pos = 6;
                    showPopTip("4:3");
                } else if (pos == 6) {
                    binding.videoView.setDisplay(Display.FULLSCREEN);
                    showPopTip("全屏");
                    pos = 0;
                }
            }
        });
        //静音
        binding.micState.setCheck(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getMicrophone() == 0);
        //九格线
        binding.cameragridview.setVisibility(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().isGridlines() ? View.VISIBLE : View.GONE);
        //图像保持
        binding.rtspState.setViewModel(5);
        // The rtspState toggle sends setRtsp(1) when selected and setRtsp(0) when not.
        binding.rtspState.setOnSingleSelectImageViewClickListener(isSelect -> EyepieceCMD.getInstance(this).setRtsp(isSelect ? 1 : 0));
        //点击静音按钮
        binding.micState.setViewModel(5);
        // The mute click ignores isSelect and always sends mic_switch, so the device flips its own
        // setting. The checked state comes from the cache only at startup.
        binding.micState.setOnSingleSelectImageViewClickListener(new SingleSelectImageView.OnSingleSelectImageView() {
            @Override
            public void singleSelectImageView(boolean isSelect) {
                EyepieceCMD.getInstance(EyepiecePlayActivity.this).mic_switch();
            }
        });
        // Opening the online photo list is refused with a toast while the shutter is selected,
        // that is, while a video or time-lapse capture is in progress.
        binding.goMedium.setOnClickListener((view) -> {
            if (binding.videoPlayImg.getSelectState()) {
                ToastUtils.showShort(getResources().getString(com.soldafen.nweyepiece.R.string.tips_stop));
                return;
            }
            startActivity(OnLinePhotoActivity.class);
        });
        // While capturing, the on-screen back button only shows a toast. Otherwise it releases the
        // player and calls EyepieceCMD.stopcCycleGetMsg before finishing.
        binding.back.setOnClickListener(view -> {
            if (binding.videoPlayImg.getSelectState()) {
                ToastUtils.showShort(getResources().getString(com.soldafen.nweyepiece.R.string.tips_stop));
                return;
            }
            binding.videoView.release();
            EyepieceCMD.getInstance(this).stopcCycleGetMsg();
            finish();
        });
        //获取当前已缓存的设备信息
        EyepieceDeviceInfo eyepieceDeviceInfo = SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class);
        // The cached device info is pushed through mMemoryEvent at once, so the storage and
        // battery indicators show values before the device reports. It is also reused below for
        // the low-battery check.
        if (eyepieceDeviceInfo != null) {
            viewModel.deviceInfo = eyepieceDeviceInfo;
            //触发一次 更新  内存容量
            viewModel.mMemoryEvent.setValue(viewModel.deviceInfo);
        }
        //ISP 调节
        ispConfigSetting();
        //相机设置
        cameraSetting();
        //拍照模式设置
        takePhotoModel();
        //拍照
        takePhoto();
        //延时摄影的相关设置
        time_Lapse();
        //如果当前状态处于录制/延时摄影状态下，需要停止
        if (CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingstate() == 1) {
            if (CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode() == 1) {
                Log.e(TAG, "initData: 当前状态下为 录制视频模式");
                //当前处于 录制视频模式下
                EyepieceCMD.getInstance(this).video_record(0);
            } else if (CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode() == 2) {
                Log.e(TAG, "initData: 当前状态下为 延时摄影");
                //关闭延时摄影
                EyepieceCMD.getInstance(this).stopTimeLapse();
            }
            CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(0, ModeCode.SHOOTING_MODE, 0);
        } else {
            Log.e(TAG, "initData: 无 录制 相关 状态 ");
        }
        //按当前拍摄模式校准UI
        switchCameraModelUI(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode());
        // The view model's mode is read from the cache after that reset. The shutter icons, the
        // settings popup and the stop dialog therefore all start from the same mode.
        viewModel.shootingMode.set(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode());
        // Playback is started 100 ms later on a new Handler, and only if the player does not
        // already report that it is playing.
        if (!binding.videoView.isPlaying()) {
            new Handler().postDelayed(() -> binding.videoView.start(), 100);
        }
        //电量过低提示
        if (eyepieceDeviceInfo != null && eyepieceDeviceInfo.getData().getVoltage_level() < 1) {
            // Shown once per opening of the screen, when the cached voltage level is below 1.
            // Among the levels handled in mMemoryEvent, that is level 0.
            lowPowerDialog();
        }
        // System back follows the same capture guard. While the shutter is selected it opens the
        // stop-recording dialog, and isShow prevents a second copy on repeated presses. Otherwise
        // it just finishes.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.videoPlayImg.getSelectState()) {
                    //显示 弹窗
                    if (!isShow) {
                        showStopRecordingDialog();
                    }
                } else {
                    //结束当前界面
                    finish();
                }
            }
        });
    }

    /**
     * isShow is set before the dialog shows and cleared by either button. Confirming sends the
     * stop that matches viewModel.shootingMode: 1 sends video_record(0), 2 sends stopTimeLapse,
     * and 0 sends nothing. The activity then finishes after a 300 ms delay on the current looper.
     */
    private void showStopRecordingDialog() {
        isShow = true;
        new XPopup.Builder(this).isViewMode(true).hasShadowBg(false).navigationBarColor(getResources().getColor(com.soldafen.nweyepiece.R.color.color_282828, null)).asCustom(new ConfirmDialog(this)
                .setConfirmContent(R.string.tips_stop_current_record)
                .setConfirmTv2(R.string.home_sure)
                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                    @Override
                    public void OnOneClick() {
                        isShow = false;
                    }

                    @Override
                    public void OnTwoClick() {
                        isShow = false;
                        if (viewModel.shootingMode.get() == 1) {
                            //当前状态为录制视频模式
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).video_record(0);
                        } else if (viewModel.shootingMode.get() == 2) {
                            //当前状态为延时摄影模式
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).stopTimeLapse();
                        }
                        new Handler(Looper.myLooper()).postDelayed(() -> finish(), 300);
                    }
                })).show();
    }

    /**
     * Sets up the player as a live source with AUTO display, which is the starting point of the
     * btnSwitch cycle. Playback itself is started later in initData.
     */
    private void initVideoConfig() {
        binding.videoView.setLiveSource(true);
        binding.videoView.setDataSource(AppGlobalValues.getInstance().getRTSP());
        binding.videoView.setDisplay(Display.AUTO);
    }

    /**
     * ISP 调整
     */
    private void ispConfigSetting() {
        // On a row tap, the tapped row is flagged and every other flagged row is cleared and
        // redrawn, so at most one row is highlighted. currentValue is then seeded and a
        // CustomAttachPopup for that row opens anchored to the list. position is the tapped row
        // index, and every callback below uses it to pick the list item and the command.
        mVideoConfigSetAdapter.setConfigSetClickListener((configSetInfo, position) -> {
            configSetInfo.setClick(true);
            for (int i = 0; i < viewModel.mConfigSetInfoList.size(); i++) {
                if (i != position) {
                    if (viewModel.mConfigSetInfoList.get(i).isClick()) {
                        viewModel.mConfigSetInfoList.get(i).setClick(false);
                        mVideoConfigSetAdapter.notifyItemChanged(i);
                    }
                }
            }
            mVideoConfigSetAdapter.notifyItemChanged(position);
            currentValue = configSetInfo.getValue();
            // Of the popup callbacks, only beforeDismiss does any work; the rest are empty
            // overrides required by XPopupCallback.
            new XPopup.Builder(this).isViewMode(true).hasShadowBg(false).atView(binding.recyclerview).setPopupCallback(new XPopupCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                }

                @Override
                public void beforeShow(BasePopupView popupView) {
                }

                @Override
                public void onShow(BasePopupView popupView) {
                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                }

                @Override
                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                }

                @Override
                public void onClickOutside(BasePopupView popupView) {
                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {
                    // Clearing every flag on dismissal removes the highlight set when the popup
                    // opened, whichever row it was on.
                    for (int i = 0; i < viewModel.mConfigSetInfoList.size(); i++) {
                        if (viewModel.mConfigSetInfoList.get(i).isClick()) {
                            viewModel.mConfigSetInfoList.get(i).setClick(false);
                            mVideoConfigSetAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }).asCustom(new CustomAttachPopup(this, configSetInfo).setOnRightCameraClick(new CustomAttachPopup.OnRightCameraClick() {
                @Override
                public void onVerticalImageViewGroupClick(int position_b) {
                    // The tapped image index maps to the scale value in reverse: 0 gives 4, 1
                    // gives 3, 2 gives 2 and 3 gives 1, and any other index leaves 0. The value is
                    // stored on the tapped row and sent with takescale, while the raw index goes
                    // to the one-argument settingLeftCameraParameter.
                    int progressNum = 0;
                    switch (position_b) {
                        case 0:
                            progressNum = 4;
                            break;
                        case 1:
                            progressNum = 3;
                            break;
                        case 2:
                            progressNum = 2;
                            break;
                        case 3:
                            progressNum = 1;
                            break;
                    }
                    viewModel.mConfigSetInfoList.get(position).setValue(progressNum);
                    mVideoConfigSetAdapter.notifyItemChanged(position);
                    CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(position_b);
                    EyepieceCMD.getInstance(EyepiecePlayActivity.this).takescale(progressNum);
                }

                @Override
                public void onSingleSelectImageView(boolean isSelect) {
                    viewModel.mConfigSetInfoList.get(position).setAuto(isSelect);
                    mVideoConfigSetAdapter.notifyItemChanged(position);
                    // value is the row's current value, unchanged. Toggling auto only changes the
                    // mode that is sent with it.
                    int value = viewModel.mConfigSetInfoList.get(position).getValue();
                    int autoState = isSelect ? CameraParameterInfoUtil.getInstance().AUTO : CameraParameterInfoUtil.getInstance().NO_AUTO;
                    int singleSelectImageViewState = CameraParameterInfoUtil.getInstance().AUTO;
                    if (autoState == singleSelectImageViewState) {
                        //延时2秒 获取最新信息
                        new Handler().postDelayed(() -> {
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).get_isp_exposure();
                        }, 2 * 1000);
                    }
                    // This switch sends commands by row. Rows 0, 3 and 5 send their command with
                    // the auto mode and value and write the same pair to the cache. Rows 1 and 6
                    // send only the value. Rows 2 and 4 send nothing from here. The delayed
                    // get_isp_exposure above applies to any row when auto is switched on.
                    switch (position) {
                        case 0:
                            Log.e(TAG, "onSeekbarProgress: 曝光");
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_exposure", autoState, value);
                            CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(autoState, ModeCode.EXPOSURE_MODEL, value);
                            break;
                        case 1:
                            Log.e(TAG, "onSeekbarProgress: 增益");
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_brightness", value);
                            break;
                        case 2:
                            Log.e(TAG, "onSeekbarProgress: 倍数");
                            break;
                        case 3:
                            Log.e(TAG, "onSeekbarProgress: 白平衡");
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_whitebalance", autoState, value);
                            CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(autoState, ModeCode.WHITE_BALANCE_MODEL, value);
                            break;
                        case 4:
                            Log.e(TAG, "onSeekbarProgress: 饱和度");
                            break;
                        case 5:
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_sharpen", autoState, value);
                            CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(autoState, ModeCode.SHARPEN_MODEL, value);
                            break;
                        case 6:
                            Log.e(TAG, "onSeekbarProgress: 对比度");
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_contrast", value);
                            break;
                    }
                }

                @Override
                public void onSeekbarProgress(boolean isAuto, int currentVal) {
                    // Each progress event first updates the row and writes the cache as NO_AUTO
                    // under the row's own model. The switch below then decides whether a device
                    // command is needed.
                    viewModel.mConfigSetInfoList.get(position).setAuto(isAuto);
                    viewModel.mConfigSetInfoList.get(position).setValue(currentVal);
                    mVideoConfigSetAdapter.notifyItemChanged(position);
                    Log.e(TAG, "onSeekbarProgress: 当前模式 " + configSetInfo.getModel() + "当前是否选中");
                    CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(CameraParameterInfoUtil.getInstance().NO_AUTO, configSetInfo.getModel(), currentVal);
                    switch (position) {
                        case 0:
                            Log.e(TAG, "onSeekbarProgress: 曝光");
                            // currentValue is one field shared by every ISP item and is set to
                            // the item's value when its popup opens. A command goes out only when
                            // the new value differs from the last value seen on the open slider,
                            // and it is updated even when nothing is sent.
                            if (currentValue != currentVal) {
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_exposure", CameraParameterInfoUtil.getInstance().NO_AUTO, currentVal);
                                CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(CameraParameterInfoUtil.getInstance().NO_AUTO, ModeCode.EXPOSURE_MODEL, currentVal);
                            }
                            currentValue = currentVal;
                            break;
                        case 1:
                            Log.e(TAG, "onSeekbarProgress: 增益");
                            if (currentValue != currentVal) {
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_brightness", currentVal);
                            }
                            currentValue = currentVal;
                            break;
                        // Row 2 neither sends a command nor updates currentValue, so its
                        // comparison value stays as seeded when the popup opened.
                        case 2:
                            Log.e(TAG, "onSeekbarProgress: 倍数");
                            break;
                        case 3:
                            Log.e(TAG, "onSeekbarProgress: 白平衡");
                            if (currentValue != currentVal) {
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_whitebalance", CameraParameterInfoUtil.getInstance().NO_AUTO, currentVal);
                                CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(CameraParameterInfoUtil.getInstance().NO_AUTO, ModeCode.WHITE_BALANCE_MODEL, currentVal);
                            }
                            currentValue = currentVal;
                            break;
                        case 4:
                            Log.e(TAG, "onSeekbarProgress: 饱和度");
                            // Unlike the auto-toggle path, row 4 does send set_saturation here,
                            // and it also writes SATURATION_MODEL to the cache.
                            if (currentValue != currentVal) {
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_saturation", CameraParameterInfoUtil.getInstance().NO_AUTO, currentVal);
                                CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(CameraParameterInfoUtil.getInstance().NO_AUTO, ModeCode.SATURATION_MODEL, currentVal);
                            }
                            currentValue = currentVal;
                            break;
                        case 5:
                            Log.e(TAG, "onSeekbarProgress: 锐化");
                            if (currentValue != currentVal) {
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_sharpen", CameraParameterInfoUtil.getInstance().NO_AUTO, currentVal);
                                CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(CameraParameterInfoUtil.getInstance().NO_AUTO, ModeCode.SHARPEN_MODEL, currentVal);
                            }
                            currentValue = currentVal;
                            break;
                        case 6:
                            Log.e(TAG, "onSeekbarProgress: 对比度");
                            if (currentValue != currentVal) {
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).setIsp("set_contrast", currentVal);
                            }
                            currentValue = currentVal;
                            break;
                    }
                }
            })).show();
        });
    }

    /**
     * 相机设置
     */
    private void cameraSetting() {
        // The settings popup receives the loaded settings, the shooting mode and the busy state.
        // Its callbacks write changes through CameraParameterInfoUtil and send only the device
        // commands handled here.
        binding.playSetting.setOnClickListener((view) -> {
            CustomCSPopup customCSPopup = new CustomCSPopup(this, viewModel.loadSetting(), viewModel.shootingMode.get(), binding.videoPlayImg.getSelectState());
            customCSPopup.setOnCustomCSPopupClickListener(new CustomCSPopup.OnCustomCSPopupClick() {
                @Override
                public void itemIspReset() {
                    // The spinner stays up until refreshAdapter fires, because that observer
                    // dismisses it.
                    loadingPopup.show();
                    EyepieceCMD.getInstance(EyepiecePlayActivity.this).isp_reset();
                }

                @Override
                public void itemSwitchCheck(int position, boolean isState) {
                    CameraParameterInfoUtil.getInstance().settingCameraParameterSwitch(EyepiecePlayActivity.this, position, isState);
                    // Gridline visibility is re-read from the cache after every switch change,
                    // whichever switch it was.
                    binding.cameragridview.setVisibility(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().isGridlines() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void itemRadioGroupCheck(int position, int _state) {
                    Log.e(TAG, "itemRadioGroupCheck: " + _state + "  " + position);
                    CameraParameterInfoUtil.getInstance().settingCameraParameterClick(position, _state);
                    // Only row 3 (resolution) sends a command. State 0 sends set_resolution(0) and
                    // any other state sends set_resolution(1). While capturing, it shows a toast
                    // and sends nothing.
                    if (position == 3) {
                        //分辨率
                        if (binding.videoPlayImg.getSelectState()) {
                            ToastUtils.showShort(getResources().getString(R.string.tips_stop));
                            return;
                        }
                        if (_state == 0) {
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).set_resolution(0);
                        } else {
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).set_resolution(1);
                        }
                    }
                }
            });
            new XPopup.Builder(this).isViewMode(true).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).autoOpenSoftInput(false).asCustom(customCSPopup).show();
        });
    }

    /**
     * 相机模式
     */
    public void takePhotoModel() {
        // Mode changes are refused while capturing. The chosen mode is applied to the view model,
        // the shutter icons and the cache, in that order. Choosing 2 then opens the time-lapse
        // settings popup, and closing that popup recomputes the figures shown under the shutter.
        binding.cameraModel.setOnClickListener(view -> {
            if (binding.videoPlayImg.getSelectState()) {
                ToastUtils.showShort(getResources().getString(R.string.tips_stop));
                return;
            }
            CameraFunctionPopup cameraFunctionPopup = new CameraFunctionPopup(this).setOnCameraFunctionClickListener(modelType -> {
                viewModel.shootingMode.set(modelType);
                switchCameraModelUI(modelType);
                CameraParameterInfoUtil.getInstance().settingShootingMode(modelType);
                if (modelType == 2) {
                    //延时摄影
                    MakeVideoPopup timePop = new MakeVideoPopup(EyepiecePlayActivity.this);
                    new XPopup.Builder(this).isViewMode(true).setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                        }

                        @Override
                        public void onClickOutside(BasePopupView popupView) {
                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {
                            computingValue();
                        }
                    }).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).autoOpenSoftInput(false).asCustom(timePop).show();
                }
            });
            // A new mode popup is created on each tap, anchored to cameraFunctionRight, and
            // destroyed when it is dismissed.
            new XPopup.Builder(this).isViewMode(true).isDestroyOnDismiss(true).atView(binding.cameraFunctionRight).asCustom(cameraFunctionPopup).show();
        });
    }

    private void takePhoto() {
        binding.videoPlayImg.setOnSingleSelectImageViewClickListener(new SingleSelectImageView.OnSingleSelectImageView() {
            @Override
            public void singleSelectImageView(boolean isSelect) {
                // A press is refused with a tip when there is no device info. It is also refused
                // when free card space is 0 or below 500, in the unit tf_free uses; in those two
                // storage cases setSelected(true, mode) is applied before returning.
                if (viewModel.deviceInfo != null) {
                    if (viewModel.deviceInfo.getData().getTf_free() == 0) {
                        binding.videoPlayImg.setSelected(true, viewModel.shootingMode.get());
                        showPopTip(getResources().getString(R.string.memory_no));
                        return;
                    }
                    if (viewModel.deviceInfo.getData().getTf_free() < 500) {
                        binding.videoPlayImg.setSelected(true, viewModel.shootingMode.get());
                        showPopTip(getResources().getString(R.string.memory_low));
                        return;
                    }
                    // The action is chosen from the cached shooting mode, not from
                    // viewModel.shootingMode.
                    int shootingmode = CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode();
                    switch (shootingmode) {
                        case 0:
                            //正常拍照
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).takephoto();
                            // Photo feedback: the preview dims to half opacity for 100 ms, then
                            // the button is deselected so it can be pressed again.
                            binding.videoView.setAlpha(0.5f);
                            new Handler().postDelayed(() -> {
                                binding.videoView.setAlpha(1.0f);
                                binding.videoPlayImg.setSelected(false, viewModel.shootingMode.get());
                            }, 100);
                            break;
                        case 1:
                            //视频录制
                            EyepieceCMD.getInstance(EyepiecePlayActivity.this).video_record(isSelect ? 0 : 1);
                            break;
                        case 2:
                            //延时摄影
                            if (viewModel.timeFinish.getValue() == RECORD_IDLE || viewModel.timeFinish.getValue() == RECORD_FINISH) {
                                viewModel.timeFinish.setValue(RECORD_START);
                                isSingleSelect = cameraParameterInfo.isArt_num_infinite();
                                if (isSingleSelect) {
                                    //拍摄无限制
                                    EyepieceCMD.getInstance(EyepiecePlayActivity.this).startTimeLapse(mFps, -1, mShootingInterval);
                                } else {
                                    EyepieceCMD.getInstance(EyepiecePlayActivity.this).startTimeLapse(mFps, mCaptureNum, mShootingInterval);
                                    //拍摄定值
                                    viewModel.startCountdown(remainder);
                                }
                            } else {
                                //正在运行需要停止拍摄
                                viewModel.timeFinish.setValue(RECORD_IDLE);
                                //停止延时 摄影
                                EyepieceCMD.getInstance(EyepiecePlayActivity.this).stopTimeLapse();
                                viewModel.cancelCountdown();
                            }
                            break;
                    }
                } else {
                    showPopTip(getResources().getString(R.string.device_no_online));
                }
            }
        });
    }

    /**
     * 延时摄影 时间
     */
    private void time_Lapse() {
        // The interval popup opens only when no capture is running; otherwise the click is
        // silently ignored. Figures are recomputed from the cache as the popup closes.
        binding.shotintervalLi.setOnClickListener(view -> {
            if (binding.videoPlayImg.getSelectState()) {
                //当前状态为拍摄状态下禁止点击
                return;
            }
            MakeVideoPopup timePop = new MakeVideoPopup(this);
            new XPopup.Builder(this).isViewMode(true).setPopupCallback(new XPopupCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                }

                @Override
                public void beforeShow(BasePopupView popupView) {
                }

                @Override
                public void onShow(BasePopupView popupView) {
                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                }

                @Override
                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                }

                @Override
                public void onClickOutside(BasePopupView popupView) {
                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {
                    computingValue();
                }
            }).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).autoOpenSoftInput(false).asCustom(timePop).show();
        });
    }

    private void lowPowerDialog() {
        // A low-battery notice that back cannot dismiss; both button listeners are empty.
        new XPopup.Builder(this).isViewMode(true).dismissOnBackPressed(false).navigationBarColor(getResources().getColor(com.soldafen.nweyepiece.R.color.color_282828, null)).asCustom(new ConfirmDialog(this).setSureModel(1).setConfirmContent(R.string.low_battery).setConfirmModel2Tv2(R.string.home_sure).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
            @Override
            public void OnOneClick() {

            }

            @Override
            public void OnTwoClick() {

            }
        })).show();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        /**
         * 摄像机事件  页面重置
         */
        viewModel.mCameraEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isState) {
                // Any camera event resets the battery and storage icons to their full images and
                // the size text to a fixed "128GB", whatever Boolean is delivered.
                binding.batteryState.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_battery);
                binding.memoryImg.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_memory);
                binding.memorySize.setText("128GB");
            }
        });
        /**
         * WIFI 信号更新
         */
        EyepiecePlayViewModel.wifiSignalEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if (index < viewModel.wifiSignalImg.length) {
                    binding.wifiState.setImageResource(viewModel.wifiSignalImg[index]);
                }
            }
        });
        /**
         * 延时摄影 -剩余时间变化
         */
        viewModel.time.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Math.toIntExact throws ArithmeticException for values outside the int range.
                binding.remainingtimeTv.setBottomText(TimeUtil.formatTime(Math.toIntExact(aLong)));
                // Shots taken are derived from elapsed time. Take remainder 100, interval 5 and 50
                // shots. A tick of 100 gives (0+5)/5-1 = 0 taken, so the readout shows 50. A tick
                // of 95 gives 1 taken and shows 49. A tick above 100 gives -1, and the readout is
                // left unchanged.
                int capturedCount = (int) ((remainder - aLong + mShootingInterval) / mShootingInterval);
                capturedCount -= 1;
                if (capturedCount >= 0) {
                    binding.remainingnumTv.setBottomText(String.valueOf(mCaptureNum - capturedCount));
                }
            }
        });
        viewModel.timeFinish.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // START needs no UI work here. FINISH restores the time-lapse icons and recomputes
                // the figures, and IDLE does nothing.
                if (status == RECORD_START) {

                } else if (status == RECORD_FINISH) {
                    binding.videoPlayImg.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_time_lapse_photography_stop, com.soldafen.nweyepiece.R.mipmap.icon_time_lapse_photography_start);
                    computingValue();
                }
            }
        });
        /**
         * 通知播放再次连接
         */
        viewModel.notifyRtspState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //停止播放
                if (aBoolean) {
                    // true means the stream dropped: the spinner is hidden, playback stops and the
                    // black background is shown.
                    loadingPopup.dismiss();
                    binding.videoView.stop();
                    viewModel.showBlackBg.set(true);
                } else {
                    //重连
                    binding.videoView.restart();
                    // false restarts the player and keeps the spinner up for a fixed 7 seconds,
                    // then hides it and the black background, whether or not frames have arrived
                    // yet.
                    loadingPopup.show();
                    new Handler().postDelayed(() -> {
                        loadingPopup.dismiss();
                        viewModel.showBlackBg.set(false);
                    }, 7 * 1000);
                }
            }
        });
        /**
         * WIFI 断开触发
         */
        viewModel.switchWIFI.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The screen closes only when WifiUtils.isSupportDevice returns false for the app
                // context; otherwise it stays open.
                if (!WifiUtils.isSupportDevice(AppGlobalValues.getInstance().getAppContext())) {
                    finish();
                }
            }
        });
        /**
         *  TF卡修改
         */
        viewModel.mMemoryEvent.observe(this, new Observer<EyepieceDeviceInfo>() {
            @Override
            public void onChanged(EyepieceDeviceInfo deviceInfo) {
                // Runs for the cached info at startup and for each device report. A total of 0
                // shows the no-card icon, and the tip appears only once per activity instance
                // through SHOW_SINGLE_MEMORY.
                if (deviceInfo.getData().getTf_total() == 0) {
                    //无内存
                    binding.memoryImg.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_memory_no);
                    if (!SHOW_SINGLE_MEMORY) {
                        showPopTip(getResources().getString(R.string.memory_no));
                        SHOW_SINGLE_MEMORY = true;
                    }
                } else {
                    binding.memoryImg.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_memory);
                }
                // Free space is shown in GB with at most one decimal: 1536 becomes 1.5 and prints
                // "1.5G", and 2048 prints "2G". A free value of 0 leaves the previous text in
                // place.
                if (deviceInfo.getData().getTf_free() > 0) {
                    //设置可用大小
                    double result = convertMegaBytesToGigaBytes(deviceInfo.getData().getTf_free());
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    String formattedNumber = decimalFormat.format(result);
                    binding.memorySize.setText(formattedNumber + "G");
                }
                // Level 0 shows the empty icon and a low-power tip once per instance. Level 1
                // shows the quarter icon and sets the same flag, so a later drop to 0 shows no
                // tip. Levels 2 to 5 only change the icon, and other values leave it as it is.
                switch (deviceInfo.getData().getVoltage_level()) {
                    case 0:
                        if (!SHOW_SINGLE_POWER) {
                            showPopTip(getResources().getString(R.string.power_low));
                            SHOW_SINGLE_POWER = true;
                        }
                        binding.batteryState.setImageResource(R.mipmap.icon_battery_0);
                        break;
                    case 1:
                        if (!SHOW_SINGLE_POWER) {
                            SHOW_SINGLE_POWER = true;
                        }
                        binding.batteryState.setImageResource(R.mipmap.icon_battery_25);
                        break;
                    case 2:
                        binding.batteryState.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_battery_50);
                        break;
                    case 3:
                        binding.batteryState.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_battery_75);
                        break;
                    case 4:
                        binding.batteryState.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_battery);
                        break;
                    case 5:
                        binding.batteryState.setImageResource(com.soldafen.nweyepiece.R.mipmap.icon_battery_change);
                        break;
                }
            }
        });
        /**
         * 切换分辨率触发
         */
        viewModel.resolutionEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a resolution change the stream is started again only if the player is not
                // playing, and its loading indicator is dismissed 1 second later.
                if (!binding.videoView.isPlaying()) {
                    Log.e(TAG, "onChanged: 重新播放");
                    binding.videoView.start();
                    new Handler().postDelayed(() -> binding.videoView.dismissLoading(), 1000);
                }
            }
        });
        /**
         * 刷新UI
         */
        viewModel.refreshAdapter.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Dismisses the ISP-reset spinner if it is showing. On true the whole ISP list is
                // redrawn. Then, unless a capture is in progress, SHOOTING_MODE is written as 0
                // and the shutter icons and view-model mode are re-synced from the cache.
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                if (aBoolean) {
                    mVideoConfigSetAdapter.notifyDataSetChanged();
                    if (binding.videoPlayImg.getSelectState()) {
                        return;
                    }
                    CameraParameterInfoUtil.getInstance().settingLeftCameraParameter(0, ModeCode.SHOOTING_MODE, 0);
                    //更新相机模式UI页面显示
                    switchCameraModelUI(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode());
                    viewModel.shootingMode.set(CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo().getShootingmode());
                }
            }
        });
        viewModel.recordStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Status 1 starts the on-screen recording clock; any other value stops and resets
                // it.
                if (status == 1) {
                    startTimer();
                } else {
                    stopTimer();
                }
            }
        });
    }

    private void initDialog() {
        // Built once with no animation. Touching outside and pressing back cannot close it, so it
        // is dismissed only by code. Its text is the device_no_online string.
        loadingPopup = new XPopup.Builder(this).isViewMode(true).animationDuration(0).dismissOnTouchOutside(false).dismissOnBackPressed(false).navigationBarColor(getResources().getColor(com.soldafen.nweyepiece.R.color.color_282828, null)).dismissOnBackPressed(false).asLoading(getResources().getString(R.string.device_no_online), LoadingPopupView.Style.Spinner);
    }

    /**
     * The SHOW_SINGLE_ flags let each storage or battery tip appear at most once per activity
     * instance. isShow keeps repeated back presses from stacking stop-recording dialogs.
     */
    private boolean SHOW_SINGLE_MEMORY = false, SHOW_SINGLE_POWER = false, isShow = false;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created with the activity on the main thread, so Timer ticks posted here change seconds and
     * the text view on the UI thread. stopTimer clears everything queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Elapsed recording seconds for updateTimerText. It is reset to 0 only when a running Timer is
     * cancelled.
     */
    private int seconds = 0;

    /**
     * The clock appears 1 second after the start signal. The Timer thread only posts to handler.
     * The null check stops a second Timer from starting when status 1 arrives twice. The first
     * tick runs at once, so the display shows 00:00:01 as it appears.
     */
    private void startTimer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.showVideoTime.setVisibility(View.VISIBLE);
                if (timer == null) {
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 每秒更新一次计时
                                    seconds++;
                                    updateTimerText();
                                }
                            });
                        }
                    };
                    timer.scheduleAtFixedRate(timerTask, 0, 1000);
                }
            }
        }, 1000);
    }

    private void stopTimer() {
        binding.showVideoTime.setVisibility(View.GONE);
        // Removing every handler message also drops a delayed start that has not run yet and any
        // ticks already queued, so no late tick raises seconds after the reset.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
            seconds = 0;
        }
    }

    private void updateTimerText() {
        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". Hours
        // are not capped, so runs of 100 hours or more print three hour digits.
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        String time = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
        // 设置 TextView 的文本内容
        binding.videoTime.setText(time);
    }

    /**
     * Refreshes the time-lapse fields and the three readouts from the cache. It is called at
     * startup, when either time-lapse settings popup closes, and when a run reaches FINISH. For an
     * infinite count, both count and time show "∞" and remainder keeps its previous value.
     */
    private void computingValue() {
        cameraParameterInfo = CameraParameterInfoUtil.getInstance().getCacheCameraParameterInfo();
        mShootingInterval = cameraParameterInfo.getArt_time();
        mCaptureNum = cameraParameterInfo.getArt_num();
        mFps = cameraParameterInfo.getArt_fps();
        isSingleSelect = cameraParameterInfo.isArt_num_infinite();
        if (isSingleSelect) {
            //当前数量为无限拍摄
            binding.remainingnumTv.setBottomText("∞");
            binding.remainingtimeTv.setBottomText("∞");
            //二级文本应该设置 int->拍摄间隔  例：5秒/次
            binding.shotintervalTv.setBottomText(TimeUtil.computingCaptureTime(mShootingInterval));
        } else {
            //bottomText.1就是剩余数量
            binding.remainingnumTv.setBottomText(mCaptureNum + "");
            //bottomText.2就是剩余时间
            binding.remainingtimeTv.setBottomText(TimeUtil.computingTimeLeft(mCaptureNum, mFps, mShootingInterval));
            //二级文本应该设置 int->拍摄间隔  例：5秒/次
            binding.shotintervalTv.setBottomText(TimeUtil.computingCaptureTime(mShootingInterval));
            remainder = TimeUtil.getComputingTimeLeft(mCaptureNum, mFps, mShootingInterval);
        }
    }

    private void showPopTip(String _content) {
        // Top-aligned, long-duration tip with a confirm button whose click handler returns false.
        PopTip.show(_content, getResources().getString(com.soldafen.nweyepiece.R.string.home_sure)).setButton((popTip, view) -> {
            return false;
        }).setTintIcon(true).showLong().setAlign(DialogXStyle.PopTipSettings.ALIGN.TOP);
    }

    /**
     * 拍摄模式 UI 切换
     */
    private void switchCameraModelUI(int model) {
        // Modes 0 (photo), 1 (video) and 2 (time-lapse) each get their own pair of shutter icons.
        // Any other value keeps the current icons but is still passed to setViewModel.
        switch (model) {
            case 0:
                binding.videoPlayImg.setImageResource(R.mipmap.icon_unshot, R.mipmap.icon_shot);
                break;
            case 1:
                binding.videoPlayImg.setImageResource(R.mipmap.icon_video_stop, R.mipmap.icon_video_start);
                break;
            case 2:
                binding.videoPlayImg.setImageResource(R.mipmap.icon_time_lapse_photography_stop, R.mipmap.icon_time_lapse_photography_start);
                break;
        }
        binding.videoPlayImg.setViewModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTimer runs here too, so the Timer thread and queued ticks end with the screen. The
        // player is released before it is destroyed.
        stopTimer();
        binding.videoView.release();
        binding.videoView.destroy();
        Log.e(TAG, "onDestroy: 销毁");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive fullscreen flags are reapplied every time the window regains focus, for
        // example after a popup or dialog closes.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |// hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Feeds the free-space readout: 1536 gives 1.5 and 512 gives 0.5. The double cast avoids
     * integer division, which would give 1 and 0.
     */
    public static double convertMegaBytesToGigaBytes(int mb) {
        //  MB 转换为 GB  1024  是基于二进制（2的幂）的转换。
        return mb / (double) 1024;
    }
}
