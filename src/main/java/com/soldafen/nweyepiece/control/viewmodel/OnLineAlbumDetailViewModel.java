/*
 * Backs an online album detail screen: it starts downloads of photos or videos and tells whether
 * an item is already queued or recorded. downloadFile builds a FileDownload task keyed by the item
 * id. checkTaskDownLoadState scans DownloadManager's task map and checkDbDownLoadState scans every
 * DownloadEntry the download DAO returns, both matching on that same id. init must run with a
 * Context before downloadFile or checkDbDownLoadState, since both read the context field. While
 * registered, sticky single-file-removal events reach observers through notifyRemoveSingleEvent.
 */
package com.soldafen.nweyepiece.control.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.LogUtil;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nwbase.utils.download.manager.DownloadManager;
import com.soldafen.nwbase.utils.download.manager.FileDownload;
import com.soldafen.nweyepiece.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLineAlbumDetailViewModel extends BaseViewModel {
    public static final String TAG = "OnLineAlbumViewModel";
    /**
     * Set only by init and null until then; the toast in downloadFile and the DAO setup depend on
     * it.
     */
    public Context context;

    public SingleLiveEvent<List<ItemTestPhotoInfo>> notifyRemoveSingleEvent = new SingleLiveEvent<>();

    public OnLineAlbumDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(Context context) {
        this.context = context;
    }

    public void downloadFile(ItemTestPhotoInfo fileInfo) {
        Log.e(TAG, "downloadFile: 没有下载过");
        // The image path is the default. A non-empty video URL replaces it and also shows the
        // start-download toast, so image downloads start without a toast.
        String url = fileInfo.getmPath();
        if (!TextUtils.isEmpty(fileInfo.getVideoUrl())) {
            ToastUtils.showShort(context.getResources().getString(R.string.start_download));
            url = fileInfo.getVideoUrl();
        }
        LogUtil.e(TAG, "downloadFile: " + url);
        // The task id is fileInfo.id(), the same key that both check methods compare against. The
        // file name is taken from the URL, and the folder comes from the item's date and the URL.
        new FileDownload.Builder(fileInfo.id()).setRange(false).setName(FileOperations.extractFileName(url)).setUrl(url).setDir(FileOperations.getPath(fileInfo.getmDate() + "", url)).add();
    }

    /**
     * 当前文件是否正在下载队列中
     */
    public boolean checkTaskDownLoadState(String taskId) {
        boolean isDownLoading = false;
        LinkedHashMap<String, DownloadEntry> downloadTaskMap = DownloadManager.getDownLoadTask();
        // A null or empty map yields false; otherwise the scan stops at the first entry whose id
        // equals taskId.
        if (downloadTaskMap != null && downloadTaskMap.size() > 0) {
            for (Map.Entry<String, DownloadEntry> entry : downloadTaskMap.entrySet()) {
                DownloadEntry entryInfo = entry.getValue();
                if (entryInfo.id.equals(taskId)) {
                    isDownLoading = true;
                    break;
                }
            }
        }
        return isDownLoading;
    }

    /**
     * 当前文件是否在数据库中有下载记录
     */
    public boolean checkDbDownLoadState(String id) {
        boolean isDownLoading = false;
        // The DAO is initialised with the stored context before every query, which is why init
        // must have run first.
        DownloadConfig.getInstance().getDao().init(context);
        List<DownloadEntry> downloadList = DownloadConfig.getInstance().getDao().queryAll();
        // A null or empty result, or no record sharing the id, yields false; the scan stops at the
        // first match.
        if (downloadList != null && downloadList.size() > 0) {
            for (DownloadEntry entryInfo : downloadList) {
                if (entryInfo.id.equals(id)) {
                    isDownLoading = true;
                    break;
                }
            }
        }
        return isDownLoading;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        EventBusUtil.unregister(this);
    }


    /**
     * Because the subscription is sticky, a removal event posted before registration is still
     * delivered. Other codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent event) {
        if (event.getCode() == CommonEvent.NOTIFY_ONLINE_DEL_SINGLE_FILE) {
            Log.e(TAG, "notifyEvent: 移除文件通知成功");
            // The event data is cast unchecked to a list of ItemTestPhotoInfo and passed to
            // observers as is.
            List<ItemTestPhotoInfo> removeList = (List<ItemTestPhotoInfo>) event.getData();
            notifyRemoveSingleEvent.setValue(removeList);
        }
    }
}
