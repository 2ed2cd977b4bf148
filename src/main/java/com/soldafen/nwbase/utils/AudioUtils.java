/*
 * Offers static audio-file helpers: ways to guess whether audio is stereo, a move of a recording
 * and its JSON sidecar into the Music or edit-backup folder with rebuilt metadata, and a JSON
 * reader with optional repair. moveSpareToMusic relies on AudioEditController for the backup
 * folder, metadata, saving and slicing, and on FileUtil for naming and the copy-and-delete
 * fallback.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.global.AppGlobalValues;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;


public class AudioUtils {

    /**
     * Returns true when the file length is nearer twice the 16-bit mono size than the mono size.
     * Example: 44100 Hz for 10 s gives 882000 bytes mono and 1764000 stereo, so a 1700000-byte
     * file counts as stereo.
     */
    public static boolean isStereoFromFileSize(File file, int sampleRate, int durationSeconds) {
        long fileSize = file.length();
        // 单声道文件大小 = 采样率 * 2字节 * 时长
        long monoSize = sampleRate * 2 * durationSeconds;
        // 文件大小更接近双声道预期大小时判定为双声道
        return Math.abs(fileSize - 2L * monoSize) < Math.abs(fileSize - monoSize);
    }

    /**
     * Reads the 44-byte WAV header and uses only the low byte of the little-endian channel count
     * at offset 22. A file that cannot be read gives false.
     */
    public static boolean isStereoFromWavHeader(File wavFile) {
        try (FileInputStream fis = new FileInputStream(wavFile)) {
            byte[] header = new byte[44];
            fis.read(header);
            // WAV头第22-23字节表示声道数
            int channels = header[22] & 0xFF;
            return channels == 2;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Treats the file as 16-bit little-endian samples, pairing each sample with the next as left
     * and right. Returns true when their mean absolute difference exceeds 10000.
     */
    public static boolean detectChannelsFromPcmData(File pcmFile) {
        try (FileInputStream fis = new FileInputStream(pcmFile)) {
            byte[] buffer = new byte[4096];
            int read;
            double channelDiffSum = 0;
            int sampleCount = 0;

            // The 1000-sample limit is checked only between reads, so one full 4096-byte read adds
            // up to 2047 pairs. An empty file leaves the count at 0, the division gives NaN, and
            // the result is false.
            while ((read = fis.read(buffer)) > 0 && sampleCount < 1000) {
                for (int i = 0; i < read - 3; i += 2) {
                    // 提取左右声道样本（16位）
                    short leftSample = (short) ((buffer[i] & 0xFF) | (buffer[i+1] << 8));
                    short rightSample = (short) ((buffer[i+2] & 0xFF) | (buffer[i+3] << 8));

                    channelDiffSum += Math.abs(leftSample - rightSample);
                    sampleCount++;
                }
            }

            // 判断左右声道平均差异
            return (channelDiffSum / sampleCount) > 10000; // 阈值可根据实际情况调整
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isStereoFromAudioRecord(AudioRecord recorder) {
        return recorder != null &&
                (recorder.getChannelConfiguration() == AudioFormat.CHANNEL_IN_STEREO);
    }

    /**
     * A non-null recorder decides alone. Otherwise a name ending in .wav, in any letter case, is
     * judged by its header, and anything else by sample analysis.
     */
    public static boolean isStereoAudio(File audioFile, AudioRecord recorder) {
        // 优先尝试直接获取声道配置
        if (recorder != null) {
            return isStereoFromAudioRecord(recorder);
        }

        // 检查是否为WAV文件
        if (audioFile.getName().toLowerCase().endsWith(".wav")) {
            return isStereoFromWavHeader(audioFile);
        }

        // 通过PCM数据分析检测
        return detectChannelsFromPcmData(audioFile);
    }

    /**
     * Returns the rebuilt metadata, or null if the source is missing, the folder cannot be made or
     * the move fails. Example name: title rec, value 3, splitNum 2, isSpare false and a wav source
     * give rec_EditSpare_3_Split_2.wav, while splitNum -1 drops the split part.
     */
    public static AudioMusicFileInfo moveSpareToMusic(Context context, AudioMusicFileInfo data, AudioMusicFileInfo musicInfo, int value, int splitNum, boolean isSpare) {
        String pathSpare = data.getPath();
        ArrayList<AudioPcmData> pcmDataSpare = data.getPcmDataList();
        long duration = data.getDuration();

        File externalDir = context.getExternalFilesDir(null);
        // 源文件路径
        File sourceFile = new File(pathSpare);
        // 目标目录（Music目录或编辑备份目录）
        File targetDir = isSpare ? new File(externalDir, Environment.DIRECTORY_MUSIC) : AudioEditController.getInstance().getAudioEditSpareDir();
        File targetFile = new File(targetDir, musicInfo.getTitle() + (isSpare ? "" : "_EditSpare") + "_" + value+ (splitNum == -1 ? "" :  ("_Split_"+splitNum)) +"." +  FileUtil.getFileExtension(pathSpare));
        // 安全校验
        if (!sourceFile.exists()) {
            Log.e("FileMove", "源文件不存在: " + sourceFile);
            return null;
        }
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            Log.e("FileMove", "目标目录创建失败: " + targetDir);
            return null;
        }

        // The sidecar is found in the edit-backup folder by the source's base name. It is moved,
        // only when isSpare is true, to a name matching the audio file.
        File jsonFileSpare = new File(AudioEditController.getInstance().getAudioEditSpareDir(), FileUtil.getBaseNameWithRegex(sourceFile) + ".json");
        File jsonFileTarget = new File(targetDir, musicInfo.getTitle() + (isSpare ? "" : "_EditSpare") + "_" + value+ (splitNum == -1 ? "" : ("_Split_"+splitNum)) + ".json");
        boolean success = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26+ 使用 NIO 实现
                java.nio.file.Files.move(
                        sourceFile.toPath(),
                        targetFile.toPath(),
                        StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE
                );
                // Set right after the audio move, so if the JSON move then throws, the catch keeps
                // this result instead of copying the audio again.
                success = true;
                // 移动对应的 json 文件
                if (isSpare) {
                    java.nio.file.Files.move(
                            jsonFileSpare.toPath(),
                            jsonFileTarget.toPath(),
                            StandardCopyOption.REPLACE_EXISTING,
                            StandardCopyOption.ATOMIC_MOVE
                    );
                }
                success = true;
            } else {
                // 兼容低版本
                success = FileUtil.fallbackCopyAndDelete(sourceFile, targetFile);
                // 移动对应的 json 文件
                if (isSpare) {
                    FileUtil.fallbackCopyAndDelete(jsonFileSpare, jsonFileTarget);
                }
            }
        } catch (IOException e) {
            // The copy-and-delete fallback for the audio runs only if the NIO move had not already
            // succeeded.
            Log.e("FileMove", "移动失败: " + e.getMessage());
            // 失败时改用复制后删除
            success = success || FileUtil.fallbackCopyAndDelete(sourceFile, targetFile);
            // 移动对应的 json 文件
            if (isSpare) {
                FileUtil.fallbackCopyAndDelete(jsonFileSpare, jsonFileTarget);
            }
        }

        if (success) {
            // A backup move updates and returns the caller's data object. An edit backup builds a
            // new object, leaving data's path as it was.
            AudioMusicFileInfo fileInfo = null;
            if (isSpare){
                fileInfo = data;
            }else {
                fileInfo = new AudioMusicFileInfo();
            }
            Log.i("FileMove", "移动成功 → " + targetFile);
            fileInfo.setPath(targetFile.getAbsolutePath());
            AudioMusicFileInfo musicData = AudioEditController.readMetadata(fileInfo);
            musicData.setLableList(null);
            musicData.setBitDepth(musicInfo.getBitDepth());
            musicData.setChannelMode(musicInfo.getChannelMode());
            musicData.setRecordEquipment(musicInfo.getRecordEquipment());
            musicData.setBitDepth(musicInfo.getBitDepth());
            if (isSpare){
                AudioEditController.saveAudioDataToLocal(musicData);
            }else {
                // The moved file's duration as a fraction of data's, clamped to 0..1. For example,
                // a 5000 file from a 20000 source gives 0.25, which is passed with endTime 0 to
                // sliceArray.
                float startTime = Math.max(Math.min(Float.valueOf(musicData.getDuration()) / Float.valueOf(duration), 1), 0);
                float endTime = 0;

                // 重置波形对象
                for (int i = 0; i < pcmDataSpare.size(); i++) {
                    // This clears labels on the caller's own sample objects in data.
                    pcmDataSpare.get(i).setLabel(false);
                    pcmDataSpare.get(i).setLabel(null);
                }
                // 按时长比例截取原始采样点数据
                ArrayList<AudioPcmData> processedSamples = AudioEditController.sliceArray(pcmDataSpare, endTime, startTime);
                musicData.setPcmDataList(processedSamples);
                // isSpare is always false here, so the JSON goes to the edit-backup folder under
                // the audio file's name with a .json extension.
                File jsonFile = new File(isSpare ? AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) : AudioEditController.getInstance().getAudioEditSpareDir(), musicInfo.getTitle()  + (isSpare ? "" : "_EditSpare") + "_" + value+ (splitNum == -1 ? "" : ("_Split_"+splitNum)) +".json");
                FileUtil.saveLableJsonFile(GsonUtils.toJson(musicData), jsonFile);
                // From here the samples are kept only in that JSON, and the returned object no
                // longer carries them.
                musicData.setPcmDataList(null);
            }
            return musicData;
        } else {
            return null;
        }
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. Lines are joined
     * without separators before parsing.
     */
    public static AudioMusicFileInfo readMusicJsonFromFile(String filePath, boolean isRepair) {
        AudioMusicFileInfo data = null;
        File file = new File(filePath);

        // 检查文件是否存在
        if (!file.exists()) {
            return null;
        }

        try {
            // 读取文件内容为字符串
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder jsonBuilder = new StringBuilder();

            String line;
            while ((line = br.readLine()) != null) {
                jsonBuilder.append(line);
            }

            br.close();
            isr.close();
            fis.close();
            boolean isChange= false;
            // 获取JSON内容
            String jsonContent = jsonBuilder.toString();
            // Repair runs only when the text neither ends with ]} nor contains }]. For example,
            // {"a":[{"x":1}, loses its comma and becomes {"a":[{"x":1}]}.
            if (isRepair){
                // 修复常见的格式问题
                if (!jsonContent.endsWith("]}") && jsonContent.indexOf("}]") == -1) {
                    // 移除末尾可能的逗号
                    jsonContent = jsonContent.replaceAll(",\\s*$", "");
                    // 添加缺失的闭合括号
                    jsonContent += "]}";
                    isChange = true;
                }
            }
            // 解析JSON
            Gson gson = new Gson();
            data = gson.fromJson(jsonContent, AudioMusicFileInfo.class);
            // The repaired text is written back only after parsing succeeded, so a repair that
            // still fails leaves the file untouched.
            if (isChange) {
                try (FileWriter writer = new FileWriter(file)) {writer.write(jsonContent);  writer.flush();}
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("FileRead", "文件读取失败: " + e.getMessage());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e("JSONParse", "JSON解析错误: " + e.getMessage());
        }

        return data;
    }

}
