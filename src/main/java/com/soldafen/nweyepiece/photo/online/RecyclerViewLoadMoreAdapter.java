/*
 * Binds a list of ItemTestPhotoInfo items to rows whose layout holds both a JzvdStd video player
 * and an ImageView, and shows only one of them per row. onCreateViewHolder inflates that shared
 * layout. onBindViewHolder chooses the view by whether the item has a video URL. The adapter keeps
 * the list reference it is given, so changes to that list appear only after the caller notifies
 * the adapter.
 */
package com.soldafen.nweyepiece.photo.online;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.soldafen.nwbase.entity.ItemTestPhotoInfo;
import com.soldafen.nweyepiece.R;

import java.util.List;

public class RecyclerViewLoadMoreAdapter extends RecyclerView.Adapter<RecyclerViewLoadMoreAdapter.MyViewHolder> {

    public static final String TAG = "RecyclerViewLoadMoreAdapter";

    List<ItemTestPhotoInfo> videos;
    private Context context;

    public RecyclerViewLoadMoreAdapter(Context context, List<ItemTestPhotoInfo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_jz_videoview, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        Log.i(TAG, "onBindViewHolder [" + myViewHolder.jzvdStd.hashCode() + "] position=" + position);

        ItemTestPhotoInfo mItem = videos.get(position);

        Log.e(TAG, "onBindViewHolder: "+mItem.getmPath() );

        // items without a video URL are shown as images
        if(TextUtils.isEmpty(mItem.getVideoUrl())) {
            // Views are recycled, so both visibilities are set on every bind; otherwise a row that
            // earlier showed a video would keep its player visible.
            myViewHolder.img.setVisibility(View.VISIBLE);
            myViewHolder.jzvdStd.setVisibility(View.GONE);
            Glide.with(myViewHolder.img.getContext()).load(mItem.getmPath()).into(myViewHolder.img);
        } else {
            myViewHolder.img.setVisibility(View.GONE);
            myViewHolder.jzvdStd.setVisibility(View.VISIBLE);
            myViewHolder.jzvdStd.setUp(mItem.getVideoUrl(), "", 1);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the list must not be null.
        return videos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        JzvdStd jzvdStd;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused across binds.
            jzvdStd = (JzvdStd) itemView.findViewById(R.id.videoplayer);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

}
