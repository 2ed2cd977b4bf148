/*
 * Holds fixed app-private directory paths and the firmware and camera directories kept in
 * preferences, plus helpers that list, size, delete and rename files. createFirmwareFile and
 * createCameraFile each save a directory path in SharedPreferencesUtils the first time they run.
 * getDownLoadFirmwarePath, getCameraPath and getEyepieceCameraFilePath later read those saved
 * values back. If initCreateFolder has not run yet, those getters build paths from an empty
 * prefix. The other helpers work straight on java.io.File, mostly one directory level deep. Only
 * getAllFilesInFolder, getAllFilesInDirectory and getDirSize recurse.
 */
package com.soldafen.nwbase.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FileOperations {


    public static final String TAG = "CreateEyeFirmware";
    public static String SAVE_FILE_PATH = "neewervideo";
    /**
     * Starts with "/" so it can be appended straight to a parent path. The /data/data constants
     * below copy its value when the class initializes, so assigning it later does not change them.
     */
    public static String packageNameFile = "/com.soldafen.neewervideo";
    public static final String EYEPIECE_CAMERA = "/data/data" + packageNameFile + "/eyepieceResource"; // 目录
    public static String EYEPIECE_FIRMWARE = "/data/data" + packageNameFile + "/eyepieceFirmware"; // 目录
    public static String SOLDAFEN_VIEW_MUSIC_DATA = "/data/data" + packageNameFile + "/DataPCM";  // 目录
    public static String SOLDAFEN_VIEW_MUSIC = "/data/data" + packageNameFile + "/PCM";  // 目录

    /**
     * Computed once when the class is first loaded, from the context held by AppGlobalValues, so
     * that context has to be set before any member of this class is touched.
     */
    public static String LOCAL_RESOURCE_PATH =
            AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
    public static String FIRMWARE_EYEPIECE_NAME = "SGKS_720X_V2410260946.bin";


    public static String MICROPHONE_FIRMWARE = "/data/data" + packageNameFile + "/microphoneFirmware"; // 麦克风升级固件目录
    public static String MICROPHONE_FIRMWARE_FW = "/data/data" + packageNameFile + "/microphoneFirmware/fw"; // 麦克风升级固件目录


    /**
     * 检查指定文件是否存在
     *
     * @param filePath 文件路径
     * @return 存在返回 true，不存在返回 false
     */
    public static boolean doesFileExist(String filePath) {
        // Files.exists also returns false when the check itself fails, for example on a permission
        // error, so false does not prove the file is absent.
        Path path = Paths.get(filePath);
        return Files.exists(path);
    }


    /**
     * The firmware directories are set up before the camera path. Each step skips itself once its
     * preference holds a value, so repeated calls only log.
     */
    public static void initCreateFolder(String folderPath) {
        createFirmwareFile();
        createCameraFile();
    }

    // createFirmwareFile
    public static void createFirmwareFile() {


        // The saved path works as a done-flag. Only when the preference is empty is the eyepiece
        // firmware directory created and its path stored. Afterwards the stored value is logged
        // and left as it is, even if the directory is later removed.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString("固件下载地址与存放地址", ""))) {
            File firmwareeyepieceFile = new File(EYEPIECE_FIRMWARE);
            if (!firmwareeyepieceFile.exists()) {
                // The result of mkdirs is not checked, so the path is stored whether or not the
                // directory now exists.
                firmwareeyepieceFile.mkdirs();
            }
            SharedPreferencesUtils.putString("固件下载地址与存放地址", firmwareeyepieceFile.getPath());
        } else {
            Log.e(TAG, "createFirmwareFile: 固件文件夹已创建:" + SharedPreferencesUtils.getString("固件下载地址与存放地址", ""));
        }
        // The same create-once rule covers MICROPHONE_FIRMWARE under its own key, the one ending
        // in KM18. MICROPHONE_FIRMWARE_FW is not created here.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString("固件下载地址与存放地址KM18", ""))) {
            File firmwareeyepieceFile = new File(MICROPHONE_FIRMWARE);
            if (!firmwareeyepieceFile.exists()) {
                firmwareeyepieceFile.mkdirs();
            }
            SharedPreferencesUtils.putString("固件下载地址与存放地址KM18", firmwareeyepieceFile.getPath());
        } else {
            Log.e(TAG, "createFirmwareFile: KM18固件文件夹已创建:" + SharedPreferencesUtils.getString("固件下载地址与存放地址KM18", ""));
        }

    }

    // createCameraFile
    public static void createCameraFile() {
        // Only the path under the public Downloads folder is recorded here. Nothing in this method
        // creates the directory.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString("相册视频存放地址", ""))) {
            File extareCameraFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // packageNameFile starts with "/", and File joins it under the parent, giving
            // ".../Download/com.soldafen.neewervideo/soldafenCamera".
            File firmwareCameraFile = new File(extareCameraFile, packageNameFile + "/soldafenCamera");
            SharedPreferencesUtils.putString("相册视频存放地址", firmwareCameraFile.getPath());
        } else {
            Log.e(TAG, "createFirmwareFile: Camera文件夹已创建:" + SharedPreferencesUtils.getString("相册视频存放地址", ""));
        }

    }

    /**
     * 重新创建的下载地址
     */
    public static String getDownLoadFirmwarePath(String suffix) {
        // Reads the directory stored by createFirmwareFile, giving for example
        // ".../eyepieceFirmware/fw.bin" for suffix "fw.bin". Before that preference is set, the
        // result is just "/fw.bin".
        return SharedPreferencesUtils.getString("固件下载地址与存放地址", "") + "/" + suffix;
    }

    /*
     * 重新构建的存放地址
     * */


    public static String getCameraPath(String suffix) {
        // Reads the value stored by createCameraFile, giving ".../soldafenCamera/clip.mp4" for
        // "clip.mp4", or "/clip.mp4" if nothing is stored yet.
        return SharedPreferencesUtils.getString("相册视频存放地址", "") + "/" + suffix;
    }


    public static String getEyepieceCameraFilePath() {
        return SharedPreferencesUtils.getString("相册视频存放地址", "");
    }


    /*
     * 截取文件后缀名
     * */
    public static String extractSuffix(String filePath) {
        String suffix = "";
        int lastDotIndex = filePath.lastIndexOf('.');
        // Requiring an index above 0 means a leading dot does not count: "fw.bin" gives "bin", but
        // ".bin" and "fw" both give "".
        if (lastDotIndex > 0) {
            suffix = filePath.substring(lastDotIndex + 1);
        }
        return suffix;
    }

    /*
     * 根据后缀。决定放套路
     * */
    public static String getPath(String path, String firmwareUrl) {


        // Only the exact lowercase suffix "apk" picks Downloads/eyepieceFirmware. Any other
        // suffix, including "APK", "bin" or none, picks Downloads plus packageNameFile plus
        // /eyepieceCamera. File drops the trailing "/" added to each child name.
        if (extractSuffix(firmwareUrl).equals("apk")) {
            File externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File firmwareeyepieceFile = new File(externalDir, "eyepieceFirmware" + "/");
            return firmwareeyepieceFile.getPath();
        } else {
            File externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File firmwareCameraFile = new File(externalDir, packageNameFile + "/eyepieceCamera" + "/");
            return firmwareCameraFile.getPath();
        }
    }

    public static String getFileSizeInMB(long bytes) {
        // Divides by 1,048,576, so 1,048,576 bytes gives "1.00 MB" and 524,288 gives "0.50 MB".
        double sizeInMB = (double) bytes / (1024 * 1024);
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator.
        return String.format("%.2f MB", sizeInMB);
    }

    /**
     * 获取文件夹下的所有文件，包括子文件夹中的文件
     */
    public static List<File> getAllFilesInFolder(File folder) {
        List<File> fileList = new ArrayList<>();

        // A missing path or a plain file is logged and yields an empty list. listFiles can also
        // return null on an I/O error, which likewise yields an empty list.
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                Log.e(TAG, "getAllFilesInFolder: " + files.length);
                // Entry order comes from listFiles and is not sorted. Subdirectory contents are
                // spliced in where each subdirectory is met.
                for (File file : files) {
                    if (file.isFile()) {
                        // 如果是文件，添加到文件列表
                        fileList.add(file);
                    } else if (file.isDirectory()) {
                        // 如果是子文件夹，递归获取子文件夹中的文件
                        fileList.addAll(getAllFilesInFolder(file));
                    }
                }
            }
        } else {
            Log.e(TAG, "getAllFilesInFolder: 文件夹不存在");
        }

        return fileList;
    }

    /*
     * 获取文件夹下所有文件
     * */
    public static List<File> getAllFilesInDirectory(String directoryPath) {
        List<File> fileList = new ArrayList<>();

        File folder = new File(directoryPath);

        // Performs the same recursive walk as getAllFilesInFolder, but takes a path string and
        // does no logging. Each subdirectory is visited again through its absolute path.
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        // 是文件
                        fileList.add(file);
                    } else if (file.isDirectory()) {
                        // 是子文件夹，递归获取
                        fileList.addAll(getAllFilesInDirectory(file.getAbsolutePath()));
                    }
                }
            }
        }

        return fileList;
    }


    /**
     * 根据文件路径，从文件路径中提取文件名
     */
    public static String extractFileName(String filePath) {
        int lastIndex = filePath.lastIndexOf('/');
        // Needs a "/" that is not the last character. "/a/b.bin" gives "b.bin", while "/a/" and a
        // bare "b.bin" with no slash both give null.
        if (lastIndex >= 0 && lastIndex < filePath.length() - 1) {
            // 提取文件名
            return filePath.substring(lastIndex + 1);
        } else {
            // 无法提取文件名
            return null;
        }
    }


    /**
     * 解析下载地址文件名称，如果不是.bin文件，返回空
     *
     * @param downloadUrl 下载地址
     * @return 文件名，不是.bin文件时返回空字符串
     */
    public static String extractDownloadFileName(String downloadUrl) {
        String fileName = "";

        try {
            // 检查downloadUrl是否为空
            if (downloadUrl == null || downloadUrl.trim().isEmpty()) {
                return fileName;
            }

            // 使用 "/" 分割路径，获取最后一部分作为文件名
            String[] parts = downloadUrl.split("/");

            // 如果parts数组为空，返回空字符串
            if (parts.length == 0) {
                // split drops trailing empty strings, so input made only of slashes, such as
                // "///", gives an empty array.
                return fileName;
            }

            // 获取文件名
            fileName = parts[parts.length - 1];

            /*
             * 这个是判断另一个地址是否是.bin结尾
             * */
            if (fileName.contains("-")) {
                // Only the text after the last hyphen survives, so "a-b-c.bin" becomes "c.bin".
                String[] fileNameSplit = fileName.split("-");
                fileName = fileNameSplit[fileNameSplit.length - 1];
            }


            // 检查文件名是否以 .bin 结尾，如果不是，返回空字符串
            if (!fileName.toLowerCase().endsWith(".bin")) {
                return "";
            }

        } catch (Exception e) {
            // 捕获可能的异常，打印异常信息并返回默认值（空字符串）
            e.printStackTrace();
            return "";
        }

        return fileName;
    }

    public static String determineRelativePathFromMimeType(String mimeType) {
        // 根据MIME类型确定相对路径
        Log.e("TAG", "determineRelativePathFromMimeType: " + mimeType);
        // Bare extensions are compared here, not MIME strings, and a null argument throws. The
        // result is relative, for example "Download/com.soldafen.neewervideo/eyepieceCamera/".
        if (
                mimeType.equals("jpg") ||
                        mimeType.equals("mp4") ||
                        mimeType.equals("raw")
        ) {
            return Environment.DIRECTORY_DOWNLOADS + packageNameFile + "/eyepieceCamera" + "/";
        } else {
            return Environment.DIRECTORY_DOWNLOADS + packageNameFile + "/eyepieceFirmware" + "/";
        }
    }


    /*
     * 创建文件夹
     * */

    public static void createDirectory(String firmwareDirectory) {
        // mkdirs also creates missing parents. Its result is ignored, so callers cannot tell a
        // failure from success.
        File directory = new File(firmwareDirectory);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    public static List<File> getFilesInDirectory(String directoryPath) {
        List<File> fileList = new ArrayList<>();
        File folder = new File(directoryPath);

        // Lists one level only and keeps regular files alone. A missing folder gives an empty
        // list.
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        fileList.add(file);
                    }
                }
            }
        }
        return fileList;
    }

    public static List<File> getFilesWithoutExtension(String directoryPath) {
        List<File> fileList = new ArrayList<>();
        File folder = new File(directoryPath);

        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                Log.e(TAG, "getFilesWithoutExtension: " + files.length);
                for (File file : files) {
                    // Keeps names with no dot at all: "fw" is kept, while "fw.bin" and ".hidden"
                    // are skipped.
                    if (file.isFile() && !file.getName().contains(".")) {
                        fileList.add(file);
                    }
                }
            }
        }
        return fileList;
    }

    public static List<File> getBinFiles(String directoryPath) {
        List<File> fileList = new ArrayList<>();
        File folder = new File(directoryPath);

        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                Log.e(TAG, "getFilesWithoutExtension: " + files.length);
                for (File file : files) {
                    // Every top-level entry is added, subdirectories included, with no filter on
                    // name or extension. The log label above is shared with
                    // getFilesWithoutExtension.
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }

    /**
     * This deletes top-level regular files whose path does not end in jpg, raw or mp4. The match
     * ignores case and needs no dot, so "x.JPG" is kept. Delete failures are ignored.
     */
    public static void removeBracketSuffix(String directoryPath) {
        File folder = new File(directoryPath);
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && !file.getPath().toLowerCase().endsWith("jpg") && !file.getPath().toLowerCase().endsWith("raw") && !file.getPath().toLowerCase().endsWith("mp4")) {
                        // 删除非图片视频文件
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除文件，文件夹不会被删除
     *
     * @param fileName 要删除的文件名
     * @return 删除成功返回true，否则返回false
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        // A missing path and a directory both return false. A regular file is passed to
        // deleteFile, which checks isFile again.
        if (!file.exists()) {
            System.out.println("删除文件失败:" + fileName + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(fileName);
            } else {
                return false;
            }
        }

    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.isFile()) {
            // File.delete reports failure only as false, so the printed message is the only sign
            // of why.
            if (file.delete()) {
                System.out.println("删除单个文件" + fileName + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }
        } else {
            System.out.println("未知 删除单个文件：" + fileName + "不存在！");
            return false;
        }
    }

    public static long getDirSize(File dir) {
        long size = 0;

        // listFiles returns null when dir is not a directory or cannot be read, so passing a plain
        // file gives 0. Any entry that is not a regular file is recursed into as a directory.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                } else {
                    size += getDirSize(file);
                }
            }
        }

        return size;
    }


    /**
     * Under 1024 bytes, the raw byte count is labelled "B": 500 gives "500B". 1536 gives
     * "1.5KB", and 1,572,864 gives "1.5MB".
     */
    public static String formatSize(long size) {
        String fileSize;
        double fileSizeKB = size / 1024.0;
        if (fileSizeKB >= 1) {
            // Rounding to two decimals happens before the MB test. So 1,048,575 bytes is 1023.999
            // KB, rounds to 1024.0, goes to the MB branch and prints "1.0MB". Doubles print
            // without trailing zeros, as in "1.5KB".
            fileSizeKB = Math.round(fileSizeKB * 100) / 100.0;
        } else {
            return size + "B";
        }

        if (fileSizeKB >= 1024) {
            double fileSizeMB = fileSizeKB / 1024.0;
            fileSize = Math.round(fileSizeMB * 100) / 100.0 + "MB";
        } else {
            fileSize = fileSizeKB + "KB";
        }
        return fileSize;
    }


    public static boolean renameFile(String originalFilePath, String newFileName) {
        File file = new File(originalFilePath);

        if (file.exists()) {
            // The file stays in its own parent directory. newFileName is taken as a bare name, and
            // renameTo returns false when the move fails.
            String newFilePath = file.getParent() + File.separator + newFileName;
            File newFile = new File(newFilePath);
            return file.renameTo(newFile);
        } else {
            System.out.println("原始文件不存在。");
            return false;
        }
    }


    public static File getTargetDirectory() {
        // Points into the public DCIM folder, unlike the Downloads-based paths above.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "com.soldafen.neewervideo");
        // The directory is returned even if mkdirs fails, so callers get the same File whether or
        // not it exists.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("File Download", "Failed to create directory: " + directory.getAbsolutePath());
        }
        return directory;
    }



}
