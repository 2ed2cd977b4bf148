/*
 * Runs the audio editing screen. It takes one audio file from the launch extras, draws its
 * waveform, and plays it through the shared ExoPlayerManager. From here the user can open the cut,
 * splice and split sub-screens, or run volume adjustment and noise reduction in the background.
 * Two pieces of state drive everything: viewModel.currentSplitEditInfo holds either one whole file
 * or a list of segments, and viewModel.musicFileInfo is the single file or segment being shown and
 * played. Every finished edit is pushed through addEditInfo into an undo/redo history, and
 * restartWithOriginalData reloads a snapshot from it. Saving moves the resulting files into the
 * music folder and routes back to the file list.
 */
package com.soldafen.nwaudioeditor.activity;

import com.didi.drouter.annotation.Router;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.didi.drouter.api.DRouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwaudioeditor.BR;
import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioEditBinding;
import com.soldafen.nwaudioeditor.dialog.AINoiseBottomDialog;
import com.soldafen.nwaudioeditor.dialog.EditVolumeBottomDialog;
import com.soldafen.nwaudioeditor.entity.AudioEditItem;
import com.soldafen.nwaudioeditor.view.AudioEditListView;
import com.soldafen.nwaudioeditor.viewmodel.AudioEditViewModel;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.AudioUtils;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.MusicScanner;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.recorder.config.FileType;
import com.soldafen.recorder.config.SoldaFenRecorder;
import com.soldafen.recorder.listener.OnRecorderChangedListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 音频剪辑页面
 */
@Router(path = "/nwAudioEditor/AudioEditActivity")
public class AudioEditActivity extends BaseActivity<ActivityAudioEditBinding, AudioEditViewModel> {

    //是否需要修改
    public static final String BUNDLE_HAS_EDITED = "BUNDLE_HAS_EDITED";

    /**
     * Delay, in milliseconds, between the position polls that mHandler re-queues for itself. At 1
     * ms the poll runs again almost as soon as the main looper is free.
     */
    public long DELAY_MILLIS = 1;// 刷新间隔（毫秒）
    /**
     * The only message code that mHandler handles. Each time it is handled it schedules the next
     * one, and it stops once playback is within 10 ms of the end.
     */
    public static final int MSG_CHECK_AUDIO_CURRENT_DURATION = 1;//刷新更新波形以及播放时间

    //播放器是否需要重新加载音频
    private boolean isAudioInit = true;
    //当前是否在播放音频
    private boolean isPlaying = false;
    //当前播放进度，单位ms
    private int currentPlayDuration = 0;

    //0：音频剪切模式，1：音频拼接模式，2：音频分割模式
    private int currentEditType = 0;

    /**
     * Built once in initData. Back press and outside taps are disabled, so the user cannot dismiss
     * it while a volume or noise job is running. Only the observers' onError and onComplete
     * dismiss it.
     */
    private LoadingPopupView loadingPopup;
    //当前剪辑音频下标，从 0 开始。
    private int mCurrentItemIndex = 0;

    //音量调节次数计数
    private int volumeAudioIndex = 1;

    /**
     * Both dialogs are created in initData before initOnClickEvent runs, because that method
     * registers confirm listeners on them and would dereference null if the order were swapped.
     */
    private EditVolumeBottomDialog volumeBottomDialog;
    private AINoiseBottomDialog aiNoiseBottomDialog;

    //当前编辑记录的下标
    private int currentEditSpareIndex = -1;
    //编辑记录留存的数据集合
    private ArrayList<AudioEditInfo> editSpareInfoList = new ArrayList<>();
    /**
     * Holds the subscriptions of the background jobs (PCM loading, volume, noise). onDestroy
     * disposes them, so no result is delivered to views after the activity is gone.
     */
    private final CompositeDisposable editDisposables = new CompositeDisposable();

    /**
     * 设置 layout id
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout that BaseActivity inflates into the ActivityAudioEditBinding held in binding.
        return R.layout.activity_audio_edit;
    }

    /**
     * 绑定 ViewModel
     *
     * @return
     */
    @Override
    public int initVariableId() {
        // Binding variable id under which BaseActivity places viewModel in the layout.
        return com.soldafen.nwaudioeditor.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    /**
     * Order matters here. The recorder singleton is initialised first because the noise reduction
     * path calls it. Then the extras seed the history and the current state, and only after that
     * are the dialogs created and the views and click handlers wired.
     */
    @Override
    public void initData() {
        super.initData();

        //初始化录音机
        SoldaFenRecorder.getInstance().init(AppGlobalValues.getInstance().getApplication());

        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .keepScreenOn(true)
                .isViewMode(true)
                .asLoading();

        // Without extras no initial snapshot is added, so the history stays empty and
        // musicFileInfo keeps whatever the view model already held.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses the same key that this activity puts into the bundles it sends to its
            // sub-screens.
            viewModel.musicFileInfo = (AudioMusicFileInfo) bundle.getSerializable("BUNDLE_MUSIC_FILE_INFO");
            viewModel.hasEdited = bundle.getBoolean(BUNDLE_HAS_EDITED, false);

            //重置初始数据
            editSpareInfoList.clear();

            // The first snapshot has only a total file and no segment list, which is the
            // single-file state. currentEditSpareIndex starts at -1, so addEditInfo computes
            // needRemoveSize = 0 - (-1) - 1 = 0, raises the index to 0 and stores this entry at
            // position 0. That entry is the unedited original.
            AudioEditInfo audioEditInfo = new AudioEditInfo();
            audioEditInfo.setTotalFileInfo(viewModel.musicFileInfo);
            addEditInfo(audioEditInfo);
            // The current state is a clone, so later changes to it never alter the history entry
            // it came from.
            viewModel.currentSplitEditInfo = audioEditInfo.clone();

            // The total duration label carries a leading "/" because it sits after the played-time
            // label, giving for example "00:00/03:20".
            binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
            //PCM数据处理
            handlePcmData();
        }

        volumeBottomDialog = new EditVolumeBottomDialog();
        aiNoiseBottomDialog = new AINoiseBottomDialog();

        // initView must run before initOnClickEvent, because it creates the list listener and the
        // first player listener, and it empties the spare folders before any edit writes to them.
        initView();
        initOnClickEvent();
    }

    /**
     * Created in initView and used only by scanSplitAuidoFile.
     */
    private MusicScanner musicScanner;

    /**
     * 初始化视图
     */
    private void initView() {
        // The save text starts dimmed because nothing has been edited yet. setAlphaByStatus and
        // the edit observers raise it to 1.
        binding.toolbarAudioEdit.setRightTextAlpha(0.3f);

        //扫描器对象
        musicScanner = new MusicScanner(this);

        binding.aelvAuido.setEditType(2);

        // Reacts to segment selection and to dragging inside the segment list view.
        binding.aelvAuido.setEditListEventListener(new AudioEditListView.EditListEventListener() {

            @Override
            public void onItemClick(int itemPosition) {
                // Tapping the segment that is already selected does nothing. Choosing another one
                // stops playback, makes that segment the current musicFileInfo, reloads its
                // waveform and re-registers the player listener.
                if (itemPosition != mCurrentItemIndex) {
                    //点击item时触发
                    playerStop();

                    mCurrentItemIndex = itemPosition;
                    // The list view's positions must match the indices of currentSplitEditInfo's
                    // segment list, because the position is used directly as the index.
                    viewModel.musicFileInfo = viewModel.currentSplitEditInfo.getEditInfoList().get(itemPosition);

                    // currentPlayDuration is 0 at this point, since playerStop has just reset it.
                    binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                    binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
                    //PCM数据处理
                    handlePcmData();

                    //重新设置音频监听
                    setPlayerEventListener();
                }
            }

            // Turns the list view's ratio into a time in milliseconds. For example, a ratio of
            // 0.25 on an 8000 ms segment gives 2000 ms, and the player seeks there.
            @Override
            public void onCenterRatioChange(float ratio, int itemPosition) {
                //用于控制波形图的滚动
                currentPlayDuration = (int) (ratio * viewModel.musicFileInfo.getDuration());
                ExoPlayerManager.getInstance(AudioEditActivity.this).seekTo(currentPlayDuration);

                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
            }

            // While playing, a drag pauses the player and drops pending polls. isPlaying stays
            // true, so onStopTrackingTouch knows it should resume.
            @Override
            public void onStartTrackingTouch(int itemPosition) {
                if (isPlaying) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (ExoPlayerManager.getInstance(AudioEditActivity.this).isPlaying()) {
                        ExoPlayerManager.getInstance(AudioEditActivity.this).pause();
                    }
                }
            }

            // Resumes only if the screen was logically playing, then seeks in either case to the
            // position set last by onCenterRatioChange.
            @Override
            public void onStopTrackingTouch(int itemPosition) {
                if (isPlaying) {
                    ExoPlayerManager.getInstance(AudioEditActivity.this).resume();
                }
                ExoPlayerManager.getInstance(AudioEditActivity.this).seekTo(currentPlayDuration);
            }
        });

        //先清空缓存音频文件夹
        File audioSparkDir = AudioEditController.getInstance().getAudioSpareDir();
        // The spare folder is emptied each time this screen opens. Only the folder's contents are
        // removed, and only when the path exists as a directory.
        if (audioSparkDir.exists() && audioSparkDir.isDirectory()) {
            FileUtil.deleteFolderContents(audioSparkDir);
        }

        //先清空暂存编辑后的音频
        File audioEditSpareDir = AudioEditController.getInstance().getAudioEditSpareDir();
        // Also empties the edit-spare folder, where volume and noise outputs, their .json files
        // and any intermediate WAV files are written.
        if (audioEditSpareDir.exists() && audioEditSpareDir.isDirectory()) {
            FileUtil.deleteFolderContents(audioEditSpareDir);
        }

        // Registers the player listener for the initial file. It is registered again whenever
        // musicFileInfo changes.
        setPlayerEventListener();
    }

    /**
     * 设置监听回调
     */
    private void setPlayerEventListener() {
        //设置监听回调。
        ExoPlayerManager.getInstance(AudioEditActivity.this).setPlayerEventListener(new ExoPlayerManager.PlayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            // Completion goes through playerStop, which resets the position, the icon, the centre
            // line and isAudioInit. The next play press therefore loads the file again from the
            // start.
            @Override
            public void onPlaybackCompleted() {
                //播放完成。
                playerStop();
            }

            // The player's position drives both the waveform scroll and the played-time label.
            @Override
            public void onPositionChanged(long position, long duration) {
                //播放位置和总时长变化。
                binding.wvAudioPreview.setWaveScrollXWithTimeChane(position);
                binding.tvPlayed.setText(TimeUtil.formatDuration(position));
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 编辑方式的监听事件
     */
    private void initOnClickEvent() {

        // The left button goes through onBackPressed, which may clear the spare folder. The right
        // button saves the current state.
        binding.toolbarAudioEdit.setLeftClickListener(listener -> onBackPressed()).setRightClickListener(listener -> {
            // Index 0 is the unedited original, so there is nothing to save there.
            if (currentEditSpareIndex == 0) {
                //当前为初始状态，无需处理
                return;
            }
            //完成编辑
            if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                //没有进行分割或者拼接后的多段音频，直接添加
                AudioMusicFileInfo spareTotalAudioFileInfo = AudioUtils.moveSpareToMusic(AudioEditActivity.this, viewModel.musicFileInfo, AudioEditController.getInstance().getAudioInitFileInfo(), AudioEditController.getMaxNumber(AudioEditController.getInstance().getAudioInitName()), -1, true);
                // If moving the file fails (a null result), the screen stays open.
                if (spareTotalAudioFileInfo != null) {
                    //已经完成存储动作，关闭当前页面，跳转回音频列表页面
                    jumpBackToFileActivity();
                }
                // Stops here so the multi-segment path below does not also run for a single file.
                return;
            }

            //有多段，需要循环 做保存
            int currentMaxNumber = AudioEditController.getMaxNumber(AudioEditController.getInstance().getAudioInitName());
            // Each segment gets the next number. For example, if getMaxNumber returns 5 for three
            // segments, the moves use 5, 6 and 7. This path goes back to the file list without
            // checking each move's result.
            for (AudioMusicFileInfo tempAudioMusicFileInfo : viewModel.currentSplitEditInfo.getEditInfoList()) {
                AudioUtils.moveSpareToMusic(AudioEditActivity.this, tempAudioMusicFileInfo, AudioEditController.getInstance().getAudioInitFileInfo(), currentMaxNumber, -1, true);
                currentMaxNumber++;
            }

            //已经完成存储动作，关闭当前页面，跳转回音频列表页面
            jumpBackToFileActivity();
        });

        // isPlaying is flipped first, and the branch follows its new value. If isAudioInit is true
        // (at start or after playerStop), the file is loaded with play; otherwise the paused
        // player resumes.
        binding.ivPlayPause.setOnClickListener(v -> {
            //点击播放/暂停
            isPlaying = !isPlaying;

            if (isPlaying) {
                if (isAudioInit) {
                    isAudioInit = false;
                    //开始播放
                    ExoPlayerManager.getInstance(this).play(viewModel.musicFileInfo);
                } else {
                    ExoPlayerManager.getInstance(this).resume();
                }
                // The seek runs after play or resume so that a position chosen on the waveform
                // while paused takes effect.
                ExoPlayerManager.getInstance(this).seekTo(currentPlayDuration);
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_pause);
            } else {
                // Pausing keeps isAudioInit false, so the next press resumes instead of reloading.
                ExoPlayerManager.getInstance(this).pause();
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
            }
        });

        //对应上一步操作
        binding.ivRevoke.setOnClickListener(v -> {
            // Undo steps back one history entry and rebuilds the screen from it. At index 0
            // nothing happens.
            if (currentEditSpareIndex > 0) {
                currentEditSpareIndex--;
                //重新读取索引下保存的数据
                restartWithOriginalData();
            }
        });
        //对应下一步操作
        binding.ivNext.setOnClickListener(v -> {
            // Redo exists only while later entries remain. addEditInfo drops them as soon as a new
            // edit is made after an undo.
            if (currentEditSpareIndex < editSpareInfoList.size() - 1) {
                currentEditSpareIndex++;
                //重新读取索引下保存的数据
                restartWithOriginalData();
            }
        });

        //切换到剪切模式
        binding.llCutoffMode.setOnClickListener(v -> {
            //播放状态停止，跳转到音频剪切页面
            playerStop();
            // Stops playback, records the mode and the current file in AudioEditController, then
            // hands the current file or segment to the sub-screen. The result comes back through
            // onActivityResult.
            currentEditType = 0;
            AudioEditController.getInstance().setEditType(currentEditType, viewModel.musicFileInfo);
            //切到剪切模式
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_MUSIC_FILE_INFO", viewModel.musicFileInfo);
            startActivityForResult(new Intent(this, AudioCutoffActivity.class).putExtras(bundle), REQUEST_CODE_CUTOFF);

            // Briefly dims the tapped option as feedback.
            showOnClickEffect(v);
        });

        //切换到拼接模式
        binding.llSplicingMode.setOnClickListener(v -> {
            //播放状态停止，跳转到音频拼接页面
            playerStop();
            // Same flow as the cut mode, with mode 1 and the splice screen.
            currentEditType = 1;
            AudioEditController.getInstance().setEditType(currentEditType, viewModel.musicFileInfo);
            //切到拼接模式
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_MUSIC_FILE_INFO", viewModel.musicFileInfo);
            startActivityForResult(new Intent(this, AudioSplicingActivity.class).putExtras(bundle), REQUEST_CODE_SPLICING);

            showOnClickEffect(v);
        });

        //切换到分割模式
        binding.llSplitMode.setOnClickListener(v -> {
            //播放状态停止，跳转到音频分割页面
            playerStop();
            // Same flow again, with mode 2 and the split screen. onActivityResult does not look at
            // the request code, so every sub-screen's result is merged the same way.
            currentEditType = 2;
            AudioEditController.getInstance().setEditType(currentEditType, viewModel.musicFileInfo);
            //切到分割模式
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_MUSIC_FILE_INFO", viewModel.musicFileInfo);
            startActivityForResult(new Intent(this, AudioSplitActivity.class).putExtras(bundle), REQUEST_CODE_SPLICING);

            showOnClickEffect(v);
        });

        //调节音量
        binding.llVolumeControll.setOnClickListener(v -> {
            //使用弹窗
            volumeBottomDialog.show(getSupportFragmentManager(), volumeBottomDialog.getTag());
            showOnClickEffect(v);
        });
        //AI降噪
        binding.llAiNoise.setOnClickListener(v -> {
            // The dialog reports its answer through the noise listener registered further down.
            aiNoiseBottomDialog.show(getSupportFragmentManager(), aiNoiseBottomDialog.getTag());
            showOnClickEffect(v);
        });
        //调整音量后的回调
        volumeBottomDialog.setVolumeConfirmListener(volumeNum -> {
            // volumeNum is a percentage. 100 means no change, so no file or history entry is
            // produced.
            if (volumeNum == 100) {
                //不处理
                return;
            }
            //转换为音量倍数
            String tempoRatio = String.valueOf(volumeNum / 100f);
            //生成新的暂存文件名，序号递增
            String newFileName = AudioEditController.getInstance().getAudioInitName() + "_EditSpare_" + AudioEditController.getEditSpareMaxNumber(AudioEditController.getInstance().getAudioInitName() + "_EditSpare");
            // The new spare file name is the initial name plus "_EditSpare_" plus the next number
            // from getEditSpareMaxNumber, so each edit writes a separate file.
            volumeAudioIndex++;
            //存储位置，需要先创建一个位置
            File editSpareDir = AudioEditController.getInstance().getAudioEditSpareDir();
            // The folder is created only when it is missing. If that fails, a toast shows the path
            // and the edit stops before the loading popup appears.
            if (!editSpareDir.exists()) {
                if (!editSpareDir.mkdirs()) {
                    //创建失败时弹出提示
                    ToastUtils.showShort("失败" + editSpareDir.getAbsolutePath());
                    return;
                }
            }
            // The output extension comes from the source's mime type, so the adjusted file keeps
            // the source's format.
            String saveFilePath = editSpareDir.getPath() + File.separator + newFileName + AudioEditController.getOutputExtension(viewModel.musicFileInfo.getMimeType());

            // Shown before the background work starts. The observer's onError or onComplete always
            // dismisses it.
            loadingPopup.show();

            //停止播放
            playerStop();
            //尝试改变音量
            Observable.<Integer>create(emitter -> {
                //写入pcm数据
                AudioMusicFileInfo tempAudioMusicFileInfo = new AudioMusicFileInfo();
                // Writes a .json file next to the output, with the same base name, holding the
                // source's current PCM list under the new path and title.
                tempAudioMusicFileInfo.setPcmDataList(viewModel.mPcmDataArrayList);
                //更换文件地址（文件名）
                tempAudioMusicFileInfo.setPath(saveFilePath);
                tempAudioMusicFileInfo.setTitle(newFileName);
                //手动写入文件
                File newAudioJson = new File(editSpareDir.getPath() + File.separator + newFileName + ".json");
                FileUtil.saveLableJsonFile(GsonUtils.toJson(tempAudioMusicFileInfo), newAudioJson);

                //原始的文件路径
                String sourceFilePath = viewModel.musicFileInfo.getPath();
                // adjustAudioVolume's result picks completion or error. tryOnError does not route
                // the error to RxJava's global handler when the subscription has already been
                // disposed.
                if (AudioEditController.adjustAudioVolume(sourceFilePath, saveFilePath, tempoRatio)) {
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(new Throwable());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Tracked so that onDestroy can cancel the job.
                    editDisposables.add(d);
                }

                @Override
                public void onNext(Integer integer) {
                }

                // On failure the current state and the history are left unchanged; only a toast is
                // shown.
                @Override
                public void onError(Throwable e) {
                    loadingPopup.dismiss();
                    ToastUtils.showShort(getText(R.string.tips_fail));
                }

                @Override
                public void onComplete() {
                    // On success the screen is marked as edited and the save text is enabled. A
                    // copy of the current file info is then pointed at the new file, with its
                    // timestamp taken from the file.
                    loadingPopup.dismiss();
                    viewModel.hasEdited = true;
                    binding.toolbarAudioEdit.setRightTextAlpha(1f);
                    //获取当前单位信息，更新文件路径
                    AudioMusicFileInfo newAudioMusicFileInfo = new AudioMusicFileInfo(viewModel.musicFileInfo);
                    newAudioMusicFileInfo.setPath(saveFilePath);
                    newAudioMusicFileInfo.setTitle(newFileName);
                    //更新最后修改时间
                    newAudioMusicFileInfo.setTimeStamp(AudioEditController.getFileLastModifiedTime(saveFilePath));

                    //每完成一类操作进行数据存储
                    AudioEditInfo tAudioEditInfo = new AudioEditInfo();
                    // With one whole file, the new snapshot simply holds the new file as its
                    // total. With segments, a clone of the current state gets the new file at
                    // mCurrentItemIndex, and the other segments are kept.
                    if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                        //没有多段音频，直接作为整体信息
                        tAudioEditInfo.setTotalFileInfo(newAudioMusicFileInfo);
                    } else {
                        AudioEditInfo tClone = viewModel.currentSplitEditInfo.clone();
                        tClone.getEditInfoList().set(mCurrentItemIndex, newAudioMusicFileInfo);
                        tAudioEditInfo = tClone.clone();
                    }

                    //保存编辑记录
                    addEditInfo(tAudioEditInfo);
                    // The history keeps its own object, and the current state is a separate clone
                    // of it.
                    viewModel.currentSplitEditInfo = tAudioEditInfo.clone();

                    //已经完成音量调节
                    if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                        //只有一个数据
                        viewModel.musicFileInfo = tAudioEditInfo.getTotalFileInfo();
                    } else {
                        // In segment mode the position is reset and the edited segment becomes the
                        // one that is played.
                        currentPlayDuration = 0;
                        viewModel.musicFileInfo = tAudioEditInfo.getEditInfoList().get(mCurrentItemIndex);
                    }
                    // Re-registers the player listener after musicFileInfo has been replaced.
                    setPlayerEventListener();
                }
            });
        });

        binding.llAudioDelete.setOnClickListener(v -> {
            // Deleting needs at least two segments, so a lone file or a last remaining segment can
            // never be removed.
            if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                //不存在多段音频文件
                return;
            }
            if (viewModel.currentSplitEditInfo.getEditInfoList().size() <= 1) {
                return;
            }

            showDeleteAudioDialog();
        });

        //AI降噪
        aiNoiseBottomDialog.setAiNoiseConfirmListener(isConfirm -> {
            // Only a confirm starts noise reduction. Cancelling does nothing.
            if (!isConfirm) {
                //取消不做处理
                return;
            }
            //前期准备 和调节音量一致
            //生成新的暂存文件名，序号递增
            String newFileName = AudioEditController.getInstance().getAudioInitName() + "_EditSpare_" + AudioEditController.getEditSpareMaxNumber(AudioEditController.getInstance().getAudioInitName() + "_EditSpare");
            //存储位置，需要先创建一个位置
            File editSpareDir = AudioEditController.getInstance().getAudioEditSpareDir();
            // Same folder check as the volume path. A failure shows a toast and returns before any
            // work starts.
            if (!editSpareDir.exists()) {
                if (!editSpareDir.mkdirs()) {
                    //创建失败时弹出提示
                    ToastUtils.showShort("失败" + editSpareDir.getAbsolutePath());
                    return;
                }
            }
            // The base path without an extension. Every intermediate file adds its own suffix to
            // it, and the final output adds the source's extension.
            String saveFileDir = editSpareDir.getPath() + File.separator + newFileName;
            String saveFilePath = saveFileDir + AudioEditController.getOutputExtension(viewModel.musicFileInfo.getMimeType());

            // Dismissed by the observer's onError or onComplete.
            loadingPopup.show();

            //停止播放
            playerStop();
            //尝试降噪
            Observable.<Integer>create(emitter -> {
                //更换文件地址（文件名）
                AudioMusicFileInfo tempAudioMusicFileInfo = new AudioMusicFileInfo();
                //写入pcm数据
                tempAudioMusicFileInfo.setPcmDataList(viewModel.mPcmDataArrayList);
                // As in the volume path, a .json file beside the output holds the source's PCM
                // list under the new path and title.
                tempAudioMusicFileInfo.setPath(saveFilePath);
                tempAudioMusicFileInfo.setTitle(newFileName);
                //手动写入文件
                File newAudioJson = new File(editSpareDir.getPath() + File.separator + newFileName + ".json");
                FileUtil.saveLableJsonFile(GsonUtils.toJson(tempAudioMusicFileInfo), newAudioJson);

                //原始的文件路径
                String sourceFilePath = viewModel.musicFileInfo.getPath();
                //判断降噪处理如何进行

                //仅48000采样率的wav可直接处理，其他需先转成48000的wav
                if (viewModel.musicFileInfo.getSampleRate() == 48000 && viewModel.musicFileInfo.getBitDepth() == 0 && viewModel.musicFileInfo.getMimeType().equals("wav")) {
                    //移除元信息后的文件路径（带_remove_meta）
                    String conversionAacFile = saveFileDir + "_remove_meta.wav";
                    //先移除元信息，再进行降噪
                    if (AudioEditController.removeMetadataAndConvert(sourceFilePath, conversionAacFile)) {
                        //进行RNNoise降噪
                        SoldaFenRecorder.getInstance().rnnoiseProcessWavFile(conversionAacFile, saveFilePath, 0);
                        //判断是否完成降噪是通过该回调
                        SoldaFenRecorder.getInstance().register(new OnRecorderChangedListener() {
                            // Only the two noise callbacks at the end are used by this job. The
                            // recorder callbacks are left empty.
                            @Override
                            public void flushData(byte[] data, long audioTime, float amplitude) {

                            }

                            @Override
                            public void needSplitFileEncoding(FileType fileType) {

                            }

                            @Override
                            public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {

                            }

                            @Override
                            public void onFileRecordStop(String filepath, long duration) {

                            }

                            @Override
                            public void onDeleteRecordingFile() {

                            }

                            // The listener unregisters itself before completing, so a later noise
                            // job run through the same recorder does not signal this already
                            // finished emitter.
                            @Override
                            public void onRnnoiseProcessWavFileFinish(String processedFilePath) {
                                super.onRnnoiseProcessWavFileFinish(processedFilePath);
                                //移除回调器
                                SoldaFenRecorder.getInstance().unRegister(this);
                                emitter.onComplete();
                            }

                            @Override
                            public void onRnnoiseProcessWavFileError(int error) {
                                // The error code is not passed on. The observer shows the generic
                                // failure toast.
                                super.onRnnoiseProcessWavFileError(error);
                                //移除回调器
                                SoldaFenRecorder.getInstance().unRegister(this);
                                emitter.tryOnError(new Throwable());
                            }
                        });
                    } else {
                        // Metadata removal failed, so noise reduction never starts.
                        emitter.tryOnError(new Throwable());
                    }
                } else {
                    //其他格式（需要先转48000、16位的wav -> 降噪处理 -> 转回原始格式）
                    //记录原始的音频信息
                    int accessSampleRate = viewModel.musicFileInfo.getSampleRate();
                    // The source's sample rate, bit depth and format are captured before
                    // conversion so that the last step can restore them. The bit depth is first
                    // turned into a number by getBitDepthNumByType.
                    int accessBitDepth = AudioEditController.getBitDepthNumByType(viewModel.musicFileInfo.getBitDepth());
                    String accessTargetFormat = viewModel.musicFileInfo.getMimeType();
                    //wav（48000、16）
                    String conversionWavFile = saveFileDir + "_wav_48s_16b.wav";
                    // Any other input is first converted to a 48000 Hz, 16-bit WAV file ending in
                    // "_wav_48s_16b.wav". If that fails, the job errors out at the outer else.
                    if (AudioEditController.convertAudio(sourceFilePath, conversionWavFile, "wav", 48000, 16)) {
                        //RNNoise
                        String rnnoiseWavFile = saveFileDir + "_ai_spare.wav";
                        //移除元信息
                        String conversionRemoveMetaWavFile = saveFileDir + "_remove_meta.wav";
                        // The metadata-free copy ends in "_remove_meta.wav", and the denoised
                        // result is written to the "_ai_spare.wav" file. Neither intermediate is
                        // deleted here; they stay in the edit-spare folder until initView empties
                        // it.
                        if (AudioEditController.removeMetadataAndConvert(conversionWavFile, conversionRemoveMetaWavFile)) {
                            //进行RNNoise降噪
                            SoldaFenRecorder.getInstance().rnnoiseProcessWavFile(conversionRemoveMetaWavFile, rnnoiseWavFile, 0);
                            //判断是否完成降噪是通过该回调
                            SoldaFenRecorder.getInstance().register(new OnRecorderChangedListener() {
                                @Override
                                public void flushData(byte[] data, long audioTime, float amplitude) {

                                }

                                @Override
                                public void needSplitFileEncoding(FileType fileType) {

                                }

                                @Override
                                public void onRecordVolumeDB(boolean isStereo, int playLength, int dbLeft, int dbRight, double db) {

                                }

                                @Override
                                public void onFileRecordStop(String filepath, long duration) {

                                }

                                @Override
                                public void onDeleteRecordingFile() {

                                }

                                @Override
                                public void onRnnoiseProcessWavFileFinish(String processedFilePath) {
                                    // Completion of noise reduction leads to a second conversion
                                    // back to the source format, sample rate and bit depth. Only
                                    // if that succeeds does the job complete.
                                    super.onRnnoiseProcessWavFileFinish(processedFilePath);
                                    //移除回调器
                                    SoldaFenRecorder.getInstance().unRegister(this);
                                    //最后转回原始格式
                                    if (AudioEditController.convertAudio(processedFilePath, saveFilePath, accessTargetFormat, accessSampleRate, accessBitDepth)) {
                                        emitter.onComplete();
                                    } else {
                                        emitter.tryOnError(new Throwable());
                                    }
                                }

                                @Override
                                public void onRnnoiseProcessWavFileError(int error) {
                                    super.onRnnoiseProcessWavFileError(error);
                                    //移除回调器
                                    SoldaFenRecorder.getInstance().unRegister(this);
                                    // Noise reduction failed after the conversions, so the job
                                    // ends with an error.
                                    emitter.tryOnError(new Throwable());
                                }
                            });
                        } else {
                            // Metadata removal on the converted WAV failed.
                            emitter.tryOnError(new Throwable());
                        }
                    } else {
                        // The first conversion to WAV failed.
                        emitter.tryOnError(new Throwable());
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Tracked so that onDestroy can cancel the job.
                    editDisposables.add(d);
                }

                @Override
                public void onNext(Integer integer) {
                }

                @Override
                public void onError(Throwable e) {
                    loadingPopup.dismiss();
                    ToastUtils.showShort(getText(R.string.tips_fail));
                }

                @Override
                public void onComplete() {
                    // Follows the same steps as the volume path's onComplete, except that the new
                    // file info also gets setAiAudioType(1).
                    loadingPopup.dismiss();
                    viewModel.hasEdited = true;
                    binding.toolbarAudioEdit.setRightTextAlpha(1f);
                    //获取当前单位信息，更新文件路径
                    AudioMusicFileInfo newAudioMusicFileInfo = new AudioMusicFileInfo(viewModel.musicFileInfo);
                    newAudioMusicFileInfo.setPath(saveFilePath);
                    newAudioMusicFileInfo.setTitle(newFileName);
                    newAudioMusicFileInfo.setAiAudioType(1);
                    //更新最后修改时间
                    newAudioMusicFileInfo.setTimeStamp(AudioEditController.getFileLastModifiedTime(saveFilePath));

                    //每完成一类操作进行数据存储
                    AudioEditInfo tAudioEditInfo = new AudioEditInfo();
                    // The snapshot rule is the same as for volume: a whole file is replaced as the
                    // total, or the segment at mCurrentItemIndex is replaced in a clone of the
                    // current state.
                    if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                        //没有多段音频，直接作为整体信息
                        tAudioEditInfo.setTotalFileInfo(newAudioMusicFileInfo);
                    } else {
                        AudioEditInfo tClone = viewModel.currentSplitEditInfo.clone();
                        tClone.getEditInfoList().set(mCurrentItemIndex, newAudioMusicFileInfo);
                        tAudioEditInfo = tClone.clone();
                    }

                    //保存编辑记录
                    addEditInfo(tAudioEditInfo);
                    viewModel.currentSplitEditInfo = tAudioEditInfo.clone();

                    //已经完成降噪
                    if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                        //只有一个数据
                        viewModel.musicFileInfo = tAudioEditInfo.getTotalFileInfo();
                    } else {
                        // In segment mode the position is reset and the denoised segment becomes
                        // the current one.
                        currentPlayDuration = 0;
                        viewModel.musicFileInfo = tAudioEditInfo.getEditInfoList().get(mCurrentItemIndex);
                    }
                    setPlayerEventListener();
                }
            });
        });

        // Dragging the waveform's centre line updates the stored position and the label. The
        // player only seeks when the drag ends, in onDragStateChange.
        binding.wvAudioPreview.setOnCenterTimeChangeListener(new WaveformView.OnCenterTimeChangeListener() {
            @Override
            public void onTimeChanged(long timeMs, String formattedTime) {
                currentPlayDuration = (int) timeMs;
                binding.tvPlayed.setText(TimeUtil.formatDuration(timeMs));
            }

            // While playing, the start of a drag pauses the player and drops pending polls, and
            // the end of the drag resumes and seeks. While paused, only the end of the drag seeks;
            // isPlaying stays false.
            @Override
            public void onDragStateChange(boolean isDragging) {
                // 拖拽状态改变时的回调
                if (isPlaying) {
                    //播放状态时
                    if (isDragging) {
                        mHandler.removeCallbacksAndMessages(null);
                        if (ExoPlayerManager.getInstance(AudioEditActivity.this).isPlaying()) {
                            ExoPlayerManager.getInstance(AudioEditActivity.this).pause();
                        }
                    } else {
                        ExoPlayerManager.getInstance(AudioEditActivity.this).resume();
                        ExoPlayerManager.getInstance(AudioEditActivity.this).seekTo(currentPlayDuration);
                    }
                } else {
                    //暂停状态
                    if (!isDragging) {
                        ExoPlayerManager.getInstance(AudioEditActivity.this).seekTo(currentPlayDuration);
                    }
                }
            }
        });
    }

    /**
     * PCM数据处理
     */
    private void handlePcmData() {
        // Loads the PCM list for the current musicFileInfo on an io thread and stores it in the
        // view model. The volume and noise jobs later copy it into their .json files.
        Observable.<Integer>create(emitter -> {
            //1、读取预存储的pcm数据
            viewModel.mPcmDataArrayList = AudioEditController.getPcmDataByLocalJson(viewModel.musicFileInfo);
            //2、根据长度进行数组生成
            if (viewModel.mPcmDataArrayList != null && !viewModel.mPcmDataArrayList.isEmpty()) {
                //确保view绘制完成后
                binding.wvAudioPreview.post(() -> binding.wvAudioPreview.setFinalPcmData(viewModel.mPcmDataArrayList, viewModel.musicFileInfo.getDuration()));
            }

            // Completes even when there is no PCM data, so the labels below are still applied.
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                editDisposables.add(d);
            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Labels are set only after the PCM data has been queued, and both use the
                // duration of the same file.
                binding.wvAudioPreview.post(() -> binding.wvAudioPreview.setLabelList(viewModel.musicFileInfo.getLableList(), viewModel.musicFileInfo.getDuration()));
            }
        });
    }

    /**
     * 跳转回音频文件控制页面（再次重启）
     */
    private void jumpBackToFileActivity() {
        // CLEAR_TOP together with SINGLE_TOP brings an existing file-control activity back and
        // finishes the activities above it in the task, this screen included. EXTRA_NEED_REFRESH
        // asks that screen to reload its list.
        DRouter.build("/nwFiles/AudioFileControlActivity").putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("EXTRA_NEED_REFRESH", true).start();
        // 添加转场动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); // 从左侧进入，右侧滑出
    }

    /**
     * 弹出删除弹窗
     */
    private void showDeleteAudioDialog() {
        // A confirmation dialog in which the second button (control_del) deletes the selected
        // segment and the first one cancels.
        new XPopup.Builder(this).hasShadowBg(true).isViewMode(true) // 启用视图模式
                .navigationBarColor(getResources().getColor(R.color.color_282828, null)).asCustom(new ConfirmDialog(this).setConfirmTitleShow(View.VISIBLE).setConfirmTitle(R.string.audio_tips_title).setConfirmContent(getString(R.string.audio_delete_audio, String.format("%d", 1))).setConfirmTv1(R.string.home_cancel).setConfirmTv2(R.string.control_del).setConfirTv1Color(R.color.color_FF1100).setConfirTv2Color(R.color.color_50transparent).setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
            @Override
            public void OnTwoClick() {
                // Removes the segment at mCurrentItemIndex from a clone of the current state, only
                // if the index is in range, and records the result as a new history entry. For
                // example, deleting index 1 from [A, B, C] leaves [A, C] and selects A.
                playerStop();
                //底层数据集同步后界面刷新
                AudioEditInfo tAudioEditInfo = viewModel.currentSplitEditInfo.clone();
                if (!(tAudioEditInfo.getEditInfoList() == null || tAudioEditInfo.getEditInfoList().isEmpty())) {
                    if (tAudioEditInfo.getEditInfoList().size() > mCurrentItemIndex) {
                        tAudioEditInfo.getEditInfoList().remove(mCurrentItemIndex);
                    }
                }

                addEditInfo(tAudioEditInfo);
                viewModel.currentSplitEditInfo = tAudioEditInfo.clone();

                //多于一段时才可删除
                if (viewModel.currentSplitEditInfo.getEditInfoList().size() > 1) {
                    // Delete stays enabled only while more than one segment is left.
                    binding.llAudioDelete.setAlpha(1f);
                } else {
                    binding.llAudioDelete.setAlpha(0.3f);
                }

                currentPlayDuration = 0;

                ArrayList<AudioEditItem> newItems = new ArrayList<>();

                // Safe to index 0 because the dialog opens only with at least two segments, so at
                // least one remains.
                viewModel.musicFileInfo = tAudioEditInfo.getEditInfoList().get(0);

                ArrayList<AudioMusicFileInfo> temp = viewModel.currentSplitEditInfo.getEditInfoList();
                for (int i = 0; i < temp.size(); i++) {
                    AudioMusicFileInfo musicFileInfo = temp.get(i);
                    AudioEditItem tAudioEditItem = new AudioEditItem(i == 0, "", false, musicFileInfo);
                    newItems.add(tAudioEditItem);
                }

                // Rebuilds the list from the current state, including the hidden-index list, and
                // selects position 0. mCurrentItemIndex is reset to match just below.
                binding.aelvAuido.setData(temp, viewModel.currentSplitEditInfo.getHideIndexList(), 0);

                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
                mCurrentItemIndex = 0;
                //PCM数据处理
                handlePcmData();

                //重新设置音频监听
                setPlayerEventListener();
            }

            @Override
            public void OnOneClick() {
            }
        })).show();
    }

    /**
     * 点击效果
     *
     * @param view
     */
    private void showOnClickEffect(View view) {
        // Dims to 50% and restores full opacity after 300 ms through a Handler on the click's
        // looper.
        view.setAlpha(0.5f);
        new Handler().postDelayed(() -> view.setAlpha(1f), 300);
    }

    /**
     * 扫描分割的文件夹
     */
    private void scanSplitAuidoFile() {
        //执行扫描动作
        musicScanner.scanDirectory(AudioEditController.getInstance().getAudioSpareDir().getPath());

        // 设置扫描完成后的回调
        musicScanner.setOnScanListener(new MusicScanner.OnScanListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int fileCount, AudioMusicFileInfo audioFile) {
            }

            @Override
            public void onFinish(List<AudioMusicFileInfo> audioList) {
                ArrayList<AudioMusicFileInfo> audioFileList = new ArrayList<>();
                //更新列表
                binding.aelvAuido.setData(audioFileList, false);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 撤销后重做或者下一步重做
     */
    public void restartWithOriginalData() {
        // Stops playback first, then rebuilds everything from a clone of the chosen history entry,
        // so changes to the current state never write back into the history.
        playerStop();

        //有多少个单位数据会影响删除按钮的可用性
        AudioEditInfo tAudioEditInfo = editSpareInfoList.get(currentEditSpareIndex).clone();

        //不是空，有可能只有一个，也有可能是多个
        if (!(tAudioEditInfo.getEditInfoList() == null || tAudioEditInfo.getEditInfoList().isEmpty())) {
            //多于一段时才可删除
            if (tAudioEditInfo.getEditInfoList().size() > 1) {
                // The delete button's state follows the restored snapshot: enabled for two or more
                // segments, dimmed otherwise.
                binding.llAudioDelete.setAlpha(1f);
            } else {
                binding.llAudioDelete.setAlpha(0.3f);
            }

            // A restored segment list always starts with its first segment selected.
            mCurrentItemIndex = 0;
            ArrayList<AudioEditItem> newItems = new ArrayList<>();
            viewModel.currentSplitEditInfo = tAudioEditInfo.clone();
            viewModel.musicFileInfo = tAudioEditInfo.getEditInfoList().get(0);
            ArrayList<AudioMusicFileInfo> temp = viewModel.currentSplitEditInfo.getEditInfoList();
            for (int i = 0; i < temp.size(); i++) {
                AudioMusicFileInfo music = temp.get(i);
                AudioEditItem tAudioEditItem = new AudioEditItem(i == 0, "", false, music);
                newItems.add(tAudioEditItem);
            }
            // Uses the same list refresh as after a delete, with position 0 selected.
            binding.aelvAuido.setData(temp, viewModel.currentSplitEditInfo.getHideIndexList(), 0);
        } else {
            //是空，总数为1
            viewModel.musicFileInfo = tAudioEditInfo.getTotalFileInfo();

            ArrayList<AudioMusicFileInfo> newMusicFileInfos = new ArrayList<>();
            newMusicFileInfos.add(viewModel.musicFileInfo);
            // A single file is shown as a one-item list.
            binding.aelvAuido.setData(newMusicFileInfos, true);

            // Delete is dimmed because a single file cannot be removed.
            binding.llAudioDelete.setAlpha(0.3f);
        }
        //PCM数据处理
        handlePcmData();

        //按钮可用性处理
        setAlphaByStatus();

        //时长及进度
        binding.tvPlayed.setText(TimeUtil.formatDuration(0));
        // The played-time label shows 0 because playerStop reset the position.
        binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));

        //重新设置音频监听
        setPlayerEventListener();
    }

    /**
     * 设置按钮可用性
     */
    private void setAlphaByStatus() {
        //处于初始记录时保存按钮置灰
        float firstRightAlpha = currentEditSpareIndex != 0 ? 1 : 0.3f;
        // The save text is enabled everywhere except at index 0. For example, with three entries
        // at index 2, save is 1, next is 0.3 and undo is 1.
        binding.toolbarAudioEdit.setRightTextAlpha(firstRightAlpha);

        //处于最后一条记录时下一步置灰
        float nextAlpha = currentEditSpareIndex != editSpareInfoList.size() - 1 ? 1 : 0.3f;
        // Redo is dimmed at the last entry, where the redo click handler also does nothing.
        binding.ivNext.setAlpha(nextAlpha);

        //处于初始记录时撤销置灰
        float playAlpha = currentEditSpareIndex == 0 ? 0.3f : 1;
        // Undo is dimmed at index 0, where the undo click handler also does nothing.
        binding.ivRevoke.setAlpha(playAlpha);
    }

    /**
     * 添加进编辑信息
     *
     * @param tAudioEditInfo
     */
    public void addEditInfo(AudioEditInfo tAudioEditInfo) {
        //移除当前下标之后的记录
        int needRemoveSize = editSpareInfoList.size() - currentEditSpareIndex - 1;
        // Drops the entries after the current index before adding. For example, with 5 entries at
        // index 2 after two undos, needRemoveSize is 5 - 2 - 1 = 2, so entries 3 and 4 go and the
        // new entry becomes index 3.
        if (needRemoveSize > 0) {
            if (editSpareInfoList.size() >= needRemoveSize) {
                editSpareInfoList.subList(editSpareInfoList.size() - needRemoveSize, editSpareInfoList.size()).clear();
            }
        }

        // The index is raised before adding, so it always points at the entry just stored.
        currentEditSpareIndex++;
        editSpareInfoList.add(tAudioEditInfo);

        // The buttons are refreshed for the new index and size.
        setAlphaByStatus();
    }

    /**
     * 按下虚拟键的返回键
     */
    @Override
    public void onBackPressed() {
        //已编辑时清除缓存文件夹下所有文件
        if (viewModel.hasEdited) {
            // Only after an edit are the spare folder's contents deleted, and the result is
            // logged. The edit-spare folder is not touched here.
            File audioSparkDir = AudioEditController.getInstance().getAudioSpareDir();
            if (audioSparkDir.exists() && audioSparkDir.isDirectory()) {
                Log.d("2025_DELETE", "删除结果: " + (FileUtil.deleteFolderContents(audioSparkDir) ? "成功" : "失败"));
            }
        }

        // Closes the screen without saving anything.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels running jobs before the base class tears the screen down, so no observer touches
        // views after destruction.
        editDisposables.dispose();
        super.onDestroy();
    }

    /**
     * 页面暂停时，停止播放音频
     */
    @Override
    protected void onPause() {
        // Stopping on pause keeps audio from playing after the screen leaves the foreground, and
        // it also resets the position to 0.
        super.onPause();
        playerStop();
    }

    /**
     * 停止播放
     */
    private void playerStop() {
        // Brings playback and its display back to the start: player stopped, play icon shown,
        // label at 0, and the waveform's centre line at ratio 0.
        currentPlayDuration = 0;
        ExoPlayerManager.getInstance(this).stop();
        binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
        binding.tvPlayed.setText(TimeUtil.formatDuration(0));
        binding.wvAudioPreview.setCenterLineXRatio(0, true);

        //播放状态重置
        isPlaying = false;
        // isAudioInit set to true makes the next play press load the file with play instead of
        // resuming, and the pending polls are dropped.
        isAudioInit = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the main looper so that its position polls can update the views directly.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK_AUDIO_CURRENT_DURATION:
                    // Reads the player position and scrolls the waveform and the label to it.
                    currentPlayDuration = (int) ExoPlayerManager.getInstance(AudioEditActivity.this).getCurrentPosition();

                    binding.wvAudioPreview.setWaveScrollX(currentPlayDuration, true);
                    binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));

                    //判断当前是否已经结束
                    if (viewModel.musicFileInfo.getDuration() - currentPlayDuration > 10) {
                        // The poll repeats while more than 10 ms remain. For example, at 4995 ms
                        // of 5000 only 5 ms remain, so playback is stopped instead and the state
                        // is reset as it is after completion.
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                    } else {
                        //播放完成后，处理内容
                        isPlaying = false;
                        isAudioInit = true;
                        ExoPlayerManager.getInstance(AudioEditActivity.this).stop();
                        currentPlayDuration = 0;
                        //播放完成，更改按钮状态
                        binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
                    }
                    break;
            }
        }
    };

    /**
     * 音频剪辑模式请求码 - 用于ActivityForResult的请求识别
     */
    public static final int REQUEST_CODE_CUTOFF = 1;
    /**
     * Request code passed when opening the splice screen, and also the split screen.
     */
    public static final int REQUEST_CODE_SPLICING = 2;
    /**
     * Request code that no shown call uses.
     */
    public static final int REQUEST_CODE_SPLIT = 3;

    /**
     * 处理子页面返回的请求结果
     *
     * @param requestCode 请求标识码
     * @param resultCode  返回码，仅处理 RESULT_OK
     * @param data        返回的Intent，包含编辑后的音频信息
     *                    包含键值：
     *                    - BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO: AudioEditInfo 编辑后的音频信息
     *                    - BUNDLE_HAS_EDITED: boolean 是否进行了编辑操作
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The centre line is reset to the start on every return, whatever the result.
        binding.wvAudioPreview.setCenterLineXRatio(0, true);
        // 检查返回结果是否成功
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK returns are read.
            Bundle bundle = data.getExtras();
            // The flag is set when the sub-page reports an edit. A cancelled or unedited return
            // leaves the current state and history alone.
            if (bundle.getBoolean(BUNDLE_HAS_EDITED, false)) {
                // The screen is marked as edited even if the returned info turns out to be
                // unusable.
                viewModel.hasEdited = true;
                //编辑后的音频信息
                AudioEditInfo tAudioEditInfo = (AudioEditInfo) bundle.getSerializable("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO");

                // The returned info is merged with the current state according to how many parts
                // each side has. If the current state is a single file, the returned info is used
                // as it is.
                if (tAudioEditInfo != null && tAudioEditInfo.getTotalFileInfo() != null) {
                    //每完成一类操作进行数据存储
                    if (viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty()) {
                        //当前没有多段音频，直接使用返回的信息
                    } else {
                        // If the current state has segments and the sub-screen returned one file,
                        // that file replaces the segment at mCurrentItemIndex.
                        if (tAudioEditInfo.getEditInfoList() == null || tAudioEditInfo.getEditInfoList().isEmpty()) {
                            //总数为1 直接替换当前下标的数据
                            AudioEditInfo tClone = viewModel.currentSplitEditInfo.clone();
                            tClone.getEditInfoList().set(mCurrentItemIndex, tAudioEditInfo.getTotalFileInfo());
                            tAudioEditInfo = tClone.clone();
                        } else {
                            //总数大于1，应该循环替换
                            ArrayList<AudioMusicFileInfo> earList = new ArrayList<>();
                            // If both sides have segments, the returned list is spliced in at the
                            // selected position. For example, [A, B, C] with index 1 and a
                            // returned [B1, B2] becomes [A, B1, B2, C].
                            for (int i = 0; i < viewModel.currentSplitEditInfo.getEditInfoList().size(); i++) {
                                if (i == mCurrentItemIndex) {
                                    for (AudioMusicFileInfo tFileInfo : tAudioEditInfo.getEditInfoList()) {
                                        earList.add(tFileInfo);
                                    }
                                    continue;
                                }
                                earList.add(viewModel.currentSplitEditInfo.getEditInfoList().get(i));
                            }
                            // The merged list is set on the current state in place, then cloned to
                            // form the new history entry.
                            viewModel.currentSplitEditInfo.setEditInfoList(earList);
                            tAudioEditInfo = viewModel.currentSplitEditInfo.clone();
                        }
                    }

                    //保存编辑记录
                    addEditInfo(tAudioEditInfo);
                    // The current state becomes a fresh clone of the entry that has just been
                    // recorded.
                    viewModel.currentSplitEditInfo = tAudioEditInfo.clone();

                    // With segments, the list is rebuilt and the first segment is selected, played
                    // from 0 and drawn.
                    if (!(viewModel.currentSplitEditInfo.getEditInfoList() == null || viewModel.currentSplitEditInfo.getEditInfoList().isEmpty())) {
                        //多于一段时才可删除
                        if (viewModel.currentSplitEditInfo.getEditInfoList().size() > 1) {
                            // Delete is enabled only when more than one segment results.
                            binding.llAudioDelete.setAlpha(1f);
                        }
                        currentPlayDuration = 0;

                        ArrayList<AudioEditItem> newItems = new ArrayList<>();

                        viewModel.musicFileInfo = tAudioEditInfo.getEditInfoList().get(0);

                        ArrayList<AudioMusicFileInfo> temp = viewModel.currentSplitEditInfo.getEditInfoList();
                        for (int i = 0; i < temp.size(); i++) {
                            AudioMusicFileInfo musicFileInfo = temp.get(i);
                            AudioEditItem tAudioEditItem = new AudioEditItem(i == 0, "", false, musicFileInfo);
                            newItems.add(tAudioEditItem);
                        }

                        binding.aelvAuido.setData(temp, viewModel.currentSplitEditInfo.getHideIndexList(), 0);

                        binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                        binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
                        mCurrentItemIndex = 0;
                        //PCM数据处理
                        handlePcmData();

                        //重新设置音频监听
                        setPlayerEventListener();
                    } else {
                        // With a single file, that file becomes the current one, the save text is
                        // enabled, and the waveform and a one-item list are refreshed.
                        viewModel.musicFileInfo = tAudioEditInfo.getTotalFileInfo();

                        //更新保存按钮状态
                        binding.toolbarAudioEdit.setRightTextAlpha(1f);

                        binding.tvPlayed.setText(TimeUtil.formatDuration(0));
                        binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));

                        //PCM数据处理(异步处理)
                        handlePcmData();

                        ArrayList<AudioMusicFileInfo> newMusicFileInfos = new ArrayList<>();
                        newMusicFileInfos.add(viewModel.musicFileInfo);
                        binding.aelvAuido.setData(newMusicFileInfos, true);

                        setPlayerEventListener();
                    }
                }
            }
        }
    }

}
