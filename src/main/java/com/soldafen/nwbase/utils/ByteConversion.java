package com.soldafen.nwbase.utils;

/**
 * 整数与字节数组转换
 */
public class ByteConversion {

    /** The four bytes of value, lowest first: 0x04030201 gives {1, 2, 3, 4}. */
    public static byte[] unpackBytesLittleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
