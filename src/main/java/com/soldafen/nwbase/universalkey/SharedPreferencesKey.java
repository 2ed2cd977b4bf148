/*
 * Holds string constants, grouped by topic, named as keys for stored settings and cached data. It
 * also holds name, the SharedPreferences file name that SharedPreferencesUtils.init passes to the
 * migration into MMKV.
 */
package com.soldafen.nwbase.universalkey;

public class SharedPreferencesKey {

    public static final String TAG = "SharedPreferencesKey";

    // 固件
    public static final String FIRMWARE_PATH_KM18 = "固件下载地址与存放地址KM18";   // 固件下载路径KM18
    /**
     * A stored value is found only by the exact key text, so changing any of these strings makes
     * data saved under the old text unreachable. The same holds for name, which decides which XML
     * file is migrated.
     */
    public static final String FIRMWARE_PATH = "固件下载地址与存放地址";              // 固件下载路径
    public static final String NEW_FIRMWARE_VERSION_INFO = "新版本固件缓存信息";      // 缓存信息
    public static final String NEW_MIC_FIRMWARE_VERSION_INFO = "新版本麦克风固件缓存信息_";      // 缓存信息
    // 设备
    public static final String DEVICES_MSG = "设备信息";                            // 设备信息
    /**
     * CACHE_DEVICE_ID_INFO1 and CACHE_DEVICE_ID_INFO are distinct keys whose texts differ only by
     * the trailing 2, so each refers to its own entry despite the similar names.
     */
    public static final String CACHE_DEVICE_ID_INFO1 = "设备ID信息缓存";            // 缓存设备ID
    public static final String CACHE_DEVICE_ID_INFO = "设备ID信息缓存2";            // 缓存设备ID
    public static final String CURRENT_DEVICE_TYPE_MSG = "当前设备类型信息";         // 缓存当前选中的设备类型
    public static final String CACHE_DEVICE_TYPE_LIST_MSG = "缓存设备类型列表信息";  // 当前设备类型列表信息
    // 存储地址
    public static final String CAMERA_PATH = "相册视频存放地址";                    // 相册视频存放地址
    public static final String CAMERA_SET_PARAMETER = "相机设置参数";                // 相机设置参数
    // 音频相关
    public static final String AUDIO_AI_NOISE_TIPS = "不再提示AI降噪提示";           // 是否不再提示AI降噪
    public static final String AUDIO_SCENE_DEF_LIST = "默认场景信息列表";            // 默认场景信息列表
    public static final String EQUALIZER_INFO_DEF_LIST = "默认均衡器信息列表";       // 默认均衡器信息列表
    public static final String EQUALIZER_INFO_INDEX = "均衡器信息选中下标";          // 均衡器信息选中下标
    // 音乐
    public static final String CACHE_MUSIC_DIRECTORIES = "缓存音乐路径";
    public static final String CACHE_MUSIC_FILE_MSG = "缓存音乐文件信息";
    public static final String MUSIC_SCENE_DEF_MSG = "音乐场景信息";
    public static final String CACHE_AUDIO_DEF_MODEL_GAIN = "增益信息缓存";
    // 麦克风信息
    public static final String MIC_DEVICE_INFO = "麦克风设备信息_";
    // RX
    public static final String RX_PATH = "RX的固件地址";
    // 是否同意用协议
    public static final String APP_AGREE_WITH = "是否同意用协议";
    // 是否刷新了wifi列表
    public static final String REFRESH_WIFI_STATE = "是否需要刷新wifi列表";
    // 断开当前socket，连接新的wifi
    public static final String SOCKET_DISCONNECT_CONNECT_WIFI = "断开当前socket，连接新的wifi";
    // 获取当前WiFi信息
    public static final String GET_WIFI_INFO = "获取当前WiFi信息";
    // 上次邀评的app版本号
    public static final String LAST_COMMENT_APPCODE = "上次邀评app版本号";
    // 邀评弹窗标识
    public static final String INVITE_COMMENT_DIALOG_MARK = "邀评弹窗标识";
    // 仓库名称
    public static final String name = "eyepiece";

}
