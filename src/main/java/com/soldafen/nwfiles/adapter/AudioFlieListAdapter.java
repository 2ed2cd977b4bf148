/*
 * Shows a list of AudioMusicFileInfo entries in a RecyclerView. Each row is an AudioPlayItemView
 * that receives its entry, the recycle-bin flag, first and last flags and the activity type. Row
 * events go to an optional AudioItemClickListener along with the position the row was bound at.
 * selectedPosition tracks the one row in quick play: tapping another row's audio icon clears the
 * previous entry's flags, refreshes that row with a partial payload and flags the new entry.
 * notifyData swaps in a new list and forgets the selection.
 */
package com.soldafen.nwfiles.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.view.AudioPlayItemView;

import java.util.ArrayList;
import java.util.List;

public class AudioFlieListAdapter extends RecyclerView.Adapter<AudioFlieListAdapter.AudioFileViewHolder> {

    private Context mContext;
    /**
     * The list read by every bind, by getItemCount and by the play-flag updates; it is replaced
     * only through notifyData.
     */
    private ArrayList<AudioMusicFileInfo> fileInfos;

    /**
     * This may be null, so each forwarding callback checks it before calling.
     */
    private AudioItemClickListener audioItemClickListener;

    public void setAudioFileClickListener(AudioItemClickListener audioItemClickListener) {
        this.audioItemClickListener = audioItemClickListener;
    }

    /**
     * Every callback receives the adapter position captured when the row was last bound.
     */
    public interface AudioItemClickListener {

        void onItemClick(int position);

        void onItemLongClick(int position, int arrayPosition);

        void onItemSelected(int position, boolean isSelected);

    }

    //选中的position
    private int selectedPosition = -1;

    /**
     * Marks a partial refresh that only updates the row's quick-play state instead of rebinding
     * all its data.
     */
    private static final String PAYLOAD_UPDATE_VIEW_PLAYING = "update_view_playing";

    private int activityType;
    private boolean isRecycleBin;

    public AudioFlieListAdapter(Context mContext, ArrayList<AudioMusicFileInfo> fileInfos, int activityType, boolean isRecycleBin) {
        this.mContext = mContext;
        this.fileInfos = fileInfos;
        this.activityType = activityType;
        this.isRecycleBin = isRecycleBin;
    }

    @NonNull
    @Override
    public AudioFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new AudioFileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audio_file_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioFileViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is checked; any other payload, or none, falls through to super,
        // which runs the full two-argument bind below.
        if (!payloads.isEmpty() && payloads.get(0).equals(PAYLOAD_UPDATE_VIEW_PLAYING)) {
            holder.audioPlayItemView.setQuickPlayStateByInfo(fileInfos.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AudioFileViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // With three entries, position 0 gets first=true and last=false, and position 2 gets
        // first=false and last=true; a single entry gets both flags true.
        holder.audioPlayItemView.setData(fileInfos.get(position), isRecycleBin, position == 0, position == fileInfos.size() - 1);
        holder.audioPlayItemView.setActivityType(activityType);
        holder.audioPlayItemView.setAudioFileClickListener(new AudioPlayItemView.AudioFileClickListener() {

            @Override
            public void onAudioPlayPause(boolean isPlay) {

            }

            @Override
            public void onItemSelected(boolean isSelected) {
                if (audioItemClickListener != null) {
                    audioItemClickListener.onItemSelected(position, isSelected);
                }
            }

            @Override
            public void onItemClick() {
                if (audioItemClickListener != null) {
                    audioItemClickListener.onItemClick(position);
                }
            }

            @Override
            public void onItemLongClick(int arrayPosition) {
                if (audioItemClickListener != null) {
                    audioItemClickListener.onItemLongClick(position, arrayPosition);
                }
            }

            @Override
            public boolean onAudioIconClick() {
                // If row 2 is selected and row 2's icon is tapped, this returns true and changes
                // nothing; if row 5's icon is tapped instead, row 2 is cleared and refreshed, row
                // 5 is flagged, and this returns false.
                int lastPosition = selectedPosition;
                selectedPosition = position;

                if (lastPosition == selectedPosition) {
                    return true;
                } else if (lastPosition != -1) {
                    // Clears the earlier entry's flags and redraws only its play state via the
                    // payload; -1 means no row was selected, so there is nothing to clear.
                    fileInfos.get(lastPosition).setQuickPlayStatus(false);
                    fileInfos.get(lastPosition).setPlayer(false);
                    notifyItemChanged(lastPosition, PAYLOAD_UPDATE_VIEW_PLAYING);
                }

                // The new entry's flags are set here, but the adapter sends no notify for this
                // row.
                fileInfos.get(selectedPosition).setQuickPlayStatus(true);
                fileInfos.get(selectedPosition).setPlayer(true);
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return fileInfos.size();
    }

    public void notifyData(ArrayList<AudioMusicFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
        // Resets to -1 so an index from the old list is never used to clear flags in the new one.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public class AudioFileViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public AudioPlayItemView audioPlayItemView;

        public AudioFileViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The layout must hold a view with this id that is an AudioPlayItemView, or binding
            // fails.
            audioPlayItemView = (AudioPlayItemView) this.itemView.findViewById(R.id.audio_play_view);
        }
    }
}
