/*
 * Converts between an int of packed microphone settings and a MicScheduleInfo. Of the four bytes,
 * the second holds eight independent flags in bits 0 to 7, and the others carry whole-byte values.
 * getMicScheduleInfo splits the int through ByteConversion and tests each flag with the is/has
 * methods. buildFunctionByte does the reverse for the flag byte alone, and each flag test pairs
 * with one of its arguments.
 */
package com.soldafen.nwbase.utils;

import com.soldafen.nwbase.entity.MicScheduleInfo;

/**
 * @Description：功能字节解析工具类：
 */
public class FunctionByteUtils {

    // 同步降噪的第0位
    public static final byte NOISE_CANCEL_SYNC = 0b00000001;

    // 同步音量的第1位
    public static final byte VOLUME_SYNC = 0b00000010;

    // 信号显示的第2位
    public static final byte SHOW_SIGNAL = 0b00000100;

    // 静音同步的第3位
    public static final byte MUTE_SYNC = 0b00001000;

    // 有录音功能：第4位
    public static final byte HAS_RECORD = 0b00010000;

    // 同步录音的第5位
    public static final byte RECORD_SYNC = 0b00100000;

    // 音量识别显示：第6位
    public static final byte SHOW_VU_METER = 0b01000000;

    // 手机音乐播放显示：第7位
    public static final byte SHOW_PHONE_PLAY = (byte) 0b10000000;

    public static MicScheduleInfo getMicScheduleInfo(int originData) {
        MicScheduleInfo info = new MicScheduleInfo();

        // Indices 0 to 3 are read, so the returned array must hold at least four bytes.
        byte[] bytes = ByteConversion.unpackBytesLittleEndian(originData);


        // Masking with 0xFF turns the signed byte into 0 to 255, so a byte of -1 is stored as 255.
        info.setOTAMode((bytes[0] & 0xFF));
        // The flag byte stays signed. The tests below only check for non-zero bits, so the sign
        // does not matter.
        byte functionByte = bytes[1];

        info.setNoiseCancelSync(isNoiseCancelSync(functionByte));
        info.setVolumeSync(isVolumeSync(functionByte));
        info.setSignalVisible(isSignalVisible(functionByte));
        info.setMuteSync(isMuteSync(functionByte));
        info.setHasRecordFunction(hasRecordFunction(functionByte));
        info.setRecordSync(isRecordSync(functionByte));
        info.setVuMeterVisible(isVuMeterVisible(functionByte));
        info.setPhonePlayVisible(isPhonePlayVisible(functionByte));
        info.setUIStyle((bytes[2] & 0xFF));
        info.setReservedFields((bytes[3] & 0xFF));

        return info;
    }

    /**
     * 构建功能字节
     */
    public static byte buildFunctionByte(boolean noiseCancelSync, boolean volumeSync, boolean showSignal, boolean muteSync, boolean hasRecord,
                                         boolean recordSync, boolean showVuMeter, boolean showPhonePlay) {
        // Each true argument ORs in its bit. For example, only noiseCancelSync and showSignal true
        // gives 0b00000101, which is 5.
        byte functionByte = 0b00000000;

        if (noiseCancelSync) {
            functionByte = (byte) (functionByte | NOISE_CANCEL_SYNC);
        }
        if (volumeSync) {
            functionByte = (byte) (functionByte | VOLUME_SYNC);
        }
        if (showSignal) {
            functionByte = (byte) (functionByte | SHOW_SIGNAL);
        }
        if (muteSync) {
            functionByte = (byte) (functionByte | MUTE_SYNC);
        }
        if (hasRecord) {
            functionByte = (byte) (functionByte | HAS_RECORD);
        }
        if (recordSync) {
            functionByte = (byte) (functionByte | RECORD_SYNC);
        }
        if (showVuMeter) {
            functionByte = (byte) (functionByte | SHOW_VU_METER);
        }
        if (showPhonePlay) {
            // SHOW_PHONE_PLAY is -128 as a byte, and ORing it still sets bit 7, so every flag true
            // gives -1.
            functionByte = (byte) (functionByte | SHOW_PHONE_PLAY);
        }

        return functionByte;
    }

    public static boolean isNoiseCancelSync(byte functionByte) {
        return (functionByte & NOISE_CANCEL_SYNC) != 0;
    }

    public static boolean isVolumeSync(byte functionByte) {
        return (functionByte & VOLUME_SYNC) != 0;
    }

    public static boolean isSignalVisible(byte functionByte) {
        return (functionByte & SHOW_SIGNAL) != 0;
    }

    public static boolean isMuteSync(byte functionByte) {
        return (functionByte & MUTE_SYNC) != 0;
    }

    public static boolean hasRecordFunction(byte functionByte) {
        return (functionByte & HAS_RECORD) != 0;
    }

    public static boolean isRecordSync(byte functionByte) {
        return (functionByte & RECORD_SYNC) != 0;
    }

    public static boolean isVuMeterVisible(byte functionByte) {
        return (functionByte & SHOW_VU_METER) != 0;
    }

    public static boolean isPhonePlayVisible(byte functionByte) {
        // Both operands widen to int with sign extension, so for bit 7, -128 & -128 is non-zero
        // and the test works like the lower bits.
        return (functionByte & SHOW_PHONE_PLAY) != 0;
    }


}
