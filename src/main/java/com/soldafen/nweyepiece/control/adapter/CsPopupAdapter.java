/*
 * Fills a settings popup list in which the row position, not the data, decides which section of
 * the shared item_cs_popup layout appears: positions 0–2 are switches with tip text, 3 is a
 * two-choice resolution group and 4 is a reset entry. On each bind, showLayout hides all but one
 * section, setData writes names and checked states from the PlaySetInfo at that position, and
 * onBindViewHolder then attaches listeners that pass user changes to OnItemClickView along with
 * the row position. setIsClick stores a play mode and a started flag that later binds use to
 * enable or disable the resolution choices.
 */
package com.soldafen.nweyepiece.control.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.PlaySetInfo;
import com.soldafen.nweyepiece.R;

import java.util.List;

public class CsPopupAdapter extends RecyclerView.Adapter<CsPopupAdapter.CsPopupViewHolder> {
    public static final String TAG = "CsPopupAdapter";


    private Context context;
    private List<PlaySetInfo> list;
    /**
     * Read only in onBindViewHolder: values 1 and 2 let isStart decide whether the resolution
     * choices are enabled, and any other value leaves their enabled state untouched.
     */
    private int playModel = 0;

    private boolean isStart = false;

    public CsPopupAdapter(Context context, List<PlaySetInfo> list) {
        this.context = context;
        this.list = list;
    }

    private OnItemClickView clickView;

    public void setOnItemClickViewListener(OnItemClickView clickView) {
        this.clickView = clickView;
    }

    /**
     * Only stores the values; rows pick them up on their next bind, so the caller has to refresh
     * the list before the change shows.
     */
    public void setIsClick(int model, boolean isClick) {
        this.playModel = model;
        this.isStart = isClick;
    }

    @NonNull
    @Override
    public CsPopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cs_popup, parent, false);
        return new CsPopupViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull CsPopupViewHolder holder, int position) {
        // Visibility is chosen before data is filled, so each recycled view shows only the section
        // for its position.
        holder.showLayout(position);
        // RadioGroup.check in setData fires the group's change listener; removing the previous
        // row's listener first keeps that programmatic check from being reported as a user choice.
        holder.cs_rg_2.setOnCheckedChangeListener(null);
        holder.setData(position,list.get(position));
        // setChecked in setData also fires switch listeners, so the isPressed guard lets through
        // only changes made by touch and binding never reports back; the lambda captures the bound
        // position, which the callback uses to tell rows apart.
        holder.cs_switch_0.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //开关变化事件 参数一判断Switch是否按下事件
            if (!buttonView.isPressed()) {
                return;
            }
            if (clickView != null) {
                clickView.itemSwitchCheck(position, isChecked);
            }
        });
        holder.cs_switch_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //开关变化事件 参数一判断Switch是否按下事件
            if (!buttonView.isPressed()) {
                return;
            }
            if (clickView != null) {
                clickView.itemSwitchCheck(position, isChecked);
            }
        });

        // Maps the checked button to an index (rb_50 to 0, rb_60 to 1, any other id to 2) and
        // sends it through the same callback as cs_rg_2, with the position telling the two apart.
        holder.cs_rg_1.setOnCheckedChangeListener((group, checkId) -> {
            if (clickView != null) {
                if (checkId == R.id.rb_50) {
                    clickView.itemRadioGroupCheck(position, 0);
                } else if (checkId == R.id.rb_60) {
                    clickView.itemRadioGroupCheck(position, 1);
                } else {
                    clickView.itemRadioGroupCheck(position, 2);
                }
            }
        });


        Log.e(TAG, "onBindViewHolder: " + playModel + "   ///   " + isStart);
        // Example: with playModel 1 and isStart true every child of cs_rg_2 is disabled, and with
        // isStart false they are re-enabled; for other play modes the loop is skipped and a
        // recycled row keeps whatever enabled state it had.
        if (playModel == 1 || playModel == 2) {
            if (isStart) {
                for (int i = 0; i < holder.cs_rg_2.getChildCount(); i++) {
                    holder.cs_rg_2.getChildAt(i).setEnabled(false);
                }
            } else {
                for (int i = 0; i < holder.cs_rg_2.getChildCount(); i++) {
                    holder.cs_rg_2.getChildAt(i).setEnabled(true);
                }
            }
        }

        // Reports 1 for rb_1080 and 0 for any other checked id, the same values setData reads back
        // from getClick.
        holder.cs_rg_2.setOnCheckedChangeListener((group, checkId) -> {
            if (clickView != null) {
                if (checkId == R.id.rb_1080) {
                    clickView.itemRadioGroupCheck(position, 1);
                } else {
                    clickView.itemRadioGroupCheck(position, 0);
                }
            }
        });

        // clickView is used here without a null check, so the listener must be set before the
        // reset row can be tapped.
        holder.cs_tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView.itemIspReset();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of all four sections of the row layout; showLayout makes only one of them
     * visible per row.
     */
    class CsPopupViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private RelativeLayout cs_rl_0,cs_rl_1,cs_rl_2,cs_rl_3;
        private TextView cs_name_0,cs_tips_0,cs_name_1,cs_tips_1,cs_name_2,
            cs_tv_3;
        private RadioGroup cs_rg_1,cs_rg_2;
        private Switch cs_switch_0,cs_switch_1;

        public CsPopupViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            cs_rl_0 = (RelativeLayout) view.findViewById(R.id.cs_rl_0);
            cs_rl_1 = (RelativeLayout) view.findViewById(R.id.cs_rl_1);
            cs_rl_2 = (RelativeLayout) view.findViewById(R.id.cs_rl_2);
            cs_name_0 = (TextView) view.findViewById(R.id.cs_name_0);
            cs_tips_0 = (TextView) view.findViewById(R.id.cs_tips_0);
            cs_switch_0 = (Switch) view.findViewById(R.id.cs_switch_0);
            cs_name_1 = (TextView) view.findViewById(R.id.cs_name_1);
            cs_tips_1 = (TextView) view.findViewById(R.id.cs_tips_1);
            cs_rg_1 = (RadioGroup) view.findViewById(R.id.cs_rg_1);
            cs_switch_1 = (Switch) view.findViewById(R.id.cs_switch_1);
            cs_name_2 = (TextView) view.findViewById(R.id.cs_name_2);
            cs_rg_2 = (RadioGroup) view.findViewById(R.id.cs_rg_2);
            cs_rl_3 = (RelativeLayout) view.findViewById(R.id.cs_rl_3);
            cs_tv_3 = (TextView) view.findViewById(R.id.cs_tv_3);
        }


        @SuppressLint("NonConstantResourceId")
        public void showLayout(int position) {
            switch (position) {
                case 0:
                case 1:
                case 2:
                    cs_rl_0.setVisibility(View.VISIBLE);
                    cs_rl_1.setVisibility(View.GONE);
                    cs_rl_2.setVisibility(View.GONE);
                    cs_rl_3.setVisibility(View.GONE);
                    break;
                case 3:
                    cs_rl_0.setVisibility(View.GONE);
                    cs_rl_1.setVisibility(View.GONE);
                    cs_rl_2.setVisibility(View.VISIBLE);
                    cs_rl_3.setVisibility(View.GONE);
                    break;
                case 4:
                    cs_rl_0.setVisibility(View.GONE);
                    cs_rl_1.setVisibility(View.GONE);
                    cs_rl_2.setVisibility(View.GONE);
                    cs_rl_3.setVisibility(View.VISIBLE);
                    break;
            }
        }


        @SuppressLint("NonConstantResourceId")
        public void setData(int position, PlaySetInfo info) {
            cs_name_0.setText(info.getFunction_name());
            cs_name_1.setText(info.getFunction_name());
            cs_name_2.setText(info.getFunction_name());
            switch (position) {
                case 0:
                    cs_tips_0.setText(context.getString(R.string.control_set_flip_vertically_tips));
                    cs_switch_0.setChecked(info.isCheck());
                    break;
                case 1:
                    cs_tips_0.setText(context.getString(R.string.control_set_horizontal_flip_tips));
                    cs_switch_0.setChecked(info.isCheck());
                    break;
                case 2:
                    cs_tips_0.setText(context.getString(R.string.control_set_gridlines_tips));
                    cs_switch_0.setChecked(info.isCheck());
                    break;
                case 3:
                    if (info.getClick() == 1) {
                        cs_rg_2.check(R.id.rb_1080);
                    } else if (info.getClick() == 0) {
                        cs_rg_2.check(R.id.rb_2k);
                    }
                    break;
                case 4:
                    break;
            }
        }
    }


    /**
     * Every callback carries the adapter position; itemRadioGroupCheck also carries the index
     * computed by either radio group listener.
     */
    public interface OnItemClickView {
        void itemSwitchCheck(int position, boolean isChecked);

        void itemRadioGroupCheck(int position, int click);

        void itemIspReset();
    }
}
