/*
 * Edits the lyrics text passed in through the "musicLyrics" intent extra and shows a live
 * character count under the editor. Each count change copies the editor text into musicLyrics, and
 * the back button compares it with the text loaded at start. If it is unchanged the page closes;
 * if not, a confirm dialog opens and its second button closes the page without returning anything.
 * The right toolbar button returns the current text in a bundle with action "addLyrics" as an OK
 * result.
 */
package com.soldafen.nwaudiorecorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.soldafen.nwaudiorecorder.BR;
import com.soldafen.nwaudiorecorder.R;
import com.soldafen.nwaudiorecorder.databinding.ActivityAudioMusicLyricsBinding;
import com.soldafen.nwaudiorecorder.view.AudioLyricsCountEditText;
import com.soldafen.nwaudiorecorder.viewModel.AudioMusicLyricsViewModel;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AudioMusicLyricsActivity extends BaseActivity<ActivityAudioMusicLyricsBinding, AudioMusicLyricsViewModel> {
    private String musicLyrics = "";
    /**
     * Snapshot of the incoming text, kept unchanged so the back button can tell whether anything
     * was edited.
     */
    private String historyLyrics = "";
    public static final String TAG = "AudioMusicLyricsActivity";
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_audio_music_lyrics;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.black,false);// 设置状态栏的颜色
        setFullScreen(false);
    }

    @Override
    public void initData() {
        super.initData();
        musicLyrics = getIntent().getStringExtra("musicLyrics");
        historyLyrics = musicLyrics;
        binding.audioLyricsEdit.setText(musicLyrics);
        binding.lyricsToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal text means nothing to lose, so the page closes without asking.
                if (historyLyrics.equals(musicLyrics)){
                    AudioMusicLyricsActivity.this.finish();
                }else{
                    new XPopup.Builder(AudioMusicLyricsActivity.this)
                            .hasShadowBg(true)
                            .navigationBarColor(getResources().getColor(R.color.black,null))
                            .asCustom(new ConfirmDialog(AudioMusicLyricsActivity.this)
                                    .setConfirmContent(R.string.audio_save_exit_lyrics)
                                    .setConfirTv1Color(R.color.black)
                                    .setConfirTv2Color(R.color.color_808080)
                                    .setConfirmTv2(R.string.home_sure)
                                    .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {
                                @Override
                                public void OnOneClick() {

                                }

                                @Override
                                public void OnTwoClick() {
                                    // Closing here sets no result, so the edited text is
                                    // discarded.
                                    AudioMusicLyricsActivity.this.finish();

                                }
                            }))
                            .show();
                }
            }
        }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // musicLyrics already holds the latest editor text, because the count listener
                // copies it on every change.
                bundle.putString("musicLyrics",musicLyrics);
                intent.putExtra("action","addLyrics");
                intent.putExtra("bundle", bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // 监听输入框文字改变
        binding.audioLyricsEdit.setOnWordCountChangeListener(new AudioLyricsCountEditText.OnWordCountChangeListener() {
            @Override
            public void onWordCountChange(int count, int maxCount, String countText) {
                // The editor supplies countText ready-formatted, and it is placed into the string
                // resource's placeholder.
                String countInfo = getResources().getString(R.string.audio_music_lyrics_edit_character,countText);
                binding.audioLyricsTv.setText(countInfo);
                musicLyrics = binding.audioLyricsEdit.getText().toString();
                Log.e(TAG, "onWordCountChange: "+musicLyrics);

            }
        });
    }
}
