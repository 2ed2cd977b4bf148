/*
 * Binds a list of AppSettingInfo rows to a RecyclerView of settings entries. Each entry shows a
 * name and a tip, plus optional arrow, divider, spacer and new-badge views. Rows whose entry is
 * not marked shown are collapsed to zero height instead of being removed, so adapter positions
 * match indices in the list. Taps go through the holder's onClick to the listener set with
 * setClickListener.
 */
package com.soldafen.nwaccount.setting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.entity.AppSettingInfo;

import java.util.List;

public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.GenericViewHolder> {
    public static final String TAG = "GenericAdapter";
    private Context context;
    private List<AppSettingInfo> infoList;
    /**
     * Null until setClickListener is called; taps made before that are only logged.
     */
    private GenericAdapter.ItemClickListener mClickListener;

    // 相应RecyclerView的onItemClick（）事件
    public interface ItemClickListener {

        //RecyclerView某项的点击,抽象方法
        void onItemClick(View view, int position);

    }

    public GenericAdapter(List<AppSettingInfo> infoList) {
        this.infoList = infoList;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_generic, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        // Holders are recycled, so both branches reset the height: a collapsed holder reused for a
        // shown row gets its original height back from itemHeight.
        if(infoList.get(position).isShowItem()){
            ViewGroup.LayoutParams shownParams = holder.itemView.getLayoutParams();
            shownParams.height = holder.itemHeight;
            holder.itemView.setLayoutParams(shownParams);
            holder.setData(infoList.get(position));
        } else{
            // Hidden rows skip setData, so the recycled holder keeps its previous contents inside
            // a zero-height view.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class GenericViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View item_eyepiece_space;
        private View item_eyepiece_line;
        private ImageView item_eyepiece_img_go;
        private TextView item_eyepiece_tv_name;
        private TextView item_eyepiece_tv_name_1;
        private LinearLayout item_li;
        private View item_eyepiece_update;
        private int itemHeight;

        public GenericViewHolder(View itemView) {
            super(itemView);
            // Captured once from the params the inflater built from the item layout. It may be a
            // pixel size or a WRAP_CONTENT/MATCH_PARENT constant, and either value is restored
            // unchanged when a row is shown again.
            itemHeight = itemView.getLayoutParams().height;
            item_li = itemView.findViewById(R.id.item_li);
            item_eyepiece_space = itemView.findViewById(R.id.item_eyepiece_space);
            item_eyepiece_line = itemView.findViewById(R.id.item_eyepiece_line);
            item_eyepiece_img_go = itemView.findViewById(R.id.item_eyepiece_img_go);
            item_eyepiece_tv_name = itemView.findViewById(R.id.item_eyepiece_tv_name);
            item_eyepiece_tv_name_1 = itemView.findViewById(R.id.item_eyepiece_tv_name_1);
            item_eyepiece_update = itemView.findViewById(R.id.item_eyepiece_update);
            itemView.setOnClickListener(this);
        }

        /**
         * Each optional view is set both ways because a recycled holder may carry the visibility
         * left by a previous row.
         */
        public void setData(AppSettingInfo info) {
            if (info.showRightImg) {
                item_eyepiece_img_go.setVisibility(View.VISIBLE);
            } else {
                item_eyepiece_img_go.setVisibility(View.GONE);
            }
            if (info.isShowLine()) {
                item_eyepiece_line.setVisibility(View.VISIBLE);
            } else {
                item_eyepiece_line.setVisibility(View.GONE);
            }
            if(info.isShowSpace()){
                item_eyepiece_space.setVisibility(View.VISIBLE);
            }else{
                item_eyepiece_space.setVisibility(View.GONE);
            }
            if(!info.isShowNew()){
                item_eyepiece_update.setVisibility(View.GONE);
            }else{
                item_eyepiece_update.setVisibility(View.VISIBLE);
            }
            item_eyepiece_tv_name.setText(info.getName());
            item_eyepiece_tv_name_1.setText(info.getTips());
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating; it is passed through as is.
                mClickListener.onItemClick(view, getAdapterPosition());
            } else{
                Log.e(TAG, "onClick: ----null----" );
            }
        }

    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

}
