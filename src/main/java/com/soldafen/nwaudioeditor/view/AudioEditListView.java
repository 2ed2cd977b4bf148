/*
 * Shows audio clips as a horizontal strip (rvAudioView) above a time ruler (rvTimeView), and makes
 * the ruler follow the strip's scrolling. Clip widths come from mShowPxPreMs, a
 * milliseconds-per-pixel divisor chosen from the clip durations. setTimeItemWidth sums those
 * widths, or screen shares when clips are hidden, and asks calculate for a ruler step that fits.
 * musicFileInfoList mirrors the adapter's items and mCurrentItemIndex marks the selected clip;
 * each setData, addItem and deleteItem updates both and then rebuilds the ruler. Clicks, ratio
 * changes and touch tracking from the adapter are passed on to EditListEventListener.
 */
package com.soldafen.nwaudioeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwaudioeditor.adapter.AudioEditViewAdapter;
import com.soldafen.nwaudioeditor.adapter.AudioTimeViewAdapter;
import com.soldafen.nwaudioeditor.databinding.LayoutAudioEditListBinding;
import com.soldafen.nwaudioeditor.entity.AudioEditItem;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;
import com.soldafen.nwbase.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 音频编辑列表
 */
public class AudioEditListView extends LinearLayout {

    /**
     * Widths in dp that the shortest clip is mapped to by recalculateShowPxPreMs: 70 when
     * durations differ more than sixfold, otherwise 220.
     */
    private static final int MIN_EDIT_VIEW_WIDTH_DP = 70;
    private static final int DEFAULT_EDIT_VIEW_WIDTH_DP = 220;
    private Context mContext;
    private LayoutAudioEditListBinding editListBinding;
    private AudioEditViewAdapter editViewAdapter;
    private AudioTimeViewAdapter timeViewAdapter;
    private ArrayList<AudioMusicFileInfo> musicFileInfoList = new ArrayList<>();
    /**
     * Indexes of clips drawn in hidden form; only the three-argument setData fills it, and
     * setTimeItemWidth sizes those clips with getHideItemWidth.
     */
    private ArrayList<Integer> hideIndexList = new ArrayList<>();

    /**
     * Passed to the adapter; setEditType lays the ruler out at full screen width only for type 2.
     */
    private int editType = 2;
    private int mCurrentItemIndex = 0;
    /**
     * Milliseconds per pixel: a clip's width is its duration divided by this value.
     */
    private int mShowPxPreMs;
    private int trueItemWidth;
    /**
     * Sum of all clip durations; it is computed only by the three-argument setData and is the
     * denominator in getHideItemWidth.
     */
    private long totalDuration = 0;

    private EditListEventListener editListEventListener;

    public AudioEditListView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AudioEditListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AudioEditListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public AudioEditListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Replaces the clips, selects the first one and rescales widths; an empty list makes
     * findMaxAndMinDuration throw IllegalArgumentException. The ruler ignores hideIndexList here
     * and spans the screen only when isFull is true.
     */
    public void setData(ArrayList<AudioMusicFileInfo> list, boolean isFull) {
        musicFileInfoList.clear();
        musicFileInfoList.addAll(list);

        mCurrentItemIndex = 0;

        ArrayList<AudioEditItem> editViewList = new ArrayList<>();
        for (int i = 0; i < musicFileInfoList.size(); i++) {
            AudioMusicFileInfo info = musicFileInfoList.get(i);
            editViewList.add(new AudioEditItem((i == mCurrentItemIndex), "" + i, info));
        }
        recalculateShowPxPreMs();
        editViewAdapter.setData(editViewList, mShowPxPreMs);
        setTimeItemWidth(null, isFull);
    }

    /**
     * Unlike the other overload, this keeps mShowPxPreMs, hands the hidden indexes to the adapter,
     * and recomputes totalDuration before setTimeItemWidth needs it for hidden widths.
     */
    public void setData(ArrayList<AudioMusicFileInfo> list, ArrayList<Integer> hideIndexes, int currentPosition) {
        musicFileInfoList.clear();
        musicFileInfoList.addAll(list);

        hideIndexList.clear();
        hideIndexList.addAll(hideIndexes);

        mCurrentItemIndex = currentPosition;

        ArrayList<AudioEditItem> editViewList = new ArrayList<>();
        totalDuration = 0;
        for (int i = 0; i < musicFileInfoList.size(); i++) {
            AudioMusicFileInfo info = musicFileInfoList.get(i);

            editViewList.add(new AudioEditItem((i == mCurrentItemIndex), "" + i, info));
            totalDuration += musicFileInfoList.get(i).getDuration();
        }

        editViewAdapter.setData(editViewList, hideIndexList);
        setTimeItemWidth(hideIndexList, true);
    }

    private void initView() {
        editListBinding = LayoutAudioEditListBinding.inflate(LayoutInflater.from(mContext), this, true);

        // 音频列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        editListBinding.rvAudioView.setLayoutManager(linearLayoutManager);

        // Holders are not returned to a pool (see NoRecycleViewPool), so a scrolled-off clip view
        // is not reused for another clip.
        editListBinding.rvAudioView.setRecycledViewPool(new NoRecycleViewPool());
        ArrayList<AudioEditItem> editViewList = new ArrayList<>();

        // Initial clips come from the controller's current edit info; this list must be non-empty
        // because get(0) is read below.
        musicFileInfoList.addAll(AudioEditController.getInstance().getCurrentEidtInfo().getEditInfoList());
        for (int i = 0; i < musicFileInfoList.size(); i++) {
            AudioMusicFileInfo info = musicFileInfoList.get(i);
            editViewList.add(new AudioEditItem((i == mCurrentItemIndex), "" + i, info));
        }
        // The starting scale maps the first clip, not the shortest, to 220dp; for example, 66000
        // ms over 660 px gives 100 ms per pixel.
        mShowPxPreMs = (int) (musicFileInfoList.get(0).getDuration() / XPopupUtils.dp2px(mContext, DEFAULT_EDIT_VIEW_WIDTH_DP));
        editViewAdapter = new AudioEditViewAdapter(mContext, editViewList, editType, mShowPxPreMs);
        editViewAdapter.setEditItemEventListener(new AudioEditViewAdapter.EditItemEventListener() {
            @Override
            public void itemOnClick(int position) {
                // Clicking the clip that is already selected does nothing; otherwise the index is
                // updated before the listener is told.
                if (position != mCurrentItemIndex) {
                    AudioEditListView.this.mCurrentItemIndex = position;
                    if (editListEventListener != null) {
                        editListEventListener.onItemClick(position);
                    }
                }
            }

            @Override
            public void onCenterRatioChange(float ratio, int position) {
                if (editListEventListener != null) {
                    editListEventListener.onCenterRatioChange(ratio, position);
                }
            }

            @Override
            public void onStartTrackingTouch(int position) {
                if (editListEventListener != null) {
                    editListEventListener.onStartTrackingTouch(position);
                }
            }

            @Override
            public void onStopTrackingTouch(int position) {
                if (editListEventListener != null) {
                    editListEventListener.onStopTrackingTouch(position);
                }
            }
        });
        editListBinding.rvAudioView.setAdapter(editViewAdapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        editListBinding.rvAudioView.setItemAnimator(itemAnimator);

        // 时间标尺
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        editListBinding.rvTimeView.setLayoutManager(linearLayoutManager2);

        ArrayList<String> list = new ArrayList<>();
        // The ruler starts empty and is filled by the setTimeItemWidth call at the end of
        // initView.
        timeViewAdapter = new AudioTimeViewAdapter(mContext, list, 0);
        editListBinding.rvTimeView.setAdapter(timeViewAdapter);

        setupScrollListeners();
        setTimeItemWidth(null, false);
    }

    /**
     * 删除当前音频
     *
     * @return 被删除的音频位置，未删除时返回 -1
     */
    public int deleteItem() {
        int position = -1;
        // The last remaining clip is never deleted, and -1 is returned in that case. Widths keep
        // the old scale and only the ruler is rebuilt; the selection falls back to index 0.
        if (editViewAdapter.getItemCount() > 1) {
            editViewAdapter.removeData(mCurrentItemIndex);

            musicFileInfoList.remove(mCurrentItemIndex);
            setTimeItemWidth(null, false);

            position = mCurrentItemIndex;
            mCurrentItemIndex = 0;
        }
        return position;
    }

    public void addItem(int position, AudioMusicFileInfo musicFileInfo) {
        // New clips are unselected and get an empty tag.
        AudioEditItem editItem = new AudioEditItem(false, "", musicFileInfo);
        // Position 0 inserts before the selected clip, which shifts that clip right by one; any
        // other value inserts after it. The scale is recomputed after the list changes so the new
        // duration counts, and the last argument is the index where the selected clip ends up.
        if (position == 0) {
            musicFileInfoList.add(mCurrentItemIndex, musicFileInfo);
            // 重新计算长度倍率
            recalculateShowPxPreMs();
            editViewAdapter.addData(mCurrentItemIndex, editItem, mShowPxPreMs, mCurrentItemIndex + 1);
            mCurrentItemIndex += 1;
        } else {
            musicFileInfoList.add(mCurrentItemIndex + 1, musicFileInfo);
            // 重新计算长度倍率
            recalculateShowPxPreMs();
            editViewAdapter.addData(mCurrentItemIndex + 1, editItem, mShowPxPreMs, mCurrentItemIndex);
        }
        setTimeItemWidth(null, false);
    }

    /**
     * 设置操作类型
     */
    public void setEditType(int editType) {
        this.editType = editType;
        editViewAdapter.setEditType(editType);
        setTimeItemWidth(hideIndexList, editType == 2);
    }

    private void setTimeItemWidth(ArrayList<Integer> arrayList, boolean isFull) {
        // Starts at 40dp; each clip after the first adds its width plus the 10dp gap before it,
        // and the first clip adds only its width.
        float allViewLength = XPopupUtils.dp2px(mContext, 40);
        long duration = 0;
        float totalHideItemLength = 0;
        for (int i = 0; i < musicFileInfoList.size(); i++) {
            AudioMusicFileInfo musicFileInfo = musicFileInfoList.get(i);
            // With a non-empty hide list, hidden clips add only their screen share to
            // totalHideItemLength and visible clips add only their duration, so allViewLength
            // stays at 40dp.
            if (arrayList != null && !arrayList.isEmpty()) {
                if (arrayList.contains(i)) {
                    totalHideItemLength += getHideItemWidth(musicFileInfo.getDuration());
                } else {
                    duration += musicFileInfo.getDuration();
                }
            } else {
                int startAndEndSpacing = (i == 0) ? 0 : XPopupUtils.dp2px(mContext, 10); // 获取当前 AudioEditItem 和下一个的间距
                allViewLength += getWidthByDuration(musicFileInfo.getDuration()) + startAndEndSpacing;
                duration += musicFileInfo.getDuration();
            }

        }
        int length = (int) duration;
        // Full mode uses the screen width minus the hidden widths; otherwise it uses the summed
        // clip widths.
        int width = isFull ? (int) (XPopupUtils.getScreenWidth(mContext) - totalHideItemLength) :
                (int) allViewLength;
        Result result = calculate(length, width, XPopupUtils.dp2px(mContext, 40));

        trueItemWidth = (int) result.itemLength;
        // There is one label per whole step, counting 0; for example, 6 steps of 4000 ms give 7
        // labels from 0 to 24000 ms, followed by a "residual" entry whose width is
        // result.residualLength.
        int count = result.timeItemCount + 1;
        ArrayList<String> list = new ArrayList<>();
        long itemDurationMs = result.itemDurationMs;

        for (int i = 0; i < count; i++) {
            list.add(TimeUtil.formatDuration(i * itemDurationMs));
        }

        list.add("residual");
        timeViewAdapter.setData(list, trueItemWidth, (int) result.residualLength);
    }

    /**
     * Picks a ruler step of whole seconds to lay totalMs over maxLengthPx. Each candidate splits
     * the length into wholeItemCount steps plus one extra step plus the leftover fraction. Steps
     * shorter than minItemLengthPx are rejected; more whole steps wins, then a longer step.
     * Example with 25000 ms, 1000 px and a 120 px minimum: 1 s gives 38 px, 2 s gives 74 px and 3
     * s gives 107 px, all rejected. 4 s gives 6 steps with a 0.25 leftover, 1000/7.25 = 137.9 px
     * and a 34.5 px residual, and it beats 5 s (5 steps). If totalMs is under 1000 or nothing
     * fits, every field stays 0.
     */
    public static Result calculate(int totalMs, int maxLengthPx, int minItemLengthPx) {
        // 初始化最佳结果
        int bestTimeItemCount = 0;
        double bestLengthItemCount = 0;
        double bestItemLength = 0;
        double bestResidualLength = 0;
        long bestItemDurationMs = 0;

        // 遍历可能的时间段单位（从1秒到总时长的范围内）
        for (int i = 1; i <= (totalMs / 1000) + 1 ; i++) {
            long currentItemDurationMs = i * 1000L;

            // 计算整时长个数
            int wholeItemCount = (int) (totalMs / currentItemDurationMs);
            if (wholeItemCount == 0) continue; // 单位超过总时长，跳过

            // 计算剩余时长占比，并纳入拆分计算
            double residualFraction = (double) (totalMs - wholeItemCount * currentItemDurationMs) / currentItemDurationMs;
            double totalItemCount = wholeItemCount + 1 + residualFraction; // 考虑剩余时长作为一个时间段的比例

            // 计算每个时间段的显示长度
            double currentItemLength = (double) maxLengthPx / totalItemCount;

            // 检查约束条件
            if (currentItemLength < minItemLengthPx) continue; // 长度小于最小值，跳过

            // 验证剩余段与完整段的长度比例约束
            double residualLength = currentItemLength * residualFraction;
            if (residualLength > currentItemLength) continue; // 如果剩余段长度大于整段长度，跳过

            // 筛选逻辑
            if ((wholeItemCount > bestTimeItemCount) ||
                    (wholeItemCount == bestTimeItemCount && currentItemLength > bestItemLength) ||
                    (wholeItemCount == bestTimeItemCount && currentItemLength == bestItemLength && currentItemDurationMs < bestItemDurationMs)) {
                bestTimeItemCount = wholeItemCount;
                bestLengthItemCount = totalItemCount;
                bestItemLength = currentItemLength;
                bestResidualLength = residualLength;
                bestItemDurationMs = currentItemDurationMs;
            }
        }

        return new Result(bestTimeItemCount, bestLengthItemCount, bestItemLength, bestResidualLength, bestItemDurationMs);
    }

    /**
     * 同步滑动效果
     */
    private void setupScrollListeners() {
        editListBinding.rvAudioView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the clip strip drives the ruler: its dx is replayed on rvTimeView to keep
                // the two aligned, and the ruler's own scrolling is not sent back.
                editListBinding.rvTimeView.scrollBy(dx, dy);
            }
        });
    }

    /**
     * 根据最大和最小时长计算长度倍率
     */
    private void recalculateShowPxPreMs() {
        long[] result = findMaxAndMinDuration();
        long max = result[0];
        long min = result[1];
        // Example: durations of 5000 and 40000 ms exceed the sixfold limit, so the 5000 ms clip
        // maps to 70dp (210 px at density 3), which gives 5000/210 = 23 ms per pixel after int
        // truncation.
        if (max > 6 * min) {
            mShowPxPreMs = (int) (min / XPopupUtils.dp2px(mContext, MIN_EDIT_VIEW_WIDTH_DP));
        } else {
            mShowPxPreMs = (int) (min / XPopupUtils.dp2px(mContext, DEFAULT_EDIT_VIEW_WIDTH_DP));
        }
    }

    /**
     * 找出最大和最小时长
     */
    private long[] findMaxAndMinDuration() {
        // Zero clips throw here, so any recalculateShowPxPreMs call with an empty list fails.
        if (musicFileInfoList == null || musicFileInfoList.size() == 0) {
            throw new IllegalArgumentException("size == 0");
        }

        // 初始化最大值和最小值
        long maxDuration = musicFileInfoList.get(0).getDuration();
        long minDuration = musicFileInfoList.get(0).getDuration();

        // 遍历集合，更新最大值和最小值
        for (int i = 1; i < musicFileInfoList.size(); i++) {
            long currentDuration = musicFileInfoList.get(i).getDuration();
            if (currentDuration > maxDuration) {
                maxDuration = currentDuration;
            }
            if (currentDuration < minDuration) {
                minDuration = currentDuration;
            }
        }

        return new long[]{maxDuration, minDuration}; // 返回最大值和最小值
    }

    // 根据时长计算所需长度
    private float getWidthByDuration(long duration) {
        // The long division drops fractions before the float conversion, and Math.max keeps a
        // scale of 0 (shortest clip under its pixel width) from dividing by zero; for example,
        // 10000 ms at 23 ms/px gives 434 px.
        return duration / Math.max(1, mShowPxPreMs);
    }

    // 根据时长计算所需长度（隐藏状态）
    private float getHideItemWidth(long duration) {
        // The screen width minus 40dp and the 10dp gaps between all clips is shared out by
        // duration over totalDuration, then one gap is added back. Example: a 1080 px screen, 120
        // px for 40dp and 3 clips with 30 px gaps leave 900 px, so a clip holding a third of
        // totalDuration gets 300 + 30 = 330 px.
        int totalWidth = XPopupUtils.getScreenWidth(mContext) - XPopupUtils.dp2px(mContext, 40) -
                (musicFileInfoList.size() - 1) * XPopupUtils.dp2px(mContext, 10);
        float ratio = (Float.valueOf(duration) / Float.valueOf(totalDuration));

        return totalWidth * ratio + XPopupUtils.dp2px(mContext, 10); // 10是item 之间的间距
    }

    public void setEditListEventListener(EditListEventListener editListEventListener) {
        this.editListEventListener = editListEventListener;
    }

    public interface EditListEventListener {
        void onItemClick(int position);

        void onCenterRatioChange(float ratio, int position);

        void onStartTrackingTouch(int position);

        void onStopTrackingTouch(int position);
    }

    /**
     * Outcome of calculate: timeItemCount whole steps of itemDurationMs each, lengthItemCount as
     * the fractional number of steps the width was divided by, itemLength as the pixels per step
     * and residualLength as the pixels for the leftover.
     */
    public static class Result {
        private final int timeItemCount;
        private final double lengthItemCount;
        private final double itemLength;
        private final double residualLength;
        private final long itemDurationMs;

        public Result(int timeItemCount, double lengthItemCount, double itemLength, double residualLength, long itemDurationMs) {
            this.timeItemCount = timeItemCount;
            this.lengthItemCount = lengthItemCount;
            this.itemLength = itemLength;
            this.residualLength = residualLength;
            this.itemDurationMs = itemDurationMs;
        }

        public int getTimeItemCount() {
            return timeItemCount;
        }

        public double getItemLength() {
            return itemLength;
        }

        public double getResidualLength() {
            return residualLength;
        }

        public long getItemDurationMs() {
            return itemDurationMs;
        }

        public double getLengthItemCount() {
            return lengthItemCount;
        }

        @Override
        public String toString() {
            return String.format("时长拆分个数: %d, 长度拆分个数: %.2f, 每个长度: %.2fpx, 剩余长度: %.2fpx, 时长: %dms",
                    timeItemCount, lengthItemCount, itemLength, residualLength, itemDurationMs);
        }
    }

    // 不回收 ViewHolder
    public class NoRecycleViewPool extends RecyclerView.RecycledViewPool {
        @Override
        public void putRecycledView(RecyclerView.ViewHolder scrap) {
        }
    }
}
