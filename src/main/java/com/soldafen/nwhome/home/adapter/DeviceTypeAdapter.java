/*
 * Shows one row per DeviceTypeInfo, with its title and icon looked up from the device type code
 * through DeviceRes, and reports taps to an optional OnDeviceTypeClick listener. The constructor's
 * list is kept by reference, so the caller must call a notify method after changing it.
 */
package com.soldafen.nwhome.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.utils.DeviceRes;
import com.soldafen.nwhome.R;

import java.util.List;

public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.DeviceTypeViewHolder> {

    public static final String TAG = "DeviceTypeAdapter";
    private Context context;
    /**
     * Held as passed in, not copied; getItemCount reads its size directly, so it must not be null.
     */
    private List<DeviceTypeInfo> deviceTypeInfoList;
    private OnDeviceTypeClick click;

    public void setOnDeviceTypeClickListener(OnDeviceTypeClick click){
        this.click=click;
    }

    public DeviceTypeAdapter(Context context, List<DeviceTypeInfo> list) {
        this.context = context;
        this.deviceTypeInfoList = list;
    }

    @NonNull
    @Override
    public DeviceTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_type,parent,false);

        return new DeviceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceTypeViewHolder holder, int position) {
        // The listener field is read on each tap, so a listener set after binding still takes
        // effect; with none set the tap is ignored.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click!=null){
                    click.onDeviceTypeClick(position,deviceTypeInfoList.get(position));
                }
            }
        });
        holder.setData(position,deviceTypeInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        return deviceTypeInfoList.size();
    }

    class DeviceTypeViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvDeviceType;
        private ImageView ivDeviceType;

        public DeviceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;

            tvDeviceType = this.view.findViewById(R.id.tv_device_type);
            ivDeviceType = this.view.findViewById(R.id.iv_device_type);
        }


        /**
         * Title and icon both come from the type code alone, so two entries with the same code
         * look the same.
         */
        public void setData(int position, DeviceTypeInfo deviceTypeInfo) {

            tvDeviceType.setText(DeviceRes.getCardTitle(context,deviceTypeInfo.getDeviceTypeCode()));
            ivDeviceType.setImageResource(DeviceRes.getDeviceIcon(deviceTypeInfo.getDeviceTypeCode()));

        }


    }

    /**
     * Receives the tapped row's adapter position together with the DeviceTypeInfo bound there.
     */
    public interface OnDeviceTypeClick {
        void onDeviceTypeClick(int position, DeviceTypeInfo deviceTypeInfo);
    }
}
