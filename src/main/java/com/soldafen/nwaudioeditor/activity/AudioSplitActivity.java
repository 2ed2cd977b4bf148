/*
 * Splits an audio file into parts at a cursor on its waveform, hides parts, and steps back and
 * forward through edit states, then returns the parts still shown to the caller. The
 * AudioEditController singleton holds the history of edit states; each is an AudioEditInfo with a
 * part list and hidden indexes, and the activity keeps copies in the view model. A split computes
 * absolute cut times across all current parts and cuts the original file on an io thread into the
 * spare folder. It then scans that folder, rebuilds the part list with sliced PCM data, pushes a
 * new state and redraws through notifyUIByData. Playback goes through the ExoPlayerManager
 * singleton, with mHandler polling its position; the play flags, position and selected index are
 * shared by all listeners and cleared by resetPlayState or playerStop.
 */
package com.soldafen.nwaudioeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwaudioeditor.BR;
import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.databinding.ActivityAudioSplitBinding;
import com.soldafen.nwaudioeditor.view.AudioEditListView;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwaudioeditor.viewmodel.AudioSplitViewModel;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.ui.view.WaveformView;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.AudioUtils;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.MusicScanner;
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
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AudioSplitActivity extends BaseActivity<ActivityAudioSplitBinding, AudioSplitViewModel> {
    /**
     * Indexes both viewModel.currentFileInfoList and the hidden-index lists; it is set back to 0,
     * or to the first visible index, whenever the part list is replaced.
     */
    private int mCurrentItemIndex = 0;//当前选中是第几个item
    /**
     * Polling interval in milliseconds for MSG_CHECK_AUDIO_CURRENT_DURATION while playing; with 1
     * the handler re-posts itself almost at once, so the waveform follows the player closely.
     */
    public long DELAY_MILLIS = 1;
    /**
     * While true, the next play tap loads the current part with play(); once false it only
     * resumes. Every stop sets it back to true, so a newly selected part is loaded fresh.
     */
    private boolean isAudioInit = true;//当前的音频播放是否是初始化
    private boolean isPlaying = false;//当前是否正在播放
    /**
     * Milliseconds into the current part; written by the polling handler and both cursor
     * listeners, and used as the seek target when playback starts.
     */
    private int currentPlayDuration = 0;//当前播放了多久

    private MusicScanner musicScanner;
    private LoadingPopupView loadingPopup;
    /**
     * Holds the split subscriptions so onDestroy can dispose them and a split finishing later no
     * longer reaches its UI callbacks.
     */
    private final CompositeDisposable editDisposables = new CompositeDisposable();
    /**
     * The only message code mHandler acts on.
     */
    public static final int MSG_CHECK_AUDIO_CURRENT_DURATION = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_split;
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

    @Override
    public void initData() {
        super.initData();
        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .keepScreenOn(true)
                .isViewMode(true).asLoading();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller must put an AudioMusicFileInfo under this key; the next line dereferences
            // it.
            viewModel.currentShowFileInfo = (AudioMusicFileInfo) bundle.getSerializable("BUNDLE_MUSIC_FILE_INFO");
            viewModel.startAudioName = viewModel.currentShowFileInfo.getTitle();
            // Both fields point at the same object here; audioInitFileInfo keeps the whole file,
            // and later splits slice its waveform by ratio while currentShowFileInfo moves on to
            // single parts.
            viewModel.audioInitFileInfo = viewModel.currentShowFileInfo;
            viewModel.audioInitFileInfo.setPcmDataList(AudioEditController.getPcmDataByLocalJson(viewModel.currentShowFileInfo));
            viewModel.currentShowFileInfo.setPcmDataList(viewModel.audioInitFileInfo.getPcmDataList());
            AudioEditController.getInstance().getCurrentFileInfo().setPcmDataList(viewModel.currentShowFileInfo.getPcmDataList());
            // The waveform is only drawn when PCM data exists; with null or empty data the edit
            // view is left as it was.
            if (viewModel.currentShowFileInfo.getPcmDataList() != null && !viewModel.currentShowFileInfo.getPcmDataList().isEmpty()) {
                AudioEditController.getInstance().setCurrentInfoPcmData(viewModel.currentShowFileInfo.getPcmDataList());
                binding.viewAudioEdit.setFinalPcmData(viewModel.currentShowFileInfo.getPcmDataList(), true, viewModel.currentShowFileInfo.getDuration());
            }

            // The part list is seeded from the controller's current edit state, with no hidden
            // indexes and item 0 selected.
            viewModel.currentFileInfoList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());
            binding.aelvAuido.setData(viewModel.currentFileInfoList, new ArrayList<>(), 0);
            binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.currentShowFileInfo.getDuration()));
        }
        initView();
        initOnClickEvent();
    }

    private void initView() {
        // Alpha works as an enabled flag here: the split and delete handlers return early unless
        // their alpha is exactly 1, so dimming to 0.3 disables them.
        binding.toolbarAudioSplit.setRightIconAlpha(0.3f);
        binding.llAudioDelete.setAlpha(0.3f);
        // Posted so the centring runs after the views are laid out.
        binding.aelvAuido.post(()->{
            binding.viewAudioEdit.setCenterLineXRatio(0.5f,true);
        });
        musicScanner = new MusicScanner(this);
        binding.aelvAuido.setEditType(2);
        binding.aelvAuido.setEditListEventListener(new AudioEditListView.EditListEventListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the item that is already selected does nothing.
                if (position != mCurrentItemIndex) {
                    //停止播放
                    playerStop();
                    mCurrentItemIndex = position;
                    viewModel.currentShowFileInfo = viewModel.currentFileInfoList.get(mCurrentItemIndex);
                    binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                    binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.currentShowFileInfo.getDuration()));
                    binding.viewAudioEdit.resetFinalPcmData(viewModel.currentShowFileInfo.getPcmDataList(), true, viewModel.currentShowFileInfo.getDuration());
                    binding.aelvAuido.post(() -> {
                        binding.viewAudioEdit.setCenterLineXRatio(0.5f, true);
                    });
                    // The cursor starts at the middle, so a cut there needs at least 1000 ms on
                    // each side: a 1800 ms part gives 900 and stays dimmed, a 2400 ms part gives
                    // 1200 and enables split.
                    if (viewModel.currentShowFileInfo.getDuration() / 2 < 1000) {
                        binding.llAudioSplit.setAlpha(0.3f);
                    } else {
                        binding.llAudioSplit.setAlpha(1f);
                    }
                }
            }

            @Override
            public void onCenterRatioChange(float ratio, int index) {
                // Converts the list cursor ratio to milliseconds, e.g. 0.25 of an 8000 ms part is
                // 2000; the player seeks even when paused, so the next play starts there.
                currentPlayDuration = (int) (ratio * viewModel.currentShowFileInfo.getDuration());
                ExoPlayerManager.getInstance(AudioSplitActivity.this).seekTo(currentPlayDuration);
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                // Split is allowed only at least 1000 ms from either end: in an 8000 ms part, 7500
                // is past 7000 and dims the button.
                if (currentPlayDuration < 1000 || currentPlayDuration > viewModel.currentShowFileInfo.getDuration() - 1000) {
                    binding.llAudioSplit.setAlpha(0.3f);
                } else {
                    binding.llAudioSplit.setAlpha(1f);
                }
            }

            @Override
            public void onStartTrackingTouch(int index) {
                // While the cursor is dragged the polling stops and the player pauses, so the
                // handler cannot move the waveform back; isPlaying stays true, so the release
                // below resumes.
                if (isPlaying) {
                    mHandler.removeCallbacksAndMessages(null);
                    if (ExoPlayerManager.getInstance(AudioSplitActivity.this).isPlaying()) {
                        ExoPlayerManager.getInstance(AudioSplitActivity.this).pause();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(int index) {
                if (isPlaying) {
                    ExoPlayerManager.getInstance(AudioSplitActivity.this).resume();
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                }
            }
        });

        // The listener is set on the shared player; when a track ends, playerStop resets the
        // button, the position and the polling.
        ExoPlayerManager.getInstance(AudioSplitActivity.this).setPlayerEventListener(new ExoPlayerManager.PlayerEventListener() {
            @Override
            public void onPlaybackCompleted() {
                playerStop();
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onPositionChanged(long currentPosition, long duration) {

            }
        });
    }

    private void initOnClickEvent(){
        binding.toolbarAudioSplit.setLeftClickListener(v -> {
                    onBackPressed();
                })
                .setRightClickListener(v -> {
                    // Index 0 means no edit state beyond the first one exists, so there is nothing
                    // to confirm and the user is told no split was made.
                    if (AudioEditController.getInstance().getCurrentFileIndex() == 0) {
                        ToastUtils.showShort("未进行拆分操作");
                        return;
                    }
                    //删除暂存文件夹的所有文件
                    ArrayList<AudioMusicFileInfo> list = AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList();
                    File tempDir = AudioEditController.getInstance().getAudioSpareDir();
                    if (tempDir.exists() && tempDir.isDirectory()) {
                        // 调用删除文件夹内容的方法
                        String [] array = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            array[i] = list.get(i).getTitle();
                        }
                        boolean success = FileUtil.deleteFolderContents(tempDir,array);
                        Log.d("2025_DELETE", "删除结果: " + (success ? "成功" : "失败"));
                    }
                    //编辑完成，返回结果
                    ArrayList<AudioMusicFileInfo> finalList = AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList();
                    int mFinalNumber = AudioEditController.getEditSpareMaxNumber(AudioEditController.getInstance().getAudioInitName() + "_EditSpare");
                    AudioEditInfo currentEidtInfo = new AudioEditInfo();
                    currentEidtInfo.setTotalFileInfo(viewModel.audioInitFileInfo);
                    ArrayList<AudioMusicFileInfo> tempMusicList = new ArrayList<>();
                    // Counts only the parts that are kept, starting at 1, so hidden parts leave no
                    // gaps: with four parts and index 1 hidden, the kept ones are numbered 1, 2
                    // and 3.
                    int endNums = 1;
                    for (int i = 0; i < finalList.size(); i++) {
                        // Visibility is read from the controller's current state; split, delete,
                        // undo and redo all store their hidden list there.
                        if (!AudioEditController.getInstance().getCurrentEidtInfo().getHideIndexList().contains(i)) {
                            AudioMusicFileInfo tempRetMusicInfo = AudioUtils.moveSpareToMusic(AudioSplitActivity.this, finalList.get(i), AudioEditController.getInstance().getAudioInitFileInfo(), mFinalNumber, endNums, false);
                            endNums++;
                            tempMusicList.add(tempRetMusicInfo);
                        }
                    }
                    currentEidtInfo.setEditInfoList(tempMusicList);
                    finishByResult(currentEidtInfo);
                });
        // Undo steps the controller back one state and reloads its parts with item 0 selected;
        // notifyUIByData then reloads the hidden list and moves the selection off a hidden item.
        binding.ivRevoke.setOnClickListener(v -> {
            if (AudioEditController.getInstance().isRevokeStepAble()) {
                AudioEditController.getInstance().fileIndexReduction();
                mCurrentItemIndex =0;
                viewModel.currentFileInfoList.clear();
                viewModel.currentFileInfoList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());
                viewModel.currentShowFileInfo = viewModel.currentFileInfoList.get(mCurrentItemIndex);
                notifyUIByData();
            }
        });

        // Redo mirrors undo, stepping the controller forward one state.
        binding.ivNext.setOnClickListener(v -> {
            if (AudioEditController.getInstance().isNextStepAble()) {
                AudioEditController.getInstance().fileIndexIncrement();
                mCurrentItemIndex =0;
                viewModel.currentFileInfoList.clear();
                viewModel.currentFileInfoList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());
                viewModel.currentShowFileInfo = viewModel.currentFileInfoList.get(mCurrentItemIndex);
                notifyUIByData();
            }
        });
        binding.ivPlayPause.setOnClickListener(v -> {
            // isPlaying is flipped first, so the branch below acts on the new state.
            isPlaying = !isPlaying;
            if (isPlaying) {
                if (isAudioInit) {
                    isAudioInit = false;
                    ExoPlayerManager.getInstance(AudioSplitActivity.this).play(viewModel.currentShowFileInfo);
                } else {
                    ExoPlayerManager.getInstance(AudioSplitActivity.this).resume();
                }
                // Playback starts at the cursor position, not at wherever the player last stopped.
                ExoPlayerManager.getInstance(AudioSplitActivity.this).seekTo(currentPlayDuration);
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, 50);
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_pause);
            } else {
                ExoPlayerManager.getInstance(AudioSplitActivity.this).pause();
                binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
                // Removing every callback and message stops the polling loop, and also drops any
                // pending refresh that notifyUIByData posted.
                mHandler.removeCallbacksAndMessages(null);
            }
        });

        binding.viewAudioEdit.setAudioEditViewTouchListener(new AudioEditView.AudioEditViewTouchListener() {

            @Override
            public void onStartTrackingTouch() {
            }


            @Override
            public void onStopTrackingTouch() {
                // Only the undo button is brightened when a touch on the edit view ends.
                binding.ivRevoke.setAlpha(1.0f);
            }


            @Override
            public void onLeftRightRatioChange(float left, float right, int index) {

            }

            @Override
            public void onCenterRatioChange(float ratio) {

            }
        });

        binding.viewAudioEdit.setOnCenterTimeChangeListener(new WaveformView.OnCenterTimeChangeListener() {
            @Override
            public void onTimeChanged(long timeMs, String formattedTime) {
                // Same 1000 ms margin as the list cursor, taken from the waveform's centre time:
                // for a 5000 ms part, times from 1000 to 4000 enable split.
                currentPlayDuration = (int) timeMs;
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                if (timeMs >= 1000 && timeMs <= viewModel.currentShowFileInfo.getDuration() - 1000) {
                    binding.llAudioSplit.setAlpha(1f);
                } else {
                    binding.llAudioSplit.setAlpha(0.3f);
                }
            }

            @Override
            public void onDragStateChange(boolean isDragging) {
                // Dragging pauses the player and the polling; on release the player resumes and
                // seeks to the dragged position before polling starts again.
                if (isPlaying) {
                    if (isDragging) {
                        mHandler.removeCallbacksAndMessages(null);
                        if (ExoPlayerManager.getInstance(AudioSplitActivity.this).isPlaying()) {
                            ExoPlayerManager.getInstance(AudioSplitActivity.this).pause();
                        }
                    } else {
                        ExoPlayerManager.getInstance(AudioSplitActivity.this).resume();
                        ExoPlayerManager.getInstance(AudioSplitActivity.this).seekTo(currentPlayDuration);
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                    }
                }
            }
        });

        binding.llAudioSplit.setOnClickListener(view -> {
            float mCurrentCenterLineRatio = binding.viewAudioEdit.getCenterLineXRatio();
            // A cursor at either end of the part gives no cut, so nothing happens.
            if (mCurrentCenterLineRatio == 0 || mCurrentCenterLineRatio == 1) {

            } else {
                if (binding.llAudioSplit.getAlpha() != 1f) {
                    return;
                }
                ArrayList<AudioMusicFileInfo> listSource = new ArrayList<>();
                listSource.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());
                ArrayList<Long> startTimeList = new ArrayList<>();
                // startTimeList[i] is the sum of the durations of the parts before i; the inner
                // loop stops at j == i. Durations 3000, 5000, 2000 give starts 0, 3000, 8000.
                for (int i = 0; i < listSource.size(); i++) {
                    long duration = 0;
                    for (int j = 0; j < listSource.size(); j++) {
                        if (j < i) {
                            duration = duration + listSource.get(j).getDuration();
                        } else {
                            break;
                        }
                    }
                    startTimeList.add(duration);
                }

                // Collects the absolute cut times for re-cutting the whole original file: each
                // part's start except the first, plus the cursor point inside the selected part.
                // With the example above, selecting part 1 at 0.5 gives 3000, 5500, 8000, still in
                // ascending order.
                ArrayList<Long> splitTimeList = new ArrayList<>();
                for (int i = 0; i < listSource.size(); i++) {
                    if (i != 0) {
                        splitTimeList.add(startTimeList.get(i));
                    }
                    if (mCurrentItemIndex == i) {
                        splitTimeList.add((long) (listSource.get(i).getDuration() * mCurrentCenterLineRatio) + startTimeList.get(i));
                    }
                }
                // One row more than cuts, each holding start and end as fractions of the original
                // duration; for a 10000 ms file the example gives [0,0.3], [0.3,0.55], [0.55,0.8],
                // [0.8,1].
                viewModel.startEndRatioList = new float[splitTimeList.size() + 1][2];
                for (int i = 0; i < splitTimeList.size(); i++) {
                    viewModel.startEndRatioList[i][0] = i>0?splitTimeList.get(i-1)/Float.valueOf(viewModel.audioInitFileInfo.getDuration()):0;
                    viewModel.startEndRatioList[i][1] = splitTimeList.get(i)/Float.valueOf(viewModel.audioInitFileInfo.getDuration());
                }
                // The list is never empty because the selected part always adds its cut, so the
                // last row can start at the final cut and end at 1.
                viewModel.startEndRatioList[splitTimeList.size()][0] = Float.valueOf(splitTimeList.get(splitTimeList.size()-1))/Float.valueOf(viewModel.audioInitFileInfo.getDuration());
                viewModel.startEndRatioList[splitTimeList.size()][1] = 1;
                File tempDir = AudioEditController.getInstance().getAudioSpareDir();
                // If the spare folder cannot be created the split ends here, before the loading
                // popup is shown.
                if (!tempDir.exists()) {
                    boolean allDir = tempDir.mkdirs();
                    if (!allDir) {
                        ToastUtils.showShort("拆分失败" + tempDir.getAbsolutePath());
                        return;
                    }
                }
                // 获取文件夹路径
                String folderPath = tempDir.getPath();
                loadingPopup.show();
                // Stops playback and clears the handler before the files under the player are
                // replaced.
                resetPlayState();
                // Removes part files of states from currentFileIndex + 1 up to the list size;
                // otherwise files left there by undone states would match the prefix
                // scanSplitAuidoFile filters on.
                deleteRedundantFiles(
                        AudioEditController.getInstance().getCurrentFileIndex() + 1,
                        AudioEditController.getInstance().getEditInfoListSize(),
                        tempDir
                );
                // The cut runs on an io thread and emits no items, only completion or an error,
                // which are then handled on the main thread.
                Observable.create((ObservableOnSubscribe<Integer>) integerObservableEmitter -> {
                    boolean spallSuccess = AudioEditController.splitAudioByTimePoints(viewModel.audioInitFileInfo.getPath(), splitTimeList, folderPath, viewModel.audioInitFileInfo.getMimeType());
                    if (spallSuccess) {
                        integerObservableEmitter.onComplete();
                    } else {
                        // tryOnError delivers only while the subscription is live, so an error
                        // after dispose is dropped instead of being raised as undeliverable.
                        integerObservableEmitter.tryOnError(new Throwable());
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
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
                                loadingPopup.dismiss();
                                // Tells onDestroy that split files exist to clean up.
                                viewModel.hasSplit = true;
                                // The selected part became two, so each hidden index after it
                                // moves up by one; with index 0 selected, hidden [2] becomes [3].
                                // Comparisons use the snapshot so updated values are not tested
                                // again.
                                ArrayList<Integer> tempHideIndexTrueList = new ArrayList<>();
                                tempHideIndexTrueList.addAll(viewModel.currentHideIndexList);
                                for (int i = 0; i < tempHideIndexTrueList.size(); i++) {
                                    if (mCurrentItemIndex < tempHideIndexTrueList.get(i)) {
                                        viewModel.currentHideIndexList.set(i, tempHideIndexTrueList.get(i) + 1);
                                    }
                                }
                                // The new edit state is pushed only once the scan of the spare
                                // folder finishes.
                                scanSplitAuidoFile();
                            }
                        });
            }
        });
        binding.llAudioDelete.setOnClickListener(v -> {
            if (binding.llAudioDelete.getAlpha() != 1.0f) {
                return;
            }
            // Deleting needs more than one visible part, so at least one always stays shown.
            if (AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList().size() - viewModel.currentHideIndexList.size() > 1) {
                resetPlayState();
                // Deleting only hides the part: its index joins the hidden list and its file
                // stays.
                viewModel.currentHideIndexList.add(mCurrentItemIndex);
                ArrayList<AudioMusicFileInfo> tempList = new ArrayList<>();
                tempList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());
                int firstIndex = 0;
                for (int i = 0; i < tempList.size(); i++) {
                    if (!viewModel.currentHideIndexList.contains(i)) {
                        firstIndex = i;
                        break;
                    }
                }
                mCurrentItemIndex = firstIndex;
                viewModel.currentShowFileInfo = tempList.get(mCurrentItemIndex);
                binding.aelvAuido.setData(tempList, viewModel.currentHideIndexList, mCurrentItemIndex);
                ArrayList<Integer> tempHideList = new ArrayList<>();
                tempHideList.addAll(viewModel.currentHideIndexList);
                // Pushes a new state with copies of both lists, so later changes to
                // currentHideIndexList do not alter the stored state.
                AudioEditController.getInstance().addEditInfo(new AudioEditInfo(viewModel.currentShowFileInfo, tempList, tempHideList));
                binding.viewAudioEdit.resetFinalPcmData(viewModel.currentShowFileInfo.getPcmDataList(), true, viewModel.currentShowFileInfo.getDuration());
                setAlphaByStatus();
            }
        });
    }

    /**
     * For each state index in [currentSplit, maximumSplit) it deletes files starting with the
     * name, the index and "_part_"; an empty range deletes nothing. The underscore after the index
     * keeps "_1_part_" from matching "_10_part_". Failed deletes are only logged.
     */
    private void deleteRedundantFiles(int currentSplit, int maximumSplit, File folder) {
        for (int i = currentSplit; i < maximumSplit; i++) {
            String filePrefix = AudioEditController.getInstance().getAudioInitName() + "_" + i + "_part_";
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().startsWith(filePrefix)) {
                        if(!file.delete()) {
                            Log.e("FileDelete", "Failed to delete file: " + file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    private void scanSplitAuidoFile() {
        // Scans the spare folder, which can hold part files of several states; onFinish keeps only
        // the new one's files.
        musicScanner.scanDirectory(AudioEditController.getInstance().getAudioSpareDir().getPath());
        musicScanner.setOnScanListener(new MusicScanner.OnScanListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(List<AudioMusicFileInfo> musicList) {
                // Directory listings come in no set order: parts are taken by their number (_part_0, _part_1 ... _part_10).
                musicList.sort((a, b) -> a.getTitle().length() != b.getTitle().length() ? a.getTitle().length() - b.getTitle().length() : a.getTitle().compareTo(b.getTitle()));
                // Counts matching files in sorted order, so the k-th part takes row k of
                // startEndRatioList; sorting by length first keeps this right past nine parts,
                // where plain string order puts _part_10 before _part_2.
                int mStartNumber = 0;
                ArrayList<AudioMusicFileInfo> tempList = new ArrayList<>();
                for (int i = 0; i < musicList.size(); i++) {
                    AudioMusicFileInfo item = musicList.get(i);
                    // Files of the state at currentFileIndex + 1 are the ones just written; the
                    // others are skipped.
                    if (item.getTitle().contains("_" + (AudioEditController.getInstance().getCurrentFileIndex() + 1) + "_part")) {
                        // Each part's waveform is sliced from the original's PCM data by its ratio
                        // row, with no re-decoding of the new file.
                        item.setPcmDataList(AudioEditController.sliceArray(viewModel.audioInitFileInfo.getPcmDataList(), viewModel.startEndRatioList[mStartNumber][0], viewModel.startEndRatioList[mStartNumber][1]));
                        tempList.add(item);
                        mStartNumber++;
                    }
                }
                viewModel.currentFileInfoList.clear();
                viewModel.currentFileInfoList.addAll(tempList);
                // mCurrentItemIndex is left as it was, so the selection now points at the first
                // half of the part that was cut.
                viewModel.currentShowFileInfo = viewModel.currentFileInfoList.get(mCurrentItemIndex);
                ArrayList<Integer> tempHideIndexTrueList = new ArrayList<>();
                tempHideIndexTrueList.addAll(viewModel.currentHideIndexList);
                // The hidden list is copied so the stored state is not changed by later edits to
                // the view model's list.
                AudioEditInfo currentEdit = new AudioEditInfo(viewModel.currentShowFileInfo, viewModel.currentFileInfoList, tempHideIndexTrueList);
                AudioEditController.getInstance().addEditInfo(currentEdit);
                notifyUIByData();
            }

            @Override
            public void onProgress(int count, AudioMusicFileInfo musicFile) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * resetPlayState must come first: it clears every pending message on mHandler, and run after
     * the postDelayed below it would cancel the list refresh.
     */
    private void notifyUIByData() {
        resetPlayState();
        binding.viewAudioEdit.resetFinalPcmData(viewModel.currentShowFileInfo.getPcmDataList(), true, viewModel.currentShowFileInfo.getDuration());
        binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
        binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.currentShowFileInfo.getDuration()));
        if (viewModel.currentShowFileInfo.getDuration() / 2 < 1000) {
            binding.llAudioSplit.setAlpha(0.3f);
        } else {
            binding.llAudioSplit.setAlpha(1f);
        }
        // The hidden list is reloaded from the controller's current state so undo, redo and split
        // each show that state's hidden parts.
        viewModel.currentHideIndexList.clear();
        viewModel.currentHideIndexList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getHideIndexList());
        // If the selected item is hidden in this state, the first visible one is chosen and the
        // waveform, label and split button are redrawn for it.
        if (viewModel.currentHideIndexList.contains(mCurrentItemIndex)) {
            int firstIndex = 0;
            for (int i = 0; i < viewModel.currentFileInfoList.size(); i++) {
                if (!viewModel.currentHideIndexList.contains(i)) {
                    firstIndex = i;
                    break;
                }
            }
            mCurrentItemIndex = firstIndex;
            viewModel.currentShowFileInfo = viewModel.currentFileInfoList.get(mCurrentItemIndex);
            binding.viewAudioEdit.resetFinalPcmData(viewModel.currentShowFileInfo.getPcmDataList(), true, viewModel.currentShowFileInfo.getDuration());
            binding.tvToBePlay.setText("/" + TimeUtil.formatDuration(viewModel.currentShowFileInfo.getDuration()));
            binding.llAudioSplit.setAlpha(viewModel.currentShowFileInfo.getDuration() / 2 < 1000 ? 0.3f : 1f);
        }
        // The list data and button alphas are set 50 ms later on mHandler.
        mHandler.postDelayed(() -> {
            binding.aelvAuido.setData(viewModel.currentFileInfoList, viewModel.currentHideIndexList, mCurrentItemIndex);
            setAlphaByStatus();
        }, 50);

    }


    /**
     * Unlike playerStop, the player is stopped only if it is playing; both zero the position, show
     * the play icon, set isAudioInit and clear the handler.
     */
    private void resetPlayState() {
        currentPlayDuration = 0;
        if (isPlaying) {
            ExoPlayerManager.getInstance(this).stop();
        }
        isPlaying = false;
        isAudioInit = true;
        binding.ivPlayPause.setImageResource(R.mipmap.icon_video_play);
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onDestroy() {
        // Disposed first so a split still running cannot call back into a closing activity.
        editDisposables.dispose();
        // Split files are cleaned up only if a split finished, passing the starting file's title
        // to deleteFolderContents.
        if (viewModel.hasSplit) {
            //删除临时拆分音频文件
            File tempDir = AudioEditController.getInstance().getAudioSpareDir();
            if (tempDir.exists() && tempDir.isDirectory()) {
                boolean success = FileUtil.deleteFolderContents(tempDir, viewModel.startAudioName);
                Log.d("DELETE split", "删除结果: " + (success ? "成功" : "失败"));
            }
        }
        // The controller is a singleton that outlives the activity, so its edit state is restarted
        // here.
        AudioEditController.getInstance().restart();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        playerStop();
    }


    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED and no edit info.
        playerStop();
        finish();
    }

    /**
     * Always stops the player, unlike resetPlayState, which stops it only while playing.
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
     * Sets each button's alpha, and with it its enabled state, from the controller's history
     * position and the number of visible parts.
     */
    private void setAlphaByStatus() {
        binding.ivNext.setAlpha(AudioEditController.getInstance().isNextStepAble() ? 1f : 0.3f);
        binding.ivRevoke.setAlpha(AudioEditController.getInstance().isRevokeStepAble() ? 1f : 0.3f);
        binding.toolbarAudioSplit.setRightIconAlpha(AudioEditController.getInstance().getCurrentFileIndex() == 0 ? 0.3f : 1f);
        // Delete is enabled only while at least two parts are visible.
        binding.llAudioDelete.setAlpha(viewModel.currentFileInfoList.size() - viewModel.currentHideIndexList.size() > 1 ? 1f : 0.3f);
        binding.aelvAuido.post(() -> {
            binding.viewAudioEdit.setCenterLineXRatio(0.5f, true);
        });
    }

    /**
     * Returns the kept parts and the original file under the two extra keys with RESULT_OK, then
     * calls viewModel.finish().
     */
    private void finishByResult(AudioEditInfo currentEdit) {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO", currentEdit);
        intent.putExtra("BUNDLE_HAS_EDITED", true);
        setResult(Activity.RESULT_OK, intent);
        viewModel.finish();
    }

    /**
     * Runs on the main looper. Each message reads the player position, scrolls the waveform and
     * updates the label, and re-posts itself until 10 ms or less remain in the current part; then
     * resetPlayState ends playback. For a 5000 ms part, a position of 4995 leaves 5 and stops.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_AUDIO_CURRENT_DURATION) {
                currentPlayDuration = (int) ExoPlayerManager.getInstance(AudioSplitActivity.this).getCurrentPosition();
                binding.viewAudioEdit.setWaveScrollX(currentPlayDuration, true);
                long toPlayDuration = viewModel.currentFileInfoList.get(mCurrentItemIndex).getDuration() - currentPlayDuration;
                binding.tvPlayed.setText(TimeUtil.formatDuration(currentPlayDuration));
                if (toPlayDuration > 10) {
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                } else {
                    resetPlayState();
                }
            }
        }
    };
}
