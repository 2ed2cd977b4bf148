package com.soldafen.nwbase.entity;

/**
 * One microphone config from the server: name with its "-RX"/"-TX" suffix, USB ids and the
 * schedule (feature) bits.
 */
public class MicDeviceFwInfo {
    private String deviceName = "";
    private int vid;
    private int pid;
    private int schedule;

    public String getDeviceName() {
        return deviceName;
    }

    public int getVid() {
        return vid;
    }

    public int getPid() {
        return pid;
    }

    public int getSchedule() {
        return schedule;
    }
}
