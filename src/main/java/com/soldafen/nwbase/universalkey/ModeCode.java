/*
 * Holds integer codes for the three shooting modes (0 to 2) and for twelve adjustable camera
 * components (1001 to 1012), plus MODE_ORDER, an array that fixes a sequence of component codes.
 * Each hexadecimal literal equals the decimal value written beside it, so either form matches the
 * same code.
 */
package com.soldafen.nwbase.universalkey;

/**
 * 模式常量
 */
public class ModeCode {

    public static final String TAG = "ModeCode";

    // 模式
    public static final int TAKE_PHOTO = 0x00;                                  // 拍照
    public static final int VIDEO_RECORD = 0x01;                                // 录制
    public static final int TIME_LAPSE = 0x02;                                  // 延时

    // 组件名称
    public static final int EXPOSURE_MODEL = 0x03E9;                            // 曝光模式 1001
    /**
     * Component codes run consecutively from 1001 to 1012 without gaps and never overlap the mode
     * codes 0 to 2, so a single int can identify either kind.
     */
    public static final int GAIN_MODEL = 0x03EA;                                // 增益模式 1002
    public static final int MULTIPLE_MODEL = 0x03EB;                            // 倍投模式 1003
    public static final int WHITE_BALANCE_MODEL = 0x03EC;                       // 白平衡模式 1004
    public static final int SATURATION_MODEL = 0x03ED;                          // 饱和度模式 1005
    public static final int SHARPEN_MODEL = 0x03EE;                             // 锐化模式 1006
    public static final int CONTRAST_MODEL = 0x03EF;                            // 对比度模式 1007
    public static final int MICROPHONE_MODEL = 0x03F0;                          // 麦克风模式 1008
    public static final int OVERTURN_MODEL = 0x03F1;                            // 翻转模式 1009
    public static final int RESOLUTION_MODEL = 0x03F2;                          // 分辨率模式 1010
    public static final int SHOOTING_MODE = 0x03F3;                             // 拍摄模式 1011
    /**
     * MODE_ORDER below lists nine of these twelve codes. It leaves out MICROPHONE_MODEL,
     * OVERTURN_MODEL and RESOLUTION_MODEL, and places SHOOTING_MODE and SHOOTING_STATE right after
     * CONTRAST_MODEL.
     */
    public static final int SHOOTING_STATE = 0x03F4;                              // 拍摄状态 1012

    // 模式顺序
    public static final int[] MODE_ORDER = {
            EXPOSURE_MODEL,         // 曝光模式 1001
            GAIN_MODEL,             // 增益模式 1002
            MULTIPLE_MODEL,         // 倍投模式 1003
            WHITE_BALANCE_MODEL,    // 白平衡模式 1004
            SATURATION_MODEL,       // 饱和度模式 1005
            SHARPEN_MODEL,          // 锐化模式 1006
            CONTRAST_MODEL,         // 对比度模式 1007
            SHOOTING_MODE,          // 拍摄模式 1011
            SHOOTING_STATE ,        // 拍摄状态 1012
    };

}
