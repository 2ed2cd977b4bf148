/*
 * Builds the recorder's nine built-in recording scenes and supplies the option lists each scene
 * draws its values from. Every scene pairs an AudioSettingInfo (id, type, name) with an
 * AudioCollectInfo whose fields are picked by position from the lists below, and the
 * AudioCollectInfo is stored in the setting as Gson JSON. Each list helper builds a new list on
 * every call, so a value depends only on its position in the helper. Reordering any helper
 * silently changes every scene that indexes into it. Building the scenes also writes them to
 * SharedPreferences.
 */
package com.soldafen.nwaudiorecorder;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.soldafen.nwaudiorecorder.entity.AudioCollectInfo;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.universalkey.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频录音默认场景和配置等信息，返回默认场景的信息列表
 **/


public class AudioDefValue {
    public static final String TAG = "AudioDefValue";


    /**
     * Returns the scenes in insertion order: 默认, 通用, AI降噪, 音乐, 采访, 内录, 会议, 播客, 户外. Every call
     * rebuilds all nine from scratch and calls the option helpers again, including the resource
     * lookups in getIc and getAns.
     */
    public static List<AudioSettingInfo> getDefAudioSettingInfoList(Context context) {
        List<AudioSettingInfo> audioSettingInfoList = new ArrayList<>();
        AudioSettingInfo audioSettingInfo;
        AudioCollectInfo audioCollectInfo;


        //根据场景顺序，处理每个场景的数据

        //默认1
        audioSettingInfo = new AudioSettingInfo();
        // Only this scene and 音乐 call setMusicScene; the other seven keep whatever a fresh
        // AudioCollectInfo holds for that field.
        audioCollectInfo = new AudioCollectInfo();
        // Type 0 appears only here; the AI降噪 scene uses 3 and every other scene uses 1.
        audioSettingInfo.setId(0);
        audioSettingInfo.setName("默认");
        audioSettingInfo.setType(0);
        audioCollectInfo.setSceneName("默认");
        //是否为音乐场景
        audioCollectInfo.setMusicScene(false);
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(0));//OFF
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(0));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(0));//OFF
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(0));//OFF
        //风噪抑制
        audioCollectInfo.setWindRate(false);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(0));
        // Serialising after all setters have run captures the finished values as text, so later
        // changes to audioCollectInfo would not reach the stored detail.
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);
        //默认2
        audioSettingInfo = new AudioSettingInfo();
        // New objects for each scene keep this entry from sharing state with the one already
        // added, which still holds its own references.
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(1);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("通用");
        audioCollectInfo.setSceneName("通用");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(0));//OFF
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(0));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(0));//OFF
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(0));//OFF
        //风噪抑制
        audioCollectInfo.setWindRate(false);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(0));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);


        //默认3
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        // Ids do not follow list order: the nine entries carry ids 0, 1, 8, 2, 3, 4, 5, 6, 7, so
        // from this entry on the id differs from the list index and lookups must go by id.
        audioSettingInfo.setId(8);
        audioSettingInfo.setType(3);
        audioSettingInfo.setName("AI降噪");
        // Differs from 通用 only in voice enhancement index 2, giving "2", and file format index 1,
        // giving "WAV".
        audioCollectInfo.setSceneName("AI降噪");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(0));//OFF
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(0));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(0));//OFF
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(2));//2
        //风噪抑制
        audioCollectInfo.setWindRate(false);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(1));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);


        //默认4
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(2);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("音乐");
        // Worked values: getAudioHz().get(3) gives "96", getBitDepth().get(1) gives "24-bit",
        // getIc(context).get(1) gives "1" and getFf().get(1) gives "WAV". It is the only scene not
        // at index 0 for sample rate or bit depth.
        audioCollectInfo.setSceneName("音乐");
        //是否为音乐场景
        audioCollectInfo.setMusicScene(true);
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(3));//96
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(0));//OFF
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(1));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(1));//24
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(0));//OFF
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(0));//OFF
        //风噪抑制
        audioCollectInfo.setWindRate(false);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(1));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);

        //默认5
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(3);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("采访");
        // Low cut index 2 gives "150", input mode "1", enhancement "2", format "WAV", with wind
        // suppression on.
        audioCollectInfo.setSceneName("采访");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(2));//150
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(1));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));//16
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(0));//OFF
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(2));//2
        //风噪抑制
        audioCollectInfo.setWindRate(true);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(1));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);

        //默认6
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(4);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("内录");
        // Noise reduction index 2 gives "2", and format index 2 gives "AAC", the only scene that
        // uses it.
        audioCollectInfo.setSceneName("内录");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(0));//OFF
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(0));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(2));//2
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(0));//OFF
        //风噪抑制
        audioCollectInfo.setWindRate(false);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(2));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);

        //默认7
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(5);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("会议");
        // Low cut index 1 gives "75", the only scene with that value; noise reduction and
        // enhancement are both "2", and the format is "MP3".
        audioCollectInfo.setSceneName("会议");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(1));//75
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(0));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));//16
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(2));
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(2));//2
        //风噪抑制
        audioCollectInfo.setWindRate(false);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(0));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);

        //默认8
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(6);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("播客");
        // Same as 采访 except noise reduction "2" and format "MP3".
        audioCollectInfo.setSceneName("播客");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(2));//150
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(1));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));//16
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(2));//2
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(2));//2
        //风噪抑制
        audioCollectInfo.setWindRate(true);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(0));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);

        //默认9
        audioSettingInfo = new AudioSettingInfo();
        audioCollectInfo = new AudioCollectInfo();
        audioSettingInfo.setId(7);
        audioSettingInfo.setType(1);
        audioSettingInfo.setName("户外");
        // Low cut "150", input mode "1", noise reduction "2", enhancement index 1 giving "1",
        // format "WAV", with wind suppression on.
        audioCollectInfo.setSceneName("户外");
        //采样率
        audioCollectInfo.setSampRrate(getAudioHz().get(0));//48
        //低切
        audioCollectInfo.setLowCut(getLowCut().get(2));//150
        //收音模式
        audioCollectInfo.setInputChanel(getIc(context).get(1));
        //位深
        audioCollectInfo.setBitDepth(getBitDepth().get(0));//16
        //环境降噪
        audioCollectInfo.setAudioReduce(getAnr().get(2));//2
        //声音增强
        audioCollectInfo.setVoiceEnhancement(getVe().get(1));//1
        //风噪抑制
        audioCollectInfo.setWindRate(true);
        //音频来源
        audioCollectInfo.setAudioSource(getAns(context).get(0));
        //文件格式
        audioCollectInfo.setFileFormat(getFf().get(1));
        audioSettingInfo.setSetupDetail(GsonUtils.toJson(audioCollectInfo).toString());
        audioSettingInfoList.add(audioSettingInfo);
        // Logs the whole list as JSON at error level on every call.
        Log.e(TAG, "getDefAudioSettingInfoList: " + GsonUtils.toJson(audioSettingInfoList).toString());
        // Overwrites whatever is stored under this fixed key each time, so calling the method only
        // to read the defaults also replaces the saved list.
        SharedPreferencesUtils.setDataList("默认场景信息列表", audioSettingInfoList);
        return audioSettingInfoList;
    }


    /**
     * 音频采样率列表
     */
    public static List<String> getAudioHz() {
        // Not sorted: index 0 ("48") is the value most scenes use, and index 3 ("96") is used only
        // by 音乐.
        List<String> audioHz = new ArrayList<>();
        audioHz.add("48");
        audioHz.add("16");
        audioHz.add("44.1");
        audioHz.add("96");
        return audioHz;
    }

    /***
     *      *    0:OFF
     *      *     1:75
     *      *     2:150
     *      *     3:300
     */
    public static List<String> getLowCut() {
        // Mixes "OFF" with numeric strings, so a reader cannot parse every entry as a number.
        // Scenes use indexes 0, 1 and 2 only.
        List<String> lowCut = new ArrayList<>();
        lowCut.add("OFF");
        lowCut.add("75");
        lowCut.add("150");
        lowCut.add("300");
        return lowCut;
    }

    /**
     * 收音模式（描述）
     */
    public static List<String> getIcString(Context context) {
        // Labels come from string resources, so their text follows the device language. Like getIc
        // it has five entries, so any index valid in one list is valid in the other.
        List<String> ics = new ArrayList<>();
        ics.add(context.getResources().getString(R.string.audio_setting_auto));
        ics.add(context.getResources().getString(R.string.audio_setting_td));
        ics.add(context.getResources().getString(R.string.audio_setting_lc));
        ics.add(context.getResources().getString(R.string.audio_setting_rc));
        ics.add(context.getResources().getString(R.string.audio_setting_mono));
        return ics;
    }
    /**
     * 收音模式
     */
    public static List<String> getIc(Context context) {
        // The codes are strings "0" to "4"; scenes store index 0 or 1 of this list.
        List<String> ics = new ArrayList<>();
        ics.add("0");
        ics.add("1");
        ics.add("2");
        ics.add("3");
        ics.add("4");
        return ics;
    }

    /**
     * 位深
     */
    public static List<String> getBitDepth() {
        // Entries include the "-bit" suffix, so a stored bit depth reads "16-bit" or "24-bit", not
        // a bare number.
        List<String> BitDepths = new ArrayList<>();
        BitDepths.add("16-bit");
        BitDepths.add("24-bit");
        BitDepths.add("32-bit");
        return BitDepths;
    }

    /**
     * 环境降噪
     */
    public static List<String> getAnr() {
        // Six entries, "OFF" then "1" to "5"; scenes use only index 0 and index 2.
        List<String> anr = new ArrayList<>();
        anr.add("OFF");
        anr.add("1");
        anr.add("2");
        anr.add("3");
        anr.add("4");
        anr.add("5");
        return anr;
    }

    /**
     * 声音增强
     */
    public static List<String> getVe() {
        // Four entries, "OFF" then "1" to "3"; scenes use indexes 0, 1 and 2.
        List<String> ve = new ArrayList<>();
        ve.add("OFF");
        ve.add("1");
        ve.add("2");
        ve.add("3");
        return ve;
    }

    /**
     * 输入设置(描述）
     */
    public static List<String> getAns(Context context) {
        // Because these are localized labels, setAudioSource stores text in whatever language is
        // active when the scenes are built; all nine scenes take index 0.
        List<String> ans = new ArrayList<>();
        ans.add(context.getResources().getString(R.string.audio_local_mic));
        ans.add(context.getResources().getString(R.string.audio_headset_mic));
        ans.add(context.getResources().getString(R.string.audio_usb_mic));
        ans.add(context.getResources().getString(R.string.audio_ble_mic));
        return ans;
    }

    /**
     * 文件格式
     */
    public static List<String> getFf() {
        // Scenes use only the first three entries: "MP3", "WAV" and "AAC".
        List<String> ff = new ArrayList<>();
        ff.add("MP3");
        ff.add("WAV");
        ff.add("AAC");
        ff.add("FLAC");
        ff.add("OGG");
        ff.add("M4A");
        return ff;
    }

}
