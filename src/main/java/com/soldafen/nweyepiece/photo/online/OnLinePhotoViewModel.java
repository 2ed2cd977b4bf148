/*
 * Backs the online photo screen: it receives file-list and delete results from EventBus and
 * republishes them as LiveData and observable fields, and it queues downloads for selected photos
 * and videos. The download path depends on earlier calls. init must set the context before
 * checkDbDownLoadState queries the download database. getLocalFile must fill localFileList before
 * checkLocalDownLoadState can delete a same-named local file. Event delivery starts with
 * registerRxBus and stops with removeRxBus.
 */
package com.soldafen.nweyepiece.photo.online;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.soldafen.nwbase.entity.FolderData;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadState;
import com.soldafen.nwbase.utils.download.manager.DownloadConfig;
import com.soldafen.nwbase.utils.download.manager.DownloadManager;
import com.soldafen.nwbase.utils.download.manager.FileDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLinePhotoViewModel extends BaseViewModel {
    public static final String TAG = "DemoPhotoViewModel";

    public OnLinePhotoViewModel(Application application) {
        super(application);
    }

    public Context context;

    public boolean isClose = true;

    public  void init(Context context)
    {
        this.context = context;
    }

    public ObservableField<Integer> topState = new ObservableField<>(0);

    public SingleLiveEvent<Boolean> refreshTopView = new SingleLiveEvent<>();


    /**
     * Filled by queryDownloadFinishList with only the finished entries from the download database;
     * it is cleared at the start of each query, so results never accumulate across calls.
     */
    private List<DownloadEntry> downloadFinishList = new ArrayList<>();

    public void queryDownloadFinishList(Context context)
    {
        downloadFinishList.clear();
        // Uses the context passed to this method rather than the field set by init.
        DownloadConfig.getInstance()
                .getDao()
                .init(context);
        if(downloadFinishList != null && downloadFinishList.size()> 0)
        {
            downloadFinishList.clear();
        }

        List<DownloadEntry>  downloadList = DownloadConfig.getInstance()
                .getDao()
                .queryAll();
        if(downloadList != null && downloadList.size() > 0)
        {
            for(DownloadEntry down :downloadList)
            {
                // States are compared by enum name, so an entry is kept only when its state is
                // DONE.
                if(down.state.name().equals(DownloadState.DONE.name()))
                {
                    downloadFinishList.add(down);
                }
            }
        }
    }

    public SingleLiveEvent<List<FolderData>> mFileList = new SingleLiveEvent<List<FolderData>>();
    private List<File> localFileList = new ArrayList<>();
    public SingleLiveEvent<Boolean> deleteState = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> deleteNotify = new SingleLiveEvent<>();
    public ObservableField<Boolean> noFile = new ObservableField<>(false);

    public void downloadFile(List<ItemTestPhotoInfo> selectFile)
    {
        // A null or empty selection returns at once without touching the database.
        if(selectFile == null || selectFile.size() <= 0)  return;
        for(int i = 0;i < selectFile.size();i++)
        {
            ItemTestPhotoInfo data = selectFile.get(i);
            String url;
            // Videos download from their video URL and other items from their path; the chosen URL
            // also supplies the file name that is checked against local files.
            if(data.isVideo())
            {
                url = data.getVideoUrl();
            }
            else
            {
                url = data.getmPath();
            }

            // When the item id has no record in the download database, a local file whose name
            // matches the URL's file name is deleted before the download is queued.
            if(!checkDbDownLoadState(data.id()))
            {
                checkLocalDownLoadState(url);
            }
            Log.e(TAG, "downloadFile: 没有下载过");
            Log.e(TAG, "downloadFile: url "+url );
            // Each item is queued under its id, with a name under LOCAL_RESOURCE_PATH and a
            // directory that FileOperations.getPath derives from the item's date and URL.
            new FileDownload.Builder(data.id())
                    .setName(FileOperations.LOCAL_RESOURCE_PATH + "/" + data.getName())
                    .setUrl(url)
                    .setDir(FileOperations.getPath(data.getmDate() + "", url))
                    .add();

        }
    }

    /**
     * Looks only at DownloadManager's in-memory task map and stops at the first entry whose id
     * matches; returns false when the map is null or empty.
     */
    public boolean checkTaskDownLoadState(String id) {
        boolean isExit = false;
        LinkedHashMap<String, DownloadEntry> downLoadTask = DownloadManager.getDownLoadTask();
        if(downLoadTask != null && downLoadTask.size() > 0)
        {
            for (Map.Entry<String, DownloadEntry> item : downLoadTask.entrySet()){
                if( item.getValue().id.equals(id) )
                {
                    isExit = true;
                    break;
                }
            }
        }
        return isExit;
    }

    /**
     * Reads every record from the download database on each call and returns true on the first id
     * match; it relies on the context field, so init must run first.
     */
    public boolean checkDbDownLoadState(String id) {
        boolean isExit = false;
        DownloadConfig.getInstance()
                .getDao()
                .init(context);
        List<DownloadEntry>  downloadList = DownloadConfig.getInstance()
                .getDao()
                .queryAll();

        if(downloadList != null && downloadList.size() > 0)
        {
            for(DownloadEntry down :downloadList)
            {
                if( down.id.equals(id) )
                {
                    isExit = true;
                    break;
                }
            }
        }


        return isExit;
    }

    /**
     * Compares the file name extracted from the URL with each cached local file and deletes every
     * match; does nothing until getLocalFile has filled the list.
     */
    public void checkLocalDownLoadState(String url)
    {
        if(localFileList != null && localFileList.size() > 0)
        {
            for(File file:localFileList)
            {
                if(FileOperations.extractFileName(url).equals(file.getName()))
                {
                    Log.e(TAG, "checkLocalDownLoadState: 存在相同删除文件");
                    file.delete();
                }
            }
        }
    }

    public void getLocalFile()
    {
        File dir = new File(FileOperations.EYEPIECE_CAMERA);
        if(localFileList != null && localFileList.size() > 0) localFileList.clear();
        // The list is replaced with a fresh result from the EYEPIECE_CAMERA folder rather than
        // appended to.
        localFileList = FileOperations.getAllFilesInFolder(dir);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Pairs with the unregister in removeRxBus; without this call notifyEvent receives
        // nothing.
        EventBusUtil.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        Log.e(TAG, "removeRxBus: 相册移除通知");
        EventBusUtil.unregister(this);
    }

    /**
     * Because the subscription is sticky, the most recent sticky event arrives as soon as the view
     * model registers; main-thread delivery lets the LiveData setValue calls run directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void notifyEvent(EyepieceEvent event) {
        switch (event.getCode()) {
            // file list received
            case CommonEvent.NOTIFY_GET_FILE:
                Log.e(TAG, "notifyEvent: 接收到文件通知");
                // The payload is cast without a check, so a payload of another type throws
                // ClassCastException here.
                List<FolderData> fileList = (List<FolderData>) event.getData();

                mFileList.setValue(fileList);

                // noFile becomes true when the list has entries and false when it is null or
                // empty.
                if (fileList == null || fileList.size() == 0) {
                    noFile.set(false);
                } else {
                    noFile.set(true);
                }

                break;

            // delete result
            case CommonEvent.NOTIFY_ONLINE_DEL_FILE:
                Boolean deleteImg = (Boolean) event.getData();
                deleteState.setValue(deleteImg);
                break;

            // delete notification
            case 8002:
                // Code 8002 carries a Boolean that is forwarded unchanged to deleteNotify.
                Boolean deleteList = (Boolean) event.getData();
                deleteNotify.setValue(deleteList);
                break;

            default:
                break;
        }
    }
}
