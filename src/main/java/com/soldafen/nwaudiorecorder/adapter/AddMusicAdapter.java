/*
 * Binds music files to list rows that show a 1-based index, title, time text, formatted size and a
 * "use" label, and marks which row is playing. The playing state is a flag on each
 * AudioMusicFileInfo item. setAudioPlayMusic clears the earlier flagged item through
 * refreshLastPlayPosition, flags the new one, redraws every row and stores the index that
 * getSelectedPosition returns. convert then shows an animated GIF for a flagged row and a still
 * icon for the others.
 */
package com.soldafen.nwaudiorecorder.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.FileUtil;

import java.util.List;

public class AddMusicAdapter extends BaseQuickAdapter<AudioMusicFileInfo, BaseViewHolder> {
    public static final String TAG = "AddMusicAdapter";

    public AddMusicAdapter(int layoutResId, @Nullable List<AudioMusicFileInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Index last passed to setAudioPlayMusic, or -1 before any call; refreshLastPlayPosition
     * leaves it unchanged.
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioMusicFileInfo audioMusicFileInfo) {
        // getItemPosition finds the item in the data list, so the first row shows "1".
        helper.setText(R.id.music_add_tv_index, getItemPosition(audioMusicFileInfo) + 1 + "")
                .setText(R.id.music_add_tv_title, audioMusicFileInfo.getTitle())
                .setText(R.id.music_add_tv_create_time, audioMusicFileInfo.getTimeStr())
                .setText(R.id.music_add_tv_file_memory, FileUtil.formateFileSize(getContext(), audioMusicFileInfo.getSize()))
                .setText(R.id.music_add_use, R.string.audio_music_list_use);
        AppCompatImageView musicImage = helper.getView(R.id.music_add_iv_music);

        if (audioMusicFileInfo.isPlayer()) {
            Uri uri = Uri.parse("file:///android_asset/music_play_anim.gif");
            Glide.with(getContext()).asGif().load(uri).into(musicImage);
        } else {
            // Clearing Glide's request first stops a GIF load on this recycled view from replacing
            // the still icon set next.
            Glide.with(getContext()).clear(musicImage);
            musicImage.setImageResource(R.mipmap.icon_audio_add_music_play);
        }
    }

    /**
     * 刷新上次播放位置
     */
    public void refreshLastPlayPosition() {
        // Stops at the first flagged item, so only that one row is cleared and redrawn.
        for (int i = 0; i < getData().size(); i++) {
            AudioMusicFileInfo audioMusicFileInfo = getData().get(i);
            if (audioMusicFileInfo.isPlayer()) {
                audioMusicFileInfo.setPlayer(false);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setAudioPlayMusic(int position) {
        refreshLastPlayPosition();
        // position must index the data list; java.util.List throws IndexOutOfBoundsException
        // otherwise.
        getData().get(position).setPlayer(true);
        notifyDataSetChanged();
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
