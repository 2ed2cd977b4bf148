// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): the OTA options, and the firmware file to send.
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {
    private int priority;
    private boolean useReconnect, useAuthDevice, needChangeMtu, useJLServer;
    private int mtu = 20;
    private String firmwareFilePath;

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }

    public boolean isUseReconnect() { return useReconnect; }

    public void setUseReconnect(boolean useReconnect) { this.useReconnect = useReconnect; }

    public boolean isUseAuthDevice() { return useAuthDevice; }

    public void setUseAuthDevice(boolean useAuthDevice) { this.useAuthDevice = useAuthDevice; }

    public boolean isNeedChangeMtu() { return needChangeMtu; }

    public void setNeedChangeMtu(boolean needChangeMtu) { this.needChangeMtu = needChangeMtu; }

    public boolean isUseJLServer() { return useJLServer; }

    public void setUseJLServer(boolean useJLServer) { this.useJLServer = useJLServer; }

    public int getMtu() { return mtu; }

    public BluetoothOTAConfigure setMtu(int mtu) { this.mtu = mtu; return this; }

    public String getFirmwareFilePath() { return firmwareFilePath; }

    public BluetoothOTAConfigure setFirmwareFilePath(String path) { this.firmwareFilePath = path; return this; }
}
