/*
 * Reads binary files in chunks of at most 1024 bytes. Three helpers only dump a file's bytes to
 * stdout or to the log and keep nothing. readLinesFromFile turns a file on disk into an ordered
 * list of FirmwareBinInfo chunks, each holding its start offset, its bytes and the file's total
 * length, and delivers the list through an RxJava Observable on the io scheduler. calculateByteSum
 * adds up the little-endian 32-bit words of a byte array.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.soldafen.nwbase.entity.FirmwareBinInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 升级文件BIN读取
 */
public class ReadBinFileUtil {

    public static final String TAG = "ReadBinFile";

    /**
     * 逐字节打印文件内容
     *
     * @param filePath 文件路径
     */
    public static void getFileBytes(String filePath) {
        // 读取文件
        try (FileInputStream fis = new FileInputStream(filePath)) {
            byte[] buffer = new byte[1024]; // 选择一个合适的缓冲区大小
            int len;
            // Bytes print as signed decimals, so 0xFF appears as -1; an IOException is only
            // printed and is not passed on.
            while ((len = fis.read(buffer)) != -1) {
                // 处理读取到的字节
                for (int i = 0; i < len; i++) {
                    // 这里可以处理每个字节，例如打印它们
                    // 注意：如果数据量很大，频繁调用System.out.print可能会影响性能
                    System.out.print(buffer[i] + " ");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取assets中的文件
     *
     * @return 读取成功返回 true
     */
    public static boolean readAssetData(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // 将数据读入缓冲区
            byte[] buffer = new byte[1024];
            int bytesRead;
            int offset = 0;
            // 读取文件内容
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // 如果是最后一块数据，只取实际读取的部分
                byte[] data = Arrays.copyOfRange(buffer, 0, bytesRead);
                // Each chunk is logged with its starting offset; a 2500-byte asset read in full
                // chunks logs offsets 0, 1024 and 2048.
                Log.e(TAG, "readAssetData: data长度：" + data.length
                        + "--文件偏移量--" + offset
                        + "----" + new Gson().toJson(data));
                // 更新偏移量
                offset += bytesRead;
            }
            inputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Any failure to open or read returns false instead of throwing.
            return false;
        }
    }

    /**
     * 读取下载文件夾
     *
     * @return 读取成功返回 true
     */
    public static boolean readDownLoadFolderPath(String path) {
        File file = new File(path);
        // The same chunked dump as readAssetData, but from a filesystem path.
        try (FileInputStream fis = new FileInputStream(file)) {
            // 将数据读入缓冲区
            byte[] buffer = new byte[1024];
            int bytesRead;
            int offset = 0;
            // 读取文件内容
            while ((bytesRead = fis.read(buffer)) != -1) {
                // 如果是最后一块数据，只取实际读取的部分
                byte[] data = Arrays.copyOfRange(buffer, 0, bytesRead);
                Log.e(TAG, "readCustomPathData: data长度：" + data.length
                        + "--文件偏移量--" + offset
                        + "----" + new Gson().toJson(data));
                // 更新偏移量
                offset += bytesRead;
            }
            fis.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static Observable<List<FirmwareBinInfo>> readLinesFromFile(String path) {
        return Observable.create(new ObservableOnSubscribe<List<FirmwareBinInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FirmwareBinInfo>> emitter) throws Exception {
                File file = new File(path);
                // Runs on each subscription, on an io thread because of subscribeOn, so every
                // subscriber reads the file again.
                try (FileInputStream fis = new FileInputStream(file)) {
                    // 将数据读入缓冲区
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    int offset = 0;
                    List<FirmwareBinInfo> list = new ArrayList<>();
                    // 读取文件内容
                    while ((bytesRead = fis.read(buffer)) != -1) {
                        // 如果是最后一块数据，只取实际读取的部分
                        byte[] data = Arrays.copyOfRange(buffer, 0, bytesRead);
                        // The copy is needed because buffer is reused on the next read; storing
                        // buffer itself would leave every entry holding the last chunk's bytes.
                        // file.length() gives every entry the total size.
                        FirmwareBinInfo binInfo = new FirmwareBinInfo(offset, data, file.length());
                        // 更新偏移量
                        offset += bytesRead;
                        list.add(binInfo);
                    }
                    fis.close();
                    // The whole list is emitted once, followed by completion, and an empty file
                    // yields an empty list. A missing file throws FileNotFoundException, which is
                    // an IOException, so it reaches onError.
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 将字节数组每四个字节按小端拼成一个 int 并求和。
     * <p>
     * 当数组长度不是 4 的倍数时，最后一组缺少的字节按 0 处理。
     * </p>
     *
     * @param data 输入字节数组
     * @return 求和结果
     */
    public static long calculateByteSum(byte[] data) {
        long totalSum = 0;
        final int groupSize = 4;
        // A null array throws; an empty one returns 0.
        for (int i = 0; i < data.length; i += groupSize) {
            int groupValue = 0;
            // 拼接当前分组的字节（低字节在前）
            for (int j = 0; j < groupSize; j++) {
                int pos = i + j;
                if (pos < data.length) {
                    // The & 0xFF stops sign extension: without it, byte 0x80 would become
                    // 0xFFFFFF80 and overwrite the higher bytes.
                    groupValue |= (data[pos] & 0xFF) << (j * 8); // 清除符号位后左移
                }
            }
            // groupValue is a signed int, so a group whose fourth byte is 0x80 or above adds a
            // negative value. For example, {0x01,0x02,0x03,0x04,0xFF} gives 0x04030201 = 67305985
            // plus 0xFF = 255, a total of 67306240.
            totalSum += groupValue;
        }
        return totalSum;
    }

}
