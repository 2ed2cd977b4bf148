/*
 * Shows the newest crash log in a text view. It lists the directory given by CrashHandler, picks
 * the file with the latest modification time and reads it line by line into the view, or shows a
 * fixed message when no file is found.
 */
package com.soldafen.nwbase.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldafen.nwbase.R;
import com.soldafen.nwbase.utils.CrashHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class CrashActivity extends AppCompatActivity {

    private TextView mCrashInfoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash_activity);
        mCrashInfoTv = findViewById(R.id.crash_info_tv);

        File file = getLatestCrashFile();
        if (file != null) {
            String strInfo = readFile(file);
            mCrashInfoTv.setText(strInfo);
        } else {
            mCrashInfoTv.setText("no Crash info log");
        }
    }

    private File getLatestCrashFile() {
        // 获取存储崩溃日志文件的目录
        File crashLogDir = CrashHandler.getInstance().getCrashLogFile();
        // A missing path or one that is not a directory falls through to null, which onCreate
        // shows as the no-log message.
        if (crashLogDir.exists() && crashLogDir.isDirectory()) {
            File[] files = crashLogDir.listFiles();
            if (files != null && files.length != 0) {
                // Sorting newest first puts the latest file at index 0; with times 100 and 200,
                // the file at 200 comes first.
                Arrays.sort(files, (file1, file2) -> Long.compare(file2.lastModified(), file1.lastModified())); // 降序排序
                return files[0];
            }
        }
        return null;
    }

    /**
     * Each line gets a trailing newline, so line breaks come out as \n; on an I/O error the text
     * read so far is returned.
     */
    private String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
