/*
 * Holds the latest known state of one connected device as plain mutable fields, with getters,
 * setters and a reset to defaults. Most setters just store their argument. setFwVersion also
 * derives a dotted version string. setConnectSta, setrSSI and setAudioTrackMode also copy their
 * value into rgbMode, outVolume and hpMode when vid is 0x02 and pid is 0x0016 or 0x0017. That copy
 * reads vid and pid at call time, so both must be set before those three setters for the mirroring
 * to happen.
 */
package com.soldafen.jxcontrol;

public class SingleDevice {

    private int protocol = 0;

    private int connectSta = 0;
    private int muteSta = 0;
    private int deNoseSta = 0;
    private int deNoseLevel = 0;
    /**
     * gain starts at 1 rather than 0, and reset restores that same value.
     */
    private int gain = 1;
    private int chargeSta = 0;
    private int battery = 0;
    private int rSSI = 0;
    private int speakerSta = 0;
    private int audioTrackMode = 0;

    private int fwVersion = 0;
    /**
     * Written by setFwVersion from fwVersion, and by reset, which sets it to an empty string
     * rather than the "0.0.0" that fwVersion 0 would format to.
     */
    private String fwVersionStr = "";

    private String serialNumber = "";

    private int freeSpace = 0;

    /**
     * vid and pid together select the model-specific mirroring in setConnectSta, setrSSI and
     * setAudioTrackMode.
     */
    private int vid = 0;

    private int pid = 0;

    private String deviceName = "";

    private String bleName = "";

    private int recState = 0;

    /**
     * rgbMode, hpMode and outVolume can be written directly through their own setters, or mirrored
     * from connectSta, audioTrackMode and rSSI on the two matching models.
     */
    private int rgbMode = 0;
    private int hpMode = 0;
    private int outVolume = 0;
    private int lowcut = 0;
    private int eq1 = 0;
    private int eq2 = 0;
    private int eq3 = 0;
    private int eq4 = 0;
    private int eq5 = 0;
    private int eq6 = 0;

    public SingleDevice() {
    }

    public int getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(int freeSpace) {
        this.freeSpace = freeSpace;
    }

    public int getLowcut() {
        return lowcut;
    }

    public void setLowcut(int lowcut) {
        this.lowcut = lowcut;
    }

    public int getEq1() {
        return eq1;
    }

    public void setEq1(int eq1) {
        this.eq1 = eq1;
    }

    public int getEq2() {
        return eq2;
    }

    public void setEq2(int eq2) {
        this.eq2 = eq2;
    }

    public int getEq3() {
        return eq3;
    }

    public void setEq3(int eq3) {
        this.eq3 = eq3;
    }

    public int getEq4() {
        return eq4;
    }

    public void setEq4(int eq4) {
        this.eq4 = eq4;
    }

    public int getEq5() {
        return eq5;
    }

    public void setEq5(int eq5) {
        this.eq5 = eq5;
    }

    public int getEq6() {
        return eq6;
    }

    public void setEq6(int eq6) {
        this.eq6 = eq6;
    }

    public int getRecState() {
        return recState;
    }

    public void setRecState(int recState) {
        this.recState = recState;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getConnectSta() {
        return connectSta;
    }

    public void setConnectSta(int connectSta) {
        // The value is stored first; on a matching model rgbMode then takes the same value, while
        // for any other vid/pid rgbMode is left unchanged. Calling setVid or setPid afterwards
        // does not re-copy earlier values.
        this.connectSta = connectSta;

        // on these device models the field carries the RGB mode
        if((vid == 0x02 && pid == 0x0016) || (vid == 0x0002 && pid == 0x0017))
            this.rgbMode = connectSta;
    }

    public int getMuteSta() {
        return muteSta;
    }

    public void setMuteSta(int muteSta) {
        this.muteSta = muteSta;
    }

    public int getDeNoseSta() {
        return deNoseSta;
    }

    public void setDeNoseSta(int deNoseSta) {
        this.deNoseSta = deNoseSta;
    }

    public int getDeNoseLevel() {
        return deNoseLevel;
    }

    public void setDeNoseLevel(int deNoseLevel) {
        this.deNoseLevel = deNoseLevel;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public int getChargeSta() {
        return chargeSta;
    }

    public void setChargeSta(int chargeSta) {
        this.chargeSta = chargeSta;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getrSSI() {
        return rSSI;
    }

    public void setrSSI(int rSSI) {
        this.rSSI = rSSI;

        // On the same two models the value is also copied into outVolume; for any other vid/pid
        // outVolume keeps its previous value.
        if((vid == 0x02 && pid == 0x0016) || (vid == 0x02 && pid == 0x0017))
            this.outVolume = rSSI;
    }

    public int getSpeakerSta() {
        return speakerSta;
    }

    public void setSpeakerSta(int speakerSta) {
        this.speakerSta = speakerSta;
    }

    public int getAudioTrackMode() {
        return audioTrackMode;
    }

    public void setAudioTrackMode(int audioTrackMode) {
        this.audioTrackMode = audioTrackMode;

        // On the same two models hpMode mirrors the track mode; for any other vid/pid hpMode is
        // untouched.
        if((vid == 0x02 && pid == 0x0016) || (vid == 0x0002 && pid == 0x0017))
            this.hpMode = audioTrackMode;
    }

    public int getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(int fwVersion) {
        this.fwVersion = fwVersion;
        // The string is recomputed on every call, so getFwVersionStr reflects the newest number.
        this.setFwVersionStr(intToVersionString(fwVersion));
    }

    public String getFwVersionStr() {
        return fwVersionStr;
    }

    /**
     * Private, so callers cannot store a string that disagrees with fwVersion.
     */
    private void setFwVersionStr(String fwVersionStr) {
        this.fwVersionStr = fwVersionStr;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getRgbMode() {
        return rgbMode;
    }

    public void setRgbMode(int rgbMode) {
        this.rgbMode = rgbMode;
    }

    public int getHpMode() {
        return hpMode;
    }

    public void setHpMode(int hpMode) {
        this.hpMode = hpMode;
    }

    public int getOutVolume() {
        return outVolume;
    }

    public void setOutVolume(int outVolume) {
        this.outVolume = outVolume;
    }

    // low byte: bits 7-6 and 5-4 give the first two parts, bits 3-0 the last
    private String intToVersionString(int version) {
        // Only the low byte is used, so 0x15A formats the same as 0x5A. Bits 7-6 are 01 and give
        // 1, bits 5-4 are 01 and give 1, and bits 3-0 are 1010 and give 10, yielding "1.1.10".
        int device = version & 0xFF;
        int hw = (device >> 6) & 0x03;
        int temp = (device >> 4) & 0x03;
        int sw = version & 0x0F;

        String formatStr ="%d.%d.%d";
        return String.format(formatStr, hw, temp,sw);
    }

    /**
     * Treats the input as tenths. Negative input gives 0. Otherwise the whole part is data/10 and
     * the fraction is the last decimal digit, so 123 gives 12 + 0.3 = 12.3 and 7 gives 0.7.
     */
    public double parseStorageSize(int data){
        if (data<0){
            return 0;
        }else{
            return data/10+((data%10)/10.0);
        }
    }

    /**
     * Restores the field initializer values for the identity, status, firmware and mirrored
     * fields. recState, lowcut and eq1 through eq6 are not touched and keep their last values.
     * Protected, so it is callable from this package or from subclasses.
     */
    protected void reset() {
        this.protocol = 0;

        this.connectSta = 0;
        this.muteSta = 0;
        this.deNoseSta = 0;
        this.deNoseLevel = 0;
        this.gain = 1;
        this.chargeSta = 0;
        this.battery = 0;
        this.rSSI = 0;
        this.speakerSta = 0;
        this.audioTrackMode = 0;

        this.fwVersion = 0;
        this.fwVersionStr = "";

        this.serialNumber = "";

        this.freeSpace = 0;

        this.vid = 0;
        this.pid = 0;
        this.deviceName = "";
        this.bleName = "";

        this.rgbMode = 0;
        this.hpMode = 0;
        this.outVolume = 0;
    }

    @Override
    public String toString() {
        // Lists every field, including those reset leaves alone, with string fields wrapped in
        // single quotes.
        return "SingleDevice{" +
                "protocol=" + protocol +
                ", connectSta=" + connectSta +
                ", muteSta=" + muteSta +
                ", deNoseSta=" + deNoseSta +
                ", deNoseLevel=" + deNoseLevel +
                ", gain=" + gain +
                ", chargeSta=" + chargeSta +
                ", battery=" + battery +
                ", rSSI=" + rSSI +
                ", speakerSta=" + speakerSta +
                ", audioTrackMode=" + audioTrackMode +
                ", fwVersion=" + fwVersion +
                ", fwVersionStr='" + fwVersionStr + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", freeSpace=" + freeSpace +
                ", vid=" + vid +
                ", pid=" + pid +
                ", deviceName='" + deviceName + '\'' +
                ", bleName='" + bleName + '\'' +
                ", recState=" + recState +
                ", rgbMode=" + rgbMode +
                ", hpMode=" + hpMode +
                ", outVolume=" + outVolume +
                ", lowcut=" + lowcut +
                ", eq1=" + eq1 +
                ", eq2=" + eq2 +
                ", eq3=" + eq3 +
                ", eq4=" + eq4 +
                ", eq5=" + eq5 +
                ", eq6=" + eq6 +
                '}';
    }
}
