/*
 * Lists pending and running downloads and lets the user start, pause or resume each one through
 * FileDownload, keyed by the entry id. Each bind calls initializeData, which reads the live
 * DownloadInfo to fill byte counts, the progress bar, the status text and the control icon, and
 * then sets the selection checkbox from the entry's select state. The holder keeps the bound entry
 * so its click handler can choose the action from the state at tap time. setShowSelect and
 * notifyItem redraw all rows, and OnDownLoadListClick is told of each checkbox toggle.
 */
package com.soldafen.nweyepiece.control.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.UniversalUtil;
import com.soldafen.nwbase.utils.download.core.DownloadInfo;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nwbase.utils.download.manager.FileDownload;
import com.soldafen.nweyepiece.R;

import java.io.File;
import java.util.Formatter;
import java.util.List;

/**
 * 下载列表适配器
 */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadListViewHolder> {
    public static final String TAG = "DownloadListAdapter";

    private Context context;
    private List<DownloadEntry> list;

    /**
     * When false the checkbox is hidden but each entry's select state is kept, so showing it again
     * redraws the earlier choices.
     */
    private boolean isShowSelect = false;

    public DownloadListAdapter(List<DownloadEntry> list) {
        this.list = list;
    }

    private OnDownLoadListClick click;


    public void setOnDownLoadListClickListener(OnDownLoadListClick click) {
        this.click = click;
    }

    @NonNull
    @Override
    public DownloadListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is set here before any holder exists, so the toast in the holder's onClick
        // always has one.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false);
        //创建ViewHolder，返回每一项的布局
        return new DownloadListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadListViewHolder holder, final int position) {

        holder.initializeData(position);
        if (isShowSelect) {
            holder.download_select_state.setVisibility(View.VISIBLE);
        } else {
            holder.download_select_state.setVisibility(View.GONE);
        }
        // The icon is set on every bind from the entry's own state, so a recycled view never keeps
        // another row's checkbox.
        if (!list.get(position).isSelectState()) {
            holder.download_select_state.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            holder.download_select_state.setImageResource(R.mipmap.bg_checkbox_choose);
        }

        // Flips the entry's select state in the shared list and updates the icon at once without a
        // rebind; onSelect is called in both directions and without a null check, so the listener
        // must be set before selection mode is used.
        holder.download_select_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadEntry entry = list.get(position);
                if (entry.isSelectState()) {
                    entry.setSelectState(false);
                    holder.download_select_state.setImageResource(R.mipmap.bg_checkbox_no);
                    click.onSelect(entry);
                } else {
                    entry.setSelectState(true);
                    holder.download_select_state.setImageResource(R.mipmap.bg_checkbox_choose);
                    click.onSelect(entry);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Rebinds every row, and each bind rereads its entry's state from FileDownload.getInfo.
     */
    public void notifyItem(String id) {
        notifyDataSetChanged();

    }


    /**
     * Redraws all rows so the checkbox column appears or disappears on every row together.
     */
    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
        notifyDataSetChanged();
    }

    /**
     * fileEntry holds the entry from the last bind, and onClick acts on it, so a click targets the
     * entry the row currently shows.
     */
    class DownloadListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View itemView;
        private ImageView mDownloadIconImg;

        private TextView mDownloadTitleLabel, mDownloadProgressDesLabel, mDownloadLabel;
        private ImageView item_download_control, download_select_state;
        private ProgressBar item_download_proress;

        private DownloadEntry fileEntry;

        public DownloadListViewHolder(@NonNull View view) {
            super(view);
            this.itemView = view;

            mDownloadTitleLabel = (TextView) itemView.findViewById(R.id.mDownloadTitleLabel);
            mDownloadProgressDesLabel = (TextView) itemView.findViewById(R.id.mDownloadProgressDesLabel);
            item_download_control = (ImageView) itemView.findViewById(R.id.item_download_control);
            mDownloadLabel = (TextView) itemView.findViewById(R.id.mDownloadLabel);
            mDownloadIconImg = (ImageView) itemView.findViewById(R.id.mDownloadIconImg);
            item_download_proress = (ProgressBar) itemView.findViewById(R.id.item_download_proress);
            download_select_state = (ImageView) itemView.findViewById(R.id.download_select_state);


            // One listener for the control icon; the action is chosen from the live download state
            // at click time.
            item_download_control.setOnClickListener(this);
        }

        public void initializeData(final int position) {
            fileEntry = list.get(position);
            //显示下载的内容，更新UI
            String suffix = UniversalUtil.extractSuffix(fileEntry.url);
            // When the URL's suffix ends in mp4 the thumbnail is loaded from
            // FileUtil.convertUrl(url) rather than from the URL itself; other URLs are loaded
            // directly.
            if (suffix.endsWith("mp4")) {
                Glide.with(mDownloadIconImg)
                        .load(FileUtil.convertUrl(fileEntry.url))
                        .centerInside()
                        .placeholder(R.mipmap.icon_placeholder_image_photo)
                        .error(R.mipmap.icon_placeholder_image_photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mDownloadIconImg);

            } else {
                Glide.with(mDownloadIconImg)
                        .load(fileEntry.url)
                        .centerInside()
                        .placeholder(R.mipmap.icon_placeholder_image_photo)
                        .error(R.mipmap.icon_placeholder_image_photo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mDownloadIconImg);
            }

            mDownloadTitleLabel.setText(this.fileEntry.getName());
            // Cleared first so a recycled row doesn't keep an old count; the status chain below
            // overwrites it in every state except downloading, which keeps the byte count set from
            // the current length.
            mDownloadProgressDesLabel.setText("");
            DownloadInfo downloadInfo = FileDownload.getInfo(fileEntry.id);
            if (downloadInfo != null) {
                mDownloadProgressDesLabel.setText(formatSize(downloadInfo.getCurrentLength()));
                mDownloadLabel.setText(formatSize(downloadInfo.getContentLength()));

                // A zero total means the size is not known yet, so the bar shows 0 out of 100.
                if (downloadInfo.getContentLength() == 0) {
                    item_download_proress.setMax(100);
                    item_download_proress.setProgress(0);
                } else {
                    fileEntry.resetDownLoad();
                    downloadInfo = FileDownload.getInfo(fileEntry.id);
                    // ProgressBar takes ints, so both lengths are divided by a scale that keeps
                    // the maximum within int range. Example: 3,000,000,000 bytes gives
                    // 3,000,000,000 / 2,147,483,647 + 1 = 2 and a max of 1,500,000,000; any length
                    // below Integer.MAX_VALUE gives a scale of 1 and raw byte values.
                    long scale = downloadInfo.getContentLength() / Integer.MAX_VALUE + 1;
                    item_download_proress.setMax((int) (downloadInfo.getContentLength() / scale));
                    item_download_proress.setProgress((int) (downloadInfo.getCurrentLength() / scale));
                }
            }


            // Null or idle, connecting and wait all show the wait text and icon; paused, error and
            // done show the play icon. In the idle case the size label is also cleared.
            if (downloadInfo == null || downloadInfo.isIdle()) {
                mDownloadProgressDesLabel.setText(R.string.download_wait);
                item_download_control.setImageResource(R.mipmap.icon_download_wait);
                mDownloadLabel.setText("");
            } else if (downloadInfo.isConnecting()) {
                mDownloadProgressDesLabel.setText(R.string.download_wait);
                item_download_control.setImageResource(R.mipmap.icon_download_wait);
            } else if (downloadInfo.isPaused()) {
                mDownloadProgressDesLabel.setText(R.string.eyepiece_pause);
                item_download_control.setImageResource(R.mipmap.icon_download_play);
            } else if (downloadInfo.isDownloading()) {
                item_download_control.setImageResource(R.mipmap.icon_download_pause);
            } else if (downloadInfo.isError()) {
                mDownloadProgressDesLabel.setText(R.string.netword_error);
                item_download_control.setImageResource(R.mipmap.icon_download_play);
            } else if (downloadInfo.isDone()) {
                mDownloadProgressDesLabel.setText(R.string.control_download_finish_1);
                item_download_control.setImageResource(R.mipmap.icon_download_play);
            } else if (downloadInfo.isWait()) {
                mDownloadProgressDesLabel.setText(R.string.download_wait);
                item_download_control.setImageResource(R.mipmap.icon_download_wait);
            }
        }


        /**
         * MB和KB转换
         */
        private String formatSize(long size) {
            String suffix = "";
            String fileSizeString = "0";

            // Below 1024 bytes this returns "0" with no unit. From 1024 bytes the value is in
            // whole kilobytes, so 1536 gives 1KB. From 1024 KB it is in megabytes with one
            // decimal: 3,145,728 bytes gives 3072 KB and then 3.0MB.
            if (size >= 1024) {
                suffix = "KB";
                size = (long) (size / 1024.0F);
                fileSizeString = size + "";

                if (size >= 1024) {
                    suffix = "MB";

                    float f = (float) size / 1024;
                    fileSizeString = new Formatter().format("%.1f", Float.valueOf(f)).toString();
                }
            }
            return fileSizeString + suffix;
        }

        @Override
        public void onClick(View view) {
            String id = fileEntry.id;
            DownloadInfo downloadInfo = FileDownload.getInfo(id);
            // Null or idle means there is no active task, so a new one is built under the same id
            // with range off, the file name taken from the URL and the directory from
            // FileOperations.getPath, then queued with add().
            if (downloadInfo == null || downloadInfo.isIdle()) {
                //开始下载
                Log.e(TAG, "onClick: 重新下载" );
                new FileDownload
                        .Builder(id)
                        .setRange(false)
                        .setName(FileOperations.extractFileName(fileEntry.url))
                        .setUrl(fileEntry.url)
                        .setDir(FileOperations.getPath(fileEntry.getName(),fileEntry.url))
                        .add();
            } else if (downloadInfo.isPaused() || downloadInfo.isError()) {
                //恢复下载
                Log.e(TAG, "onClick: 恢复下载" );
                // Paused and errored tasks both resume under their existing id.
                FileDownload.resume(id);

            } else if (downloadInfo.isConnecting() || downloadInfo.isDownloading() || downloadInfo.isWait()) {
                //暂停下载
                Log.e(TAG, "onClick: 暂停下载" );
                // Connecting, downloading and waiting tasks are all paused.
                FileDownload.pause(id);

            } else if (downloadInfo.isDone()) {
                //下载完成，检查文件是否仍存在
                Log.e(TAG, "onClick: 下载完成？" );
                // For a finished task a tap only checks that the file at its recorded path still
                // exists; if it is gone a toast is shown and FileDownload.recoverAll() is called,
                // otherwise nothing happens.
                File file = new File(downloadInfo.getPath());
                if (!file.exists()) {
                    Toast.makeText(context, "文件已被删除！", Toast.LENGTH_SHORT).show();
                    FileDownload.recoverAll();
                    return;
                }

            }
        }
    }

    /**
     * Receives the entry after its select state has been flipped, so the entry already carries the
     * new state.
     */
    public interface OnDownLoadListClick {
        void onSelect(DownloadEntry entry);
    }
}
