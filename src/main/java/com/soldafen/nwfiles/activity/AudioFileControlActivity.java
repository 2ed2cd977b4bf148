/*
 * Lists the audio recordings stored in the app database and lets the user play, rename, share or
 * move them to a recently-deleted area. When opened for picking, it instead returns one chosen
 * recording to the caller. Entries load from the database into allFileList, sorted newest first,
 * and getSearchFileList filters them by title text and delete state into showFileList, which the
 * adapter displays. Adapter callbacks and toolbar clicks drive a selection state machine, made of
 * multipleSelectState plus each item's check state, that switches between normal browsing, partial
 * selection and select-all. File or database changes from rename, delete and the child screens end
 * with refreshFileInfoList, which reloads from the database and rebuilds the shown list.
 */
package com.soldafen.nwfiles.activity;

import com.didi.drouter.annotation.Router;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.didi.drouter.api.DRouter;
import com.didi.drouter.router.RouterCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.MusicScanner;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwfiles.BR;
import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.adapter.AudioFlieListAdapter;
import com.soldafen.nwfiles.databinding.ActivityAudioFileControlBinding;
import com.soldafen.nwfiles.viewmodel.AudioFileControlViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Registered under this route path so it can be opened through DRouter; the caller chooses the
 * mode with the BUNDLE_ACTIVITY_TYPE extra.
 */
@Router(path = "/nwFiles/AudioFileControlActivity")
public class AudioFileControlActivity extends BaseActivity<ActivityAudioFileControlBinding, AudioFileControlViewModel> {

    /**
     * Control mode allows play, rename, share, delete and multi-select. Select mode hides the
     * recently-deleted entry, and a tap returns that item through finishByResult.
     */
    public final static int TYPE_FILE_CONTROL = 0;
    public final static int TYPE_FILE_SELECT = 1;
    /**
     * Request code for AudioFileDeletedActivity; onActivityResult compares against it to decide
     * whether a refresh depends on the returned flag.
     */
    public final static int REQUEST_CODE = 1;
    /**
     * Serves two roles: the minimum gap in milliseconds between accepted share clicks, and the
     * minimum duration an item needs to be listed in select mode.
     */
    private static final long INTERVAL_TIME = 1000;
    /**
     * Every database entry, including recently deleted ones (non-zero delete timestamp), ordered
     * newest first by sortDates.
     */
    private ArrayList<AudioMusicFileInfo> allFileList = new ArrayList<>();
    /**
     * The filtered entries the adapter shows. They are the same objects held in allFileList, so a
     * setter called through either list changes both.
     */
    private ArrayList<AudioMusicFileInfo> showFileList = new ArrayList<>();
    private AudioFlieListAdapter flieListAdapter;
    /**
     * Package-private and left at 0 (TYPE_FILE_CONTROL) when the intent has no extras or no
     * BUNDLE_ACTIVITY_TYPE key, because getInt defaults to 0.
     */
    int activityType;
    /**
     * 0 is normal browsing, 1 is multi-select with not every shown item checked, and 2 is
     * multi-select with every shown item checked. Item check states use 0 for not selectable, 1
     * for unchecked and 2 for checked.
     */
    private int multipleSelectState = 0;
    private MusicScanner musicScanner;
    private LoadingPopupView loadingPopup;
    /**
     * Time of the last share click that was accepted, used by the throttle in initOnClickEvent.
     */
    private long lastClickTime=0;
    private final static String NEEWERVIEW_AUDIO_PATH = "/Music/SoldafenView/Audio";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_file_control;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black,false);
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        AudioEditController.testEncoder();
        initAudioFileData();
        initOnClickEvent();
    }

    /**
     * Builds the loading popup, reads the mode and adjusts the toolbar for it, then attaches the
     * adapter to showFileList. Finally it starts the asynchronous database load that fills
     * allFileList.
     */
    private void initAudioFileData() {
        loadingPopup = new XPopup.Builder(this)
                .isViewMode(true)
                .asLoading();
        if (getIntent().getExtras() != null) {
            activityType = getIntent().getExtras().getInt("BUNDLE_ACTIVITY_TYPE");
        }
        if (activityType == TYPE_FILE_SELECT) {
            // The right toolbar label is blanked in select mode. Its click still calls
            // multipleSelectEvent, which ignores anything outside control mode.
            binding.toolbarAudioFile.setRightText("");
            binding.llRecentlyDeleted.setVisibility(View.GONE);
        } else {
            AppGlobalValues.getInstance().setSkipFileActivity(false);
            binding.llRecentlyDeleted.setVisibility(View.VISIBLE);
        }
        allFileList.clear();
        // allFileList is still empty here, so this only clears showFileList and stops playback
        // before the adapter is created.
        getSearchFileList("");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvAudioFile.setLayoutManager(manager);
        // The adapter receives the showFileList reference itself, so later clear and add calls in
        // getSearchFileList change what it renders once it is notified.
        flieListAdapter = new AudioFlieListAdapter(this, showFileList, activityType, false);
        flieListAdapter.setAudioFileClickListener(new AudioFlieListAdapter.AudioItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (activityType == TYPE_FILE_CONTROL) {
                    // Outside multi-select, a tap opens the player screen for that item.
                    if (multipleSelectState == 0) {
                        // Stops the per-row tasks of the visible item views before leaving this
                        // screen.
                        triggerViewStopTask();
                        DRouter.build("/nwAudioPlayer/AudioPlayActivity")
                                .putExtra("BUNDLE_MUSIC_FILE_INFO", showFileList.get(position))
                                .start(AudioFileControlActivity.this, new RouterCallback.ActivityCallback() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
                                        // Reloads only when the player screen returns OK and sets
                                        // EXTRA_NEED_REFRESH; any other result leaves the list as
                                        // it is.
                                        if (resultCode == RESULT_OK && data.getBooleanExtra("EXTRA_NEED_REFRESH", false)) {
                                            refreshFileInfoList();
                                        }
                                    }

                                });
                    } else {
                        // Flips between unchecked (1) and checked (2). Any state other than 1,
                        // including 0, becomes 1.
                        int checkState = showFileList.get(position).getCheckState() == 1 ? 2 : 1;
                        showFileList.get(position).setCheckState(checkState);
                        // The adapter refresh is posted to the RecyclerView so it runs after the
                        // current click handling finishes.
                        binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
                        binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", getSelectItemSize())));
                        binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                        binding.llRecentlyDeleted.setVisibility(View.GONE);
                        // Keeps multipleSelectState consistent with the checks. With 3 items
                        // shown, checking the third gives 3 == 3 and state 2 with the highlighted
                        // select-all icon; unchecking one gives state 1 again.
                        if (getSelectItemSize() == showFileList.size()) {
                            multipleSelectState = 2;
                            binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all_highlight));
                        } else {
                            multipleSelectState = 1;
                            binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                        }
                        // Share and delete are dimmed to 0.3 while nothing is checked, as a visual
                        // cue; their click handlers separately require at least one checked item.
                        setShareAndDeleteAlpha(getSelectItemSize() == 0 ? 0.3f : 1);
                    }
                } else {
                    // Select mode hands the tapped item back to the caller and closes.
                    finishByResult(showFileList.get(position));
                }
            }

            @Override
            public void onItemLongClick(int position, int itemId) {
                // Menu item ids from the adapter: 0 renames, 1 shares the file, 2 deletes it after
                // confirmation, and 3 starts multi-select with this item already checked.
                switch (itemId) {
                    case 0:
                        audioRename(position);
                        break;
                    case 1:
                        shareAudioFile(showFileList.get(position).getPath());
                        // After sharing, the playing flag is cleared on every shown item so no row
                        // keeps a playing look.
                        for (int i = 0; i < showFileList.size(); i++) {
                            showFileList.get(i).setPlayer(false);
                        }
                        binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
                        break;
                    case 2:
                        showDeleteAudioDialog(showFileList.get(position), 1);
                        break;
                    case 3:
                        // multipleSelectEvent runs first and sets every item to unchecked (state 0
                        // or 2 moves to 1). Only then is the pressed item marked checked, giving a
                        // count of 1.
                        multipleSelectEvent();
                        showFileList.get(position).setCheckState(2);
                        setShareAndDeleteAlpha(1f);
                        binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", 1)));
                        binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemSelected(int position, boolean isSelected) {
                // Checkbox callback: it sets the item directly to checked or unchecked instead of
                // toggling, then recomputes the count and select-all state the same way a tap
                // does.
                showFileList.get(position).setCheckState(isSelected ? 2 : 1);
                binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
                binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", getSelectItemSize())));
                if (getSelectItemSize() == showFileList.size()) {
                    multipleSelectState = 2;
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all_highlight));
                } else {
                    multipleSelectState = 1;
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                }
                setShareAndDeleteAlpha(getSelectItemSize() == 0 ? 0.3f : 1);
            }
        });
        binding.rvAudioFile.setAdapter(flieListAdapter);
        // Reads the database list on an IO thread and applies it on the main thread, so the UI
        // does not wait for the query. The list is copied into a new ArrayList before it is
        // emitted.
        Observable
                .create((ObservableOnSubscribe<List<AudioMusicFileInfo>>) emitter -> {
                    emitter.onNext(new ArrayList<>(AudioEditController.getDBAudioMusicFileInfoList()));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AudioMusicFileInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AudioMusicFileInfo> loadedList) {
                        // Appends rather than replaces, relying on the clear done earlier in
                        // initAudioFileData.
                        allFileList.addAll(loadedList);
                        sortDates(allFileList);
                        // Rebuilds showFileList from the sorted data. The adapter is notified in
                        // onComplete, which follows this single emission.
                        getSearchFileList("");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        flieListAdapter.notifyData(showFileList);
                    }
                });
    }

    private void initOnClickEvent() {
        // The left button acts like back (leave multi-select or close), and the right button steps
        // through the multi-select states.
        binding.toolbarAudioFile.setLeftClickListener(view -> onBackEvent())
                .setRightClickListener(view -> multipleSelectEvent());
        binding.etFileSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters from allFileList and redraws. Matching is a
                // case-sensitive substring test, and an empty text matches every title.
                getSearchFileList(s.toString());
                flieListAdapter.notifyData(showFileList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivAudioShare.setOnClickListener(view -> {
            // Drops clicks that come sooner than INTERVAL_TIME after the last accepted one. With
            // an accepted click at 5000 ms, a click at 5600 is ignored and one at 6100 is
            // accepted.
            long currentTime = System.currentTimeMillis();
            if(currentTime-lastClickTime<INTERVAL_TIME)
                return;
            lastClickTime = currentTime;
            if (getSelectItemSize() > 0)
                shareAudioFileList();
        });
        binding.ivAudioDelete.setOnClickListener(view -> {
            // Passing null makes the dialog delete every checked item; the count only fills in the
            // confirmation text.
            if (getSelectItemSize() > 0)
                showDeleteAudioDialog(null, getSelectItemSize());
        });
        binding.llRecentlyDeleted.setOnClickListener(view -> {
            Intent intent = new Intent(this, AudioFileDeletedActivity.class);
            // Opened for a result so onActivityResult can reload the list when the user comes back
            // from the recently-deleted screen.
            startActivityForResult(intent,REQUEST_CODE);
        });
    }

    /**
     * Steps multi-select forward: from normal or select-all it goes to state 1 with every item
     * unchecked, and from state 1 it goes to state 2 with every item checked. A right-button tap
     * while all are checked therefore clears the selection.
     */
    private void multipleSelectEvent() {
        if (activityType == TYPE_FILE_CONTROL) {
            switch (multipleSelectState) {
                case 0:
                case 2:
                    // Playback is stopped and quick-play is cleared on every item before the
                    // checkboxes appear.
                    playerStop();
                    multipleSelectState = 1;
                    startOrStopMultipleSelect(1);
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                    binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                    binding.llRecentlyDeleted.setVisibility(View.GONE);
                    binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", 0)));
                    binding.llSelectOperation.setVisibility(View.VISIBLE);
                    setShareAndDeleteAlpha(0.3f);
                    break;
                case 1:
                    // With no shown items, select-all does nothing and the state stays at 1.
                    if (showFileList.size() <= 0)
                        return;
                    multipleSelectState = 2;
                    startOrStopMultipleSelect(2);
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all_highlight));
                    binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                    binding.llRecentlyDeleted.setVisibility(View.GONE);
                    binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", showFileList.size())));
                    setShareAndDeleteAlpha(1f);
                    break;
                default:
                    break;
            }
        }
    }

    private void setShareAndDeleteAlpha(float alpha) {
        binding.ivAudioShare.setAlpha(alpha);
        binding.ivAudioDelete.setAlpha(alpha);
    }

    /**
     * Counts checked items (state 2) among the shown items only; entries filtered out by search or
     * delete state are never counted.
     */
    private int getSelectItemSize() {
        int countSize = 0;
        for (AudioMusicFileInfo tempFile : showFileList) {
            if (tempFile.getCheckState() == 2)
                ++countSize;
        }
        return countSize;
    }

    @Override
    public void onBackPressed() {
        onBackEvent();
    }

    /**
     * In control mode during multi-select, this restores the normal toolbar, hides the selection
     * bar and unchecks every item instead of closing. Otherwise it closes the screen, and select
     * mode returns a null item.
     */
    private void onBackEvent() {
        if (activityType == TYPE_FILE_CONTROL) {
            if (multipleSelectState != 0) {
                multipleSelectState = 0;
                startOrStopMultipleSelect(0);
                binding.toolbarAudioFile.setRightIcon(null);
                binding.toolbarAudioFile.setRightText(getString(R.string.control_medium_select));
                binding.toolbarAudioFile.setCenterText(getString(R.string.audio_file_list));
                binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_back));
                binding.llRecentlyDeleted.setVisibility(View.VISIBLE);
                binding.llSelectOperation.setVisibility(View.GONE);
            } else {
                finish();
                // Stops the visible rows' tasks after finish is requested; the views still exist
                // at this point.
                triggerViewStopTask();
            }
        } else {
            finishByResult(null);
        }
    }

    /**
     * Rebuilds showFileList from allFileList and marks date headers. Because allFileList is newest
     * first, the first kept entry of each distinct day prefix gets a formatted date title and the
     * rest get an empty title. For three matching entries where the first two share their first
     * ten characters of getTimeStr, the first and third get titles and the second gets an empty
     * one.
     */
    private void getSearchFileList(String searchFileTitle) {
        playerStop();
        showFileList.clear();
        Set<String> dateSet = new HashSet<>();
        int curDateSize = 0;
        for (int i = 0; i < allFileList.size(); i++) {
            AudioMusicFileInfo audioMusicFileInfo = allFileList.get(i);
            // Quick-play is reset on every entry, whether or not it is kept.
            audioMusicFileInfo.setQuickPlayStatus(false);
            // Keeps entries that are not recently deleted, have a title and contain the search
            // text. A null title is skipped rather than failing.
            if (audioMusicFileInfo.getDeleteTimeStamp() == 0 && audioMusicFileInfo.getTitle() != null && audioMusicFileInfo.getTitle().contains(searchFileTitle)) {
                // Requires getTimeStr to have at least ten characters; a shorter string throws
                // from substring.
                dateSet.add(audioMusicFileInfo.getTimeStr().substring(0, 10));
                if (dateSet.size() != curDateSize) {
                    curDateSize = dateSet.size();
                    // The title is set through allFileList, which holds the same object later
                    // added to showFileList.
                    allFileList.get(i).setDateTitle(TimeUtil.formatDate(this, audioMusicFileInfo.getTimeStamp()));
                } else {
                    allFileList.get(i).setDateTitle("");
                }
                if (activityType == TYPE_FILE_SELECT) {
                    // Select mode only offers recordings whose duration is at least INTERVAL_TIME
                    // (1000); control mode lists all of them.
                    if (allFileList.get(i).getDuration() >= INTERVAL_TIME)
                        showFileList.add(allFileList.get(i));
                } else {
                    showFileList.add(allFileList.get(i));
                }
            }
        }
    }

    /**
     * Sorts by timestamp ascending and then reverses, giving newest first. Timestamps 5, 9 and 7
     * end up as 9, 7, 5, and entries with equal timestamps end up in reverse of their prior order.
     */
    private void sortDates(List<AudioMusicFileInfo> fileList) {
        Collections.sort(fileList, Comparator.comparingLong(AudioMusicFileInfo::getTimeStamp));
        Collections.reverse(fileList);
    }

    /**
     * Stops the shared ExoPlayerManager instance only when it reports that it is playing.
     */
    private void playerStop(){
        if (ExoPlayerManager.getInstance(this).isPlaying())
            ExoPlayerManager.getInstance(this).stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the recently-deleted screen reloads only when it reports
        // EXTRA_NEED_REFRESH. Any other request code or result code always reloads.
        if(requestCode ==REQUEST_CODE&&resultCode == RESULT_OK){
            if (data.getBooleanExtra("EXTRA_NEED_REFRESH", false))
                refreshFileInfoList();
        }else{
            refreshFileInfoList();
        }
    }

    /**
     * Reaches only the item views currently attached to the RecyclerView, so recycled or
     * off-screen holders are not touched. Before the adapter exists there is nothing to stop.
     */
    private void triggerViewStopTask() {
        if (flieListAdapter == null)
            return;
        for (int i = 0; i < binding.rvAudioFile.getChildCount(); i++) {
            View childAt = binding.rvAudioFile.getChildAt(i);
            RecyclerView.ViewHolder holder = binding.rvAudioFile.getChildViewHolder(childAt);
            if (holder instanceof AudioFlieListAdapter.AudioFileViewHolder) {
                AudioFlieListAdapter.AudioFileViewHolder fileViewHolder = (AudioFlieListAdapter.AudioFileViewHolder) holder;
                fileViewHolder.audioPlayItemView.triggerStopTask();
            }
        }
    }

    /**
     * Opens a rename dialog limited to 55 characters. On confirm it renames the audio file while
     * keeping its extension, renames the .json and .pcm files stored under the old title, updates
     * the in-memory entry and its database row, and finally reloads everything.
     */
    private void audioRename(int position) {
        RenameDialog dialog = new RenameDialog.Builder()
                .setFirstName(showFileList.get(position).getTitle())
                .setMaxLengthFilter(55)
                .build();
        dialog.setOnRenameListener(() -> {
            String finalName = dialog.getFinalName();
            int curInAllNameIndex = -1;
            for (int i = 0; i < allFileList.size(); i++) {
                // Checked against every other entry, including recently deleted ones, and ignoring
                // case. Returning here leaves the dialog open so another name can be typed.
                if (allFileList.get(i).getTitle().equalsIgnoreCase(finalName) && !allFileList.get(i).getTitle().equals(showFileList.get(position).getTitle())) {
                    ToastUtils.showShort(getString(R.string.file_name_exists_tips));
                    return;
                }
            }
            // An empty name, or one equal to the name the dialog started with, skips the rename
            // and just dismisses the dialog.
            if (!finalName.isEmpty() && !StringUtils.equals(finalName, dialog.getFirstName())) {
                // If the main file rename fails, nothing else changes and the dialog is dismissed.
                if (FileOperations.renameFile(showFileList.get(position).getPath(), getFinalRename(finalName, showFileList.get(position).getPath()))) {
                    playerStop();
                    // The side files are found by the item's current title, so these paths must be
                    // built before setTitle changes it below.
                    String renameJsonPath = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + showFileList.get(position).getTitle() + ".json";
                    String renamePcmPath = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + showFileList.get(position).getTitle() + ".pcm";
                    FileOperations.renameFile(renameJsonPath, finalName + ".json");
                    FileOperations.renameFile(renamePcmPath, finalName + ".pcm");
                    for (int i = 0; i < allFileList.size(); i++) {
                        if (allFileList.get(i).getTitle().equals(finalName)) {
                            curInAllNameIndex = i;
                            break;
                        }
                    }
                    // An entry already titled exactly finalName is deleted from the database and
                    // removed from allFileList, and below from showFileList, before the renamed
                    // item takes that title.
                    if (curInAllNameIndex != -1) {
                        AppGlobalValues.getDBManager().deleteObjects(allFileList.get(curInAllNameIndex).id);
                        allFileList.remove(curInAllNameIndex);
                    }
                    int curShowFileIndex = -1;
                    for (int i = 0; i < showFileList.size(); i++) {
                        if (showFileList.get(i).getTitle().equals(finalName)) {
                            curShowFileIndex = i;
                            break;
                        }
                    }
                    if (curShowFileIndex != -1)
                        showFileList.remove(curShowFileIndex);
                    // Because both lists share objects, this also renames the matching entry in
                    // allFileList, which the next loop then finds by its new title.
                    showFileList.get(position).setTitle(finalName);
                    flieListAdapter.notifyDataSetChanged();
                    for (int i = 0; i < allFileList.size(); i++) {
                        if (allFileList.get(i).getTitle().equals(finalName)) {
                            String curPath = allFileList.get(i).getPath();
                            // Updates the stored path to the new name and writes the entry back,
                            // so the reload in refreshFileInfoList reads the renamed file.
                            allFileList.get(i).setPath(FileUtil.renamePath(curPath, finalName));
                            AudioEditController.updateDBAudioMusicFileInfo(allFileList.get(i));
                            break;
                        }
                    }
                    refreshFileInfoList();
                }
            }
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "AudioDetailsInfoDialog");
    }

    /**
     * Joins the new title to the source file's extension with a dot. Title "demo" and extension
     * "wav" give "demo.wav".
     */
    private String getFinalRename(String renameTitle, String sourcePath) {
        String renameFormat = FileUtil.getFileExtension(sourcePath);
        return renameTitle + "." + renameFormat;
    }

    /**
     * Shares one file through a FileProvider content URI with temporary read permission, so the
     * receiving app can open it without direct file access.
     */
    private void shareAudioFile(String path) {
        Uri uri = FileProvider.getUriForFile(this, "com.soldafen.neewervideo", new File(path));
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        share_intent.setType("audio/mpeg");
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share_intent, "分享音频文件"));
    }

    /**
     * Builds a content URI for each checked item in showFileList.
     */
    private void shareAudioFileList() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AudioMusicFileInfo tempInfo : showFileList) {
            if (tempInfo.getCheckState() == 2) {
                Uri duri = FileProvider.getUriForFile(this, "com.soldafen.neewervideo", new File(tempInfo.getPath()));
                uris.add(duri);
            }
        }
        Intent share_intent = new Intent();
        // One URI goes out as a single ACTION_SEND, and more than one goes out as
        // ACTION_SEND_MULTIPLE with a URI list. An empty list would also take the multiple branch,
        // but the share button only calls this with at least one checked item.
        if (!uris.isEmpty() && uris.size() == 1) {
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        share_intent.setType("audio/mpeg");
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share_intent, "分享音频文件"));
    }

    /**
     * Confirms and then moves files to the recently-deleted area. A non-null fileInfo deletes just
     * that entry; null deletes every checked shown item. Only the second button acts, and the
     * first only closes the dialog.
     */
    private void showDeleteAudioDialog(AudioMusicFileInfo fileInfo, int audioSize) {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828, null))
                .asCustom(new ConfirmDialog(this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setConfirmTitle(R.string.audio_tips_title)
                        .setConfirmContent(getString(R.string.audio_delete_audio, String.format("%d", audioSize)))
                        .setConfirmTv1(R.string.home_cancel)
                        .setConfirmTv2(R.string.control_del)
                        .setConfirTv1Color(R.color.color_FF1100)
                        .setConfirTv2Color(R.color.color_50transparent)
                        .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                            @Override
                            public void OnOneClick() {
                            }

                            @Override
                            public void OnTwoClick() {
                                // One timestamp is taken per confirmation, so every file in a
                                // batch records the same deletion time.
                                long recentlyDeletedTimeStamp = System.currentTimeMillis();
                                if (fileInfo != null) {
                                    // The destination path is worked out from the current path
                                    // before the move, since setPath below replaces the source
                                    // path.
                                    String newMovePath = FileUtil.getRecentlyDeletedFilePath(fileInfo.path);
                                    if (!FileUtil.moveAudioFileToRecentlyDeleted(fileInfo.path))
                                        ToastUtils.showShort("delete fail");
                                    fileInfo.setPath(newMovePath);
                                    // A non-zero delete timestamp is what makes getSearchFileList
                                    // exclude the entry from the main list from now on.
                                    fileInfo.setDeleteTimeStamp(recentlyDeletedTimeStamp);
                                    AudioEditController.updateDBAudioMusicFileInfo(fileInfo);
                                    playerStop();
                                    refreshFileInfoList();
                                } else {
                                    for (AudioMusicFileInfo tempInfo : showFileList) {
                                        if (tempInfo.getCheckState() == 2) {
                                            String newMovePath = FileUtil.getRecentlyDeletedFilePath(tempInfo.path);
                                            FileUtil.moveAudioFileToRecentlyDeleted(tempInfo.getPath());
                                            tempInfo.setPath(newMovePath);
                                            tempInfo.setDeleteTimeStamp(recentlyDeletedTimeStamp);
                                            AudioEditController.updateDBAudioMusicFileInfo(tempInfo);
                                        }
                                    }
                                    // Leaves multi-select (the selection bar is only shown then)
                                    // and resets the toolbar, then reloads the list without the
                                    // moved files.
                                    onBackEvent();
                                    refreshFileInfoList();
                                }
                            }
                        })).show();
    }

    /**
     * Reloads synchronously on the calling thread, unlike the first load, then sorts, refilters
     * with an empty search and redraws.
     */
    private void refreshFileInfoList() {
        allFileList.clear();
        allFileList.addAll(AudioEditController.getDBAudioMusicFileInfoList());
        sortDates(allFileList);
        getSearchFileList("");
        flieListAdapter.notifyData(showFileList);
    }

    /**
     * Sets the same check state on every shown item and clears quick-play. 0 leaves multi-select,
     * 1 shows every item unchecked, and 2 checks every item.
     */
    private void startOrStopMultipleSelect(int itemStatus) {
        for (int i = 0; i < showFileList.size(); i++) {
            showFileList.get(i).setCheckState(itemStatus);
            showFileList.get(i).setQuickPlayStatus(false);
        }
        flieListAdapter.notifyData(showFileList);
    }

    /**
     * Always returns RESULT_OK. A null item in BUNDLE_MUSIC_FILE_INFO means the user backed out
     * without picking, so the caller has to check the extra rather than the result code.
     */
    private void finishByResult(AudioMusicFileInfo selectFileInfo) {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_MUSIC_FILE_INFO", selectFileInfo);
        setResult(RESULT_OK, intent);
        viewModel.finish();
    }
}
