/*
 * Binds a list of ConfigSetInfo entries to rows that each show a name and a value, highlights the
 * entries whose isClick flag is set, and passes taps back with the entry and its position through
 * ConfigSetClick. The adapter keeps the caller's list reference, so edits to that list appear once
 * the caller notifies the adapter. The Context used for highlight colors is captured in
 * onCreateViewHolder, so setData relies on a holder having been created first, as RecyclerView
 * does before binding.
 */
package com.soldafen.nweyepiece.control.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.ConfigSetInfo;
import com.soldafen.nweyepiece.R;

import java.util.List;

public class VideoConfigSetAdapter extends RecyclerView.Adapter<VideoConfigSetAdapter.VideoConfigSetViewHolder> {
    public static final String TAG = "VideoConfigSetAdapter";
    private static int[] configSetNameArray = new int[]{
            R.string.control_exposure,
            R.string.control_gain,
            R.string.control_multiple,
            R.string.control_white_balance,
            R.string.control_saturation,
            R.string.control_sharpen,
            R.string.control_Contrast,
    };
    private static int[] playSetName = new int[]{
            R.string.control_set_flip_vertically,
            R.string.control_set_horizontal_flip,
            R.string.control_set_gridlines,
            R.string.control_set_af,
            R.string.control_set_px_set,
    };
    private List<ConfigSetInfo> mConfigSetInfoList;

    private Context context;
    private ConfigSetClick configSetClick;

    public void setConfigSetClickListener(ConfigSetClick configSetClick) {
        this.configSetClick = configSetClick;
    }

    public VideoConfigSetAdapter(List<ConfigSetInfo> list) {
        mConfigSetInfoList = list;
    }

    @NonNull
    @Override
    public VideoConfigSetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Saved for setData, which reads the highlight colors from this context's resources.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_config_set_layout, viewGroup, false);
        return new VideoConfigSetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoConfigSetViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ConfigSetInfo info = mConfigSetInfoList.get(position);
        // The listener must be set before any tap because it is called directly. The position
        // passed is the one captured at bind time.
        holder.item_config_li.setOnClickListener(view -> {
            configSetClick.configSetClick(info,position);
        });
        holder.setData(info,position);
    }

    @Override
    public int getItemCount() {
        return mConfigSetInfoList.size();
    }

    class VideoConfigSetViewHolder extends RecyclerView.ViewHolder {

        private TextView configName;
        private TextView configValue;
        private LinearLayout item_config_li;

        public VideoConfigSetViewHolder(@NonNull View itemView) {
            super(itemView);
            this.item_config_li = itemView.findViewById(R.id.item_config_li);
            this.configName = itemView.findViewById(R.id.item_config_name);
            this.configValue = itemView.findViewById(R.id.item_config_value);
        }

        private void setData(ConfigSetInfo info,int index) {
            configName.setText(info.getConfigName());
            // Row index 2 shows its stored value plus one with an X suffix, so a stored 0 reads 1X
            // and a stored 3 reads 4X. Other rows show the raw number.
            if(index==2){
                configValue.setText((info.getValue()+1) +"X");
            }else{
                configValue.setText(info.getValue()+"");
            }
            configName.setTextColor(Color.WHITE);
            configValue.setTextColor(Color.WHITE);

            // The background is the 007aff color resource when the entry is marked clicked and the
            // transparent resource otherwise. It is set on every bind so a recycled row does not
            // keep an old highlight.
            item_config_li.setBackgroundColor((info.isClick()?context.getResources().getColor(R.color.color_007aff):
                    context.getResources().getColor(R.color.color_transparent)));
            int hashCode = System.identityHashCode(configName);
            System.out.println("TextView hash code: " + hashCode);
        }
    }

    public interface ConfigSetClick{
        /**
         * Receives the tapped entry itself together with its bind-time position.
         */
        void configSetClick(ConfigSetInfo info,int poistion);
    }
}
