/*
 * Lays out a horizontal strip of audio clips in a RecyclerView and keeps one clip checked. Each
 * item is an AudioEditView whose width comes from the clip's duration. In mode 1 the width is the
 * duration divided by mShowPxPreMs. In any other mode the clips share the screen width in
 * proportion to their durations, and the indices in hideItemIndexList collapse to zero width. A
 * click unchecks the item at selectedPosition, checks the clicked one and refreshes both rows
 * through a payload bind that only redraws the frame and the duration label. Touch and click
 * events go to an optional EditItemEventListener along with the position bound to the item, and
 * waveform data is loaded for every item with a nonzero width.
 */
package com.soldafen.nwaudioeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.entity.AudioEditItem;
import com.soldafen.nwaudioeditor.view.AudioEditView;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioEditViewAdapter extends RecyclerView.Adapter<AudioEditViewAdapter.MyViewHolder> {

    /**
     * Passed to notifyItemChanged so that the payload overload of onBindViewHolder only updates
     * the frame and the duration label, without rebuilding the size and waveform.
     */
    private static final String PAYLOAD_UPDATE_VIEW_SELECTED = "update_view_selected";

    // DP
    private static final int ITEM_MARGIN_START_DP = 5;
    /**
     * These margins go between neighbouring items. The first item's start margin and the last
     * item's end margin are replaced by 20 dp in onBindViewHolder.
     */
    private static final int ITEM_MARGIN_END_DP = 5;
    /**
     * Fixed height of every item in dp, converted to px each time layout params are built.
     */
    private static final int DEFAULT_EDIT_VIEW_HEIGHT_DP = 120;

    private Context context;
    private ArrayList<AudioEditItem> list;
    private int editType;//1:切音    2：编辑
    /**
     * Used as the divisor of a duration in ms, so it acts as milliseconds per pixel: a larger
     * value gives narrower items in mode 1.
     */
    private int mShowPxPreMs;
    /**
     * Index of the checked item, or -1 when there is none. The click handler reads it to uncheck
     * the previous item.
     */
    private int selectedPosition = -1;
    private EditItemEventListener editItemEventListener;
    /**
     * Positions that are drawn with zero width and no margins, but only when editType is not 1.
     */
    private ArrayList<Integer> hideItemIndexList = new ArrayList<>();

    public AudioEditViewAdapter(Context context, ArrayList<AudioEditItem> list, int editType, int mShowPxPreMs) {
        this.context = context;
        this.list = list;
        this.editType = editType;
        this.mShowPxPreMs = mShowPxPreMs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_edit_view, parent, false));
        // Set once when the holder is created, so every later bind reuses a view that is already
        // in this mode.
        myViewHolder.aevAudio.setJustShow(true);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is inspected. Any other payload, or an empty list, falls through
        // to the superclass, which calls the two-argument onBindViewHolder for a full bind.
        if (!payloads.isEmpty() && payloads.get(0).equals(PAYLOAD_UPDATE_VIEW_SELECTED)) {
            AudioEditItem audioEditItem = list.get(position);
            holder.aevAudio.setIsDrawFrame(audioEditItem.isChecked());
            if (audioEditItem.isChecked()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setText(TimeUtil.formatDuration(audioEditItem.getMusicFileInfo().getDuration()));
            } else {
                holder.tvDuration.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        AudioEditItem audioEditItem = list.get(position);
        int marginStart = XPopupUtils.dp2px(context, ITEM_MARGIN_START_DP);
        int marginEnd = XPopupUtils.dp2px(context, ITEM_MARGIN_END_DP);
        float wight = 0f;
        if (editType == 1) {//切音模式
            wight = getWidthByDuration(audioEditItem.getMusicFileInfo().getDuration());
        } else {
            if (hideItemIndexList.contains(position)) {
                wight = 0;
                marginStart = 0;
                marginEnd = 0;
            } else {
                // Each clip gets its share of the width: for example, clips of 3000 and 1000 ms
                // with 800 px available get 600 and 200 px. The float conversions keep the ratio
                // from truncating to 0. The total still includes the durations of hidden items, so
                // their share of the width stays unused.
                wight = Float.valueOf(audioEditItem.getMusicFileInfo().getDuration()) / Float.valueOf(getTotalDuration()) * getItemTotalWidth();
            }
        }
        // Edge items get a 20 dp outer margin, matching the 40 dp that getItemTotalWidth
        // subtracts. A single-item list gets both.
        if (position == 0) {
            marginStart = XPopupUtils.dp2px(context, 20);
        }
        if (position == list.size() - 1) {
            marginEnd = XPopupUtils.dp2px(context, 20);
        }
        // The float width is truncated to whole pixels, and a hidden item ends up 0 px wide.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) wight, XPopupUtils.dp2px(context, DEFAULT_EDIT_VIEW_HEIGHT_DP));
        layoutParams.setMarginStart(marginStart);
        layoutParams.setMarginEnd(marginEnd);
        holder.itemView.setLayoutParams(layoutParams);

        if (audioEditItem.isChecked()) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvDuration.setText(TimeUtil.formatDuration(audioEditItem.getMusicFileInfo().getDuration()));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }

        // The lambda captures the position from bind time. It unchecks the item at the previous
        // selectedPosition before checking this one, then refreshes both rows with the payload.
        // Clicking the item that is already selected unchecks it and then checks it again.
        holder.aevAudio.setOnClickListener(v -> {
            int last = selectedPosition;
            selectedPosition = position;
            if (last != -1) {
                list.get(last).setChecked(false);
                notifyItemChanged(last, PAYLOAD_UPDATE_VIEW_SELECTED);
            }
            list.get(selectedPosition).setChecked(true);
            notifyItemChanged(selectedPosition, PAYLOAD_UPDATE_VIEW_SELECTED);
            if (editItemEventListener != null)
                editItemEventListener.itemOnClick(position);
        });
        // Drag start, drag stop and centre-ratio changes are forwarded with this item's bound
        // position. Left and right ratio changes do nothing here.
        holder.aevAudio.setAudioEditViewTouchListener(new AudioEditView.AudioEditViewTouchListener() {
            @Override
            public void onStartTrackingTouch() {
                if (editItemEventListener != null)
                    editItemEventListener.onStartTrackingTouch(position);
            }

            @Override
            public void onStopTrackingTouch() {
                if (editItemEventListener != null)
                    editItemEventListener.onStopTrackingTouch(position);
            }

            @Override
            public void onLeftRightRatioChange(float leftRatio, float rightRatio, int seekBarIndex) {

            }

            @Override
            public void onCenterRatioChange(float centerRatio) {
                if (editItemEventListener != null)
                    editItemEventListener.onCenterRatioChange(centerRatio, position);
            }
        });

        holder.aevAudio.setIsDrawFrame(audioEditItem.isChecked());

        // Hidden, zero-width items skip waveform loading. When the cached data is null or empty
        // and the in-memory pcm list is also null or empty, setFinalPcmData is not called during
        // this bind.
        if (wight != 0f) {
            // Prefer the locally cached PCM data, fall back to the in-memory PCM list
            ArrayList<AudioPcmData> audioPcmData = AudioEditController.getPcmDataByLocalJson(list.get(position).getMusicFileInfo(), wight);
            if (audioPcmData != null && !audioPcmData.isEmpty()) {
                holder.aevAudio.setFinalPcmData(audioPcmData, true, list.get(position).getMusicFileInfo().getDuration(), wight);
            } else if (list.get(position).getMusicFileInfo().getPcmDataList() != null && !list.get(position).getMusicFileInfo().getPcmDataList().isEmpty()) {
                // Thins the full pcm list down to an amount that fits the item's pixel width.
                ArrayList<AudioPcmData> realPcmData = AudioEditController.getThumbnailPcmData(list.get(position).getMusicFileInfo().getPcmDataList(), wight);
                holder.aevAudio.setFinalPcmData(realPcmData, true, list.get(position).getMusicFileInfo().getDuration(), wight);
            }

        }
    }

    /**
     * Integer division, for example 10000 ms with mShowPxPreMs 50 gives 200 px. The remainder is
     * lost before the float conversion, and an mShowPxPreMs of 0 is taken as 1.
     */
    private float getWidthByDuration(long duration) {
        return duration / Math.max(1, mShowPxPreMs);
    }

    /**
     * Screen width minus a 10 dp gap for each of the list.size()-1 joints and the two 20 dp outer
     * margins. For example, 3 items on a 1080 px screen at density 3 leave 1080 - 60 - 120 = 900
     * px.
     */
    private float getItemTotalWidth() {
        return XPopupUtils.getScreenWidth(context)
                - (list.size() - 1) * XPopupUtils.dp2px(context, ITEM_MARGIN_START_DP + ITEM_MARGIN_END_DP)
                - XPopupUtils.dp2px(context, 20 * 2);
    }

    /**
     * Sums the duration of every item, hidden ones included. onBindViewHolder calls it again for
     * each item it binds in proportional mode.
     */
    private long getTotalDuration() {
        long total = 0;
        for (AudioEditItem item : list) {
            total += item.getMusicFileInfo().getDuration();
        }
        return total;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must notify the adapter
     * itself.
     */
    public ArrayList<AudioEditItem> getList() {
        return list;
    }

    /**
     * Moves the selection to 0 without changing any item's checked flag, and keeps the current
     * editType and hideItemIndexList.
     */
    public void setData(ArrayList<AudioEditItem> list, int mShowPxPreMs) {
        this.list = list;
        this.selectedPosition = 0;
        this.mShowPxPreMs = mShowPxPreMs;
        notifyDataSetChanged();
    }

    /**
     * Takes the first checked item as the selection. If no item is checked, selectedPosition keeps
     * its old value. This overload also switches to the proportional mode 2.
     */
    public void setData(ArrayList<AudioEditItem> list, ArrayList<Integer> hideItemIndexList) {
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                selectedPosition = i;
                break;
            }
        }
        this.hideItemIndexList = hideItemIndexList;
        this.editType = 2;
        notifyDataSetChanged();
    }

    /**
     * Items from positionStart onward shift right by one. The caller supplies the new
     * selectedPosition, and no checked flags are changed here.
     */
    public void addData(int positionStart, AudioEditItem item, int mShowPxPreMs, int selectedPosition) {
        list.add(positionStart, item);
        this.selectedPosition = selectedPosition;
        this.mShowPxPreMs = mShowPxPreMs;
        notifyItemInserted(positionStart);
        notifyDataSetChanged();
    }

    /**
     * Item 0 becomes checked after removal. Removing the only item leaves the list empty, so
     * nothing is checked and selectedPosition becomes -1.
     */
    public void removeData(int position) {
        list.remove(position);
        if (list.isEmpty()) {
            selectedPosition = -1;
        } else {
            list.get(0).setChecked(true);
            selectedPosition = 0;
        }
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Marks item 0 checked, unchecks all others and sets selectedPosition to 0.
     */
    public void updateHideData(ArrayList<Integer> hideItemIndexList) {
        this.hideItemIndexList = hideItemIndexList;
        for (AudioEditItem item : list) {
            item.setChecked(false);
        }
        // The list must hold at least one item here, or get(0) throws IndexOutOfBoundsException.
        list.get(0).setChecked(true);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Any value other than 1 selects the proportional layout, which uses hidden indices.
     */
    public void setEditType(int editType) {
        this.editType = editType;
        notifyDataSetChanged();
    }

    /**
     * Null is accepted, since every callback checks for it before use.
     */
    public void setEditItemEventListener(EditItemEventListener editItemEventListener) {
        this.editItemEventListener = editItemEventListener;
    }

    /**
     * Looks up the child views once per holder, so binds do not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        AudioEditView aevAudio;
        TextView tvDuration;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            aevAudio = itemView.findViewById(R.id.aev_audio);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Every index passed to these methods is the adapter position captured when the item was
     * bound.
     */
    public interface EditItemEventListener {
        void itemOnClick(int position);

        void onStartTrackingTouch(int index);

        void onStopTrackingTouch(int index);

        void onCenterRatioChange(float centerRatio, int index);
    }

}
