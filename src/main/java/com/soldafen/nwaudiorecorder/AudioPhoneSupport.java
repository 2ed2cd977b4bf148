/*
 * Returns a device-specific bit value naming settings features to disable, chosen by exact
 * Build.MODEL match; every unlisted model gets 0.
 */
package com.soldafen.nwaudiorecorder;

import android.os.Build;

/**
 * <p>设置页面部分功能在部分机型不支持</p>
 * 后续新增机型，都需要在这里新增支持方式
 **/
public class AudioPhoneSupport {
    public static final String TAG = "AudioPhoneSupport";

    //需要后续新增的机型，都写在此处，返回不支持的功能
    public static int getPhoneSupport() {
        int phoneSupport = 0x00;
        if (Build.MODEL.equals("23127PN0CC")) {//此机型不支持的功能
            phoneSupport = 0x03;
        }
        return phoneSupport;
    }

}
