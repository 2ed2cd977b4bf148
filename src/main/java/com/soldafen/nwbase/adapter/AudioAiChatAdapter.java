/*
 * Binds each chat entry to a row, putting the speaker from getAiPeople into tv_people and the
 * message text from getContent into tv_content. The row layout comes from the resource id passed
 * to the constructor.
 */
package com.soldafen.nwbase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldafen.nwbase.R;
import com.soldafen.nwbase.entity.AudioAiChatInfo;

import java.util.List;

public class AudioAiChatAdapter extends BaseQuickAdapter<AudioAiChatInfo, BaseViewHolder> {

    public static final String TAG = "AudioAiChatAdapter";

    public AudioAiChatAdapter(int layoutResId, List<AudioAiChatInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioAiChatInfo item) {
        holder.setText(R.id.tv_people, item.getAiPeople())
                .setText(R.id.tv_content, item.getContent());
    }
}
