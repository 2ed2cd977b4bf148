/*
 * Defines int codes, one per notification kind, as compile-time constants grouped into numeric
 * bands by their thousands digit, plus a zero test code and two codes in the hundreds. Because
 * static final int fields are inlined into callers when compiled, changing a value requires
 * rebuilding every class that uses it. Each value appears only once, which any switch over these
 * codes needs, since duplicate case labels do not compile.
 */
package com.soldafen.nwbase.event;

public class CommonEvent {
    public static final int TEST_NOTIFY = 0;

    public static final int NOTIFY_START_OTA = 101;
    public static final int NOTIFY_JUMP_TO_MAINACTIVITY = 102;


    public static final int NOTIFY_AUDIO_MUSIC_STATE = 1000;
    public static final int NOTIFY_FIRMWARE_UPDATE_STATE = 3003;

    public static final int NOTIFY_RTSP_STATE = 2001;

    public static final int NOTIFY_SET_FACTORY_RESET = 6002;
    public static final int NOTIFY_GET_FILE = 6001;
    public static final int NOTIFY_CLEAR_TF = 6003;
    public static final int NOTIFY_RECORD_STATUS = 6004;

    public static final int NOTIFY_SOCKET_CONNECTION_SUCCESS = 4001;
    public static final int NOTIFY_SOCKET_CONNECTION_DISCONNECTION = 4002;
    public static final int NOTIFY_SOCKET_READ_RESPONSE = 4003;

    public static final int NOTIFY_WIFI_SCAN_INFO = 5001;
    public static final int NOTIFY_START_WIFI_SCAN_INFO = 5002;
    public static final int NOTIFY_STOP_WIFI_SCAN_INFO = 5003;

    public static final int NOTIFY_STOP_WIFI_SIGNAL = 5004;

    public static final int NOTIFY_STOP_WIFI_STATE = 5005;

    public static final int NOTIFY_AUTO_DISCONNECT_WIFI = 5006;

    public static final int NOTIFY_AUTO_CONNECT_WIFI = 5007;

    public static final int NOTIFY_START_PLAY_VIDEO = 5008;

    public static final int NOTIFY_NETWORK_REQUEST_ERROR = 5009;

    public static final int NOTIFY_MIC_DEVICE_STATE = 1010;

    /**
     * Declaration order does not follow value order: 1013 comes before 1012, which is declared
     * further down, so scan the whole class before picking a new number.
     */
    public static final int NOTIFY_AUDIO_SETTING_ADD_INFO = 1011;
    public static final int NOTIFY_AUDIO_SETTING_DEL_INFO = 1013;
    public static final int DEAL_WITH_MIDWAY_AUDIO_FILE = 1014;
    public static final int DEAL_WITH_AUDIO_FILE = 1015;

    public static final int NOTIFY_MIC_DATA = 1012;

    public static final int NOTIFY_RESET_PWD_LOGIN_OUT = 1201;

    /**
     * The 3000 band is also out of order, and 3003 is declared near the top of the class.
     */
    public static final int NOTIFY_FIRMWARE_VERSION = 3002;
    public static final int NOTIFY_FIRMWARE_VERSION_CHECK = 3005;
    public static final int NOTIFY_FIRMWARE_VERSION_KM_MIC = 3004;
    public static final int NOTIFY_FIRMWARE_UPDATE_MICINFO = 3006;
    public static final int NOTIFY_APP_VERSION = 3001;

    public static final int NOTIFY_ADD_DEVICE_TO_PAGE_MSG = 9001;
    public static final int NOTIFY_DEL_DEVICE_TO_PAGE_MSG = 9002;

    public static final int NOTIFY_ISP_RESET = 7003;
    public static final int NOTIFY_GET_DEVICE_RESOLUTION = 7002;
    public static final int NOTIFY_GET_DEVICE_MSG = 7001;
    public static final int NOTIFY_GET_ISP_CONFIG = 7005;

    public static final int NOTIFY_GET_DEVICE_MSG_VERSION = 7004;

    public static final int NOTIFY_ONLINE_DEL_FILE = 8001;
    public static final int NOTIFY_ONLINE_DEL_FILE_REFRESH_LIST = 8002;
    public static final int NOTIFY_ONLINE_DEL_SINGLE_FILE = 8003;
}
