/*
 * Static helpers that read a whole file into memory, write a byte array into a directory, split
 * lists or byte arrays into fixed-size pieces, and compute a file's MD5 as hex. getMd5 builds on
 * getBytesByFile. Errors in the I/O methods are logged and turned into a null return or a silent
 * no-op instead of being thrown.
 */
package com.soldafen.hid;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtils {
    private final static String TAG = "FileUtils";

    /**
     * Reads the file in 1000-byte chunks into a growing buffer. Any failure, such as a missing
     * file, is logged and yields null. The finally block closes the stream again, so it is also
     * closed when a read throws.
     */
    public static byte[] getBytesByFile(String filePath) {
        File file = new File(filePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            byte[] data = bos.toByteArray();
            bos.close();
            return data;
        } catch (Exception e) {
            Log.e(TAG, "getBytesByFile: has Exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return null;
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }

    public static void getFileByBytes(byte[] bytes, String filePath, String fileName) {
        if (bytes == null) {
            Log.e(TAG, "getFileByBytes: bytes is null");
            return;
        }
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is appended to filePath with no separator, so filePath must end with one;
            // with "out" and "x.bin" the file becomes "outx.bin".
            File file1 = new File(filePath + fileName);
            fos = new FileOutputStream(file1);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            Log.e(TAG, "getFileByBytes: has Exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns subList views, not copies, so later edits to list show through them, and structural
     * changes to list invalidate them. For example, 7 items with partSize 3 give count 2 and mod
     * 1, so the parts are [0,3), [3,6) and [6,7).
     */
    public static <T> List<List<T>> partList(List<T> list, int partSize) {

        if (list == null)
            return null;
        if (partSize == 0)
            return null;
        List<List<T>> resultList = new ArrayList<>();
        int listSize = list.size();
        int mod = listSize % partSize;
        int count = listSize / partSize;

        for (int i = 0; i < count; i++) {
            resultList.add(list.subList(i * partSize, (i + 1) * partSize));
        }

        if (mod > 0) {
            resultList.add(list.subList(listSize - mod, listSize));
        }

        return resultList;
    }


    /**
     * Unlike partList, each slice is a copy. For example, length 10 with partSize 4 gives mod 2
     * and count 3, so the slices hold 4, 4 and the last 2 bytes, the last at index count-1.
     */
    public static byte[][] sliceBytes(byte[] sourceList, int partSize) {

        if (sourceList == null)
            return null;
        if (partSize == 0)
            return null;
        int listSize = sourceList.length;
        int mod = listSize % partSize;
        int count = listSize / partSize;
        if (mod > 0) {
            count++;
        }
        byte[][] resultList = new byte[count][];

        // 只拷贝完整的分片，剩余部分单独处理
        for (int i = 0; i < listSize / partSize; i++) {
            resultList[i] = Arrays.copyOfRange(sourceList, i * partSize, (i + 1) * partSize);
        }

        if (mod > 0) {
            resultList[count - 1] = Arrays.copyOfRange(sourceList, listSize - mod, listSize);
        }

        return resultList;
    }


    public static String getMd5(String filePath) {
        try {
            byte[] bytes = FileUtils.getBytesByFile(filePath);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);
            // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so the hex can
            // be shorter than 32 characters.
            BigInteger bi = new BigInteger(1, digest);
            return bi.toString(16);
        } catch (Exception e) {
            Log.e(TAG, "getMd5: has Exception: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }


}
