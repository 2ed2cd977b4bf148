/*
 * Backs a download list screen with an in-progress tab and a finished tab. Entries come from the
 * shared DAO in DownloadConfig and from the live task map of DownloadManager. An entry in state
 * DONE counts as finished, and any other state counts as in progress. downloadIngList is shared
 * state: queryDownloadListAdd and dealWithFile rebuild it, and downloadFinishRemove trims it.
 * isHaveData is set true when there is nothing in progress to show, and false otherwise.
 */
package com.soldafen.nweyepiece.control.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadState;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nwbase.utils.download.manager.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * description：下载中
 */
public class DownLoadViewModel extends BaseViewModel {
    public static final String TAG = "DownLoadViewModel";
    /**
     * false selects the in-progress tab and true selects the finished tab, as set by the two
     * commands below.
     */
    public ObservableField<Boolean> showDownload;
    public SingleLiveEvent<LinkedHashMap<String, DownloadEntry>> taskEvent;
    public BindingCommand goDownloading;
    public BindingCommand goDownloadFinish;
    public BindingCommand clearHistory;
    /**
     * Holds the last task map fetched from DownloadManager in dealWithFile.
     */
    public LinkedHashMap<String, DownloadEntry> downLoadTask;
    /**
     * queryDownloadListAdd sets this to the same value as isHaveData.
     */
    public ObservableField<Boolean> downloadControlState;
    public ObservableField<Boolean> isHaveData;
    public SingleLiveEvent<Boolean> clearDataEvent;
    public ObservableField<Boolean> showSelect;
    public SingleLiveEvent<Void> showSelectNumEvent;
    public List<DownloadEntry> downloadIngList = new ArrayList<>();
    private List<DownloadEntry> downloadFinishList = new ArrayList<>();

    public DownLoadViewModel(Application application) {
        super(application);
        showDownload = new ObservableField<>(false);
        taskEvent = new SingleLiveEvent<>();
        downloadControlState = new ObservableField<>(false);
        isHaveData = new ObservableField<>(true);
        clearDataEvent = new SingleLiveEvent<>();
        showSelect = new ObservableField<>(false);
        showSelectNumEvent = new SingleLiveEvent<>();
        //点击下载中
        goDownloading = new BindingCommand<>(() -> {
            showDownload.set(false);
            if (downloadIngList.size() > 0) {
                isHaveData.set(false);
            } else {
                isHaveData.set(true);
            }

        });
        //点击完成
        goDownloadFinish = new BindingCommand<>(() -> {
            // Sets isHaveData to false without checking whether any finished entries exist.
            showDownload.set(true);
            isHaveData.set(false);
        });
        //清除数据
        clearHistory = new BindingCommand<>(() -> {
            // Calls clearData on the DAO, empties the cached finished list and posts
            // clearDataEvent so the view can refresh. downloadIngList is left as it is.
            DownloadConfig.getInstance().getDao().clearData();
            downloadFinishList.clear();
            clearDataEvent.setValue(true);
        });
    }

    /**
     * 查询正在下载文件 --  添加到列表
     */
    public void queryDownloadListAdd(Context context) {
        // The DAO is initialised with the context before every queryAll in this class.
        DownloadConfig.getInstance().getDao().init(context);
        List<DownloadEntry> list = DownloadConfig.getInstance().getDao().queryAll();
        downloadIngList.clear();
        if (list != null && list.size() > 0) {
            for (DownloadEntry en : list) {
                // States are compared by enum name, so paused or cancelled entries also land in
                // the in-progress list.
                if (!en.state.name().equals(DownloadState.DONE.name())) {
                    // downloadIngList is cleared before the loop, so entries from earlier calls
                    // are not kept.
                    downloadIngList.add(en);
                }
            }
        }

        // The two flags are set together: both false when downloads exist, and both true when none
        // do.
        if (downloadIngList.size() > 0) {
            Log.e(TAG, "queryDownloadListAdd: 有文件正在下载");
            isHaveData.set(false);
            downloadControlState.set(false);
        } else {
            Log.e(TAG, "queryDownloadListAdd: 没有文件正在下载");
            isHaveData.set(true);
            downloadControlState.set(true);
        }
    }

    /**
     * 查询正在下载文件
     */
    public List<DownloadEntry> dealWithFile(Context context) {
        if (downLoadTask != null && downLoadTask.size() > 0) {
            downLoadTask.clear();
        }
        // Takes the in-progress list from the live task map instead of the DAO, then drops any
        // whose id the DAO already marks as DONE.
        downLoadTask = DownloadManager.getDownLoadTask();
        if (downLoadTask != null && downLoadTask.size() > 0) {
            downloadIngList.clear();
            for (Map.Entry<String, DownloadEntry> entry : downLoadTask.entrySet()) {
                DownloadEntry downloadEntry = entry.getValue();
                downloadIngList.add(downloadEntry);
            }
            //判断是否下载完成，下载完成移除列表
            List<DownloadEntry> list = queryDownloadFinishList(context);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    DownloadEntry en = list.get(i);
                    if (downloadIngList != null && downloadIngList.size() > 0) {
                        for (int j = 0; j < downloadIngList.size(); j++) {
                            DownloadEntry enI = downloadIngList.get(j);
                            // Entries are matched by id, not by object identity.
                            if (en.id.equals(enI.id)) {
                                downloadIngList.remove(enI);
                            }
                        }
                    }
                }
            }

            // Returns the shared field itself, so callers hold the live list that later calls will
            // change.
            return downloadIngList;
        } else {
            // When the manager has no tasks, downloadIngList is returned as it was left by earlier
            // calls.
            return downloadIngList;
        }
    }

    /**
     * 查询下载完成文件
     */
    public List<DownloadEntry> queryDownloadFinishList(Context context) {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes too.
        if (downloadFinishList != null && downloadFinishList.size() > 0) {
            downloadFinishList.clear();
        }
        DownloadConfig.getInstance().getDao().init(context);
        List<DownloadEntry> list2 = DownloadConfig.getInstance().getDao().queryAll();
        if (list2 != null && list2.size() > 0) {
            for (DownloadEntry downloadEntry : list2) {
                if (downloadEntry.state.name().equals(DownloadState.DONE.name())) {
                    downloadFinishList.add(downloadEntry);
                }
            }
        }

        return downloadFinishList;
    }

    /**
     * 查询暂停，服务器取消下载，下载中被删除文件
     */
    public List<DownloadEntry> queryDownloadIngList(Context context) {
        DownloadConfig.getInstance().getDao().init(context);
        // Builds a fresh list on each call and leaves downloadIngList untouched.
        List<DownloadEntry> list = new ArrayList<>();
        List<DownloadEntry> list2 = DownloadConfig.getInstance().getDao().queryAll();
        if (list2 != null && list2.size() > 0) {
            list2.clear();
        }
        list2 = DownloadConfig.getInstance().getDao().queryAll();
        if (list2 != null && list2.size() > 0) {
            for (DownloadEntry downloadEntry : list2) {
                if (!downloadEntry.state.name().equals(DownloadState.DONE.name())) {
                    list.add(downloadEntry);
                }
            }
        }
        Log.e(TAG, "queryDownloadIngList: 查询下载状态" + GsonUtils.toJson(list));
        return list;

    }

    /**
     * 某个文件下载完成后，将其在正在下载队列中移除
     */
    public void downloadFinishRemove(String fileId) {
        // Works on a copy and writes the result back, removing only the first entry whose id
        // matches. For ids [a, b, c] and fileId b the result is [a, c]. An unknown id leaves the
        // list unchanged.
        List<DownloadEntry> list = new ArrayList<>();
        list.addAll(downloadIngList);
        if (list.size() > 0) {
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                DownloadEntry file = list.get(i);
                if (file.id.equals(fileId)) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                list.remove(index);
            }
        }
        downloadIngList.clear();
        downloadIngList.addAll(list);
        // Only sets the empty flag; it is never set back to false here.
        if (downloadIngList.size() == 0) {
            isHaveData.set(true);
        }
    }
}
