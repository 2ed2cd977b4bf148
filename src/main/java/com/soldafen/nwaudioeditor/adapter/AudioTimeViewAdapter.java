/*
 * Shows a strip of time labels in a RecyclerView, one cell per string in list, each itemWidth px
 * wide and as tall as the parent. A string equal to KEY_RESIDUAL is drawn as a blank cell
 * residualLength px wide, so the strip can end on a partial interval. Both widths come from
 * setData, and the two-argument overload keeps the previous residualLength.
 */
package com.soldafen.nwaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaudioeditor.R;

import java.util.ArrayList;

public class AudioTimeViewAdapter extends RecyclerView.Adapter<AudioTimeViewAdapter.MyViewHolder> {

    /**
     * Marker compared with equals in onBindViewHolder and replaced by an empty label, so it never
     * appears as text.
     */
    public static final String KEY_RESIDUAL = "residual";

    private Context context;
    private ArrayList<String> list;
    private int itemWidth;
    /**
     * Stays 0 until the three-argument setData sets it, so a residual cell bound before then is 0
     * px wide.
     */
    private int residualLength;

    public AudioTimeViewAdapter(Context context, ArrayList<String> list, int itemWidth) {
        this.context = context;
        this.list = list;
        this.itemWidth = itemWidth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_time_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String text = list.get(position);
        int width = itemWidth;
        // 剩余时间的逻辑
        if (text.equals(KEY_RESIDUAL)) {
            width = residualLength;
            text = "";
        }
        // Every cell fills the parent's height, so only the width differs between normal and
        // residual cells.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        holder.itemView.setLayoutParams(layoutParams);
        holder.tvTime.setText(text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(ArrayList<String> list, int itemWidth, int residualLength) {
        this.list = list;
        this.itemWidth = itemWidth;
        this.residualLength = residualLength;
        notifyDataSetChanged();
    }

    /**
     * Keeps the old residualLength, which matters only if the new list contains KEY_RESIDUAL.
     */
    public void setData(ArrayList<String> list, int itemWidth) {
        this.list = list;
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
