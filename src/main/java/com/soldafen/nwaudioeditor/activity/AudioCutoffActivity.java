/*
 * Hosts a screen for trimming or cutting a segment out of one audio file, with undo and redo
 * across the resulting versions and a save action that returns the chosen version to the caller.
 * initData loads the file passed in the intent, draws its PCM waveform in a large edit view and a
 * screen-wide thumbnail, and wires all listeners. Moving the selection handles in either view
 * mirrors the ratios into the other view and into viewModel.leftRightRatio. Cut and delete run on
 * an io thread and write a numbered spare file. On success they record an AudioEditInfo in the
 * AudioEditController singleton and reload every view through restartWithOriginalData. Playback
 * position is shared through currentPlayDuration, which player callbacks, waveform drags and
 * playerStop all write.
 */
package com.soldafen.nwaudioeditor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwaudioeditor.BR;
import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.adapter.AudioTimeViewAdapter;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioCutoffBinding;
import com.soldafen.nwaudioeditor.view.AudioEditListView;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwaudioeditor.viewmodel.AudioCutoffViewModel;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.AudioUtils;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.TimeUtil;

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

public class AudioCutoffActivity extends BaseActivity<ActivityAudioCutoffBinding, AudioCutoffViewModel> {
    /**
     * Handler message codes: the first has no work in handleMessage, the second clears
     * isEditViewDragging.
     */
    public static final int MSG_CHECK_AUDIO_CURRENT_DURATION = 1;
    public static final int MSG_CHECK_EDIT_IS_DRAGGING = 2;
    public long DELAY_MILLIS = 1;
    private LoadingPopupView loadingPopup;
    /**
     * True while the player holds no prepared media for the current file, so the next play press
     * must load it instead of resuming; playerStop sets it back to true.
     */
    private boolean isAudioInit = true;
    private boolean isPlaying = false;
    /**
     * Playback or cursor position in milliseconds, written by player ticks and waveform drags and
     * read when seeking; playerStop resets it to 0.
     */
    private long currentPlayDuration = 0;
    private AudioTimeViewAdapter timeViewAdapter;
    /**
     * Set when a thumbnail handle moves and cleared by a delayed handler message, so player ticks
     * stop scrolling the waveform during a drag.
     */
    private boolean isEditViewDragging = false;
    /**
     * Holds the subscriptions of running cut and delete jobs so onDestroy can dispose them before
     * the views go away.
     */
    private final CompositeDisposable editDisposables = new CompositeDisposable();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_cutoff;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black, false);
        setFullScreen(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        // Modal loading popup that back press and outside taps cannot dismiss, shown while an edit
        // job runs.
        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .keepScreenOn(true)
                .isViewMode(true)
                .asLoading();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.musicFileInfo = (AudioMusicFileInfo) extras.getSerializable("BUNDLE_MUSIC_FILE_INFO");
            viewModel.startAudioName = viewModel.musicFileInfo.getTitle();
            // PCM peak data comes from a locally stored JSON for this file; when the list is null
            // or empty both waveform views stay unset.
            viewModel.musicFileInfo.setPcmDataList(AudioEditController.getPcmDataByLocalJson(viewModel.musicFileInfo));
            if (viewModel.musicFileInfo.getPcmDataList() != null && !viewModel.musicFileInfo.getPcmDataList().isEmpty()) {
                AudioEditController.getInstance().setCurrentInfoPcmData(viewModel.musicFileInfo.getPcmDataList());
                binding.viewAudioEdit.setFinalPcmData(
                        viewModel.musicFileInfo.getPcmDataList(),
                        true,
                        viewModel.musicFileInfo.getDuration()
                );
                // The thumbnail spans the screen width minus 60 dp, and its PCM list is
                // downsampled to that pixel width.
                float realAudioViewWidth = XPopupUtils.getScreenWidth(this) - XPopupUtils.dp2px(this, 60);
                binding.audioThumbnail.setFinalPcmData(
                        AudioEditController.getThumbnailPcmData(viewModel.musicFileInfo.getPcmDataList(),
                                realAudioViewWidth), true,
                        viewModel.musicFileInfo.getDuration(),
                        realAudioViewWidth);
            }
            binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
        }
        // Undo and redo icons are dimmed to 0.3 when the controller reports the step is
        // unavailable; save, cut and delete start dimmed until there is an edit or a selection.
        binding.ivNext.setAlpha(AudioEditController.getInstance().isNextStepAble() ? 1.0f : 0.3f);
        binding.ivRevoke.setAlpha(AudioEditController.getInstance().isRevokeStepAble() ? 1.0f : 0.3f);
        binding.toolbarAudioCutoff.setRightIconAlpha(0.3f);
        binding.llAudioCutoff.setAlpha(0.3f);
        binding.llAudioDelete.setAlpha(0.3f);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvTimeView.setLayoutManager(linearLayoutManager);
        timeViewAdapter = new AudioTimeViewAdapter(this, new ArrayList<>(), 0);
        binding.rvTimeView.setAdapter(timeViewAdapter);
        // Must run after the adapter is created, since it pushes the ruler labels into
        // timeViewAdapter.
        setTimeItemWidth();
        initOnClickEvent();
        setPlayerEventListener();
    }

    /**
     * Registers the position and completion callbacks on the shared player.
     * restartWithOriginalData calls it again after each reload.
     */
    private void setPlayerEventListener() {
        ExoPlayerManager.getInstance(this).setPlayerEventListener(new ExoPlayerManager.PlayerEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPositionChanged(long currentPosition, long duration) {
                // The position is stored even during a drag, but the waveform scroll and the
                // played label are left alone then. A clear of the drag flag is posted 50 ms
                // later, so ticks move the waveform again once the handles are idle.
                currentPlayDuration = currentPosition;
                if (!isEditViewDragging) {
                    binding.viewAudioEdit.setWaveScrollX(currentPlayDuration, true);
                    binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_EDIT_IS_DRAGGING, 50);
                }
            }

            @Override
            public void onPlaybackCompleted() {
                // Completion resets the position to 0 and the button to its play icon, so the next
                // press starts the file over from the beginning.
                playerStop();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void initOnClickEvent() {
        // Save: with current file index 0 there is no edit to keep, so the press does nothing.
        // Otherwise the spare directory is cleared with the current title passed to the delete
        // helper. The selected version is moved into the music store, and the screen finishes with
        // it as the result.
        binding.toolbarAudioCutoff.setLeftClickListener(v -> onBackPressed()).
                setRightClickListener(v -> {
                    if (AudioEditController.getInstance().getCurrentFileIndex() == 0) {
                        return;
                    }
                    File spareDir = AudioEditController.getInstance().getAudioSpareDir();
                    if (spareDir.exists() && spareDir.isDirectory()) {
                        boolean success = FileUtil.deleteFolderContents(spareDir,
                                AudioEditController.getInstance().getCurrentFileInfo().getTitle());
                        // Logs whether clearing the spare directory succeeded.
                        Log.d("2025_DELETE", "删除结果: " + (success ? "成功" : "失败"));
                    }
                    AudioMusicFileInfo moveFileInfo = AudioUtils.moveSpareToMusic(
                            this,
                            viewModel.musicFileInfo,
                            AudioEditController.getInstance().getAudioInitFileInfo(),
                            AudioEditController.getEditSpareMaxNumber(
                                    AudioEditController.getInstance().getAudioInitName() + "_EditSpare"
                            ), -1, false
                    );
                    if (moveFileInfo != null) {
                        finishByResult(moveFileInfo);
                    }
                });
        // Undo and redo move the controller's file index and reload the screen with the file at
        // the new index; presses are ignored when the step is unavailable.
        binding.ivRevoke.setOnClickListener(v -> {
            if (AudioEditController.getInstance().isRevokeStepAble()) {
                AudioMusicFileInfo musicFileInfo = AudioEditController.getInstance().fileIndexReduction();
                restartWithOriginalData(musicFileInfo);
            }
        });
        binding.ivNext.setOnClickListener(v -> {
            if (AudioEditController.getInstance().isNextStepAble()) {
                AudioMusicFileInfo musicFileInfo = AudioEditController.getInstance().fileIndexIncrement();
                restartWithOriginalData(musicFileInfo);
            }
        });
        // Toggles playback. The first play after a stop loads the file, and later presses resume
        // it. Seeking to currentPlayDuration afterwards starts playback at the waveform cursor
        // instead of where the player last stopped.
        binding.ivPlayPause.setOnClickListener(v -> {
            isPlaying = !isPlaying;
            if (isPlaying) {
                if (isAudioInit) {
                    isAudioInit = false;
                    ExoPlayerManager.getInstance(this).play(viewModel.musicFileInfo);
                } else {
                    ExoPlayerManager.getInstance(this).resume();
                }
                ExoPlayerManager.getInstance(this).seekTo(currentPlayDuration);
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_pause);
            } else {
                ExoPlayerManager.getInstance(this).pause();
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
            }
        });
        binding.viewAudioEdit.setAudioEditViewTouchListener(new AudioEditView.AudioEditViewTouchListener() {
            @Override
            public void onLeftRightRatioChange(float leftEditRatio, float rightEditRatio, int type) {
                // Ratio of the whole track that one second covers, e.g. 1000 / 20000 ms = 0.05. A
                // selection from 0.40 to 0.44 spans 0.04 ≤ 0.05, so cut and delete stay dimmed,
                // and the full range 0 to 1 dims them as well.
                float minCutTime = (float) 1000 / Float.valueOf(viewModel.musicFileInfo.getDuration());
                viewModel.leftRightRatio[0] = leftEditRatio;
                viewModel.leftRightRatio[1] = rightEditRatio;
                binding.audioThumbnail.setLeftRightScreenX(leftEditRatio, rightEditRatio, type);
                if ((leftEditRatio == 0 && rightEditRatio == 1f) || (rightEditRatio - leftEditRatio <= minCutTime)) {
                    binding.llAudioCutoff.setAlpha(0.3f);
                    binding.llAudioDelete.setAlpha(0.3f);
                } else {
                    binding.llAudioCutoff.setAlpha(1.0f);
                    binding.llAudioDelete.setAlpha(1.0f);
                }
            }

            @Override
            public void onCenterRatioChange(float ratio) {

            }

            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch() {

            }
        });
        binding.audioThumbnail.setAudioEditViewTouchListener(new AudioEditView.AudioEditViewTouchListener() {
            @Override
            public void onLeftRightRatioChange(float leftEditRatio, float rightEditRatio, int type) {
                isEditViewDragging = true;
                float minCutTime = (float) 1000 / Float.valueOf(viewModel.musicFileInfo.getDuration());
                viewModel.leftRightRatio[0] = leftEditRatio;
                viewModel.leftRightRatio[1] = rightEditRatio;
                binding.viewAudioEdit.setLeftRightScreenX(leftEditRatio, rightEditRatio, type);
                if ((leftEditRatio == 0 && rightEditRatio == 1f) || (rightEditRatio - leftEditRatio <= minCutTime)) {
                    binding.llAudioCutoff.setAlpha(0.3f);
                    binding.llAudioDelete.setAlpha(0.3f);
                } else {
                    binding.llAudioCutoff.setAlpha(1.0f);
                    binding.llAudioDelete.setAlpha(1.0f);
                }
            }

            @Override
            public void onCenterRatioChange(float ratio) {
                // Only the played-time label is refreshed here; the position itself is not changed
                // by this callback.
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
            }

            @Override
            public void onStartTrackingTouch() {

            }

            @Override
            public void onStopTrackingTouch() {
                // Forwards the end of a thumbnail drag so the large view can finish its own drag
                // handling.
                binding.viewAudioEdit.onStopTrackingTouch();
            }
        });
        binding.viewAudioEdit.setOnCenterTimeChangeListener(new WaveformView.OnCenterTimeChangeListener() {
            // Centre-line time from scrolling the waveform becomes the shared position and the
            // played label.
            @Override
            public void onTimeChanged(long timeInMs, String timeText) {
                currentPlayDuration = (int) timeInMs;
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
            }

            @Override
            public void onDragStateChange(boolean dragging) {
                // While playing, a drag start cancels all pending handler messages, including a
                // queued drag-flag clear, and pauses the player. On release it resumes and seeks
                // to the dragged time. When stopped, only the seek on release is done.
                if (isPlaying) {
                    if (dragging) {
                        mHandler.removeCallbacksAndMessages(null);
                        if (ExoPlayerManager.getInstance(AudioCutoffActivity.this).isPlaying()) {
                            ExoPlayerManager.getInstance(AudioCutoffActivity.this).pause();
                        }
                    } else {
                        ExoPlayerManager.getInstance(AudioCutoffActivity.this).resume();
                        ExoPlayerManager.getInstance(AudioCutoffActivity.this).seekTo(currentPlayDuration);
                    }
                } else {
                    if (!dragging) {
                        ExoPlayerManager.getInstance(AudioCutoffActivity.this).seekTo(currentPlayDuration);
                    }
                }
            }
        });
        binding.audioThumbnail.setOnClickListener(v -> {
        });
        binding.llAudioCutoff.setOnClickListener(v -> {
            // Keeps only the selected range. The full track or a span of one second or less is
            // ignored here, even if the button was tapped while dimmed.
            long startTime = binding.viewAudioEdit.getEditStartDuration();
            long endTime = binding.viewAudioEdit.getEditEndDuration();
            if (startTime == 0 && endTime == viewModel.musicFileInfo.getDuration())
                return;
            if (endTime - startTime <= 1000) {
                return;
            }
            // Output names count up from the current index, e.g. init name "song" at index 2 gives
            // "song_spare_3" plus an extension chosen from the mime type.
            String audioName = AudioEditController.getInstance().getAudioInitName() + "_spare_" + (AudioEditController.getInstance().getCurrentFileIndex() + 1);
            File outDir = AudioEditController.getInstance().getAudioSpareDir();
            // The spare directory is created on demand; if it is missing and cannot be made, a
            // toast with its path is shown and nothing runs.
            if (!outDir.exists() && !outDir.mkdirs()) {
                ToastUtils.showShort("裁剪失败" + outDir.getAbsolutePath());
                return;
            }
            String audioFilePath = outDir.getPath() + File.separator + audioName + AudioEditController.getOutputExtension(viewModel.musicFileInfo.getMimeType());
            loadingPopup.show();
            // Playback is stopped before the source file is read on the io thread, which also
            // resets the position and clears handler messages.
            playerStop();
            // The job emits no items: it completes when trimAudio returns true and fails
            // otherwise. tryOnError drops the error instead of routing it to the global handler if
            // the subscription was already disposed.
            Observable.<Integer>create(emitter -> {
                        boolean isTrimSuccess = AudioEditController.trimAudio(viewModel.musicFileInfo.getPath(), audioFilePath, startTime, endTime);
                        if (isTrimSuccess) {
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new Throwable());
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            editDisposables.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Integer audioType) {

                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            loadingPopup.dismiss();
                            ToastUtils.showShort(getText(R.string.tips_fail));
                        }

                        @Override
                        public void onComplete() {
                            loadingPopup.dismiss();
                            // The trimmed file's duration is end minus start, and its format
                            // fields are copied from the source before readMetadata fills in the
                            // rest.
                            AudioMusicFileInfo musicFileInfo = new AudioMusicFileInfo();
                            musicFileInfo.setTitle(audioName);
                            musicFileInfo.setPath(audioFilePath);
                            musicFileInfo.setDuration(endTime - startTime);
                            musicFileInfo.setSampleRate(viewModel.musicFileInfo.getSampleRate());
                            musicFileInfo.setBitDepth(viewModel.musicFileInfo.getBitDepth());
                            musicFileInfo.setRecordEquipment(viewModel.musicFileInfo.getRecordEquipment());
                            musicFileInfo.setChannelMode(viewModel.musicFileInfo.getChannelMode());
                            musicFileInfo.setMimeType(viewModel.musicFileInfo.getMimeType());
                            AudioMusicFileInfo finalFileInfo = AudioEditController.readMetadata(musicFileInfo);
                            // The new waveform is sliced from the existing PCM list with the
                            // selection ratios clamped to the range 0 to 1, so no new decode is
                            // needed.
                            ArrayList<AudioPcmData> pcmArray = AudioEditController.sliceArray(viewModel.musicFileInfo.getPcmDataList(),
                                    Math.max(0, viewModel.leftRightRatio[0]), Math.min(1, viewModel.leftRightRatio[1]));
                            finalFileInfo.setPcmDataList(pcmArray);
                            AudioEditInfo editInfo = new AudioEditInfo(finalFileInfo, new ArrayList<>());
                            // The result is recorded as a new history entry, which changes what
                            // undo and redo can reach, before the screen reloads onto it.
                            AudioEditController.getInstance().addEditInfo(editInfo);
                            restartWithOriginalData(finalFileInfo);
                        }
                    });

        });
        binding.llAudioDelete.setOnClickListener(v -> {
            // Removes the selected range and joins what is left. The full track or an empty range
            // is ignored.
            long startTime = binding.viewAudioEdit.getEditStartDuration();
            long endTime = binding.viewAudioEdit.getEditEndDuration();
            if (startTime == 0 && endTime == viewModel.musicFileInfo.getDuration())
                return;
            if (endTime - startTime == 0) {
                return;
            }
            String audioName = AudioEditController.getInstance().getAudioInitName() + "_spare_" + (AudioEditController.getInstance().getCurrentFileIndex() + 1);
            File outDir = AudioEditController.getInstance().getAudioSpareDir();
            if (!outDir.exists() && !outDir.mkdirs()) {
                ToastUtils.showShort("裁剪失败" + outDir.getAbsolutePath());
                return;
            }
            String audioFilePath = outDir.getPath() + File.separator + audioName + AudioEditController.getOutputExtension(viewModel.musicFileInfo.getMimeType());
            loadingPopup.show();
            playerStop();
            Observable.<Integer>create(emitter -> {
                        // Same io-thread pattern as the cut job, but the controller writes the
                        // source with the [start, end] span taken out.
                        boolean isCombineSuccess = AudioEditController.removeAudioSegment(viewModel.musicFileInfo.getPath(),
                                audioFilePath, startTime, endTime, viewModel.musicFileInfo.getMimeType());
                        if (isCombineSuccess) {
                            emitter.onComplete();
                        } else {
                            emitter.tryOnError(new Throwable());
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            editDisposables.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Integer audioType) {

                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            loadingPopup.dismiss();
                            ToastUtils.showShort(getText(R.string.tips_fail));
                        }

                        @Override
                        public void onComplete() {
                            loadingPopup.dismiss();
                            AudioMusicFileInfo musicFileInfo = new AudioMusicFileInfo();
                            musicFileInfo.setTitle(audioName);
                            musicFileInfo.setPath(audioFilePath);
                            // Remaining length is total minus the removed span, e.g. 60000 -
                            // (20000 - 10000) = 50000 ms.
                            musicFileInfo.setDuration(viewModel.musicFileInfo.getDuration() - (endTime - startTime));
                            musicFileInfo.setMimeType(viewModel.musicFileInfo.getMimeType());
                            musicFileInfo.setSampleRate(viewModel.musicFileInfo.getSampleRate());
                            musicFileInfo.setBitDepth(viewModel.musicFileInfo.getBitDepth());
                            musicFileInfo.setRecordEquipment(viewModel.musicFileInfo.getRecordEquipment());
                            musicFileInfo.setChannelMode(viewModel.musicFileInfo.getChannelMode());
                            // The PCM list drops the points between the clamped ratios and joins
                            // the two outer parts, matching the removed span.
                            ArrayList<AudioPcmData> pcmArray = AudioEditController.excludeMiddleAndCombine(viewModel.musicFileInfo.getPcmDataList(),
                                    Math.max(0, viewModel.leftRightRatio[0]), Math.min(1, viewModel.leftRightRatio[1]));
                            musicFileInfo.setPcmDataList(pcmArray);
                            AudioEditInfo editInfo = new AudioEditInfo(musicFileInfo, new ArrayList<>());
                            AudioEditController.getInstance().addEditInfo(editInfo);
                            restartWithOriginalData(musicFileInfo);
                        }
                    });
        });
    }

    @SuppressLint("SetTextI18n")
    private void setTimeItemWidth() {
        float realTimeViewWidth = XPopupUtils.getScreenWidth(this) - XPopupUtils.dp2px(this, 30);
        AudioEditListView.Result result
                = AudioEditListView.calculate((int) viewModel.musicFileInfo.getDuration(),
                (int) realTimeViewWidth, XPopupUtils.dp2px(this, 40));
        int itemWidth = (int) result.getItemLength();
        // One label more than the item count, so both ends are marked: with a 5000 ms step and 4
        // items, labels run 0, 5, 10, 15, 20 s.
        int totalItem = result.getTimeItemCount() + 1;
        ArrayList<String> timeViewList = new ArrayList<>();
        long timeItemDuration = result.getItemDurationMs();
        for (int i = 0; i < (totalItem); i++) {
            timeViewList.add(TimeUtil.formatDuration(i * timeItemDuration));
        }
        // A "residual" entry is appended after the labels, and the adapter receives the leftover
        // width as the residual length.
        timeViewList.add("residual");
        timeViewAdapter.setData(timeViewList, itemWidth, (int) result.getResidualLength());
    }

    @SuppressLint("SetTextI18n")
    public void restartWithOriginalData(AudioMusicFileInfo musicFileInfo) {
        playerStop();
        viewModel.hasCutoff = true;
        viewModel.musicFileInfo = musicFileInfo;
        setAlphaByStatus();
        binding.viewAudioEdit.resetFinalPcmData(musicFileInfo.getPcmDataList(), true,
                musicFileInfo.getDuration());
        float realAudioViewWidth = XPopupUtils.getScreenWidth(this) - XPopupUtils.dp2px(this, 60);
        binding.audioThumbnail.setFinalPcmData(AudioEditController.getThumbnailPcmData(musicFileInfo.getPcmDataList(), realAudioViewWidth), true,
                musicFileInfo.getDuration(), realAudioViewWidth);
        binding.tvPlayed.setText(TimeUtil.formatDuration(0));
        binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.musicFileInfo.getDuration()));
        setTimeItemWidth();
        // Save is shown enabled only when the current index is not 0.
        binding.toolbarAudioCutoff.setRightIconAlpha(AudioEditController.getInstance().getCurrentFileIndex() == 0 ? 0.3f : 1f);
        // The views start with no selection after a reload, so cut and delete are dimmed until the
        // handles move.
        binding.llAudioCutoff.setAlpha(0.3f);
        binding.llAudioDelete.setAlpha(0.3f);
        setPlayerEventListener();
    }

    @Override
    public void onBackPressed() {
        playerStop();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending edit callbacks from touching views that are being
        // destroyed.
        editDisposables.dispose();
        // Spare files are only cleaned up if at least one reload happened. The title the screen
        // opened with is passed to the delete helper, and the controller is reset afterwards for
        // the next session.
        if (viewModel.hasCutoff) {
            File spareDir = AudioEditController.getInstance().getAudioSpareDir();
            if (spareDir.exists() && spareDir.isDirectory()) {
                boolean success = FileUtil.deleteFolderContents(spareDir, viewModel.startAudioName);
                Log.d("2025_DELETE", "删除结果: " + (success ? "成功" : "失败"));
            }
        }
        AudioEditController.getInstance().restart();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerStop();
    }

    /**
     * Resets all playback state together: position 0, player stopped, play icon, isPlaying false
     * and isAudioInit true. It also drops every queued handler message.
     */
    private void playerStop() {
        currentPlayDuration = 0;
        ExoPlayerManager.getInstance(this).stop();
        binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
        isPlaying = false;
        isAudioInit = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main looper, so the drag flag is cleared on the same thread that reads it in the
     * player callbacks.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK_AUDIO_CURRENT_DURATION: {
                    break;
                }
                case MSG_CHECK_EDIT_IS_DRAGGING:
                    isEditViewDragging = false;
                    break;
            }
        }
    };

    private void finishByResult(AudioMusicFileInfo musicFileInfo) {
        // Returns the chosen version wrapped as an AudioEditInfo under the spare-info key,
        // together with an edited flag, as an OK result.
        Intent intent = new Intent();
        AudioEditInfo audioEditInfo = new AudioEditInfo();
        audioEditInfo.setTotalFileInfo(musicFileInfo);
        intent.putExtra("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO", audioEditInfo);
        intent.putExtra("BUNDLE_HAS_EDITED", true);
        setResult(RESULT_OK, intent);
        viewModel.finish();
    }

    private void setAlphaByStatus() {
        // Refreshes undo and redo icons from the controller after the index or history changes.
        binding.ivNext.setAlpha(AudioEditController.getInstance().isNextStepAble() ? 1.0f : 0.3f);
        binding.ivRevoke.setAlpha(AudioEditController.getInstance().isRevokeStepAble() ? 1.0f : 0.3f);
    }

    private void setAlphaByStatus(int index) {
        // Reads index as two bits: bit 0 enables undo and bit 1 enables redo, e.g. 3 enables both.
        // Values outside 0 to 3 leave both icons unchanged.
        switch (index) {
            case 0:
                binding.ivRevoke.setAlpha(0.3f);
                binding.ivNext.setAlpha(0.3f);
                break;
            case 1:
                binding.ivRevoke.setAlpha(1.0f);
                binding.ivNext.setAlpha(0.3f);
                break;
            case 2:
                binding.ivRevoke.setAlpha(0.3f);
                binding.ivNext.setAlpha(1.0f);
                break;
            case 3:
                binding.ivRevoke.setAlpha(1.0f);
                binding.ivNext.setAlpha(1.0f);
                break;
        }
    }
}
