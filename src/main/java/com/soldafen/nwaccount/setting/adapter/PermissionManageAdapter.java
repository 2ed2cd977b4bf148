/*
 * Shows a list of permission entries, each with a name and an explanation, and reports taps by
 * position to an OnClickPermissionListener. Each bind writes the row's texts and attaches a fresh
 * click handler that captures the bound position.
 */
package com.soldafen.nwaccount.setting.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.setting.entity.PermissionManageInfo;

import java.util.List;

public class PermissionManageAdapter extends RecyclerView.Adapter<PermissionManageAdapter.PermissionManageViewHolder> {
    public static final String TAG = "PermissionManageAdapter";
    private List<PermissionManageInfo> list;
    /**
     * Read at click time without a null check, so setOnClickPermissionListener must be called
     * before any row can be tapped.
     */
    private OnClickPermissionListener listener;

    // 相应RecyclerView的onItemClick（）事件
    public interface OnClickPermissionListener {
        void onPermissionClick(int position);
    }

    public void setOnClickPermissionListener(OnClickPermissionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so changes made to it by the caller appear after the adapter
     * is notified.
     */
    public PermissionManageAdapter(List<PermissionManageInfo> list) {
        this.list = list;
    }

    @Override
    public PermissionManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permisson_manage, parent, false);
        return new PermissionManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PermissionManageViewHolder holder, int position) {
        holder.setData(list.get(position));
        // Replaced on every bind, so the position delivered is the one from the latest bind of
        // this holder.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPermissionClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the row's root view so onBindViewHolder can attach the click handler to the whole row.
     */
    class PermissionManageViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView item_permission_name;
        private TextView item_permission_illustrate;
        private TextView item_permission_authorized;

        public PermissionManageViewHolder(View view) {
            super(view);
            this.view = view;
            item_permission_name = view.findViewById(R.id.item_permission_name);
            item_permission_illustrate = (TextView) this.view.findViewById(R.id.item_permission_illustrate);
            item_permission_authorized = (TextView) this.view.findViewById(R.id.item_permission_authorized);
        }

        public void setData(PermissionManageInfo info) {
            item_permission_name.setText(info.getPermissionName());
            item_permission_illustrate.setText(info.getPermissionIllustrate());
        }

        /*判断是否开启权限，返回true则开通了该权限*/
        public boolean isPermissionGranted(Context context, String permission){
            // ContextCompat.checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, so
            // the result is true only for a granted permission.
            int result = ContextCompat.checkSelfPermission(context, permission);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

}
