/*
 * Holder for the microphone config reply. getData returns the nested Data, and Data.getList its
 * entries; list starts as an empty ArrayList rather than null.
 */
package com.soldafen.nwbase.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of audio/device/configs: {code, msg, data: {list: [MicDeviceFwInfo]}}.
 */
public class MicDeviceApiResponse {
    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MicDeviceFwInfo> list = new ArrayList<>();

        public List<MicDeviceFwInfo> getList() {
            return list;
        }
    }
}
