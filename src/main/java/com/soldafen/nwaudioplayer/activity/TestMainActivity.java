/*
 * Loads the stored audio records at start-up. A tap on the jump view opens AudioPlayActivity with
 * the first record, or shows a toast when there is no record.
 */
package com.soldafen.nwaudioplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soldafen.nwaudioplayer.R;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.utils.AudioEditController;

import java.util.ArrayList;

public class TestMainActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1;
    private AudioMusicFileInfo fileInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main);

        // A null or empty list leaves fileInfo null, and the click handler checks for that.
        ArrayList<AudioMusicFileInfo> audioMusicFileInfoList = AudioEditController.getDBAudioMusicFileInfoList();
        if (audioMusicFileInfoList != null && audioMusicFileInfoList.size() > 0) {
            fileInfo = audioMusicFileInfoList.get(0);
        }

        findViewById(R.id.tv_jump).setOnClickListener(view -> {
            if (fileInfo != null) {
                Bundle bundle = new Bundle();
                // The record travels as a Serializable extra under this key, so the receiving
                // activity must read it with the same key.
                bundle.putSerializable("BUNDLE_MUSIC_FILE_INFO", fileInfo);
                // Started for a result with REQUEST_CODE 1, which a result callback can match.
                startActivityForResult(new Intent(TestMainActivity.this, AudioPlayActivity.class).putExtras(bundle), REQUEST_CODE);
            } else {
                Toast.makeText(TestMainActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
