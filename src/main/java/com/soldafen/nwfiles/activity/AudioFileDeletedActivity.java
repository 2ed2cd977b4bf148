/*
 * Shows a recycle bin of deleted audio records. It loads every record from the database off the
 * main thread, keeps those with a nonzero delete timestamp whose title matches the search text,
 * and lists them newest first under date headers. Records deleted at least DAYS_FOR_DELETED_FILES
 * days ago are purged from the database and disk whenever the list is filtered. allFileList holds
 * the loaded records and showFileList the filtered view of the same objects, which the adapter
 * renders; check states on those objects drive a multi-select mode tracked by multipleSelectState.
 * Checked records can be restored to their original folder or deleted permanently, and later
 * reloads go through refreshFileInfoList.
 */
package com.soldafen.nwfiles.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;
import com.soldafen.nwbase.ui.dialog.RenameDialog;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwfiles.BR;
import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.adapter.AudioFlieListAdapter;
import com.soldafen.nwfiles.databinding.ActivityAudioFileDeletedBinding;
import com.soldafen.nwfiles.viewmodel.AudioFileDeletedViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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

public class AudioFileDeletedActivity  extends BaseActivity<ActivityAudioFileDeletedBinding, AudioFileDeletedViewModel> {
    /**
     * Retention window in days; getSearchFileList subtracts the days since deletion, so a record
     * deleted 29 days ago has 1 day left and is shown, while one deleted 30 days ago has 0 left
     * and is purged.
     */
    public static final int DAYS_FOR_DELETED_FILES = 30;
    /**
     * File list display type
     */
    public static final int TYPE_FILE_CONTROL = 0;
    /**
     * In this mode a tap finishes the screen with the tapped record as the result instead of
     * toggling a check.
     */
    public static final int TYPE_FILE_SELECT = 1;
    /**
     * Passed to the adapter as its display type; activityType itself is compared only against the
     * other two constants.
     */
    public static final int TYPE_RECYCLE_BIN = 2;
    /**
     * Anything other than TYPE_FILE_CONTROL makes taps and back finish with a result instead of
     * driving multi-select.
     */
    private int activityType = TYPE_FILE_CONTROL;
    /**
     * File List
     */
    private ArrayList<AudioMusicFileInfo> allFileList = new ArrayList<>();
    /**
     * Filtered subset that is displayed; it holds the same objects as allFileList, so a title or
     * check state set here also changes the record in allFileList. The adapter was given this
     * list, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<AudioMusicFileInfo> showFileList = new ArrayList<>();
    /**
     * Multi selection status 0: not; 1: already; 2: all
     */
    private int multipleSelectState= 0;
    /**
     * Set after a restore and returned by finishByResult as EXTRA_NEED_REFRESH, so the caller can
     * tell records changed.
     */
    private boolean isNeedRefresh = false;
    /**
     * Request code checked in onActivityResult
     */
    public static final int REQUEST_CODE = 1;
    /**
     * adapter
     */
    private AudioFlieListAdapter flieListAdapter;

    @Override
    public int initContentView(@Nullable Bundle bundle) {
        // Layout resource that BaseActivity inflates and binds for this screen.
        return R.layout.activity_audio_file_deleted;
    }

    @Override
    public int initVariableId() {
        // Binding variable id that BaseActivity fills with the view model.
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black,false);
        //禁止全屏
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The list and adapter must exist before the listeners are attached, since the search
        // watcher calls flieListAdapter directly.
        initAudioFileData();
        initOnClickEvent();
    }

    private void initAudioFileData() {
        if (activityType == TYPE_FILE_SELECT) {
            // Select mode has no multi-select, so the toolbar's right-hand text is blanked.
            binding.toolbarAudioFile.setRightText("");
        }
        allFileList.clear();
        // allFileList is empty here, so this only stops playback and empties showFileList before
        // the adapter is bound to it.
        getSearchFileList("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAudioFile.setLayoutManager(layoutManager);
        // The adapter keeps showFileList; later updates change that list and then call notifyData.
        flieListAdapter = new AudioFlieListAdapter(this, showFileList, TYPE_RECYCLE_BIN,true);
        flieListAdapter.setAudioFileClickListener(new AudioFlieListAdapter.AudioItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // In control mode a tap only toggles a check while multi-select is on; the toolbar
                // count, select-all icon and button alpha are then recomputed. Example: with 3
                // rows and one checked, tapping a second makes the count 2 and the state stays 1;
                // tapping the third makes 3 equal the list size, so the state becomes 2 with the
                // highlighted icon.
                if (activityType == TYPE_FILE_CONTROL) {
                    if (multipleSelectState == 0) {
                        return;
                    } else {
                        int state;
                        // Unchecked (1) becomes checked (2), and any other state becomes
                        // unchecked.
                        if (showFileList.get(index).getCheckState() == 1) {
                            state = 2;
                        } else {
                            state = 1;
                        }
                        showFileList.get(index).setCheckState(state);
                        // Posted so the adapter refresh runs after this click callback returns
                        // rather than while the RecyclerView is dispatching it.
                        binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
                        binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", getSelectItemSize())));
                        binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                        if (getSelectItemSize() == showFileList.size()) {
                            multipleSelectState = 2;
                            binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all_highlight));
                        } else {
                            multipleSelectState = 1;
                            binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                        }
                        // Restore and delete are dimmed to 0.3 when nothing is checked; their
                        // click handlers also ignore taps at a count of zero.
                        setRestoreAndDeleteAlpha(getSelectItemSize() == 0 ? 0.3f : 1.0f);
                    }
                } else {
                    //Return the clicked item
                    finishByResult(showFileList.get(index));
                }
            }

            @Override
            public void onItemLongClick(int index, int arrayPosition) {
                // In control mode a long press leaves only the pressed row checked: from state 1
                // all rows are reset to unchecked, from 0 multi-select is entered with all
                // unchecked, and from 2 multipleSelectEvent clears the full selection. The row is
                // then set to 2 and the count shown as 1.
                if (multipleSelectState == 1) {
                    startOrStopMultipleSelect(1);
                } else {
                    multipleSelectEvent();
                }
                showFileList.get(index).setCheckState(2);
                setRestoreAndDeleteAlpha(1.0f);
                binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected,String.format("%d",1)));
                binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
            }

            @Override
            public void onItemSelected(int index, boolean isSelected) {
                // The adapter reports the new checkbox value directly, so unlike onItemClick this
                // sets the state rather than toggling it.
                showFileList.get(index).setCheckState(isSelected ? 2 : 1);
                binding.rvAudioFile.post(() -> flieListAdapter.notifyData(showFileList));
                binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", getSelectItemSize())));
                if (getSelectItemSize() == showFileList.size()) {
                    multipleSelectState = 2;
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all_highlight));
                } else {
                    multipleSelectState = 1;
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                }
                setRestoreAndDeleteAlpha(getSelectItemSize() == 0 ? 0.3f : 1.0f);
            }
        });
        binding.rvAudioFile.setAdapter(flieListAdapter);
        // The database read and sort run on the io thread, and the list update, filter and adapter
        // refresh come back to the main thread. onError does nothing, so a failed load leaves the list
        // unchanged.
        ArrayList<AudioMusicFileInfo> loadedList = new ArrayList<>();
        // loadedList is filled only on the io thread and read only in onComplete on the main
        // thread, after emission ends; no onNext value is ever emitted.
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            loadedList.addAll(AudioEditController.getDBAudioMusicFileInfoList());
            sortDates(loadedList);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Integer integer) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                // allFileList was cleared above, so this takes in the loaded records and then
                // refilters with an empty search, which also purges expired ones.
                allFileList.addAll(loadedList);
                getSearchFileList("");
                flieListAdapter.notifyData(showFileList);
            }
        });
    }

    private void initOnClickEvent() {
        // The left toolbar button acts like back; the right one enters, fills or clears
        // multi-select through multipleSelectEvent.
        binding.toolbarAudioFile.setLeftClickListener(view -> onBackEvent()).setRightClickListener(view -> multipleSelectEvent());
        binding.etFileSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke refilters from allFileList with a case-sensitive substring match,
                // which also stops playback and reruns the expiry purge; an empty string matches
                // every title.
                getSearchFileList(charSequence.toString());
                flieListAdapter.notifyData(showFileList);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivAudioRestore.setOnClickListener(v -> {
            if (getSelectItemSize() > 0) {
                restoreAudioFileList();
            }
        });

        binding.ivAudioDelete.setOnClickListener(v -> {
            // An empty path selects the dialog's batch branch, which deletes every checked row;
            // the id is then not used.
            if (getSelectItemSize() > 0)
                showDeleteAudioDialog("", 0, getSelectItemSize());
        });
    }

    /**
     * Cycles multi-select in control mode: off (0) enters it with every row unchecked, partial (1)
     * checks all rows, and all (2) unchecks every row while staying in the mode. Other activity
     * types fall through with no change.
     */
    private void multipleSelectEvent() {
        if (activityType == TYPE_FILE_CONTROL) {
            if (multipleSelectState == 1 || multipleSelectState == 2) {
                if (multipleSelectState == 1) {
                    // With no rows, select-all is refused, so the toolbar does not switch to the
                    // all-selected icon for an empty list.
                    if( showFileList.size()<= 0){
                        return;
                    }
                    multipleSelectState = 2; //Select all
                    startOrStopMultipleSelect(2);
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all_highlight));
                    binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", showFileList.size())));
                    binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                    setRestoreAndDeleteAlpha(1.0f);
                } else {
                    // Leaving select-all returns to state 1 with nothing checked, so both buttons
                    // are dimmed.
                    playerStop();
                    multipleSelectState = 1;
                    startOrStopMultipleSelect(1);
                    binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                    binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", 0)));
                    binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                    binding.llSelectOperation.setVisibility(View.VISIBLE);
                    setRestoreAndDeleteAlpha(0.3f);
                }
            } else {
                //Click multi select
                playerStop();
                // Playback is stopped first, then every row gets check state 1 so the adapter
                // shows checkboxes, and the bottom restore and delete bar is shown.
                multipleSelectState = 1;
                startOrStopMultipleSelect(1);
                binding.toolbarAudioFile.setRightIcon(getDrawable(R.mipmap.icon_select_all));
                binding.toolbarAudioFile.setCenterText(getString(R.string.audio_been_selected, String.format("%d", 0)));
                binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_cancel));
                binding.llSelectOperation.setVisibility(View.VISIBLE);
                setRestoreAndDeleteAlpha(0.3f);
            }
        }

    }

    private void setRestoreAndDeleteAlpha(float alpha) {
        binding.ivAudioRestore.setAlpha(alpha);
        binding.ivAudioDelete.setAlpha(alpha);
    }

    /**
     * Counts rows in showFileList with check state 2; rows hidden by the current search text are
     * not counted even if they were checked earlier.
     */
    private int getSelectItemSize() {
        int count = 0;
        for (AudioMusicFileInfo fileInfo : showFileList) {
            if (fileInfo.getCheckState() == 2)
                count++;
        }
        return count;
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same logic as the toolbar's left button.
        onBackEvent();
    }

    private void onBackEvent() {
        // In control mode the first back only leaves multi-select, resetting every row to state 0
        // and restoring the toolbar's title, select text and back icon; a second back closes the
        // screen.
        if (activityType == TYPE_FILE_CONTROL) {
            if (multipleSelectState != 0) {
                multipleSelectState = 0;
                startOrStopMultipleSelect(0);
                binding.toolbarAudioFile.setRightIcon(null);
                binding.toolbarAudioFile.setRightText(getString(R.string.control_medium_select));
                binding.toolbarAudioFile.setCenterText(getString(R.string.recycle_bin));
                binding.toolbarAudioFile.setLeftIcon(getDrawable(R.mipmap.icon_back));
                binding.llSelectOperation.setVisibility(View.GONE);
            } else {
                //Stop all
                finish();
                // After finish, item views still attached to the list are told to stop their
                // running tasks.
                triggerViewStopTask();
            }
        } else {
            // Non-control modes return to the caller with a null record and the isNeedRefresh
            // flag.
            finishByResult(null);
        }
    }

    /**
     * Rebuilds showFileList from allFileList in its current order; date headers assume allFileList
     * is newest first from sortDates, so records of the same day are adjacent and only the first
     * of each run gets a header.
     */
    private void getSearchFileList(String searchStr) {
        playerStop();
        showFileList.clear();
        Set<String> dateTitleSet = new HashSet<>();
        int dateTitleNum = 0;
        ArrayList<AudioMusicFileInfo> tempList=new ArrayList<>();
        for (int i = 0; i < allFileList.size(); i++) {
            AudioMusicFileInfo fileInfo = allFileList.get(i);
            fileInfo.setQuickPlayStatus(false);
            // Only records with a delete timestamp belong in the bin; records with 0 are skipped.
            if (fileInfo.getDeleteTimeStamp() != 0 && fileInfo.getTitle().contains(searchStr)) {
                // Example: deleted 12 days ago gives rest 18, so the row is kept; 31 days gives
                // rest -1, so it is queued for purge.
                int dayMiss = (int)TimeUtil.calculateDaysSince(fileInfo.getDeleteTimeStamp());
                int rest = DAYS_FOR_DELETED_FILES - dayMiss;
                if(rest<=0){//Delete expired files
                    tempList.add(fileInfo);
                }else{
                    // The first 10 characters of the time string act as the day key; the set grows
                    // only on a day not seen yet, which marks that row as the first of its group.
                    // Example: keys D1, D1, D2 give a header on the first and third rows and an
                    // empty one on the second.
                    dateTitleSet.add(fileInfo.getTimeStr().substring(0, 10));
                    if (dateTitleSet.size() != dateTitleNum) {
                        dateTitleNum = dateTitleSet.size();
                        allFileList.get(i).setDateTitle(TimeUtil.formatDate(this,fileInfo.getTimeStamp()));
                    } else {
                        // Clearing matters because the same objects are refiltered on every
                        // search, and a header left from an earlier pass would otherwise remain.
                        allFileList.get(i).setDateTitle("");
                    }
                    if (activityType == TYPE_FILE_SELECT) {
                        //Less than 1s, not adding
                        if (allFileList.get(i).getDuration() >= 1000) {
                            showFileList.add(allFileList.get(i));
                        }
                    } else {
                        showFileList.add(allFileList.get(i));
                    }
                }
            }
        }
        //Delete expired files
        for (AudioMusicFileInfo fileInfo:tempList) {
            // Purging runs after the loop so allFileList is not changed while it is iterated; each
            // expired record is removed from the database and its audio and json files from disk.
            AudioEditController.deleteAudioFileInfo(fileInfo.id);
            FileUtil.deleteAudioFileAndJson(fileInfo.getPath());
        }

    }

    /**
     * sort
     */
    private void sortDates(List<AudioMusicFileInfo> fileList) {
        // Sorts ascending by timestamp and then reverses, giving newest first; records with equal
        // timestamps end up in the reverse of their loaded order.
        Collections.sort(fileList, Comparator.comparingLong(AudioMusicFileInfo::getTimeStamp));
        Collections.reverse(fileList);
    }

    private void playerStop() {
        // Judge whether it is playing,  stop play
        boolean isPlaying = ExoPlayerManager.getInstance(this).isPlaying();
        // Checked first so stop is only sent to a player that is playing.
        if (isPlaying) {
            ExoPlayerManager.getInstance(this).stop();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes when the launched screen returns OK with EXTRA_NEED_REFRESH set, and on any
        // other request code or result such as a cancel; an OK without the flag leaves the list as
        // it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            boolean needRefresh = data.getBooleanExtra("EXTRA_NEED_REFRESH", false);
            if (needRefresh) {
                refreshFileInfoList();
            }
        } else {
            refreshFileInfoList();
        }
    }

    private void triggerViewStopTask(){
        // Returns before the adapter exists; afterwards only children currently attached to the
        // RecyclerView are reached, so rows scrolled out of view are not stopped here.
        if(flieListAdapter==null){
            return;
        }
        for(int i = 0; i < binding.rvAudioFile.getChildCount(); i++) {
            View childView = binding.rvAudioFile.getChildAt(i);
            RecyclerView.ViewHolder holder= binding.rvAudioFile.getChildViewHolder(childView);
            if(holder instanceof AudioFlieListAdapter.AudioFileViewHolder) {
                AudioFlieListAdapter.AudioFileViewHolder viewHolder =(AudioFlieListAdapter.AudioFileViewHolder)holder;
                viewHolder.audioPlayItemView.triggerStopTask();
            }
        }
    }

    /**
     * rename
     */
    private void audioRename(int position) {
        //Pop up rename box
        RenameDialog renameDialog = new RenameDialog.Builder()
                .setFirstName(showFileList.get(position).getTitle())
                .setMaxLengthFilter(55)
                .build();
        // The duplicate check ignores case and skips the file being renamed. On refusal the
        // dialog stays open because dismiss is skipped.
        renameDialog.setOnRenameListener(() -> {
            String rename = renameDialog.getFinalName();
            for (int i = 0; i < allFileList.size(); i++) {
                if (allFileList.get(i).getTitle().equalsIgnoreCase(rename) && !allFileList.get(i).getTitle().equals(showFileList.get(position).getTitle())) {
                    ToastUtils.showShort(getString(R.string.file_name_exists_tips));
                    return;
                }
            }

            // An empty name, or one equal to the dialog's starting name, skips the rename but
            // still closes the dialog.
            if (!rename.isEmpty() && !StringUtils.equals(rename, renameDialog.getFirstName())) {
                String path = showFileList.get(position).getPath();
                // The source extension is kept: a path ending in .mp3 renamed to tune becomes
                // tune.mp3.
                String finalRename = getFinalRename(rename, path);
                boolean isRename = FileOperations.renameFile(showFileList.get(position).getPath(), finalRename);
                if (isRename) {
                    playerStop();
                    //Rename the matching json and pcm files as well
                    String tempJsonPath = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + showFileList.get(position).getTitle() + ".json";
                    String tempPCMPath = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + File.separator + showFileList.get(position).getTitle() + ".pcm";
                    FileOperations.renameFile(tempJsonPath, rename + ".json");
                    FileOperations.renameFile(tempPCMPath, rename + ".pcm");
                    //Remove objects with the same name
                    int deleteIndex = -1;
                    for (int i = 0; i < allFileList.size(); i++) {
                        if (allFileList.get(i).getTitle().equals(rename)) {
                            deleteIndex = i;
                            break;
                        }
                    }
                    if (deleteIndex != -1) {
                        // Another record already titled with the new name is dropped from the
                        // database and from allFileList, then from showFileList below.
                        AppGlobalValues.getDBManager().deleteObjects(allFileList.get(deleteIndex).id);
                        allFileList.remove(deleteIndex);
                    }
                    deleteIndex = -1;
                    for (int i = 0; i < showFileList.size(); i++) {
                        if (showFileList.get(i).getTitle().equals(rename)) {
                            deleteIndex = i;
                            break;
                        }
                    }
                    if (deleteIndex != -1) {
                        showFileList.remove(deleteIndex);
                    }
                    // Since both lists hold the same objects, this title change is what lets the
                    // loop below find the renamed record in allFileList by its new name.
                    showFileList.get(position).setTitle(rename);
                    flieListAdapter.notifyDataSetChanged();

                    //Update data for this item
                    for (int i = 0; i < allFileList.size(); i++) {
                        if (allFileList.get(i).getTitle().equals(rename)) {
                            String originPath = allFileList.get(i).getPath();
                            // The stored path is rewritten with the new name and saved to the
                            // database, and refreshFileInfoList then reloads everything from the
                            // database.
                            allFileList.get(i).setPath(FileUtil.renamePath(originPath,rename));
                            AudioEditController.updateDBAudioMusicFileInfo(allFileList.get(i));
                            break;
                        }
                    }
                    refreshFileInfoList();
                }
            }
            // Reached both when the rename runs and when it is skipped, including when renameFile
            // returns false.
            renameDialog.dismiss();
        });
        renameDialog.show(getSupportFragmentManager(), "AudioDetailsInfoDialog");

    }

    private String getFinalRename(String rename, String srcPath){
        String endWith = FileUtil.getFileExtension(srcPath);
        // Joins the new base name, a dot and the source file's extension as returned by FileUtil.
        return rename+"."+endWith;
    }

    /**
     * restore
     */
    private void restoreAudioFileList() {
        for (AudioMusicFileInfo audio : showFileList) {
            // Each checked row gets its delete timestamp cleared, so it no longer passes the bin
            // filter, and its file is moved back to the normal folder.
            if (audio.getCheckState() == 2) {
                audio.setDeleteTimeStamp(0);
                // The original path is derived from the current bin path before the move and
                // before setPath, since both steps depend on the old value.
                String restorePath = FileUtil.getOriginalPath(audio.getPath());
                FileUtil.moveAudioFileToNormalDir(audio.getPath());

                audio.setPath(restorePath);
                AudioEditController.updateDBAudioMusicFileInfo(audio);
            }
        }
        // The reload drops restored rows from the view; isNeedRefresh is set so a later
        // finishByResult reports the change, and onBackEvent then leaves multi-select in control
        // mode.
        refreshFileInfoList();
        isNeedRefresh = true;
        onBackEvent();
    }

    /**
     * Show delete audio dialog
     */
    private void showDeleteAudioDialog(String path, long id, int size) {

        // Asks before a permanent delete; only the second button acts, the first button's callback
        // is empty.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isViewMode(true)
                .navigationBarColor(getResources().getColor(R.color.color_282828,null))
                .asCustom(new ConfirmDialog(this)
                        .setConfirmTitleShow(View.VISIBLE)
                        .setConfirmTitle(R.string.audio_tips_title)
                        .setConfirmContent(getString(R.string.cannot_restore_tip))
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
                                // A non-empty path deletes that single record; a failed file
                                // delete shows a toast but the database entry is still removed.
                                if (!path.isEmpty()) {
                                    boolean unSuccess = !FileUtil.deleteAudioFileAndJson(path);
                                    if (unSuccess) {
                                        ToastUtils.showShort("删除失败");
                                    }
                                    AudioEditController.deleteAudioFileInfo(id);
                                    playerStop();
                                    refreshFileInfoList();
                                } else {
                                    // Batch branch: every checked row's files and database record
                                    // are removed.
                                    for (AudioMusicFileInfo musicFileInfo : showFileList) {
                                        if (musicFileInfo.getCheckState() == 2) {
                                            FileUtil.deleteAudioFileAndJson(musicFileInfo.getPath());
                                            AudioEditController.deleteAudioFileInfo(musicFileInfo.id);
                                        }
                                    }
                                    // Multi-select is left first, resetting check states on the
                                    // old rows, then the list is reloaded from the database.
                                    onBackEvent();
                                    refreshFileInfoList();
                                }
                            }
                        }))
                .show();

    }

    private void refreshFileInfoList() {
        // Unlike the first load, this reads the database on the calling thread, then re-sorts,
        // refilters with an empty search and redraws.
        allFileList.clear();
        allFileList.addAll(AudioEditController.getDBAudioMusicFileInfoList());
        sortDates(allFileList);
        getSearchFileList("");
        flieListAdapter.notifyData(showFileList);
    }

    /**
     * Start/close multiple selection
     */
    private void startOrStopMultipleSelect(int select) {
        // Sets the same check state on every shown row (0 off, 1 unchecked, 2 checked) and clears
        // each row's quick-play flag before a single redraw.
        for (int index = 0; index < showFileList.size(); index++) {
            showFileList.get(index).setCheckState(select);
            showFileList.get(index).setQuickPlayStatus(false);
        }
        flieListAdapter.notifyData(showFileList);
    }

    private void finishByResult(AudioMusicFileInfo  musicFileInfo) {
        // The result is RESULT_OK in every case, carrying the chosen record (null when backing
        // out) and the refresh flag; viewModel.finish then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_MUSIC_FILE_INFO", musicFileInfo);
        intent.putExtra("EXTRA_NEED_REFRESH", isNeedRefresh);
        setResult(Activity.RESULT_OK, intent);
        viewModel.finish();
    }

}
