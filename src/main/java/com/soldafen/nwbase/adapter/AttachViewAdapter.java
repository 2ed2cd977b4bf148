/*
 * Renders a list of string options for a popup. It marks the option equal to the current value
 * with a highlight colour and turns each raw string into display text chosen by a numeric type.
 * Callers set the value, type and background style through the setters. convert reads all three on
 * each bind, so a change shows only after the rows are bound again.
 */
package com.soldafen.nwbase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.ui.dialog.CustomAttachPopupView;

import java.util.List;

public class AttachViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static final String TAG = "AttachViewAdapter";

    private String value;
    /**
     * -1 matches none of the type branches, so items show as plain text until setType is called.
     */
    private int type = -1;
    private CustomAttachPopupView.SelectBgStyle style = CustomAttachPopupView.SelectBgStyle.DEFAULT;

    public AttachViewAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // A null value never equals s, so every item takes the unselected colours; s itself must
        // not be null.
        if (s.equals(value)) {
            // DEFAULT changes only the text colour; MODE_1 also paints the row background in both
            // branches, so a recycled row never keeps the other state's background.
            if (style == CustomAttachPopupView.SelectBgStyle.DEFAULT) {
                holder.setTextColor(R.id.custom_attach_tv, getContext().getColor(R.color.color_007FFA));
            } else if (style == CustomAttachPopupView.SelectBgStyle.MODE_1) {
                holder.setTextColor(R.id.custom_attach_tv, getContext().getColor(R.color.white));
                holder.itemView.setBackgroundColor(getContext().getColor(R.color.color_007FFA));
            }
        } else {
            if (style == CustomAttachPopupView.SelectBgStyle.DEFAULT) {
                holder.setTextColor(R.id.custom_attach_tv, getContext().getColor(R.color.color_767a7e));
            } else if (style == CustomAttachPopupView.SelectBgStyle.MODE_1) {
                holder.setTextColor(R.id.custom_attach_tv, getContext().getColor(R.color.color_767a7e));
                holder.itemView.setBackgroundColor(getContext().getColor(R.color.color_3f4143));
            }
        }

        // Type 0 adds a kHz suffix, so "48" shows as "48 kHz".
        if (type == 0) {
            // 采样率
            holder.setText(R.id.custom_attach_tv, s + " kHz");
        } else if (type == 1) {
            // Type 1 adds a Hz suffix, except that "OFF" is shown as is.
            holder.setText(R.id.custom_attach_tv, s + (s.equals("OFF") ? "" : " Hz"));
        } else if (type == 2) {
            // 声道设置
            if (s.equals("0")) {
                // Codes "0" to "4" pick a localised channel label; any other string falls back to
                // the auto label, the same as "0".
                holder.setText(R.id.custom_attach_tv, R.string.audio_setting_auto);
            } else if (s.equals("1")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_setting_td);
            } else if (s.equals("2")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_setting_lc);
            } else if (s.equals("3")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_setting_rc);
            } else if (s.equals("4")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_setting_mono);
            } else {
                holder.setText(R.id.custom_attach_tv, R.string.audio_setting_auto);
            }
        } else if (type == 1000) {
            // 录音模式类型
            if (s.equals("默认")) {
                // Known mode names map to localised strings; any other text is shown unchanged.
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_title);
            } else if (s.equals("通用")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_universal);
            } else if (s.equals("AI降噪")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_ai_noise);
            } else if (s.equals("音乐")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_music);
            } else if (s.equals("采访")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_interview);
            }  else if (s.equals("内录")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_ir);
            } else if (s.equals("会议")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_meeting);
            }  else if (s.equals("播客")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_podcast);
            } else if (s.equals("户外")) {
                holder.setText(R.id.custom_attach_tv, R.string.audio_control_outdoor);
            }  else {
                holder.setText(R.id.custom_attach_tv, s);
            }
        } else {
            // Any other type, including the initial -1, shows the raw string.
            holder.setText(R.id.custom_attach_tv, s);
        }
    }

    /**
     * Rows are not redrawn here; the new value takes effect when items are next bound.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBgStyle(CustomAttachPopupView.SelectBgStyle style) {
        this.style = style;
    }
}
