/*
 * Renders one audio file row and plays it through the shared ExoPlayerManager instance. setData
 * fills the row from an AudioMusicFileInfo and wires its click, check and seek handlers, and
 * setQuickPlayStateByInfo switches the row between check mode, inline player mode and plain mode.
 * The fields isPlaying, isAudioInit and currentProgress are shared by those handlers,
 * playEventChange and the main-thread Handler, which polls the player position every DELAY_MILLIS
 * to move the seek bar and elapsed time. setActivityType and setAudioFileClickListener decide how
 * long presses and taps are handled and reported.
 */
package com.soldafen.nwfiles.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.ui.dialog.CustomAttachPopupView;
import com.soldafen.nwbase.utils.ExoPlayerManager;
import com.soldafen.nwbase.utils.FileUtil;
import com.soldafen.nwbase.utils.TimeUtil;
import com.soldafen.nwfiles.R;
import com.soldafen.nwfiles.activity.AudioFileControlActivity;
import com.soldafen.nwfiles.activity.AudioFileDeletedActivity;
import com.soldafen.nwfiles.databinding.LayoutAudioPlayItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayItemView extends LinearLayout {
    private Context mContext;
    private LayoutAudioPlayItemBinding itemBinding;
    private AudioMusicFileInfo musicFileInfo;
    /**
     * Labels for the long-press popup, in display order. The popup reports the tapped index to
     * onItemLongClick, so 0 is rename and 3 is the checked entry.
     */
    private int[] fileOperationIds = new int[]{R.string.generic_rename, R.string.audio_file_share, R.string.home_page_del, R.string.audio_file_checked,};
    /**
     * True means the next play must load the file with play() and seek to currentProgress instead
     * of resuming the paused player.
     */
    private boolean isAudioInit = false;//音频是否初始化
    private boolean isPlaying = false;//是否在播放
    /**
     * Position in milliseconds, the same unit as the seek bar max and the player position.
     */
    private int currentProgress = 0;//当前进度
    private AudioFileClickListener audioFileClickListener;
    private int activityType;
    public static final int MSG_CHECK_AUDIO_CURRENT_DURATION = 1;
    /**
     * Polling period in milliseconds for the position check message.
     */
    public static final long DELAY_MILLIS = 16;

    boolean isCheckChangeFromCode = false;
    /**
     * Runs on the main looper, so it may touch views. Each MSG_CHECK_AUDIO_CURRENT_DURATION
     * message updates the UI and reposts itself until playback is near the end.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK_AUDIO_CURRENT_DURATION:
                    //获取当前播放时间
                    int currentDuration = (int) ExoPlayerManager.getInstance(mContext).getCurrentPosition();
                    itemBinding.seekbarAudioProgress.setProgress(currentDuration);
                    currentDuration = (int) ExoPlayerManager.getInstance(mContext).getCurrentPosition();
                    //格式化时间
                    String currentTime = com.soldafen.nwbase.utils.TimeUtil.formatMillisecondsToTime(currentDuration);
                    itemBinding.tvPlayed.setText(currentTime);
                    // A remainder of 30 ms or less counts as finished. For a 60000 ms file at
                    // position 59980 the remainder is 20, so playback stops and the row resets to
                    // the start. isAudioInit is set so the next play reloads the file instead of
                    // resuming.
                    if (musicFileInfo.getDuration() - ExoPlayerManager.getInstance(mContext).getCurrentPosition() > 30) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
                    } else {
                        //播放完成
                        ExoPlayerManager.getInstance(mContext).stop();
                        itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_play);
                        mHandler.removeCallbacksAndMessages(null);
                        isPlaying = false;
                        isAudioInit = true;
                        currentProgress = 0;
                        itemBinding.seekbarAudioProgress.setProgress(currentProgress);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public AudioPlayItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AudioPlayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AudioPlayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public AudioPlayItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // attachToParent true adds the inflated layout as a child of this LinearLayout.
        itemBinding = LayoutAudioPlayItemBinding.inflate(LayoutInflater.from(mContext), this, true);
    }


    /**
     * isToBeDeleted selects the recycle-bin look with a days-left label. isFirstToBeDeleted and
     * isFirstNormal show only the top or bottom spacer for the first row of their group. Handlers
     * are set again on each call and replace those from the previous bind.
     */
    public void setData(AudioMusicFileInfo musicFileInfo, boolean isToBeDeleted, boolean isFirstToBeDeleted, boolean isFirstNormal) {
        this.musicFileInfo = musicFileInfo;
        itemBinding.tvDateTitle.setText(this.musicFileInfo.getDateTitle());
        if (this.musicFileInfo.getAiAudioType() == 1) {
            itemBinding.llAiTag.setVisibility(View.VISIBLE);
        } else {
            itemBinding.llAiTag.setVisibility(View.GONE);
        }
        // An empty date title hides the header, so only rows whose info carries a title show one.
        if (this.musicFileInfo.getDateTitle().equals("")) {
            itemBinding.tvDateTitle.setVisibility(View.GONE);
        } else {
            itemBinding.tvDateTitle.setVisibility(View.VISIBLE);
        }
        if (this.musicFileInfo.isPlayer()) {
            isPlaying = true;
            itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_pause);
        } else {
            isPlaying = false;
            itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_play);
        }
        itemBinding.tvFileName.setText(this.musicFileInfo.getTitle() + '.' + this.musicFileInfo.getMimeType());
        itemBinding.tvDate.setText(this.musicFileInfo.getTimeStr());
        itemBinding.tvSize.setText(FileUtil.formateFileSize(mContext, this.musicFileInfo.getSize()));
        itemBinding.tvDuration.setText(com.soldafen.nwbase.utils.TimeUtil.formatMillisecondsToTime(this.musicFileInfo.getDuration()));
        if (isToBeDeleted) {
            // Days left in a 30-day window: a file deleted 12 days ago gives 30 - 12 = 18.
            int remainingDays = 30 - (int) TimeUtil.calculateDaysSince(musicFileInfo.getDeleteTimeStamp());
            itemBinding.tvLimitedDays.setText(mContext.getResources().getString(R.string.days, String.format("%d", remainingDays)));
            itemBinding.tvLimitedDays.setVisibility(View.VISIBLE);
            if (isFirstToBeDeleted) {
                itemBinding.viewOccTop.setVisibility(VISIBLE);
            } else {
                itemBinding.viewOccTop.setVisibility(View.GONE);
            }
        } else {
            itemBinding.tvLimitedDays.setVisibility(View.GONE);
            if (isFirstNormal) {
                itemBinding.viewOccBottom.setVisibility(VISIBLE);
            } else {
                itemBinding.viewOccBottom.setVisibility(View.GONE);
            }
        }

        itemBinding.llAudioCard.setOnLongClickListener(v -> {
            // In file-control mode a long press opens the operation popup, but only when the row
            // is not in check mode (check state 0). In the recycle bin it reports position 3
            // directly. Otherwise returning false leaves the long press unconsumed.
            if (activityType == AudioFileControlActivity.TYPE_FILE_CONTROL&&musicFileInfo.getCheckState()==0) {
                showAttachPopup(getStringByIds(fileOperationIds), v);
                return true;
            } else if (activityType == AudioFileDeletedActivity.TYPE_RECYCLE_BIN) {
                if (audioFileClickListener != null) {
                    audioFileClickListener.onItemLongClick(3);
                }
                return true;
            }
            return false;
        });
        itemBinding.llAudioCard.setOnClickListener(v -> {
            if (audioFileClickListener != null) {
                audioFileClickListener.onItemClick();
            }
        });
        itemBinding.ivAudioIcon.setOnClickListener(v -> {
            boolean isSameRow = false;
            // In check mode the icon acts like a row tap instead of starting playback.
            if (this.musicFileInfo.getCheckState() != 0) {
                if (audioFileClickListener != null) {
                    audioFileClickListener.onItemClick();
                }
                return;
            }
            if (audioFileClickListener != null) {
                // The listener runs before setQuickPlayStateByInfo, so the layout reflects the
                // check and quick-play state of the info as the listener leaves it.
                isSameRow = audioFileClickListener.onAudioIconClick();
            }
            setQuickPlayStateByInfo(this.musicFileInfo);
            // A true result plays this row: playEventChange resumes, or reloads at currentProgress
            // when isAudioInit is set.
            if (isSameRow) {
                isPlaying = true;
                playEventChange();
            } else {
                itemBinding.tvPlayed.setText("00:00:00");
                itemBinding.tvToBePlay.setText(com.soldafen.nwbase.utils.TimeUtil.formatMillisecondsToTime(this.musicFileInfo.getDuration()));
                // Otherwise the player is stopped and the texts reset. A row still in quick-play
                // mode is marked to start fresh from 0, and any other row ends paused, with
                // polling cleared by playEventChange.
                ExoPlayerManager.getInstance(mContext).stop();
                if (this.musicFileInfo.isQuickPlayStatus()) {
                    Log.e("YAN_audio_progressRR1", " removeCallbacksAndMessages ");
                    isPlaying = true;
                    isAudioInit = true;
                    currentProgress = 0;
                    this.musicFileInfo.setQuickPlayStatus(true);
                } else {
                    isPlaying = false;
                }
                playEventChange();
            }
        });
        itemBinding.ivAudioPlay.setOnClickListener(v -> {
            isPlaying = !isPlaying;
            playEventChange();
        });
        itemBinding.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes made through setChecked from code, such as in setQuickPlayStateByInfo, are
            // skipped, so only user taps reach onItemSelected.
            if (itemBinding.cbCheck.isProgrammaticChange()) {
                return;
            }
            if (audioFileClickListener != null) {
                audioFileClickListener.onItemSelected(isChecked);
            }
        });
        setQuickPlayStateByInfo(this.musicFileInfo);
        itemBinding.seekbarAudioProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentProgress = progress;
                // A user drag pauses playback and stops polling so the handler does not pull the
                // thumb back while it moves. The elapsed text follows the thumb either way,
                // including the updates the handler makes.
                if (ExoPlayerManager.getInstance(mContext).isPlaying() && fromUser) {
                    ExoPlayerManager.getInstance(mContext).pause();
                    mHandler.removeCallbacksAndMessages(null);
                }
                // 格式化时间
                String currentTime = com.soldafen.nwbase.utils.TimeUtil.formatMillisecondsToTime(currentProgress);
                itemBinding.tvPlayed.setText(currentTime);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the player seeks to the thumb and resumes only if the row was
                // playing; polling restarts in both cases.
                currentProgress = seekBar.getProgress();
                ExoPlayerManager.getInstance(mContext).seekTo(currentProgress);
                if (isPlaying) {
                    ExoPlayerManager.getInstance(mContext).resume();
                }
                mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
            }
        });
        // The max is the duration in milliseconds, so progress values map straight to player
        // positions.
        itemBinding.seekbarAudioProgress.setMax((int) this.musicFileInfo.getDuration());
        if (musicFileInfo.isQuickPlayStatus()) {
            // A quick-play row starts with isAudioInit set, so its first play loads the file.
            isAudioInit = true;
        }
        itemBinding.tvPlayed.setText("00:00:00");
        itemBinding.tvToBePlay.setText(com.soldafen.nwbase.utils.TimeUtil.formatMillisecondsToTime(this.musicFileInfo.getDuration()));
        if (this.musicFileInfo.isQuickPlayStatus()) {
            // Only quick-play rows register a listener on the shared player. Its completion
            // handler resets the row the same way the polling handler does, but without calling
            // stop.
            ExoPlayerManager.getInstance(mContext).setPlayerEventListener(new ExoPlayerManager.PlayerEventListener() {
                @Override
                public void onPlaybackCompleted() {
                    itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_play);
                    mHandler.removeCallbacksAndMessages(null);
                    isPlaying = false;
                    isAudioInit = true;
                    currentProgress = 0;
                    itemBinding.seekbarAudioProgress.setProgress(currentProgress);
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {

                }

                @Override
                public void onPositionChanged(long currentPosition, long duration) {

                }
            });
        }
    }


    /**
     * checkState 0 means normal mode. A value of 1 shows an unchecked box and any other nonzero
     * value a checked one, with the play controls hidden. In normal mode, quick-play status shows
     * the inline player with its icon taken from isPlayer; otherwise the static duration is shown
     * and polling is cancelled.
     */
    public void setQuickPlayStateByInfo(AudioMusicFileInfo info) {
        this.musicFileInfo = info;
        if (musicFileInfo.getCheckState() != 0) {
            itemBinding.llAudioPlay.setVisibility(GONE);
            itemBinding.tvDuration.setVisibility(GONE);
            itemBinding.ivAudioPlay.setVisibility(GONE);
            itemBinding.cbCheck.setVisibility(View.VISIBLE);
            isCheckChangeFromCode = true;
            if (musicFileInfo.getCheckState() == 1) {
                itemBinding.cbCheck.setChecked(false);
            } else {
                itemBinding.cbCheck.setChecked(true);
            }
        } else {
            itemBinding.cbCheck.setVisibility(GONE);
            if (musicFileInfo.isQuickPlayStatus()) {
                itemBinding.llAudioPlay.setVisibility(VISIBLE);
                itemBinding.tvDuration.setVisibility(GONE);
                itemBinding.ivAudioPlay.setVisibility(VISIBLE);
                if (musicFileInfo.isPlayer()) {
                    itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_pause);
                } else {
                    itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_play);
                }
            } else {
                itemBinding.llAudioPlay.setVisibility(GONE);
                itemBinding.tvDuration.setVisibility(VISIBLE);
                itemBinding.ivAudioPlay.setVisibility(GONE);
                itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_pause);
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Applies isPlaying to the player. On play it either loads the file and seeks to
     * currentProgress when isAudioInit is set, or resumes, and then starts polling. On pause it
     * pauses and removes all pending messages.
     */
    private void playEventChange() {
        if (isPlaying) {
            if (isAudioInit) {
                // Cleared first so later plays resume the same loaded file.
                isAudioInit = false;
                ExoPlayerManager.getInstance(mContext).play(musicFileInfo);
                ExoPlayerManager.getInstance(mContext).seekTo(currentProgress);
            } else {
                ExoPlayerManager.getInstance(mContext).resume();
            }
            itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_pause);
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIO_CURRENT_DURATION, DELAY_MILLIS);
        } else {
            ExoPlayerManager.getInstance(mContext).pause();
            itemBinding.ivAudioPlay.setImageResource(R.mipmap.icon_video_play);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private List<String> getStringByIds(int[] ids) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            strings.add(mContext.getString(ids[i]));
        }
        return strings;
    }

    private void showAttachPopup(List<String> list, View view) {
        // The popup is 200 dp wide, anchored to the pressed view and shifted 150 dp right and 30
        // dp up. The index of a tapped entry goes to onItemLongClick.
        new XPopup.Builder(mContext).navigationBarColor(Color.BLACK).hasShadowBg(false).atView(view).popupWidth(XPopupUtils.dp2px(mContext, 200)).offsetX(XPopupUtils.dp2px(mContext, 150)).offsetY(-XPopupUtils.dp2px(mContext, 30)).asCustom(new CustomAttachPopupView(mContext).setData(list).setOnItemClickListener((position, text) -> {
            if (audioFileClickListener != null) {
                audioFileClickListener.onItemLongClick(position);
            }
        })).show();
    }

    public interface AudioFileClickListener {
        void onItemLongClick(int position);

        void onAudioPlayPause(boolean isPlaying);

        void onItemClick();

        /**
         * The return value is used as isSameRow when the file icon is tapped.
         */
        boolean onAudioIconClick();

        void onItemSelected(boolean isSelected);
    }

    public void setAudioFileClickListener(AudioFileClickListener listener) {
        this.audioFileClickListener = listener;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }


    /**
     * Formats bytes with SI (1000) or binary (1024) units. For 1536 with si false, exp = floor(log
     * 1536 / log 1024) = 1, the prefix is Ki and 1536 / 1024 = 1.5, giving 1.5 KiB. Values below
     * the unit stay in B. String.format uses the default locale, so the decimal mark may differ.
     */
    public static String getFlieShowSize(long size, boolean si) {

        int unit = si ? 1000 : 1024;

        if (size < unit) return size + " B";
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");

        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);

    }

    /**
     * Resets the row to the start and stops the player. playEventChange then sees isPlaying false,
     * so it pauses, shows the play icon and clears polling, while isAudioInit makes the next play
     * reload the file.
     */
    public void triggerStopTask() {
        isPlaying = false;
        isAudioInit = true;
        itemBinding.seekbarAudioProgress.setProgress(0);
        ExoPlayerManager.getInstance(mContext).stop();
        itemBinding.tvPlayed.setText("00:00:00");
        playEventChange();
    }
}
