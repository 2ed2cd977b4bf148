/*
 * Lists completed downloads, showing each entry's size, file name and a Glide thumbnail loaded
 * from the local file. onCreateViewHolder takes the context from the parent, and setData works out
 * the file path from the entry name before loading the image, with the same placeholder shown
 * while loading and on error.
 */
package com.soldafen.nweyepiece.control.adapter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.download.core.db.dto.DownloadEntry;
import com.soldafen.nweyepiece.R;

import java.io.File;
import java.util.List;

public class DownloadFinishAdapter extends RecyclerView.Adapter<DownloadFinishAdapter.DownloadListFinishViewHolder> {
    public static final String TAG = "DownloadListAdapter";


    private Context context;
    private List<DownloadEntry> list;

    public DownloadFinishAdapter(List<DownloadEntry> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public DownloadListFinishViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here rather than passed to the constructor.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_finish, parent, false);
        //创建ViewHolder，返回每一项的布局
        return new DownloadListFinishViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadListFinishViewHolder holder, int position) {
        holder.setData(position,list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DownloadListFinishViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView finish_size, finish_name, finish_local;
        private ImageView mDownloadIconImg;

        public DownloadListFinishViewHolder(@NonNull View view) {
            super(view);
            itemView = view;
            mDownloadIconImg = (ImageView) itemView.findViewById(R.id.mDownloadIconImg);
            finish_name = (TextView) itemView.findViewById(R.id.finish_name);
            finish_size = (TextView) itemView.findViewById(R.id.finish_size);
        }


        public void setData(int position, DownloadEntry entrys) {
            // The size text is built from contentLength, the total length recorded for the entry.
            finish_size.setText(FileOperations.getFileSizeInMB(entrys.contentLength));


            Log.e(TAG, "setData: 加载图片 " +entrys.getName() );

            // Entry names that begin with /storage are treated as full paths and loaded as they
            // are; any other name is treated as a file name inside the app's external DCIM files
            // directory.
            if (entrys.getName().startsWith("/storage")){
                finish_name.setText(FileOperations.extractFileName(entrys.getName()));
                // A recycled row shows the placeholder image until the load finishes or falls back
                // to the error image.
                Glide.with(mDownloadIconImg)
                        .load(entrys.getName())
                        .centerInside()
                        .placeholder(R.mipmap.icon_placeholder_image_photo)
                        .error(R.mipmap.icon_placeholder_image_photo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mDownloadIconImg);
            }else {
                // The directory comes from the application context held by AppGlobalValues, and
                // the label is then derived from this full path with extractFileName, just as in
                // the /storage branch.
                String downPath = AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()
                        + File.separator + entrys.getName() ;
                finish_name.setText(FileOperations.extractFileName(downPath));
                Glide.with(mDownloadIconImg)
                        .load(downPath)
                        .centerInside()
                        .placeholder(R.mipmap.icon_placeholder_image_photo)
                        .error(R.mipmap.icon_placeholder_image_photo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mDownloadIconImg);
            }
        }
    }


}
