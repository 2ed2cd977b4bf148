/*
 * Lists EyepieceWifiInfo entries as rows of SSIDs, marks the row whose SSID matches the one
 * WifiUtils.getWIFISSID reports, and sends row taps to an OnClickWifiItem listener. setData
 * replaces the rows with entries passed through callbackList, which filters by device type code.
 * The caller then has to call notifyDataSetChanged to redraw.
 */
package com.soldafen.nwhome.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.cmd.DeviceType;
import com.soldafen.nwbase.entity.DeviceTypeInfo;
import com.soldafen.nwbase.entity.EyepieceWifiInfo;
import com.soldafen.nwbase.utils.WifiUtils;
import com.soldafen.nwhome.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiListViewHolder> {

    public static final String TAG = "WifiListAdapter";
    private Context context;
    /**
     * This is the constructor's list object itself, not a copy. setData clears and refills it, so
     * anyone else holding that list sees the change.
     */
    private List<EyepieceWifiInfo> list;
    private OnClickWifiItem onClickWifiItem;

    public void setOnClickWifiItemListener(OnClickWifiItem onClickWifiItem) {
        this.onClickWifiItem = onClickWifiItem;
    }

    public WifiListAdapter(Context context, List<EyepieceWifiInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * wifiInfoList must not be the adapter's own list. clear runs first, so the same object would
     * already be empty when addAll reads it.
     */
    public void setData(DeviceTypeInfo deviceTypeInfo, List<EyepieceWifiInfo> wifiInfoList) {
        list.clear();
        list.addAll(callbackList(deviceTypeInfo.DeviceTypeCode,wifiInfoList));
    }

    /**
     * For DEVICE_LS_T22, entries are kept only while WifiUtils.isSupportDevice(context) holds, and
     * that check does not look at the entry, so either all entries are kept or none. Any other
     * code keeps every entry in order. A new list is returned on each call.
     */
    public List<EyepieceWifiInfo> callbackList(int deviceTypeCode,List<EyepieceWifiInfo> list){
        List<EyepieceWifiInfo> dataList = new ArrayList<>();
        if(deviceTypeCode==DeviceType.DEVICE_LS_T22){
            for(EyepieceWifiInfo wifiInfo:list){
                if(WifiUtils.isSupportDevice(context)){
                    dataList.add(wifiInfo);
                }
            }
        }else {
            dataList.addAll(list);
        }

        return dataList;
    }

    @NonNull
    @Override
    public WifiListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_list, parent, false);
        return new WifiListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiListViewHolder holder, int position) {
        holder.setData(position, list.get(position));
        holder.view.setOnClickListener(view -> {
            // Sizes are checked again at tap time because setData may have shrunk the list since
            // this row was bound.
            if (onClickWifiItem != null && list.size() > 0 && position < list.size()) {
                onClickWifiItem.onClickWifiItem(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class WifiListViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView item_wifi_state_tv;
        private TextView item_wifi_ssid_tv;
        private ImageView item_wifi_state_img;

        public WifiListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            item_wifi_state_tv = view.findViewById(R.id.item_wifi_state_tv);
            item_wifi_ssid_tv = view.findViewById(R.id.item_wifi_ssid_tv);
            item_wifi_state_img = view.findViewById(R.id.item_wifi_state_img);
        }


        public void setData(int position, EyepieceWifiInfo wifiInfo) {
            // Read once per bound row, so a network change shows only after the row is bound
            // again.
            String SSID = WifiUtils.getWIFISSID(context);
            // The status views are hidden first and shown only when both SSIDs are non-empty and
            // equal; a null current SSID is just logged.
            item_wifi_state_tv.setVisibility(View.GONE);
            item_wifi_state_img.setVisibility(View.GONE);
            if (SSID != null) {
                if (!TextUtils.isEmpty(SSID) && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                    if (SSID.equals(wifiInfo.getSSID())) {
                        item_wifi_state_tv.setVisibility(View.VISIBLE);
                        item_wifi_state_tv.setText(R.string.home_wifi_coonnect);
                        item_wifi_state_img.setVisibility(View.VISIBLE);
                    } else {
                        item_wifi_state_tv.setVisibility(View.GONE);
                        item_wifi_state_img.setVisibility(View.GONE);
                    }
                }
            } else {
                Log.e(TAG, "setData: ++++ SSID ++++ null");
            }

            // For example, with current SSID "CamA", a row for "CamA" shows the status text and
            // icon, while a row for "CamB" shows only its SSID.
            item_wifi_ssid_tv.setText(wifiInfo.getSSID());

        }

    }

    /**
     * index is the row's position within the filtered list.
     */
    public interface OnClickWifiItem {
        void onClickWifiItem(int index, EyepieceWifiInfo wifiInfo);
    }
}
