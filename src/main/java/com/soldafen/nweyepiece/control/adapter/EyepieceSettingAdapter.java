/*
 * Fills a RecyclerView with a fixed four-row settings menu whose labels come from the names
 * resource array, and reports each row tap by position to an OnEyepieceSettingClick listener.
 * setClickable dims every row to half opacity, blocks taps, and rebinds all rows. On each bind,
 * setData reads the cached device info from SharedPreferencesUtils. For row 3 it also reads the
 * cached firmware info, and together they decide whether the update badge shows and what secondary
 * text appears.
 */
package com.soldafen.nweyepiece.control.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.EyepieceDeviceInfo;
import com.soldafen.nwbase.entity.FirmwareResultData;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;
import com.soldafen.nweyepiece.R;

/**
 * Description：目镜 设置菜单列表 适配器
 */
public class EyepieceSettingAdapter extends RecyclerView.Adapter<EyepieceSettingAdapter.EyepieceSettingViewHolder> {
    public static final String TAG = "EyepieceSettingAdapter";
    private Context context;
    /**
     * setData keys its per-row layout on these indices, so reordering them changes which row shows
     * the version text, the update badge and the hidden arrow.
     */
    private int[] names = new int[]{R.string.home_device_name, R.string.home_format_tf_card, R.string.home_reset, R.string.home_version_num};
    private OnEyepieceSettingClick onEyepieceSettingClick;

    /**
     * 为 false 时，设置菜单无法操作
     */
    private boolean isClickable = true;

    public void setOnEyepieceSettingClickListener(OnEyepieceSettingClick onEyepieceSettingClick) {
        this.onEyepieceSettingClick = onEyepieceSettingClick;
    }

    /**
     * 设置菜单是否可以操作
     */
    public void setClickable(boolean clickable) {
        isClickable = clickable;
        // Rebinds every row so the alpha set in onBindViewHolder follows the new flag.
        notifyDataSetChanged();
    }

    public EyepieceSettingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public EyepieceSettingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_eyepiece_setting, viewGroup, false);
        return new EyepieceSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EyepieceSettingViewHolder holder, int position) {
        if (!isClickable) {
            holder.itemView.setAlpha(0.5f);
        } else {
            holder.itemView.setAlpha(1.0f);
        }
        holder.setData(position, names[position]);
        // A new listener is set on each bind. The flag is read at tap time, so taps stay blocked
        // even before the rebind finishes. A listener must be set before the first tap, since it
        // is called without a null check.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    onEyepieceSettingClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    class EyepieceSettingViewHolder extends RecyclerView.ViewHolder {

        private View view, item_eyepiece_line, item_eyepiece_update;
        private TextView item_eyepiece_tv_name, item_eyepiece_tv_name_1;
        private ImageView item_eyepiece_tips_img, item_eyepiece_img_go;
        public EyepieceSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            item_eyepiece_line = itemView.findViewById(R.id.item_eyepiece_line);
            item_eyepiece_update = view.findViewById(R.id.item_eyepiece_update);
            item_eyepiece_tv_name = view.findViewById(R.id.item_eyepiece_tv_name);
            item_eyepiece_tv_name_1 = view.findViewById(R.id.item_eyepiece_tv_name_1);
            item_eyepiece_tips_img = view.findViewById(R.id.item_eyepiece_tips_img);
            item_eyepiece_img_go = view.findViewById(R.id.item_eyepiece_img_go);
        }

        /**
         * Shows or hides row parts by position. The divider is hidden on the last row (index 3
         * with four names), the arrow is hidden on row 0, and the secondary text shows only on
         * rows 0 and 3.
         */
        public void setData(int position, int name) {
            if (position == names.length - 1) {
                item_eyepiece_line.setVisibility(View.INVISIBLE);
            } else {
                item_eyepiece_line.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                item_eyepiece_img_go.setVisibility(View.INVISIBLE);
            } else {
                item_eyepiece_img_go.setVisibility(View.VISIBLE);
            }
            if (!(position == 0 || position == 3)) {
                item_eyepiece_tv_name_1.setVisibility(View.GONE);
            } else {
                item_eyepiece_tv_name_1.setVisibility(View.VISIBLE);
            }
            item_eyepiece_tv_name.setText(name);
            // 提示图片
            if (position == 4) {
                item_eyepiece_tips_img.setVisibility(View.VISIBLE);
            } else {
                item_eyepiece_tips_img.setVisibility(View.INVISIBLE);
            }
            // Read on every bind. When no device info is cached, the secondary text is left as it
            // was.
            EyepieceDeviceInfo eyepieceDeviceInfo = SharedPreferencesUtils.getData("设备信息", EyepieceDeviceInfo.class);
            if (position == 3) {
                FirmwareResultData data = SharedPreferencesUtils.getData("新版本固件缓存信息", FirmwareResultData.class);
                // The badge shows only when both cached objects exist and EyepieceCMD.needUpdate,
                // given the device's app version and the cached firmware version code, returns
                // true. If either cache is missing, the badge is hidden.
                if (eyepieceDeviceInfo != null && data != null) {
                    if (EyepieceCMD.needUpdate(eyepieceDeviceInfo.getData().getDev_app_ver(), data.getVersionCode())) {
                        Log.e(TAG, "setData: " + data.getVersionCode());
                        //需要升级
                        item_eyepiece_update.setVisibility(View.VISIBLE);
                    } else {
                        //不需要升级
                        item_eyepiece_update.setVisibility(View.GONE);
                    }
                } else {
                    item_eyepiece_update.setVisibility(View.GONE);
                }

            } else {
                item_eyepiece_update.setVisibility(View.GONE);
            }
            if (eyepieceDeviceInfo != null) {
                if (position == 3) {
                    // Row 3 shows the device app version with a v prefix. Row 0, the only other
                    // row where this text is visible, shows a fixed model string.
                    item_eyepiece_tv_name_1.setText("v" + eyepieceDeviceInfo.getData().getDev_app_ver());
                } else {
                    item_eyepiece_tv_name_1.setText("LS-T22");
                }
            }
        }
    }

    /**
     * Receives the adapter position of the tapped row, 0 to 3 for the current names array.
     */
    public interface OnEyepieceSettingClick {
        void onClick(int position);
    }
}
