/*
 * Keeps a singleton undo/redo history of audio edit states and offers static helpers that build
 * FFmpeg argument lists to trim, cut out a range, concatenate, split, change volume and convert
 * audio, each returning true only when FFmpeg exits with 0. The history is a list of AudioEditInfo
 * snapshots plus a current index. startEditState or setEditType must seed it before any getter
 * reads it, addEditInfo drops redo entries before appending, and the step methods move the index.
 * Other helpers fill AudioMusicFileInfo by probing files, pass records to the global DB manager,
 * and downsample or slice waveform lists for display.
 */
package com.soldafen.nwbase.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Environment;
import android.util.Log;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;
import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwbase.entity.AudioEditInfo;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.global.AppGlobalValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AudioEditController {

    public static final float AUDIO_LIST_DISPLAY_SECONDS = 40.0f;

    public static final String BUNDLE_MUSIC_FILE_INFO = "BUNDLE_MUSIC_FILE_INFO";
    public static final String BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO = "BUNDLE_MUSIC_FILE_EDIT_SPARE_INFO";

    /**
     * Edit-mode codes passed to setEditType, which stores the value in currentEditType.
     */
    public static final int EDIT_TYPE_CUTOFF = 0;
    public static final int EDIT_TYPE_SPLICING = 1;
    public static final int EDIT_TYPE_SPLIT = 2;
    /**
     * Folder names placed under the app's external files directory by the two File fields below;
     * the edit-spare folder is the one that findMaxNumberAfterFileName and
     * getAllEditSpareFileNames scan.
     */
    public static final String SPARE_AUDIO_FOLDER_NAME = "AudioSpare";
    public static final String EDIT_SPARE_AUDIO_FOLDER_NAME = "AudioEditSpare";
    private int currentEditType = 0;
    /**
     * Position of the current snapshot in editInfoList. Every getter indexes the list with it, so
     * it must stay within 0..size-1, and the step methods rely on callers checking isNextStepAble
     * or isRevokeStepAble first.
     */
    private int currentFileIndex = 0;
    private String audioInitName;
    private AudioMusicFileInfo audioInitFileInfo;
    /**
     * History of edit states, oldest first; entry 0 is the state seeded by startEditState or
     * setEditType and is the one restart keeps.
     */
    private ArrayList<AudioEditInfo> editInfoList = new ArrayList<>();
    /**
     * Resolved once when the singleton is built, so the application context in AppGlobalValues
     * must already be set when getInstance is first called.
     */
    private File audioSpareDir = new File(AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(null), SPARE_AUDIO_FOLDER_NAME);
    private File audioEidtSpareDir = new File(AppGlobalValues.getInstance().getAppContext().getExternalFilesDir(null), EDIT_SPARE_AUDIO_FOLDER_NAME);

    private static AudioEditController audioEditController;

    /**
     * Creates the controller on the first call and returns the same instance afterwards;
     * splitAudioByTimePoints also reads this instance's current index to name its files.
     */
    public static AudioEditController getInstance(){
        if (audioEditController == null)
            audioEditController = new AudioEditController();

        return audioEditController;
    }

    /**
     * Appends a new state after the current one and discards any states that were ahead of it,
     * which form the redo tail.
     */
    public void addEditInfo(AudioEditInfo info){
        // Counts the entries after the current index. Example: with 4 entries and index 1 the
        // count is 2, so entries 2 and 3 are cleared, the index becomes 2, and the new entry lands
        // at index 2 as the last element.
        int noChooseIndex = editInfoList.size() - currentFileIndex - 1;
        if (noChooseIndex > 0 && editInfoList.size() >= noChooseIndex){
            editInfoList.subList(editInfoList.size() - noChooseIndex, editInfoList.size()).clear();
        }
        // The index is incremented before the add so that, once the tail is gone, it points at the
        // entry about to be appended.
        currentFileIndex++;
        editInfoList.add(info);
    }


    /**
     * Returns the total-file info of the snapshot at the current index; an empty list or an index
     * out of range throws IndexOutOfBoundsException.
     */
    public AudioMusicFileInfo getCurrentFileInfo(){
        return this.editInfoList.get(currentFileIndex).getTotalFileInfo();
    }


    /**
     * Attaches waveform data to the current snapshot's file info in place; the set call writes
     * back the same object it read.
     */
    public void setCurrentInfoPcmData(ArrayList<AudioPcmData> audioPcmDataArrayList){
        AudioEditInfo editInfo = this.editInfoList.get(currentFileIndex);
        editInfo.getTotalFileInfo().setPcmDataList(audioPcmDataArrayList);
        editInfoList.set(currentFileIndex, editInfo);
    }

    public int getCurrentFileIndex() {
        return currentFileIndex;
    }

    public void setCurrentFileIndex(int currentFileIndex) {
        this.currentFileIndex = currentFileIndex;
    }

    public String getAudioInitName(){
        return audioInitName;
    }

    public AudioMusicFileInfo getAudioInitFileInfo(){
        return audioInitFileInfo;
    }

    public void setAudioInitName(String s){
        this.audioInitName = s;
    }

    /**
     * True when a redo step exists, meaning the index is not on the last entry; with 3 entries,
     * indices 0 and 1 qualify.
     */
    public boolean isNextStepAble(){
        return currentFileIndex < editInfoList.size() - 1;
    }

    /**
     * True when an undo step exists; index 0 holds the seeded original, so undo never goes below
     * it.
     */
    public boolean isRevokeStepAble(){
        return currentFileIndex > 0;
    }

    /**
     * Undo step without a bounds check: callers check isRevokeStepAble first, because at index 0
     * the lookup at -1 throws.
     */
    public AudioMusicFileInfo fileIndexReduction(){
        currentFileIndex--;
        return getCurrentFileInfo();
    }

    /**
     * Redo step without a bounds check: callers check isNextStepAble first, because a lookup past
     * the end throws.
     */
    public AudioMusicFileInfo fileIndexIncrement(){
        currentFileIndex++;
        return getCurrentFileInfo();
    }

    public File getAudioSpareDir(){
        return this.audioSpareDir;
    }

    public File getAudioEditSpareDir(){
        return this.audioEidtSpareDir;
    }

    /**
     * Begins an edit session. It remembers the original title and file info, then resets the
     * history to one snapshot whose file list holds only this file, at index 0.
     */
    public void startEditState(AudioMusicFileInfo fileInfo){
        audioInitName = fileInfo.getTitle();
        audioInitFileInfo = fileInfo;
        editInfoList.clear();
        ArrayList<AudioMusicFileInfo> list = new ArrayList<>();
        list.add(fileInfo);
        editInfoList.add(new AudioEditInfo(fileInfo, list));
        currentFileIndex = 0;
    }

    /**
     * Resets the history the same way as startEditState and also records the edit type; the
     * initial name and file info set by startEditState are left unchanged.
     */
    public void setEditType(int editType, AudioMusicFileInfo fileInfo){
        this.currentEditType = editType;
        editInfoList.clear();
        ArrayList<AudioMusicFileInfo> list = new ArrayList<>();
        list.add(fileInfo);
        editInfoList.add(new AudioEditInfo(fileInfo, list));
        currentFileIndex = 0;
    }

    /**
     * Rolls the history back to its first snapshot and discards all later ones. It needs at least
     * one entry, since get(0) on an empty list throws.
     */
    public void restart(){
        AudioEditInfo editInfo = this.editInfoList.get(0);
        editInfoList.clear();
        editInfoList.add(editInfo);
        currentFileIndex = 0;
    }

    public AudioEditInfo getCurrentEidtInfo(){
        return this.editInfoList.get(currentFileIndex);
    }

    public int getEditInfoListSize(){
        if(this.editInfoList != null)
            return this.editInfoList.size();

        return 0;
    }


    /**
     * Cuts by stream copy with -ss and -t placed after the input, so nothing is re-encoded. For
     * example, 1500 and 4000 give -ss 1.500 -t 2.500. Returns true only on exit code 0.
     */
    public static boolean trimAudioOld(String inputPath,
                                    String outputPath,
                                    long  startMs,
                                    long  endMs) {

        // 执行命令（单位：秒）
        int result = FFmpeg.execute(new String[]{
                "-y",           // 覆盖已存在的输出文件
                "-i", inputPath,
                "-ss", String.format(Locale.US, "%.3f", startMs / 1000.0),
                "-t", String.format(Locale.US, "%.3f", (endMs - startMs) / 1000.0),
                "-acodec", "copy",
                outputPath
        });

        if (result == 0) {
            Log.d("FFmpeg", "裁剪成功");
            return true;
        } else {
            Log.e("FFmpeg", "裁剪失败，错误码：" + result);
            return false;
        }
    }


    /**
     * Cuts the range from startMs to endMs into outputPath, choosing between stream copy with
     * -ss/-t and re-encoding through an atrim filter. The output format comes from outputPath via
     * getFileExtension and the input codec from FFprobe's first audio stream.
     */
    public static boolean trimAudio(String inputPath,
                                    String outputPath,
                                    long startMs,
                                    long endMs) {
        List<String> encoderOptions = new ArrayList<>();
        // Lookup by substring over the whole path, defaulting to mp3; /x/a.wav gives wav and
        // /x/a.opus gives mp3.
        String needEncode = getFileExtension(outputPath).toLowerCase();

        String audioCodec = "copy";
        MediaInformation mediaInfo = FFprobe.getMediaInformation(inputPath);
        StreamInformation audioStream = null;
        String codexName = null;
        // A failed probe or a file without an audio stream leaves codexName null. Unless the
        // output is m4a or aac, that sends the decision below to the MP3 re-encode branch.
        if (mediaInfo != null) {
           audioStream = getFirstAudioStream(mediaInfo);
           if(audioStream != null)
               codexName = audioStream.getCodec();
        }

        // The branches run in order. An m4a or aac output always re-encodes to AAC at 192k.
        // Otherwise a FLAC or Vorbis input is re-encoded with its own codec. Otherwise an unknown
        // or incompatible input codec is re-encoded with libmp3lame at VBR quality 2. Only the
        // remaining cases use stream copy; for example, an mp3 input going to a .mp3 output passes
        // isCodecCompatible and is copied.
        boolean needReencode = false;
        if (needEncode.equals("m4a") || needEncode.equals("aac")) {
            audioCodec = "aac";
            encoderOptions.add("-b:a");
            encoderOptions.add("192k");
            needReencode = true;
        }else if("flac".equalsIgnoreCase(codexName) || "vorbis".equalsIgnoreCase(codexName)){
            needReencode = true;
            audioCodec = "flac".equalsIgnoreCase(codexName)?"flac":"libvorbis";
            if("flac".equalsIgnoreCase(codexName)){
                encoderOptions.add("-compression_level");
                encoderOptions.add("8"); // 0-12，越高压缩率越大（范围0~12）
            }else if("vorbis".equalsIgnoreCase(codexName)) {
                encoderOptions.add("-q:a");
                encoderOptions.add("5"); // 0~10，越高音质越好
            }
        }
        else if (codexName == null || !isCodecCompatible(codexName, needEncode)) {
            needReencode = true;

            encoderOptions.add("-q:a");
            encoderOptions.add("2");
            // 默认重新编码为 MP3
            audioCodec = "libmp3lame"; // MP3 编码器
            Log.w("FFmpeg", "输入输出格式不匹配，默认重新编码为MP3。如需其他格式，请使用convertAudio方法。");
        }
        // 转换为 FFmpeg 兼容的时间格式
        String startTime = String.format(Locale.US, "%.3f", startMs / 1000.0);
        String duration = String.format(Locale.US, "%.3f", (endMs - startMs) / 1000.0);

        List<String> command = new ArrayList<>();
        command.add("-y"); // 覆盖已有文件
        command.add("-i"); // 输入文件
        command.add(inputPath);
        // The re-encode path trims inside the filter graph, where atrim selects by decoded
        // timestamps and asetpts restarts them at zero so the output begins at time 0. The copy
        // path relies instead on -ss/-t placed after -i.
        if(needReencode) {
            // 使用音频过滤器进行精确裁剪
            command.add("-filter_complex");
            String filter = String.format(Locale.US,
                                          "[0:a]atrim=start=%s:duration=%s,asetpts=PTS-STARTPTS[a]",
                                          startTime, duration);
            command.add(filter);

            // 映射输出
            command.add("-map");
            command.add("[a]");

            // 配置音频编码参数
            command.add("-acodec");
            command.add(audioCodec);

            // 添加质量参数
            command.addAll(encoderOptions);

            // 特殊处理 M4A 格式
            if (needEncode.equals("m4a")) {
                command.add("-f");
                command.add("mp4"); // M4A 实际是 MP4 容器
            }
        }else{
            command.add("-ss"); // 开始时间
            command.add(startTime);
            command.add("-t"); // 持续时间
            command.add(duration);
            command.add("-acodec"); // 音频编码
            command.add("copy");
        }

        command.add(outputPath);

        // 执行命令
        int result = FFmpeg.execute(command.toArray(new String[0]));

        if (result == 0) {
            Log.d("FFmpeg", "裁剪成功");
            return true;
        } else {
            Log.e("FFmpeg", "裁剪失败，错误码：" + result);
            return false;
        }
    }


    /**
     * Returns the first stream, in FFprobe's stream order, whose type is audio, or null when there
     * is none.
     */
    private static StreamInformation getFirstAudioStream(MediaInformation mediaInformation) {
        for (StreamInformation stream : mediaInformation.getStreams()) {
            if ("audio".equalsIgnoreCase(stream.getType())) {
                return stream; // 返回第一个音频流
            }
        }

        return null; // 未找到音频流
    }

    /**
     * Copies the first audio track's compressed samples between startUs and endUs (microseconds)
     * into an MPEG-4 file with MediaExtractor and MediaMuxer, without decoding. Nothing is
     * returned: a source or output that cannot be opened, or a file with no audio track, just ends
     * the method after printing or releasing.
     */
    public static void cropAudio(String inputFile, String outputFile, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(inputFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 查找第一个音频轨道
        int audioTrackIndex = -1;
        // Scans the tracks in order and stops at the first one whose MIME type starts with audio/.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mime = trackFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                audioTrackIndex = i;
                break;
            }
        }

        if (audioTrackIndex == -1) {
            extractor.release();
            return; // 没有找到音频轨道
        }

        // The track must be selected before seekTo and readSampleData deliver its samples.
        extractor.selectTrack(audioTrackIndex);
        MediaMuxer muxer;
        try {
            muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
            extractor.release();
            return;
        }

        try {
            MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
            // The muxer track takes the source format unchanged, and start must follow addTrack
            // before any writeSampleData call.
            int muxerTrackIndex = muxer.addTrack(format);
            muxer.start();

            // 跳到指定位置
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Samples are read one at a time into this 1 MiB buffer, which must hold the largest
            // compressed audio sample.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024); // 足够大的空间放入 sample

            // 循环读取片段
            while (true) {
                int sampleSize = extractor.readSampleData(buffer, 0);
                // Reading ends at end of stream (a negative size) or at the first sample stamped
                // after endUs, so a sample exactly at endUs is still written.
                if (sampleSize < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                // Times are made relative to startUs. The seek lands on the sync sample at or before
                // startUs, so samples before the requested start are skipped.
                if (extractor.getSampleTime() < startUs) {
                    extractor.advance();
                    continue;
                }
                bufferInfo.size = sampleSize;
                // Example: with startUs 2,000,000, a sample at 2,023,000 µs is written at 23,000
                // µs.
                bufferInfo.presentationTimeUs = extractor.getSampleTime() - startUs; // 重置时间
                // Sample flags go to the muxer unchanged.
                bufferInfo.flags = extractor.getSampleFlags();
                muxer.writeSampleData(muxerTrackIndex, buffer, bufferInfo);
                extractor.advance();
            }

            // stop runs only when the loop finishes without an exception; the finally block runs
            // either way and releases both objects.
            muxer.stop();
        } finally {
            extractor.release();
            muxer.release();
        }
    }



    /**
     * Asks FFmpeg to list its compiled encoders; the listing goes to FFmpeg's log output and the
     * exit code is discarded.
     */
    public static void testEncoder(){
        String[] listEncoderCommand = {"-hide_banner", "-encoders"};
        com.arthenica.mobileffmpeg.FFmpeg.execute(listEncoderCommand);
    }

    /**
     * 删除音频中间的一段并无缝拼接
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param startMs 删除起始时间（毫秒）
     * @param endMs 删除结束时间（毫秒）
     * @param outputFormat 输出格式（如 "mp3", "wav", "aac"）
     * @return 操作是否成功
     */
    public static boolean removeAudioSegment(String inputPath,
                                             String outputPath,
                                             long startMs,
                                             long endMs,String outputFormat) {
        // 将毫秒转换为 FFmpeg 时间格式
        String startTime = String.format(Locale.US, "%.3f", startMs / 1000.0);
        String endTime = String.format(Locale.US, "%.3f", endMs / 1000.0);

        String audioCodec = null;

        List<String> encoderOptions = new ArrayList<>();
        // The codec is picked by substring of outputFormat in this order, with libmp3lame at VBR
        // quality 2 for anything unmatched; for example, m4a maps to aac and opus to libmp3lame.
        // Only ogg forces a muxer with -f; the rest follow outputPath's extension.
        if (outputFormat.contains("wav")) {
            audioCodec="pcm_s16le";
        } else if (outputFormat.contains("aac") || outputFormat.contains("m4a")) {
            audioCodec="aac";
        }else if (outputFormat.contains("ogg")) {
            audioCodec="libvorbis";
            encoderOptions.add("-strict");
            encoderOptions.add("-2");
            encoderOptions.add("-f");
            encoderOptions.add("ogg");
            // 配置Vorbis质量（范围0~10）
            encoderOptions.add("-q:a");
            encoderOptions.add("5");
        }else if (outputFormat.contains("flac")) {
            audioCodec="flac";
            // 配置FLAC压缩级别（0~12，数字越高压缩率越大）
            encoderOptions.add("-compression_level");
            encoderOptions.add("8");
        }else{
            // 默认使用mp3格式
            audioCodec="libmp3lame";
            encoderOptions.add("-q:a");
            encoderOptions.add("2");
        }

        List<String> command = new ArrayList<>();
        command.add("-y");
        command.add("-i");
        command.add(inputPath);

        // 使用 concat 拼接两段有效音频
        command.add("-filter_complex");
        // The filter trims the same input twice. Positional atrim=0:S keeps 0 to S and atrim=E
        // keeps E to the end; both are restarted at zero and joined by concat. Example: startMs
        // 10000 and endMs 15000 give atrim=0:10.000 and atrim=15.000, which removes seconds 10 to
        // 15.
        String filter =
            "[0:a]atrim=0:"+startTime+",asetpts=PTS-STARTPTS[a];"+
            "[0:a]atrim="+endTime+",asetpts=PTS-STARTPTS[b];"+
            "[a][b]concat=n=2:v=0:a=1[out]";

        command.add(filter);
        command.add("-map");
        command.add("[out]");

        // 设置编码格式
        command.add("-c:a");
        command.add(audioCodec);
        command.addAll(encoderOptions);

        // 输出文件
        command.add(outputPath);

        // 执行命令
        int result = FFmpeg.execute(command.toArray(new String[0]));

        if (result == 0) {
            Log.d("FFmpeg", "删除中间段成功");
            return true;
        } else {
            Log.e("FFmpeg", "操作失败，错误码：" + result);
            return false;
        }
    }


    /**
     * Concatenates the inputs after converting each one to the sample rate, channel layout and
     * sample format of referencePath's first stream, then encodes the result in outputFormat. An
     * empty list, an unsupported format or an unreadable reference returns false without running
     * FFmpeg.
     */
    public static boolean smartConcatAudios(List<String> inputPaths,
                                            String outputPath,
                                            String referencePath,String outputFormat) {
        if (inputPaths.isEmpty()) {
            Log.e("FFmpeg", "输入文件列表不能为空");
            return false;
        }

        // 校验目标格式是否支持
        if (!isValidTargetFormat(outputFormat)) {
            Log.e("FFmpeg", "目标格式不支持，请选择 wav/mp3/aac/ogg/flac");
            return false;
        }

        // 从参考文件获取初始参数
        MediaInformation initialInfo = FFprobe.getMediaInformation(referencePath);
        if (initialInfo == null) {
            Log.e("FFmpeg", "无法获取初始音频参数");
            return false;
        }

        // Stream 0 of the reference is used as the audio stream. Its sample rate falls back to
        // 44100 when it cannot be parsed, and its layout falls back to stereo when missing.
        StreamInformation audioStream = initialInfo.getStreams().get(0);
        int targetSampleRate = parseSampleRate(audioStream.getSampleRate());
        String targetChannelLayout = getSafeChannelLayout(audioStream);
        String targetSampleFormat = audioStream.getSampleFormat();

        // 构建FFmpeg命令
        List<String> ffmpegArgs = new ArrayList<>();
        ffmpegArgs.add("-y"); // 覆盖输出文件

        // 添加输入文件
        for (String input : inputPaths) {
            ffmpegArgs.add("-i");
            ffmpegArgs.add(input);
        }

        // 构建复杂过滤器链
        StringBuilder filterComplex = new StringBuilder();

        // 每个输入流的格式转换
        for (int i = 0; i < inputPaths.size(); i++) {
            filterComplex.append("[").append(i).append(":a]")
                    .append("aformat=sample_rates=").append(targetSampleRate)
                    .append(":channel_layouts=").append(targetChannelLayout)
                    .append(":sample_fmts=").append(targetSampleFormat)
                    .append(",asetpts=PTS-STARTPTS")
                    .append("[seg").append(i).append("];");
        }

        // 拼接各段
        for (int i = 0; i < inputPaths.size(); i++) {
            filterComplex.append("[seg").append(i).append("]");
        }
        filterComplex.append("concat=n=").append(inputPaths.size())
                .append(":v=0:a=1[out]");

        ffmpegArgs.add("-filter_complex");
        ffmpegArgs.add(filterComplex.toString());
        ffmpegArgs.add("-map");
        ffmpegArgs.add("[out]");

        // 配置输出参数
        String audioCodec = "copy";
        List<String> encoderOptions = new ArrayList<>();

        // These cases are exactly the names isValidTargetFormat accepts, compared
        // case-insensitively, so the default branch is not reached after that check; m4a also
        // forces the mp4 muxer.
        switch (outputFormat.toLowerCase()) {
            case "wav":
                audioCodec = "pcm_s16le"; // 16bit PCM
                break;
            case "mp3":
                audioCodec = "libmp3lame";
                encoderOptions.add("-q:a");
                encoderOptions.add("2"); // VBR高质量
                break;
            case "aac":
            case "m4a":
                audioCodec = "aac";
                encoderOptions.add("-b:a");
                encoderOptions.add("192k");
                if ("m4a".equalsIgnoreCase(outputFormat)) {
                    encoderOptions.add("-f");
                    encoderOptions.add("mp4"); // M4A 使用 MP4 容器
                }
                break;
            case "ogg":
                audioCodec = "libvorbis";
                encoderOptions.add("-strict");
                encoderOptions.add("-2");
                encoderOptions.add("-f");
                encoderOptions.add("ogg");
                encoderOptions.add("-q:a");
                encoderOptions.add("5"); // 质量范围0-10
                break;
            case "flac":
                audioCodec = "flac";
                encoderOptions.add("-compression_level");
                encoderOptions.add("8"); // 0-12
                break;
            default:
                return false;
        }

        ffmpegArgs.add("-c:a");
        ffmpegArgs.add(audioCodec);
        ffmpegArgs.addAll(encoderOptions);
        ffmpegArgs.add(outputPath);

        int result = FFmpeg.execute(ffmpegArgs.toArray(new String[0]));
        if (result == 0) {
            Log.d("FFmpeg", "拼接成功");
            return true;
        } else {
            Log.e("FFmpeg", "操作失败，错误码：" + result);
            return false;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both fall back to 44100.
     */
    private static int parseSampleRate(String sampleRateStr) {
        try {
            return Integer.parseInt(sampleRateStr);
        } catch (NumberFormatException e) {
            Log.e("FFmpeg", "采样率解析失败，使用默认值 44100");
            return 44100;
        }
    }

    // 安全获取通道布局
    private static String getSafeChannelLayout(StreamInformation stream) {
        // A non-empty probed layout is returned as is. Otherwise the layout is null or empty,
        // guessChannelsFromLayout returns 2 for both, and the result is stereo.
        String layout = stream.getChannelLayout();
        if (layout != null && !layout.isEmpty()) {
            return layout;
        }
        int channels = guessChannelsFromLayout(layout);
        switch (channels) {
            case 1: return "mono";
            case 2: return "stereo";
            case 6: return "5.1";
            case 8: return "7.1";
            default: return channels >= 2 ? "stereo" : "mono";
        }
    }

    /**
     * Maps mono, stereo, 5.1 and 7.1 to 1, 2, 6 and 8 channels, ignoring case; null or any other
     * name counts as 2.
     */
    private static int guessChannelsFromLayout(String layout) {
        if (layout == null) return 2;
        switch (layout.toLowerCase()) {
            case "mono": return 1;
            case "stereo": return 2;
            case "5.1": return 6;
            case "7.1": return 8;
            default: return 2;
        }
    }

    // 格式校验方法
    private static boolean isValidTargetFormat(String format) {
        // Exact match on six names, ignoring case, unlike the substring checks in the other format
        // helpers.
        return format.equalsIgnoreCase("wav") ||
                format.equalsIgnoreCase("mp3") ||
                format.equalsIgnoreCase("aac") ||
                format.equalsIgnoreCase("ogg") ||
                format.equalsIgnoreCase("flac") ||
                format.equalsIgnoreCase("m4a");
    }

    /**
     * Returns the extension with its leading dot, so FLAC gives .flac; unknown formats give an
     * empty string.
     */
    public static String getOutputExtension(String format) {
        switch (format.toLowerCase()) {
            case "wav": return ".wav";
            case "mp3": return ".mp3";
            case "aac": return ".aac";
            case "ogg": return ".ogg";
            case "flac": return ".flac";
            case "m4a": return ".m4a";
            default: return "";
        }
    }

    /**
     * 拼接多个音频文件
     * @param inputPaths 输入文件路径列表
     * @param outputPath 输出文件路径
     * @param outputFormat 输出格式（如 "mp3", "wav", "aac"）
     * @return 操作是否成功
     */
    public static boolean concatAudios(List<String> inputPaths,
                                       String outputPath,
                                       String outputFormat) {

        // Unlike smartConcatAudios, the inputs go to the concat filter without any aformat
        // conversion.
        List<String> command = new ArrayList<>();
        // 构建 FFmpeg 命令
        StringBuilder filterComplex = new StringBuilder();

        // 添加输入文件
        command.add("-y"); // 覆盖已存在的输出文件
        for (String input : inputPaths) {
            command.add("-i");
            command.add(input);
        }

        // 构建 concat 过滤器
        for (int i = 0; i < inputPaths.size(); i++) {
            filterComplex.append("[").append(i).append(":a]"); // 音频流
        }
        // For three inputs the graph is [0:a][1:a][2:a]concat=n=3:v=0:a=1[out].
        filterComplex.append("concat=n=").append(inputPaths.size()).append(":v=0:a=1[out]");

        List<String> encoderOptions = new ArrayList<>();
        String audioCodece = null;
        // 配置音频编码器
        if (outputFormat.contains("wav")) {
            audioCodece ="pcm_s16le";
        } else if (outputFormat.contains("aac")) {
            audioCodece = "aac";
            encoderOptions.add("-b:a");
            encoderOptions.add("192k");
        }else{
            audioCodece = "libmp3lame";
            encoderOptions.add("-q:a");
            encoderOptions.add("2");
        }

        command.add("-filter_complex");
        command.add(filterComplex.toString());
        command.add("-map");
        command.add("[out]");
        command.add("-c:a");
        command.add(audioCodece);
        command.addAll(encoderOptions);
        command.add(outputPath);

        // 执行命令
        int result = FFmpeg.execute(command.toArray(new String[0]));

        if (result == 0) {
            Log.d("FFmpeg", "拼接成功");
            return true;
        } else {
            Log.e("FFmpeg", "操作失败，错误码：" + result);
            return false;
        }
    }



    /**
     * 根据时间点拆分音频文件
     * @param inputPath 输入文件路径
     * @param timePointsTimeMs 时间点列表（单位：毫秒）
     * @param outputDir 输出目录
     * @param outputSuffix 输出文件后缀名
     * @return 操作是否成功
     */
    public static boolean splitAudioByTimePoints(String inputPath,
                                                 List<Long> timePointsTimeMs,
                                                 String outputDir,
                                                 String outputSuffix) {
        // Writes numbered parts of inputPath into outputDir with a cut at each time point, so n
        // points give n + 1 parts, named base_K_part_N where K is the singleton's current index
        // plus 1. ogg and m4a go to the per-segment helpers, while other formats use one FFmpeg
        // run with the segment muxer. An empty list is rejected before FFmpeg runs.
        if (timePointsTimeMs.isEmpty()) {
            Log.e("FFmpeg", "时间点列表不能为空");
            return false;
        }
        // Sorts the caller's list in place, so the caller sees it sorted afterwards and the cut
        // points are ascending for both paths below.
        Collections.sort(timePointsTimeMs); // 确保时间点有序

        // 获取输入文件的基本名称（用于生成输出文件名）
        String baseName = new File(inputPath).getName()
                .replaceFirst("[.][^.]+$", ""); // 移除文件扩展名
        // The regex removes only the last extension: song.mp3 gives song and a.b.mp3 gives a.b.
        // With index 0 and base name song, every part gets the prefix song_1.
        if(outputSuffix.contains("ogg"))
            return splitOggWithoutConcatFile(inputPath, timePointsTimeMs, outputDir, baseName+"_"+ (getInstance().getCurrentFileIndex() + 1));

        if(outputSuffix.contains("m4a"))
            return splitM4AWithoutConcatFile(inputPath, timePointsTimeMs, outputDir, baseName+"_"+ (getInstance().getCurrentFileIndex() + 1));

        // 转换时间点格式
        List<String> ffmpegTimePoints = new ArrayList<>();
        for (Long time : timePointsTimeMs) {
            ffmpegTimePoints.add(formatTime(time));
        }
        // Example: points 3000 and 7500 become 3.000,7.500, so the segment muxer writes three
        // parts.
        String timeList = String.join(",", ffmpegTimePoints);

        // 构建输出文件名模板
        String outputfmt =  new File(outputDir, baseName+"_"+ (getInstance().getCurrentFileIndex() + 1) + "_part_%d."+getFileExtension(outputSuffix)).getAbsolutePath();

        String audioCodece = null;
        List<String> encoderOptions = new ArrayList<>();
        // 配置音频编码器
        if (outputSuffix.contains("wav")) {
            audioCodece ="pcm_s16le";
        } else if (outputSuffix.contains("aac")) {
            audioCodece = "aac";
        } else if (outputSuffix.contains("m4a")) {
            encoderOptions.add("-segment_format");
            encoderOptions.add("mp4");
            audioCodece = "aac";
            encoderOptions.add("-f");
            encoderOptions.add("mp4");
        }else if (outputSuffix.contains("ogg")) {
            encoderOptions.add("-strict");
            encoderOptions.add("-2");
            encoderOptions.add("-segment_format");
            encoderOptions.add("ogg");
            audioCodece = "libvorbis";
        }else if (outputSuffix.contains("flac")) {
            // 配置FLAC参数
            encoderOptions.add("-compression_level");
            encoderOptions.add("8");
            audioCodece = "flac";
        }else {
            encoderOptions.add("-q:a");
            encoderOptions.add("2");
            audioCodece = "libmp3lame";
        }

        // 构建命令
        List<String> command = new ArrayList<>();
        command.add("-y");
        command.add("-i");
        command.add(inputPath);
        command.add("-f");
        command.add("segment"); // 使用segment muxer
        command.add("-segment_times");
        command.add(timeList);
        // reset_timestamps makes each part start at time 0 instead of continuing the input's
        // timestamps.
        command.add("-reset_timestamps");
        command.add("1");
        command.add("-c:a");
        command.add(audioCodece);
        command.addAll(encoderOptions);
        // 对于 OGG 格式
        if (outputSuffix.contains("ogg")) {
            command.add("-segment_list"); // 生成分段清单文件（可选）
            command.add("-segment_list_type");
            command.add("flat");
            command.add("-f");
            command.add("ogg");
        }
        command.add(outputfmt);

        // 执行拆分
        int result = FFmpeg.execute(command.toArray(new String[0]));

        if (result == 0) {
            Log.d("FFmpeg", "拆分成功");
            return true;
        } else {
            Log.e("FFmpeg", "拆分失败，错误码：" + result);
            return false;
        }
    }

    /**
     * OGG 专用分段方法（无concat文件）
     */
    private static boolean splitOggWithoutConcatFile(String inputPath,
                                                     List<Long> timePoints,
                                                     String outputDir,
                                                     String baseName) {
        // Runs one FFmpeg copy per part instead of the segment muxer. For points 3000 and 7500 it
        // runs -ss 0.000 -to 3.000, then -ss 3.000 -to 7.500, then -ss 7.500 with no -to, which
        // reads to the end.
        try {
            // 生成输出文件列表
            List<String> outputFiles = new ArrayList<>();
            long lastTime = 0;

            // 计算每个分段
            for (int i = 0; i <= timePoints.size(); i++) {
                long segmentStart = lastTime;
                // The pass after the last point uses -1 as its end, and the check below leaves out
                // -to for it; a time point of 0 also leaves out -to.
                long segmentEnd = (i < timePoints.size()) ? timePoints.get(i) : -1;

                String outputPath = new File(outputDir, baseName + "_part_" + i + ".ogg").getAbsolutePath();
                outputFiles.add(outputPath);

                // 构建分段命令
                List<String> command = new ArrayList<>();
                command.add("-y");
                command.add("-ss"); // 精确定位开始时间
                command.add(formatTime(segmentStart));

                if (segmentEnd > 0) {
                    command.add("-to");
                    command.add(formatTime(segmentEnd));
                }

                command.add("-i");
                command.add(inputPath);
                command.add("-c:a");
                command.add("copy");
                command.add(outputPath);

                // 执行分段
                if (FFmpeg.execute(command.toArray(new String[0])) != 0) {
                    Log.e("FFmpeg", "分段失败: " + i);
                    return false;
                }

                // The end of this part becomes the start of the next one.
                lastTime = segmentEnd;
            }
        } catch (Exception e) {
            Log.e("FFmpeg", "OGG处理错误", e);
            return false;
        }
        return true;
    }

    /**
     * M4A 专用分段方法（无concat文件）
     */
    private static boolean splitM4AWithoutConcatFile(String inputPath,
                                                     List<Long> timePoints,
                                                     String outputDir,
                                                     String baseName) {


        // Uses the same per-part loop as the OGG helper, but each part is re-encoded to AAC at
        // 192k in an mp4 container instead of copied.
        try {
            // 生成输出文件列表
            List<String> outputFiles = new ArrayList<>();
            long lastTime = 0;

            // 计算每个分段
            for (int i = 0; i <= timePoints.size(); i++) {
                long segmentStart = lastTime;
                long segmentEnd = (i < timePoints.size()) ? timePoints.get(i) : -1;

                String outputPath = new File(outputDir, baseName + "_part_" + i + ".m4a").getAbsolutePath();
                outputFiles.add(outputPath);

                List<String> command = new ArrayList<>();
                command.add("-y");
                command.add("-ss"); // 精确定位开始时间
                command.add(formatTime(segmentStart));

                if (segmentEnd > 0) {
                    command.add("-to");
                    command.add(formatTime(segmentEnd));
                }

                command.add("-i");
                command.add(inputPath);
                command.add("-c:a");
                command.add("aac");
                command.add("-b:a");
                command.add("192k");
                command.add("-f");
                command.add("mp4");
                command.add(outputPath);

                // 执行分段
                if (FFmpeg.execute(command.toArray(new String[0])) != 0) {
                    Log.e("FFmpeg", "M4A 分段失败: " + i);
                    return false;
                }

                lastTime = segmentEnd;
            }
        } catch (Exception e) {
            Log.e("FFmpeg", "M4A 处理错误", e);
            return false;
        }
        return true;
    }

    /**
     * 调整音频音量
     * @param inputPath 输入文件路径
     * @param outputPath 输出文件路径
     * @param gainValue 增益值（例如："0.5"=衰减50%，"2.0"=增强2倍，"-3dB"=衰减3分贝）
     * @return 操作是否成功
     */
    public static boolean adjustAudioVolume(String inputPath, String outputPath, String gainValue) {
        // 参数验证
        if (!new File(inputPath).exists()) {
            Log.e("FFmpeg", "输入文件不存在");
            return false;
        }
        // The gain is parsed only to validate it. NumberFormatException is an
        // IllegalArgumentException, so parse errors are caught here, and values of 0 or below are
        // rejected. For example, -3dB gives about 0.708 and passes, while 0 fails.
        try {
            double value = parseGainValue(gainValue);
            if (value <= 0) {
                Log.e("FFmpeg", "增益值必须大于 0");
                return false;
            }
        } catch (IllegalArgumentException e) {
            Log.e("FFmpeg", e.getMessage());
            return false;
        }
        List<String> encoderOptions = new ArrayList<>();
        String codec = "libmp3lame";
        // The codec follows outputPath's suffix, case-sensitively. .wav, .m4a/.aac, .ogg and .flac
        // map to their own codecs; everything else gets libmp3lame with FFmpeg's default settings.
        if(outputPath.endsWith(".wav")){
           codec = "pcm_s16le";
        }else if(outputPath.endsWith(".m4a") || outputPath.endsWith(".aac")){
            codec = "aac";
        }else if(outputPath.endsWith(".ogg")){
            codec = "libvorbis";
            encoderOptions.add("-strict");
            encoderOptions.add("-2");
            encoderOptions.add("-q:a");
            encoderOptions.add("5"); // 质量范围0-10
            encoderOptions.add("-f");
            encoderOptions.add("ogg");
        }else if(outputPath.endsWith(".flac")){
            encoderOptions.add("-compression_level");
            encoderOptions.add("8"); // 0-12
            codec = "flac";
        }
        List<String> command = new ArrayList<>();
        command.add("-y");
        command.add("-i");
        command.add(inputPath);
        // 构建增益过滤器（动态音量调整）
        command.add("-filter:a");
        // The original gain text, not the parsed number, goes into the filter, so a dB value such
        // as -3dB reaches FFmpeg's volume filter unchanged; eval=frame makes the filter evaluate
        // the volume per frame.
        command.add("volume=" + gainValue + ":eval=frame");
        // Any video stream in the input, such as embedded cover art, is copied rather than
        // re-encoded.
        command.add("-c:v");
        command.add("copy");  // 视频流
        command.add("-c:a");
        command.add(codec);  // 音频流
        command.addAll(encoderOptions);
        command.add(outputPath);

        // 执行命令
        int result = FFmpeg.execute(command.toArray(new String[0]));

        if (result == 0) {
            Log.d("FFmpeg", "增益成功");
            return true;
        } else {
            Log.e("FFmpeg", "增益失败，错误码：" + result);
            return false;
        }
    }

    /**
     * Converts a decibel string to a linear factor with 10^(dB/20), so 6dB gives about 1.995 and
     * -6dB about 0.501; other text is parsed as a plain factor. The dB suffix check is
     * case-sensitive, and unparsable text throws NumberFormatException.
     */
    private static double parseGainValue(String gainValue) {
        if (gainValue.endsWith("dB")) {
            double db = Double.parseDouble(gainValue.replace("dB", ""));
            return Math.pow(10, db / 20);
        }
        return Double.parseDouble(gainValue);
    }

    /**
     * Checks substrings in the order wav, aac, flac, ogg, m4a and falls back to mp3, returning the
     * name without a dot. Callers pass either a bare suffix or a whole path.
     */
    private static String getFileExtension(String outputSuffix){
        if(outputSuffix.contains("wav")){
            return "wav";
        }else if(outputSuffix.contains("aac")){
            return "aac";
        }else if(outputSuffix.contains("flac")){
            return "flac";
        }else if(outputSuffix.contains("ogg")){
            return "ogg";
        }else if(outputSuffix.contains("m4a")){
            return "m4a";
        } else {
            return "mp3";
        }
    }

    /**
     * Example: 1500 gives 1.500 and 61234 gives 61.234; Locale.US keeps the dot as decimal
     * separator whatever the device locale is.
     */
    public static String formatTime(long timeMs) {
        // 将毫秒转换为秒（保留三位小数，例如 1.500）
        Double seconds = timeMs / 1000.0;
        return String.format(Locale.US, "%.3f",seconds);
    }

    // 编码器兼容性检查
    private static boolean isCodecCompatible(String inputCodec, String outputFormat) {
        // Decides whether the input codec can be stream-copied into the target format. mp3 needs a
        // codec name containing mp3, wav one containing pcm (such as pcm_s16le) and ogg one
        // containing vorbis, while flac and m4a/aac need exactly flac or aac. Any other target
        // returns false.
        String normalizedInput = inputCodec.toLowerCase();
        String targetFormat = outputFormat.toLowerCase();

        // 匹配MP3相关编解码器（允许变体包含mp3）
        if (targetFormat.equals("mp3")){
            return normalizedInput.contains("mp3");
        }
        if (targetFormat.equals("wav") && normalizedInput.contains("pcm")) return true;
        if (targetFormat.equals("flac") && normalizedInput.equals("flac")) return true;
        if ((targetFormat.equals("m4a") || targetFormat.equals("aac")) && normalizedInput.equals("aac")) return true;
        if (targetFormat.equals("ogg") && normalizedInput.contains("vorbis")) return true;
        return false;
    }


    /**
     * Maps a MIME type or FFprobe format name to a format by substring, in the order wav, aac,
     * m4a, mp3, flac, ogg, so that order decides overlaps. audio/mp4a-latm gives m4a, audio/mpeg
     * gives mp3, and FFprobe's mov,mp4,m4a,3gp,3g2,mj2 gives m4a. Null, empty or unmatched input
     * throws IllegalArgumentException.
     */
    public static String convertMimeTypeToFormat(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) {
            throw new IllegalArgumentException("MIME 类型不能为空");
        }

        // 转换为小写便于匹配
        String lowerMimeType = mimeType.toLowerCase();

        // 根据 MIME 类型映射到格式
        if (lowerMimeType.matches(".*wav.*") || lowerMimeType.matches(".*vnd\\.wave.*")) {
            return "wav";
        } else if (lowerMimeType.matches(".*aac.*")) {
            return "aac";
        } else if (lowerMimeType.matches(".*mp4a.*") || lowerMimeType.matches(".*m4a.*")) {
            return "m4a";
        } else if (lowerMimeType.matches(".*mpeg.*") || lowerMimeType.matches(".*mp3.*") || lowerMimeType.matches(".*x-mpeg.*")) {
            return "mp3";
        } else if (lowerMimeType.matches(".*flac.*")) {
            return "flac";
        } else if (lowerMimeType.matches(".*ogg.*") || lowerMimeType.matches(".*vorbis.*") || lowerMimeType.matches(".*oga.*")) {
            return "ogg";
        } else {
            throw new IllegalArgumentException("未支持的音频格式: " + mimeType);
        }
    }




    /**
     * Returns the whole probe result, not a stream, when at least one stream is audio; returns
     * null when probing fails or there is no audio stream.
     */
    public static MediaInformation getFirstAudioStreamInfo(String filePath) {
        // 获取媒体信息
        MediaInformation mediaInfo = FFprobe.getMediaInformation(filePath);
        if (mediaInfo == null) return null ;

        // 查找第一个音频流
        for (StreamInformation stream : mediaInfo.getStreams()) {
            if ("audio".equalsIgnoreCase(stream.getType())) {
                return mediaInfo;
            }
        }
        return null ; // 未找到音频流
    }

    // 从 StreamInformation 提取音频参数
    public static String getSampleRate(StreamInformation stream) {
        return stream.getSampleRate();
    }

    /**
     * Defaults to mono when the layout is missing, whereas getSafeChannelLayout defaults to
     * stereo.
     */
    public static String getChannelLayout(StreamInformation stream) {
        String layout = stream.getChannelLayout();
        return (layout != null && !layout.isEmpty()) ? layout : "mono";
    }

    /**
     * This overload returns FFprobe's sample format text; the private overload below maps a bit
     * depth instead.
     */
    public static String getSampleFormat(StreamInformation stream) {
        return stream.getSampleFormat();
    }




    //音频文件操作
    /**
     * 保存音频文件信息到数据库
     */
    public static void saveAudioDataToLocal(AudioMusicFileInfo fileInfo){
        // Inserts a new record; no existing record is looked up first.
        addDBAudioMusicFileInfo(fileInfo);
    }

    /**
     * Renames by title across all database records. The record titled beforeName gets afterName
     * and a path from FileUtil.renamePath, and is updated. A record already titled afterName is
     * remembered (the last one if several) and written back unchanged after the loop; removing it
     * from the list affects only this local copy. When beforeName equals afterName, matching
     * records take the first branch and are not renamed.
     */
    public static void renameAudioFileInfo(String beforeName, String afterName){
        ArrayList<AudioMusicFileInfo> list = getDBAudioMusicFileInfoList();
        int updateIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getTitle().equals(afterName)){
                updateIndex = i;
            }else if (list.get(i).getTitle().equals(beforeName)){
                list.get(i).setTitle(afterName);
                String path = list.get(i).getPath();
                list.get(i).setPath(FileUtil.renamePath(path, afterName));
                updateDBAudioMusicFileInfo(list.get(i));
            }
        }
        if (updateIndex != -1) {
            updateDBAudioMusicFileInfo(list.get(updateIndex));
            list.remove(updateIndex);
        }
    }

    /**
     * Deletes by record id; deleteAudioFileInfoByPath deletes by path through the same manager.
     */
    public static void deleteAudioFileInfo(long fileId){
        AppGlobalValues.getDBManager().deleteObjects(fileId);
    }



    //数据库操作音频文件相关
    /**
     * 获取所有音频文件信息
     * @return   返回所有音频文件信息列表
     */
    public static ArrayList<AudioMusicFileInfo> getDBAudioMusicFileInfoList() {
        // Copies into a new list, so callers can add or remove entries without touching the
        // collection the manager returned; the records themselves are shared.
        ArrayList<AudioMusicFileInfo> list = new ArrayList<>();
        list.addAll(AppGlobalValues.getDBManager().getAllObjects());
        return list;
    }

    public static void addDBAudioMusicFileInfo(AudioMusicFileInfo fileInfo){
        AppGlobalValues.getDBManager().insertObject(fileInfo);
    }

    public static void updateDBAudioMusicFileInfo(AudioMusicFileInfo fileInfo){
        AppGlobalValues.getDBManager().updateObject(fileInfo);
    }

    public static AudioMusicFileInfo getDBAudioMusicFileInfo(String path){
       return AppGlobalValues.getDBManager().getObjectByPath(path);
    }

    public static void deleteAudioFileInfoByPath(String path){
        AppGlobalValues.getDBManager().deleteObjects(path);
    }


    /**
     * 解析音频文件，读取相应的音频信息
     * @param file 音频文件
     * @return 解析出的音频信息，失败时为 null
     */
    public static AudioMusicFileInfo parseMusicFile(File file) {
        Log.e("TAG", "parseMusicFile: "+file.getPath() );
        MediaMetadataRetriever retriever = null;
        // A missing or unreadable file returns null before the retriever is created. Any later
        // exception is caught below and also gives null; this includes a missing or non-numeric
        // sample rate reaching Integer.parseInt. The finally block releases the retriever on every
        // path.
        try {
            if (!file.exists() || !file.canRead()) {
                Log.e("AudioEditController", "parseMusicFile: 文件异常 null ");
                return null;
            }

            // 创建 MediaMetadataRetriever
            retriever = new MediaMetadataRetriever();

            // 使用文件描述符设置数据源
            try (FileInputStream fis = new FileInputStream(file)) {
                retriever.setDataSource(fis.getFD());
            }

            // 检查是否为音频文件
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration is treated as not audio and gives null; a non-numeric one gives
            // null too.
            if (duration == null) {
                Log.e("AudioEditController", "parseMusicFile: 音频时长 null ");
                return null;
            }

            Log.e("AudioEditController", "parseMusicFile: 音频时长 "+duration );
            // 创建音频对象
            long durationMs;
            try {
                durationMs = Long.parseLong(duration);
            } catch (NumberFormatException e) {
                return null;
            }

            AudioMusicFileInfo musicInfo =  new AudioMusicFileInfo();
            
            // 设置基本属性
            musicInfo.setPath(file.getAbsolutePath());
            musicInfo.setSize(file.length());
            musicInfo.setDuration(durationMs);
            
            // 提取元数据
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            // Falls back to the file name without its last extension, so track.01.mp3 gives
            // track.01; a dot at index 0, as in .hidden, keeps the whole name.
            if (title == null || title.trim().isEmpty()) {
                // 如果没有标题，使用文件名作为标题
                title = file.getName();
                int dotIndex = title.lastIndexOf(".");
                if (dotIndex > 0) {
                    title = title.substring(0, dotIndex);
                }
            }
            musicInfo.setTitle(title);
            
            String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            musicInfo.setArtist(artist == null || artist.trim().isEmpty() ? "未知艺术家" : artist);
            
            String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            musicInfo.setAlbum(album == null || album.trim().isEmpty() ? "未知专辑" : album);

            String sampleRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE);
            musicInfo.setSampleRate(Integer.parseInt(sampleRate));

            // An unrecognised MIME type is only logged; the record is still returned, with its
            // MIME type left unset.
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            try {
                String format = convertMimeTypeToFormat(mimeType);
                musicInfo.setMimeType(format);
                Log.i("Format", "检测到格式: " + format);
            } catch (IllegalArgumentException e) {
                Log.e("Format", "错误: " + e.getMessage());
            }
            return musicInfo;
        } catch (Exception e) {
            Log.e("AudioEditController", "Error parsing file: " + file.getAbsolutePath(), e);
            return null;
        } finally {
            // 确保关闭 retriever
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    Log.e("AudioEditController", "Error releasing retriever", e);
                }
            }
        }
    }

    /**
     * Refreshes musicInfo in place from an FFprobe run on its path and returns the same object. A
     * missing file, a failed probe or a file with no audio stream returns it unchanged.
     */
    public static AudioMusicFileInfo readMetadata(AudioMusicFileInfo musicInfo) {
        String filePath = musicInfo.getPath();
        File file = new File(filePath);
        if (!file.exists()) {
            return musicInfo;
        }
        // The path is wrapped in double quotes so that spaces in it survive in the single command
        // string.
        MediaInformation info = FFprobe.getMediaInformationFromCommand("-loglevel fatal -hide_banner -print_format json" +
                " -show_format -show_streams -i \""+filePath+"\"");
        if (info == null) {
            return musicInfo;
        }

        // 音频文件校验（检查是否存在音频流）
        StreamInformation firstAudioStream = null;
        for (StreamInformation stream : info.getStreams()) {
            if ("audio".equalsIgnoreCase(stream.getType())) {
                firstAudioStream = stream;
                break;
            }
        }

        if (firstAudioStream == null) {
            return musicInfo;
        }

        musicInfo.setTitle(FileUtil.getBaseNameWithRegex(file));
        musicInfo.setPath(filePath);
        musicInfo.setSize(file.length());
        // FFprobe reports the duration as seconds in text; 12.345 becomes 12345 ms.
        if (info.getDuration() != null) {
            musicInfo.setDuration(Math.round(Float.valueOf(info.getDuration()) * 1000.0F));
        } else {
            musicInfo.setDuration(0L);
            // Without a duration, one is rebuilt from the title's JSON file in the app's Music
            // directory at 100 ms per PCM point, so 250 points give 25000 ms; with no JSON it
            // stays 0.
            String jsonPath = AppGlobalValues.getInstance().getAppContext()
                    .getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                    + File.separator
                    + musicInfo.getTitle()
                    + ".json";
            AudioMusicFileInfo musicInfoByJson = AudioUtils.readMusicJsonFromFile(jsonPath, true);
            // 每个 PCM 数据点对应 100 毫秒
            if(musicInfoByJson != null)
                musicInfo.setDuration(musicInfoByJson.getPcmDataList().size()*100L);
        }
        // The timestamp comes from the file's modification time only when getTimeStr returns null.
        if(musicInfo.getTimeStr() == null){
            musicInfo.setTimeStamp(file.lastModified());
        }

        // Unlike parseMusicFile, nothing here catches the IllegalArgumentException for an unknown
        // format or the NumberFormatException for a null sample rate; both reach the caller.
        String format = convertMimeTypeToFormat(info.getFormat());
        musicInfo.setMimeType(format);
        musicInfo.setSampleRate(Integer.valueOf(firstAudioStream.getSampleRate()));
        return musicInfo;
    }

    /**
     * Returns 0 for a missing path, otherwise the modification time in milliseconds.
     */
    public static long getFileLastModifiedTime(String fileUrl){
        if (!new File(fileUrl).exists()) {
            return 0;
        }
        return new File(fileUrl).lastModified();
    }

    /**
     * Re-encodes to a fixed target: 48000 Hz stereo signed 16-bit PCM in a WAV container, with -vn
     * dropping any video.
     */
    public static boolean convertTo48k16bitWavAdvanced(String inputPath, String outputPath) {
        int result = FFmpeg.execute(new String[]{
                "-y",                // 覆盖已存在的输出文件
                "-i", inputPath,
                "-filter:a", "aformat=sample_rates=48000:channel_layouts=stereo:sample_fmts=s16",
                "-acodec", "pcm_s16le", // 16位PCM编码
                "-f", "wav",         // 明确指定WAV容器格式
                "-vn",               // 确保没有视频流
                outputPath
        });

        if (result == 0) {
            Log.d("FFmpeg", "转换成功");
            return true;
        } else {
            Log.e("FFmpeg", "转换失败，错误码：" + result);
            return false;
        }
    }

    /**
     * Re-encodes to targetFormat at targetSampleRate and bitDepth, forcing the container with -f.
     * For example, wav, 44100 and 24 give codec pcm_s24le and the filter
     * aformat=sample_rates=44100:sample_fmts=s32. Unknown formats fall back to MP3 at VBR quality
     * 2.
     */
    public static boolean convertAudio(String inputPath,
                                       String outputPath,
                                       String targetFormat,
                                       int targetSampleRate,
                                       int bitDepth) {

        List<String> specialOptions = new ArrayList<>();
        String codec = null;
        String outputFormat = null;

        // 根据目标格式设置默认参数
        switch (targetFormat.toLowerCase()) {
            case "wav":
                // 按位深选择 PCM 编码
                codec = getPcmEncoder(bitDepth);
                outputFormat = "wav";
                break;
            case "mp3":
                codec = "libmp3lame";
                outputFormat = "mp3";
                // MP3 质量设置（0-9，0为最佳）
                specialOptions.add("-q:a");
                specialOptions.add("2");
                break;
            // aac and m4a are handled the same way: AAC at 192k written by the mp4 muxer.
            case "aac":
                codec = "aac";
                outputFormat = "mp4";
                // AAC 比特率
                specialOptions.add("-b:a");
                specialOptions.add("192k");
                break;
            case "ogg":
                codec = "libvorbis";
                outputFormat = "ogg";
                specialOptions.add("-strict");
                specialOptions.add("-2");
                specialOptions.add("-f");
                specialOptions.add("ogg");
                // 配置Vorbis质量（范围0~10）
                specialOptions.add("-q:a");
                specialOptions.add("5");
                break;
            case "flac":
                codec = "flac";
                outputFormat = "flac";
                // FLAC 压缩级别（0-12，12为最高压缩）
                specialOptions.add("-compression_level");
                specialOptions.add("8");
                break;
            case "m4a":
                codec = "aac";  // 注意：M4A容器通常使用AAC编码
                outputFormat = "mp4";
                // AAC 比特率
                specialOptions.add("-b:a");
                specialOptions.add("192k");
                break;
            default:
                codec = "libmp3lame"; // 默认使用MP3
                outputFormat = "mp3";
                specialOptions.add("-q:a");
                specialOptions.add("2");
        }

        // 构建命令
        List<String> command = new ArrayList<>();
        command.add("-y"); // 覆盖已存在的输出文件
        command.add("-i");
        command.add(inputPath);

        // 设置采样率
        command.add("-ar");
        command.add(String.valueOf(targetSampleRate));

        // 设置采样位深（通过采样格式）
        String sampleFormat = getSampleFormat(bitDepth);
        String afilter = String.format(Locale.US,
                "aformat=sample_rates=%d:sample_fmts=%s",
                targetSampleRate,
                sampleFormat);
        command.add("-af");
        command.add(afilter);

        // 添加音频编码器
        command.add("-acodec");
        command.add(codec);

        // 添加特殊选项（质量参数等）
        command.addAll(specialOptions);

        // 明确指定容器格式
        command.add("-f");
        command.add(outputFormat);

        // 禁用视频流
        command.add("-vn");

        command.add(outputPath);

        // 执行命令
        int result = FFmpeg.execute(command.toArray(new String[0]));

        if (result == 0) {
            Log.d("FFmpeg", "转换成功");
            return true;
        } else {
            Log.e("FFmpeg", "转换失败，错误码：" + result);
            return false;
        }
    }

    /**
     * 8 gives unsigned pcm_u8, 24 and 32 give signed little-endian codecs, and any other value
     * gives 16-bit.
     */
    private static String getPcmEncoder(int bitDepth) {
        switch (bitDepth) {
            case 8:
                return "pcm_u8";      // 8位无符号
            case 24:
                return "pcm_s24le";   // 24位有符号
            case 32:
                return "pcm_s32le";   // 32位有符号
            case 16:
            default:
                return "pcm_s16le";   // 16位有符号
        }
    }

    /**
     * 24-bit maps to s32 because FFmpeg has no packed 24-bit sample format; the pcm_s24le encoder
     * then writes 24 bits per sample.
     */
    private static String getSampleFormat(int bitDepth) {
        switch (bitDepth) {
            case 8:
                return "u8";    // 8位无符号
            case 24:
            case 32:
                return "s32";   // 24/32位用32位存储
            case 16:
            default:
                return "s16";   // 16位
        }
    }

    /**
     * Rewrites the input as 16-bit PCM. Global metadata is dropped with -map_metadata -1, muxing
     * is bit-exact, and the ISFT and encoder tags are emptied; the container follows outputPath's
     * extension.
     */
    public static boolean removeMetadataAndConvert(String inputPath, String outputPath) {
        List<String> command = new ArrayList<>();
        command.add("-y");
        command.add("-i");
        command.add(inputPath);
        
        // 移除所有元数据
        command.add("-map_metadata");
        command.add("-1");
        
        // 移除编码器信息
        command.add("-bitexact");
        
        // 清除文件标识
        command.add("-metadata");
        command.add("ISFT=");
        command.add("-metadata");
        command.add("encoder=");
        
        // 编码为 16 位 PCM
        command.add("-c:a");
        command.add("pcm_s16le");

        command.add(outputPath);

        int result = FFmpeg.execute(command.toArray(new String[0]));
        if(result == 0){
            Log.d("FFmpeg", "去头成功");
            return true;
        }else{
            Log.e("FFmpeg", "去头失败，错误码：" + result);
            return false;
        }
    }


    //最大存储 XX_(1、2、3 ....) ,编辑的文件 XX_(XX_01_02_1)
    public static int getMaxNumber(String inputStr){
        // Finds the next free suffix for a saved title: it scans every database title for exactly
        // inputStr_N and returns the largest N plus 1, or 1 when none match.
        ArrayList<AudioMusicFileInfo> audioMusicFileInfos = new ArrayList<>();
        audioMusicFileInfos.addAll(AudioEditController.getDBAudioMusicFileInfoList());
        ArrayList<String> strings = new ArrayList<>();
        for (AudioMusicFileInfo audioMusicFileInfo : audioMusicFileInfos) {
            strings.add(audioMusicFileInfo.getTitle());
        }
        int maxNumber = findMaxNumber(strings, inputStr);
        return maxNumber + 1;
    }

    //获取编辑的最大存储 文件名称 XX_(1、2、3 ....) ,编辑的文件保存时XX_(XX_01_02_1)
    public static int getEditSpareMaxNumber(String inputStr){
        // findMaxNumberAfterFileName returns -1 when nothing matches, so the first edit copy gets
        // 0; with song_0 and song_2 present the result is 3.
        int maxNumberAfterFileName = AudioEditController.findMaxNumberAfterFileName(inputStr);
       return maxNumberAfterFileName + 1;
    }

    public static int findMaxNumber(Iterable<String> strings, String inputStr) {
        int maxNumber = 0;
        // 构建正则表达式：匹配 inputStr_数字 的模式
        // 使用Pattern.quote处理inputStr中的特殊字符
        Pattern pattern = Pattern.compile("^" + Pattern.quote(inputStr) + "_(\\d+)$");

        for (String str : strings) {
            if (str == null) continue;

            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                // 提取数字并转换为整数比较
                String numberStr = matcher.group(1);
                // A digit run too large for int makes parseInt throw NumberFormatException, which
                // is not caught in this method.
                int number = Integer.parseInt(numberStr);
                if (number > maxNumber) {
                    maxNumber = number;
                }
            }
        }

        return maxNumber;
    }

    /**
     * Scans the edit-spare folder's file names for fileName followed by _digits and returns the
     * largest number. It returns -1 when the folder is missing, cannot be listed or has no match.
     * The pattern is not anchored and find takes the first match in each name, so
     * song_1_part_0.wav yields 1 for song.
     */
    public static int findMaxNumberAfterFileName(String fileName) {
        int maxNumber = -1; // 初始值设为-1

        File dir = AudioEditController.getInstance().getAudioEditSpareDir();
        // 检查目录是否存在
        if (!dir.exists() || !dir.isDirectory()) {
            return maxNumber;
        }

        // 构建正则表达式：匹配 fileName 后紧跟下划线和数字的部分
        Pattern pattern = Pattern.compile(Pattern.quote(fileName) + "_(\\d+)");

        File[] files = dir.listFiles();
        if (files == null) {
            return maxNumber;
        }

        for (File file : files) {
            String name = file.getName();
            // 跳过不包含fileName的文件名
            if (!name.contains(fileName)) {
                continue;
            }

            Matcher matcher = pattern.matcher(name);
            if (matcher.find()) {
                String numStr = matcher.group(1);
                try {
                    int num = Integer.parseInt(numStr);
                    if (num > maxNumber) {
                        maxNumber = num;
                    }
                } catch (NumberFormatException e) {
                    // 如果提取的不是有效数字，忽略该文件
                    continue;
                }
            }
        }

        return maxNumber;
    }

    /**
     * Lists only regular files in the edit-spare folder, in the order File.listFiles returns,
     * which is unspecified; a folder that is absent or cannot be listed gives an empty list.
     */
    public static List<String> getAllEditSpareFileNames(){
        List<String> fileNames = new ArrayList<>();

        File dir = AudioEditController.getInstance().getAudioEditSpareDir();

        // 检查目录是否存在
        if (!dir.exists() || !dir.isDirectory()) {
            return fileNames; // 目录不存在或不是目录，返回空列表
        }

        // 获取所有文件
        File[] files = dir.listFiles();
        if (files == null) {
            return fileNames; // 获取文件列表失败，返回空列表
        }

        // 提取所有文件名
        for (File file : files) {
            // 只处理文件，跳过目录
            if (file.isFile()) {
                fileNames.add(file.getName());
            }
        }

        return fileNames;
    }

    /**
     * Loads the waveform list saved in the JSON file next to the audio file, whose path comes from
     * FileUtil.getRelatedFilePath; when that JSON cannot be read, a new empty list is returned.
     */
    public static ArrayList<AudioPcmData> getPcmDataByLocalJson(AudioMusicFileInfo editingAudioMusicFileInfo) {
        ArrayList<AudioPcmData> audioPcmDataArrayList = new ArrayList<>();
        String musicFileJsonPath = FileUtil.getRelatedFilePath(editingAudioMusicFileInfo.getPath(), "json");
        AudioMusicFileInfo totalAudioMusicFileInfo = AudioUtils.readMusicJsonFromFile(musicFileJsonPath, false);
        if(totalAudioMusicFileInfo != null)
            return totalAudioMusicFileInfo.getPcmDataList();
        return audioPcmDataArrayList;
    }

    /**
     * Returns the same data, downsampled by getThumbnailPcmData for a view listWidth pixels wide.
     */
    public static ArrayList<AudioPcmData> getPcmDataByLocalJson(AudioMusicFileInfo editingAudioMusicFileInfo, float listWidth) {
        return getThumbnailPcmData(getPcmDataByLocalJson(editingAudioMusicFileInfo), listWidth);
    }

    public static ArrayList<AudioPcmData> getThumbnailPcmData(ArrayList<AudioPcmData> pcmDataArrayList, float widthSize) {
        ArrayList<AudioPcmData> audioPcmDataArrayList = new ArrayList<>();
        //以 100 个点进行展示
        int valueNum = (int) (widthSize / Float.valueOf(XPopupUtils.getScreenWidth(AppGlobalValues.getInstance().getAppContext())) * 100);
        int pcmDataSize = pcmDataArrayList.size();
        if (pcmDataArrayList != null && !pcmDataArrayList.isEmpty()) {
            // f is the number of source points per output point: below 1 the list is stretched
            // with filler points, otherwise buckets of points are averaged.
            float f = ((float) pcmDataSize / (float) valueNum);
            if (f < 1) {
                int pcmIndex = 0;
                // Stretching interleaves original points with filler points of value 0.1. For
                // example, 3 points into 6 slots (f 0.5) give p0, filler, p1, filler, p2, filler.
                for (int j = 0; j < valueNum; j++) {
                    if (j * f < pcmIndex || pcmIndex >= pcmDataSize) {
                        audioPcmDataArrayList.add(new AudioPcmData(0.1f,false,null));
                    } else {
                        // Add corresponding value from the original list
                        audioPcmDataArrayList.add(pcmDataArrayList.get(pcmIndex));
                        pcmIndex++;
                    }
                }
            } else {
                int currentIndex = 1;
                float pcmSum = 0;
                // Each bucket closes when i + 1 reaches the next multiple of f, and its sum is
                // divided by f, not by its point count. For example, 10 points into 4 (f 2.5)
                // close after points 3, 5, 8 and 10, giving buckets of 3, 2, 3 and 2.
                for (int i = 0; i < pcmDataArrayList.size(); i++) {
                    pcmSum += pcmDataArrayList.get(i).getPcm();
                    if ((i + 1) >= currentIndex * f){
                        currentIndex++;
                        AudioPcmData audioPcmData = new AudioPcmData();
                        audioPcmData.setPcm(pcmSum/f);
                        audioPcmData.setLabel(false);
                        audioPcmData.setLabel(null);
                        audioPcmDataArrayList.add(audioPcmData);
                        pcmSum = 0;
                    }
                }
            }
        }
        return audioPcmDataArrayList;
    }

    /**
     * Returns a copy of the elements between two fractions of the length, both truncated toward
     * zero, so 10 items with 0.25 and 0.75 give indices 2 to 6. Null or empty input, and ratios
     * outside 0..1 or reversed, throw IllegalArgumentException; a span shorter than one item gives
     * an empty list.
     */
    public static ArrayList<AudioPcmData> sliceArray(ArrayList<AudioPcmData> originalArray, float startRatio, float endRatio) {
        if (originalArray == null || originalArray.isEmpty()) {
            throw new IllegalArgumentException("数组不能为空");
        }
        if (startRatio < 0 || startRatio > 1 || endRatio < 0 || endRatio > 1) {
            throw new IllegalArgumentException("比例必须在0到1之间");
        }
        if (startRatio > endRatio) {
            throw new IllegalArgumentException("开始比例不能大于结束比例");
        }

        int length = originalArray.size();
        int startIndex = Math.max((int) (startRatio * length), 0);
        int endIndex = Math.min((int) (endRatio * length), length);

        if (startIndex >= endIndex) {
            return new ArrayList<>();
        }

        return new ArrayList<>(originalArray.subList(startIndex, endIndex));
    }

    /**
     * Returns the list with the range between the two fractions removed, rounding both indices.
     * For example, 10 items with 0.25 and 0.75 round to 3 and 8, keeping items 0 to 2 and 8 to 9.
     * Validation matches sliceArray, and equal ratios remove nothing.
     */
    public static <T> ArrayList<T> excludeMiddleAndCombine(List<T> originalList, float startRatio, float endRatio) {
        if (originalList == null || originalList.isEmpty()) {
            throw new IllegalArgumentException("列表不能为空或空列表");
        }
        if (startRatio < 0 || startRatio > 1 || endRatio < 0 || endRatio > 1) {
            throw new IllegalArgumentException("比例必须在0到1之间");
        }
        if (startRatio > endRatio) {
            throw new IllegalArgumentException("开始比例不能大于结束比例");
        }

        int length = originalList.size();
        float floatLength = length;
        int startIndex = Math.round(startRatio * floatLength);
        int endIndex = Math.round(endRatio * floatLength);// 使用四舍五入处理边界

        // 确保索引不越界
        int safeStart = Math.max(0, Math.min(startIndex, length));
        int safeEnd = Math.max(0, Math.min(endIndex, length));

        // 获取前后两部分
        List<T> prefix = originalList.subList(0, safeStart);
        List<T> suffix = originalList.subList(safeEnd, length);

        // 合并结果
        ArrayList<T> result = new ArrayList<>(prefix);
        result.addAll(suffix);
        return result;
    }

    /**
     * Maps a selection index to a bit depth for convertAudio: 0, 1 and 2 give 16, 24 and 32, and
     * any other value gives 16.
     */
    public static int getBitDepthNumByType(int bitDepth){
        switch (bitDepth){
            case 0:
                return 16;
            case 1:
                return 24;
            case 2:
                return 32;
        }

        return 16;
    }
    
}
