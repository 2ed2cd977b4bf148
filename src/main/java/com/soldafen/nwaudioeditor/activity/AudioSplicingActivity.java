/*
 * An editor screen that splices audio fragments into one ordered list and saves them as a single
 * new file. The starting file comes from the intent extras, and the fragment list comes from the
 * current edit info held by the shared AudioEditController. Inserting a fragment to the left or
 * right of the selected one, or deleting one, records a copy of the list with the controller as a
 * new AudioEditInfo. Undo and redo move the controller's index, and notifyUIByData then rebuilds
 * the list from that entry. Playback of the selected fragment goes through the shared
 * ExoPlayerManager, and a main-thread Handler polls its position. Confirming concatenates every
 * fragment on an io thread and returns the saved file as the activity result.
 */
package com.soldafen.nwaudioeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.RouterCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwaudioeditor.BR;
import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioSplicingBinding;
import com.soldafen.nwaudioeditor.view.AudioEditListView;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwaudioeditor.viewmodel.AudioSplicingViewModel;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.AudioUtils;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The fields below are shared between the click handlers, the view listeners and mHandler, and all
 * of them run on the main thread.
 */
public class AudioSplicingActivity extends BaseActivity<ActivityAudioSplicingBinding, AudioSplicingViewModel> {

    /**
     * Extra key read in initData for the index of the first selected fragment; it defaults to 0
     * when the key is absent.
     */
    public static final String BUNDLE_ITEM_INDEX = "BUNDLE_ITEM_INDEX";
    /**
     * onActivityResult reacts only to this request code, while jumpToSelectFileActivity receives
     * its result through a DRouter callback; both routes end in onActivityBack.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * The what code of the self-reposting position-polling message that mHandler handles.
     */
    public static final int MSG_CHECK_AUDIO_CURRENT_DURATION = 1;


    /**
     * Insertion side values, passed to aelvAuido.addItem and used in onActivityBack to choose the
     * list index for the new fragment.
     */
    public static final int INSERT_LEFT = 0;
    public static final int INSERT_RIGHT = 1;
    // 线程延迟的毫秒数
    public long DELAY_MILLIS = 1;

    //是否是需要初始化播放器
    private boolean isAudioInit = true;
    /**
     * The play state the user asked for, flipped by the play button. A drag pauses the player but
     * leaves this true, so the end of the drag knows to resume.
     */
    private boolean isPlaying = false;

    // 当前时长
    private int currentPlayDuration = 0;

    // 当前编辑的片段
    private int mCurrentItemIndex = 0;

    // 插入音频地方向
    private int insertDirection = INSERT_LEFT;

    /**
     * Built in initData and shown only while the concatenation runs; back presses and outside
     * touches cannot dismiss it.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Holds the concatenation subscription and is disposed in onDestroy, so results are not
     * delivered after the activity is gone.
     */
    private final CompositeDisposable editDisposables = new CompositeDisposable();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_splicing;
    }

    @Override
    public int initVariableId() {
        return com.soldafen.nwaudioeditor.BR.viewModel;
    }


    @Override
    public void initParam() {
        super.initParam();

        // Black status bar with light-content set to false, and the screen is not made fullscreen.
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The loading popup keeps the screen on during a concatenation that can take a while.
        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .keepScreenOn(true)
                .isViewMode(true)
                .asLoading();

        // Everything about the starting fragment comes from the extras; without them this block is
        // skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The same "BUNDLE_MUSIC_FILE_INFO" key is used for selection results and for this
            // activity's own result.
            viewModel.musicFileInfo = (AudioMusicFileInfo) bundle.getSerializable("BUNDLE_MUSIC_FILE_INFO");
            viewModel.startAudioName = viewModel.musicFileInfo.getTitle();
            mCurrentItemIndex = bundle.getInt(BUNDLE_ITEM_INDEX, 0);

            // PCM data for the waveform is read from local JSON; only a non-null, non-empty list
            // is handed to the controller and the waveform view.
            viewModel.musicFileInfo.setPcmDataList(AudioEditController.getPcmDataByLocalJson(viewModel.musicFileInfo));
            if (viewModel.musicFileInfo.getPcmDataList() != null && !viewModel.musicFileInfo.getPcmDataList().isEmpty()) {
                AudioEditController.getInstance().setCurrentInfoPcmData(viewModel.musicFileInfo.getPcmDataList());
                binding.viewAudioEdit.setFinalPcmData(viewModel.musicFileInfo.getPcmDataList(), true, viewModel.musicFileInfo.getDuration());
            }

            // Fixes the output format once; comfirmCurrentFile uses it for both the file extension
            // and the concatenation call.
            viewModel.outputMimeType = viewModel.musicFileInfo.getMimeType();

            // The total-duration label starts with "/" so that it reads as "played/total" next to
            // tvPlayed.
            binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
        }

        initView();
        initOnClickEvent();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Seeds the list from the controller, so the controller must already hold an edit info
        // when this screen opens.
        viewModel.itemFileInfoList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());

        // setAlphaByStatus also calls resetPlayState, so the screen starts stopped at position 0.
        setAlphaByStatus();

        binding.aelvAuido.setEditType(1);
        binding.aelvAuido.setEditListEventListener(new AudioEditListView.EditListEventListener() {
            @Override
            public void onCenterRatioChange(float ratio, int itemIndex) {
                // Converts the list's center ratio into milliseconds of the selected fragment; for
                // example, a ratio of 0.25 on a 200000 ms fragment gives 50000 ms.
                currentPlayDuration = (int) (ratio * viewModel.musicFileInfo.getDuration());
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
            }

            @Override
            public void onStartTrackingTouch(int itemIndex) {
                // While playing, a touch stops polling and pauses the player but keeps isPlaying
                // true, so onStopTrackingTouch can resume.
                if (isPlaying) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (ExoPlayerManager.getInstance(AudioSplicingActivity.this).isPlaying()) {
                        ExoPlayerManager.getInstance(AudioSplicingActivity.this).pause();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(int itemIndex) {
                if (isPlaying) {
                    // Resumes, then seeks to the position that onCenterRatioChange kept updating
                    // during the drag, and restarts polling.
                    ExoPlayerManager.getInstance(AudioSplicingActivity.this).resume();
                    ExoPlayerManager.getInstance(AudioSplicingActivity.this).seekTo(currentPlayDuration);

                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                }
            }

            @Override
            public void onItemClick(int itemIndex) {
                // Tapping the selected fragment again does nothing. Another fragment first stops
                // playback, which zeroes currentPlayDuration, so the played label shows 0 before
                // the waveform is swapped.
                if (itemIndex != mCurrentItemIndex) {
                    playerStop();

                    mCurrentItemIndex = itemIndex;
                    viewModel.musicFileInfo = viewModel.itemFileInfoList.get(itemIndex);
                    binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                    binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
                    binding.viewAudioEdit.resetFinalPcmData(AudioEditController.getPcmDataByLocalJson(viewModel.musicFileInfo), true, viewModel.musicFileInfo.getDuration());
                }
            }
        });

        setPlayerEventListener();
    }

    private void setPlayerEventListener() {
        // Only completion matters here; the other player events are ignored.
        ExoPlayerManager.getInstance(this).setPlayerEventListener(new ExoPlayerManager.PlayerEventListener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onPositionChanged(long currentMs, long durationMs) {

            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onPlaybackCompleted() {
                // At the end of the track, the player is stopped and the next play press loads the
                // file again from the start.
                playerStop();
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initOnClickEvent() {
        // Left closes the screen without a result; right saves the spliced file.
        binding.toolbarAudioSplicing.setLeftClickListener(v -> {
            finish();
        }).setRightClickListener(v -> {
            comfirmCurrentFile();
        });

        binding.ivRevoke.setOnClickListener(v -> {
            // Undo moves the controller one entry back, and the list, waveform and buttons are
            // rebuilt from that entry.
            if (AudioEditController.getInstance().isRevokeStepAble()) {
                AudioEditController.getInstance().fileIndexReduction();
                notifyUIByData();
            }
        });

        binding.ivNext.setOnClickListener(v -> {
            if (AudioEditController.getInstance().isNextStepAble()) {
                AudioEditController.getInstance().fileIndexIncrement();
                notifyUIByData();

            }
        });

        binding.ivPlayPause.setOnClickListener(v -> {

            // The first play after a reset loads the file with play(); later presses resume. Both
            // seek to currentPlayDuration so that a position picked while paused is honoured, and
            // polling starts 50 ms later.
            isPlaying = !isPlaying;

            if (isPlaying) {
                if (isAudioInit) {
                    isAudioInit = false;
                    ExoPlayerManager.getInstance(this).play(viewModel.musicFileInfo);
                } else {
                    ExoPlayerManager.getInstance(this).resume();
                }
                ExoPlayerManager.getInstance(this).seekTo(currentPlayDuration);
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, 50);
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_pause);
            } else {
                ExoPlayerManager.getInstance(this).pause();
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);

                // Removing the pending poll stops the loop, so the label stays at the paused
                // position.
                mHandler.removeCallbacksAndMessages(null);
            }

        });

        binding.viewAudioEdit.setAudioEditViewTouchListener(new AudioEditView.AudioEditViewTouchListener() {
            @Override
            public void onCenterRatioChange(float playedRatio) {
            }

            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch() {
                // A waveform touch can change what undo allows, so the revoke button's alpha is
                // refreshed.
                binding.ivRevoke.setAlpha(AudioEditController.getInstance().isRevokeStepAble() ? 1.0f : 0.3f);
            }

            @Override
            public void onLeftRightRatioChange(float leftRatio, float rightRatio, int position) {
            }

        });

        binding.viewAudioEdit.setOnCenterTimeChangeListener(new WaveformView.OnCenterTimeChangeListener() {
            @Override
            public void onTimeChanged(long currentTime, String timeText) {
                // Seeks and updates the label whether or not playback is running, so play later
                // starts from here.
                currentPlayDuration = (int) currentTime;
                ExoPlayerManager.getInstance(AudioSplicingActivity.this).seekTo(currentPlayDuration);
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
            }

            @Override
            public void onDragStateChange(boolean isDragging) {
                // The same pause-and-resume pattern as the list drag: polling and the player stop
                // while dragging and restart after it.
                if (isPlaying) {
                    if (isDragging) {
                        mHandler.removeCallbacksAndMessages(null);
                        if (ExoPlayerManager.getInstance(AudioSplicingActivity.this).isPlaying()) {
                            ExoPlayerManager.getInstance(AudioSplicingActivity.this).pause();
                        }
                    } else {
                        ExoPlayerManager.getInstance(AudioSplicingActivity.this).resume();
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                    }
                }
            }
        });

        binding.llLeftSplicing.setOnClickListener(v -> {
            // Stored in a field because the selection result arrives asynchronously and
            // onActivityBack reads it then.
            insertDirection = INSERT_LEFT;
            jumpToSelectFileActivity();
        });

        binding.llRightSplicing.setOnClickListener(v -> {
            insertDirection = INSERT_RIGHT;
            jumpToSelectFileActivity();
        });

        binding.llAudioDelete.setOnClickListener(v -> {
            // Deletion needs at least two fragments, so the list never becomes empty; the delete
            // button is dimmed to match.
            if (viewModel.itemFileInfoList.size() > 1) {
                // Only a return value other than -1 updates the list and the history.
                int changeIndex = binding.aelvAuido.deleteItem();
                resetPlayState();
                if (changeIndex != -1) {
                    // After the selected fragment is removed, selection moves to the first one;
                    // for example, with [A,B,C] and index 1, B is removed and A becomes selected
                    // from [A,C].
                    viewModel.itemFileInfoList.remove(mCurrentItemIndex);
                    mCurrentItemIndex = 0;
                    viewModel.musicFileInfo = viewModel.itemFileInfoList.get(mCurrentItemIndex);
                    binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));

                    binding.viewAudioEdit.resetFinalPcmData(AudioEditController.getPcmDataByLocalJson(viewModel.itemFileInfoList.get(mCurrentItemIndex)), true, viewModel.itemFileInfoList.get(mCurrentItemIndex).getDuration());

                    // Records a fresh ArrayList, so later edits to itemFileInfoList do not change
                    // the recorded entry.
                    ArrayList<AudioMusicFileInfo> allAudioList = new ArrayList<>();
                    allAudioList.addAll(viewModel.itemFileInfoList);
                    AudioEditInfo audioEditInfo = new AudioEditInfo(allAudioList.get(mCurrentItemIndex),allAudioList);
                    AudioEditController.getInstance().addEditInfo(audioEditInfo);
                    setAlphaByStatus();
                }
            }
        });
    }

    /**
     * 确认保存本文件
     */
    private void comfirmCurrentFile() {
        // Index 0 means nothing has been edited yet, so there is nothing to save; the toolbar's
        // right icon is dimmed in that state.
        if (AudioEditController.getInstance().getCurrentFileIndex() == 0) return;

        // The name is the initial name plus "_spare_" plus the index plus one; at index 2 this
        // ends in "_spare_3".
        String spareName = AudioEditController.getInstance().getAudioInitName()
                + "_spare_"
                + (AudioEditController.getInstance().getCurrentFileIndex() + 1);

        File parentFile = AudioEditController.getInstance().getAudioSpareDir();
        // If the spare directory cannot be created, a toast shows the path and the save stops
        // before any work starts.
        if (!parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                ToastUtils.showShort("拼接失败" + parentFile.getAbsolutePath());
                return;
            }
        }

        // The extension comes from the output MIME type, so the file name matches the concatenated
        // format.
        String outputPath = parentFile.getPath() + File.separator + spareName + AudioEditController.getOutputExtension(viewModel.outputMimeType);
        ArrayList<String> inputList = new ArrayList<>();
        ArrayList pcmList = new ArrayList<>();
        // Durations and PCM data are collected in the list's order, the same order as the inputs
        // to the concatenation.
        long finalTotalDuration = 0;
        // The output follows list order. Durations are summed and PCM lists appended in that same
        // order, and a fragment without a PCM list adds no PCM data.
        for (AudioMusicFileInfo bean : viewModel.itemFileInfoList) {
            finalTotalDuration += bean.getDuration();
            inputList.add(bean.getPath());
            if (bean.getPcmDataList() != null) {
                pcmList.addAll(bean.getPcmDataList());
            }
        }

        // The popup is shown and playback reset before the background work starts, so the player
        // is idle during concatenation.
        loadingPopup.show();
        resetPlayState();

        // An effectively final copy so the observer can capture the total.
        long finalTotalDuration1 = finalTotalDuration;
        // Runs the concatenation on an io thread and delivers the result on the main thread;
        // success emits one value and failure emits an error.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    // The concatenation also receives the initial file's path and the output MIME
                    // type along with the ordered inputs.
                    if (AudioEditController.smartConcatAudios(inputList, outputPath, AudioEditController.getInstance().getAudioInitFileInfo().getPath(), viewModel.outputMimeType)) {
                        emitter.onNext(1);
                    } else {
                        emitter.tryOnError(new Throwable());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can dispose of the subscription.
                        editDisposables.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Describes the output with the appended PCM data and summed duration, so
                        // no waveform needs to be read back. moveSpareToMusic then relocates the
                        // file, and a null result leaves the screen open with only the popup
                        // dismissed.
                        AudioMusicFileInfo audioMusicFileInfo = new AudioMusicFileInfo();
                        audioMusicFileInfo.setPath(outputPath);
                        audioMusicFileInfo.setPcmDataList(pcmList);
                        audioMusicFileInfo.setDuration(finalTotalDuration1);

                        AudioMusicFileInfo spareMovedMusicFileInfo =
                                AudioUtils.moveSpareToMusic(
                                        AudioSplicingActivity.this,
                                        audioMusicFileInfo,
                                        AudioEditController.getInstance().getAudioInitFileInfo(),
                                        AudioEditController.getEditSpareMaxNumber(AudioEditController.getInstance().getAudioInitName() + "_EditSpare"),
                                        -1,
                                        false
                                );

                        loadingPopup.dismiss();

                        if (spareMovedMusicFileInfo != null) {
                            finishByResult(spareMovedMusicFileInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including the empty Throwable from the emitter, ends in a
                        // generic failure toast.
                        loadingPopup.dismiss();
                        ToastUtils.showShort(getText(R.string.tips_fail));
                    }

                    @Override
                    public void onComplete() {
                        loadingPopup.dismiss();
                        DRouter.build("/nwFiles/AudioFileControlActivity")
                                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("EXTRA_NEED_REFRESH", true)
                                .start();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });

    }

    /**
     * 根据索引更新UI
     */
    private void notifyUIByData() {
        // Undo and redo both select the first fragment and reset playback, which zeroes the
        // position before the played label is written.
        mCurrentItemIndex = 0;

        resetPlayState();

        viewModel.itemFileInfoList.clear();
        // Clear then addAll, so the viewmodel's list object stays the same while its contents
        // become the controller's current entry.
        viewModel.itemFileInfoList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());

        viewModel.musicFileInfo = viewModel.itemFileInfoList.get(mCurrentItemIndex);
        binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
        binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
        binding.viewAudioEdit.resetFinalPcmData(AudioEditController.getPcmDataByLocalJson(viewModel.musicFileInfo), true, viewModel.musicFileInfo.getDuration());

        binding.aelvAuido.setData(viewModel.itemFileInfoList, false);
        setAlphaByStatus();
    }

    /**
     * 跳转到选择音频文件界面
     */
    private void jumpToSelectFileActivity() {
        // Opens the file screen in selection mode, type 1, and receives the choice through the
        // callback.
        DRouter.build("/nwFiles/AudioFileControlActivity")
                .putExtra("BUNDLE_ACTIVITY_TYPE", 1)
                .start(this, new RouterCallback.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            // onActivityBack ignores a null selection.
                            AudioMusicFileInfo audioMusicFileInfo = (AudioMusicFileInfo) data.getExtras().getSerializable("BUNDLE_MUSIC_FILE_INFO");
                            onActivityBack(audioMusicFileInfo);
                        }
                    }
                });
    }

    /**
     * 根据按钮状态设置透明度
     */
    private void setAlphaByStatus() {
        // Every status refresh stops playback first, so each list change leaves the player stopped
        // at 0.
        resetPlayState();

        // 1.0 marks an enabled button and 0.3 a disabled one. The right icon and the delete button
        // use the same conditions that comfirmCurrentFile and the delete handler check.
        binding.ivNext.setAlpha(AudioEditController.getInstance().isNextStepAble() ? 1.0f : 0.3f);
        binding.ivRevoke.setAlpha(AudioEditController.getInstance().isRevokeStepAble() ? 1.0f : 0.3f);

        binding.toolbarAudioSplicing.setRightIconAlpha(AudioEditController.getInstance().getCurrentFileIndex() == 0 ? 0.3f : 1.0f);
        binding.llAudioDelete.setAlpha(viewModel.itemFileInfoList.size() <= 1 ? 0.3f : 1.0f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Covers selections started with REQUEST_CODE through the standard result path; the
        // handling is the same as in the DRouter callback.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                AudioMusicFileInfo audioMusicFileInfo = (AudioMusicFileInfo) data.getExtras().getSerializable("BUNDLE_MUSIC_FILE_INFO");
                onActivityBack(audioMusicFileInfo);
            }
        }
    }

    /**
     * 选择文件界面返回
     */
    private void onActivityBack(AudioMusicFileInfo audioMusicFileInfo) {
        if (audioMusicFileInfo != null) {
            resetPlayState();

            // PCM data is loaded before insertion so that comfirmCurrentFile can append it for the
            // new fragment.
            audioMusicFileInfo.setPcmDataList(AudioEditController.getPcmDataByLocalJson(audioMusicFileInfo));
            binding.aelvAuido.addItem(insertDirection, audioMusicFileInfo);

            // Left inserts at the current index and moves the index up so it still points to the
            // same fragment; for example, [A,B] with index 1 becomes [A,X,B] with index 2. Right
            // inserts at index+1 and leaves the index unchanged.
            if (insertDirection == INSERT_LEFT) {
                viewModel.itemFileInfoList.add(mCurrentItemIndex, audioMusicFileInfo);
                mCurrentItemIndex++;
            } else {
                viewModel.itemFileInfoList.add(mCurrentItemIndex + 1, audioMusicFileInfo);
            }
            ArrayList<AudioMusicFileInfo> allAudioList = new ArrayList<>();
            allAudioList.addAll(viewModel.itemFileInfoList);
            // Each insert records the current fragment together with a copy of the full list.
            AudioEditInfo audioEditInfo = new AudioEditInfo(viewModel.musicFileInfo,allAudioList);
            AudioEditController.getInstance().addEditInfo(audioEditInfo);
            setAlphaByStatus();
        }
    }

    /**
     * 重置播放状态
     */
    private void resetPlayState() {
        // Unlike playerStop, this only calls stop() when isPlaying is set; both clear the position
        // and flags and cancel polling.
        currentPlayDuration = 0;

        if (isPlaying) {
            ExoPlayerManager.getInstance(this).stop();
        }

        isPlaying = false;
        isAudioInit = true;
        binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Main-looper poller. Each message reads the player position, scrolls the waveform and updates
     * the label, then reposts itself after DELAY_MILLIS. It stops within 10 ms of the end; for
     * example, a duration of 30000 and a position of 29995 leave 5, which resets playback.
     * removeCallbacksAndMessages(null) anywhere breaks the loop.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case MSG_CHECK_AUDIO_CURRENT_DURATION:
                    currentPlayDuration = (int)ExoPlayerManager.getInstance(AudioSplicingActivity.this).getCurrentPosition();
                    binding.viewAudioEdit.setWaveScrollX(currentPlayDuration, true);

                    long currentRestDuration = viewModel.musicFileInfo.getDuration() - currentPlayDuration;

                    binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));

                    if (currentRestDuration > 10) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                    } else {
                        resetPlayState();
                    }
                    break;
            }

        }
    };


    @Override
    protected void onDestroy() {
        // Disposes of the pending concatenation, then calls restart on the shared controller
        // before the superclass teardown.
        editDisposables.dispose();
        AudioEditController.getInstance().restart();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground stops playback and resets the position, so returning always
        // starts a fresh play.
        super.onPause();

        playerStop();
    }

    @Override
    public void onBackPressed() {
        // Back stops playback and finishes without setting a result, just like the toolbar's left
        // button.
        playerStop();
        finish();
    }

    private void playerStop() {
        currentPlayDuration = 0;
        ExoPlayerManager.getInstance(this).stop();
        binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
        isPlaying = false;
        isAudioInit = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 执行完毕后返回结果并关闭页面
     *
     * @param muilSpareInfo 本次修改的片段
     */
    private void finishByResult(AudioMusicFileInfo muilSpareInfo) {
        // The moved file is returned both directly and as the total file info inside an
        // AudioEditInfo, together with an edited flag; viewModel.finish then closes the screen.
        Intent intent = new Intent();

        intent.putExtra("BUNDLE_MUSIC_FILE_INFO", muilSpareInfo);

        AudioEditInfo audioEditInfo = new AudioEditInfo();
        audioEditInfo.setTotalFileInfo(muilSpareInfo);
        intent.putExtra("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO", audioEditInfo);

        intent.putExtra("BUNDLE_HAS_EDITED", true);

        setResult(RESULT_OK, intent);
        viewModel.finish();
    }
}
