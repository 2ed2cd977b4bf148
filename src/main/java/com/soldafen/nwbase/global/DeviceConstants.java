/*
 * Lists VID and PID integers per device model. Most models have TX and RX pairs, and the CM models
 * add a DEV pair. UM02, UM05 and VM15 have a single plain pair, and VM15 also has a DEV pair. Two
 * string constants give the -TX and -RX suffixes.
 */
package com.soldafen.nwbase.global;

public class DeviceConstants {
    // 各设备的 VID / PID
    public static final int KM18A_TX_VID = 1;
    public static final int KM18A_TX_PID = 19;
    public static final int KM18A_RX_VID = 1;
    public static final int KM18A_RX_PID = 18;

    /**
     * KM18C_TX repeats the KM18A_TX values (1, 19), so a VID/PID lookup alone cannot tell those
     * two apart.
     */
    public static final int KM18C_TX_VID = 1;
    public static final int KM18C_TX_PID = 19;
    public static final int KM18C_RX_VID = 1;
    public static final int KM18C_RX_PID = 20;

    /**
     * For most models the TX PID is the RX PID plus one (KM18: 25 and 24). KM18C, CM36 and CM36PRO
     * break that pattern, so do not derive one PID from the other.
     */
    public static final int KM18_TX_VID = 1;
    public static final int KM18_TX_PID = 25;
    public static final int KM18_RX_VID = 1;
    public static final int KM18_RX_PID = 24;

    public static final int KM20A_TX_VID = 1;
    public static final int KM20A_TX_PID = 22;
    public static final int KM20A_RX_VID = 1;
    public static final int KM20A_RX_PID = 21;

    public static final int KM20_TX_VID = 1;
    public static final int KM20_TX_PID = 33;
    public static final int KM20_RX_VID = 1;
    public static final int KM20_RX_PID = 32;

    public static final int KM19MINI_TX_VID = 2;
    public static final int KM19MINI_TX_PID = 21;
    public static final int KM19MINI_RX_VID = 2;
    public static final int KM19MINI_RX_PID = 20;

    public static final int KM23MAX_TX_VID = 2;
    public static final int KM23MAX_TX_PID = 36;
    public static final int KM23MAX_RX_VID = 2;
    public static final int KM23MAX_RX_PID = 35;

    public static final int CM36_TX_VID = 3;
    public static final int CM36_TX_PID = 34;
    public static final int CM36_RX_VID = 3;
    public static final int CM36_RX_PID = 32;
    public static final int CM36_DEV_VID = 18888;
    public static final int CM36_DEV_PID = 1536;

    public static final int CM26PRO_TX_VID = 3;
    public static final int CM26PRO_TX_PID = 27;
    public static final int CM26PRO_RX_VID = 3;
    public static final int CM26PRO_RX_PID = 26;
    public static final int CM26PRO_DEV_VID = 18888;
    public static final int CM26PRO_DEV_PID = 1539;

    public static final int CM36PRO_TX_VID = 3;
    public static final int CM36PRO_TX_PID = 33;
    public static final int CM36PRO_RX_VID = 3;
    /**
     * CM36PRO_RX and CM36_RX are both (3, 32), and their DEV pairs (18888, 1536) also match, so
     * matching on these values alone gives the same answer for both models.
     */
    public static final int CM36PRO_RX_PID = 32;
    public static final int CM36PRO_DEV_VID = 18888;
    public static final int CM36PRO_DEV_PID = 1536;

    public static final int UM02_VID = 2;
    public static final int UM02_PID = 22;
    public static final int UM05_VID = 2;
    public static final int UM05_PID = 24;

    public static final int VM15_VID = 3;
    public static final int VM15_PID = 15;
    public static final int VM15_DEV_VID = 18888;
    public static final int VM15_DEV_PID = 1538;

    public static final String TX_FW_NAME = "-TX";
    public static final String RX_FW_NAME = "-RX";
}
