package com.soldafen.recorder.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {
    /**
     * Returns false when the copy fails, so the caller does not go on with a missing or partial file.
     */
    public static boolean copyAssetToExternalStorage(Context context, String assetName, File destinationFile) {
        // Both streams are closed by try-with-resources even when copying fails; an existing
        // destination file is overwritten.
        try (InputStream inputStream = context.getAssets().open(assetName);
             OutputStream outputStream = new FileOutputStream(destinationFile)) {
            // 将输入流的内容写入到外部存储的文件中
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read may fill less than the buffer, so only bytesRead bytes are written; -1 marks
            // end of asset.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            Log.e("AssetCopy", "文件复制成功：" + destinationFile.getAbsolutePath());
            return true;
        } catch (IOException e) {
            // Failures are logged and reported by returning false.
            Log.e("AssetCopy", "复制失败：" + e.getMessage());
            return false;
        }
    }
}
