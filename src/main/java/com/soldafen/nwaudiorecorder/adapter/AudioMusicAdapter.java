/*
 * Binds music rows that show a 1-based index, title and formatted duration, and keeps two kinds of
 * state. The adapter holds a selected index, whose row gets a highlighted background. Each item
 * holds a playing flag, which shows elapsed-time text and an animated GIF in place of a still
 * icon. setSelectedPosition, loopPosition and clearSelection each clear the earlier playing flag
 * through refreshLastPlayPosition and then redraw all rows. setMusicCurrentDuration swaps in a new
 * item at the selected index so its progress text updates.
 */
package com.soldafen.nwaudiorecorder.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.TimeUtil;

import java.util.List;

public class AudioMusicAdapter extends BaseQuickAdapter<AudioMusicFileInfo, BaseViewHolder> {
    public static final String TAG = "AddioMusicAdapter";

    public AudioMusicAdapter(int layoutResId, @Nullable List<AudioMusicFileInfo> data) {
        super(layoutResId, data);
    }

    /**
     * -1 means no selection; convert compares each row's index with this value to choose the
     * highlight.
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioMusicFileInfo audioMusicFileInfo) {
        AppCompatImageView musicImage = helper.getView(R.id.music_iv_music);
        View view = helper.getView(R.id.item_root_layout);
        if (getItemPosition(audioMusicFileInfo) == selectedPosition) {
            view.setBackgroundColor(getContext().getColor(R.color.color_343434));
        } else {
            // Colour int 0 is fully transparent, so a recycled row loses any highlight it had
            // before.
            view.setBackgroundColor(0);
        }
        helper.setText(R.id.music_tv_index, "" + (getItemPosition(audioMusicFileInfo) + 1))
                .setText(R.id.music_tv_title, audioMusicFileInfo.getTitle())
                .setText(R.id.music_tv_duration, TimeUtil.formatDuration(audioMusicFileInfo.getDuration()));

        if (audioMusicFileInfo.isPlayer()) {
            // Elapsed text is shown only for the playing item; the empty string wipes text left on
            // a recycled view.
            helper.setText(R.id.music_tv_current_duration, audioMusicFileInfo.getCurrentDuration());
        } else {
            helper.setText(R.id.music_tv_current_duration, "");
        }
        if (audioMusicFileInfo.isPlayer()) {
            Uri uri = Uri.parse("file:///android_asset/music_play_anim.gif");
            Glide.with(getContext()).asGif().load(uri).into(musicImage);
        } else {
            musicImage.setImageResource(R.mipmap.icon_audio_music_img_still);
        }
    }

    /**
     * True as soon as any item carries the playing flag; false for an empty list.
     */
    public boolean getPlayState() {
        for (int i = 0; i < getData().size(); i++) {
            AudioMusicFileInfo audioMusicFileInfo = getData().get(i);
            if (audioMusicFileInfo.isPlayer()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新上次播放位置
     */
    public void refreshLastPlayPosition() {
        // The null and empty guard lets this run before any data is loaded.
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                AudioMusicFileInfo audioMusicFileInfo = getData().get(i);
                if (audioMusicFileInfo.isPlayer()) {
                    audioMusicFileInfo.setPlayer(false);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Clears the playing flag before moving the selection, then redraws every row so the old
     * highlight and the new one both update.
     */
    public void setSelectedPosition(int position) {
        refreshLastPlayPosition();
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setMusicCurrentDuration(AudioMusicFileInfo audioMusicFileInfo) {
        // Requires an existing selection, since the item is written at selectedPosition.
        setData(selectedPosition, audioMusicFileInfo);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Moves the selection in a cycle: with 3 items, index 2 wraps to 0, and -1 (no selection)
     * becomes 0.
     */
    public void loopPosition() {
        int position = selectedPosition;
        position += 1;
        if (position > (getData().size() - 1)) {
            position = 0;
        }
        selectedPosition = position;
        setSelectedPosition(position);
    }

    /**
     * Returns the selected item, or the first item when nothing is selected. In that case the
     * selection becomes 0 without a redraw, so the highlight appears only at the next bind.
     * Returns null when the index is past the end or the list is empty.
     */
    public AudioMusicFileInfo getSelectedMusic() {
        if (selectedPosition != -1 && selectedPosition < getData().size()) {
            return getData().get(selectedPosition);
        } else if (selectedPosition == -1 && getData().size() > 0) {
            selectedPosition = 0;
            return getData().get(selectedPosition);
        } else {
            Log.e(TAG, "getSelectedMusic() returned: 音乐数据大小 " + getData().size());
            return null;
        }
    }

    /**
     * Clears the playing flag, then drops the selection and redraws so no row stays highlighted.
     */
    public void clearSelection() {
        refreshLastPlayPosition();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

}
