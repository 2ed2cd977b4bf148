/*
 * Integer codes for device models, with 0 as the invalid code, plus BLE number strings that pair
 * with some of those codes.
 */
package com.soldafen.nwbase.cmd;

public class DeviceType {
    public final static int DEVICE_INVALID = 0; //0, 无效设备
    public final static int DEVICE_LS_T22 = 1000;   //1000, LS-T22设备
    public final static int DEVICE_KM18 = 1001; //1001, KM18
    /**
     * Shares 1001 with DEVICE_KM18, so these two models can't be told apart by code; KM20 and
     * KM20A share 1002 the same way.
     */
    public final static int DEVICE_KM18A = 1001; //1001, KM18A
    public final static int DEVICE_KM20 = 1002; //1002, KM20
    public final static int DEVICE_KM20A = 1002; //1002, KM20A
    public final static int DEVICE_KM23B = 1003; //1003, KM23b
    public final static int DEVICE_KM19B = 1004; //1004, km19b
    public final static int DEVICE_KM23MAX = 1005; //1005, km23max
    public final static int DEVICE_KM19 = 1006; //1006, km19
    public final static int DEVICE_UM02 = 1007; //1007, um02
    public final static int DEVICE_KM18C = 1008; //1008, KM18C
    public final static int DEVICE_UM05 = 1009; //1009, UM05
    public final static int DEVICE_CM36PRO = 1010; //1010, CM36PRO
    public final static int DEVICE_VM15 = 1011; //1011, VM15
    public final static int DEVICE_CM26PRO = 1012; //1012, CM26PRO
    public final static int DEVICE_CM36 = 1013; //1013, CM36

    /**
     * Each string's trailing comment gives its model code, e.g. NWM-000001 goes with 1003,
     * DEVICE_KM23B, and NWM-000004 with 1009, DEVICE_UM05.
     */
    public final static String BLE_DEV_NUM_KM23B = "NWM-000001"; //1003
    public final static String BLE_DEV_NUM_KM19B = "NWM-000002";//1004
    public final static String BLE_DEV_NUM_UM02 = "NWM-000003"; //1007
    public final static String BLE_DEV_NUM_UM05 = "NWM-000004";    //1009
}
