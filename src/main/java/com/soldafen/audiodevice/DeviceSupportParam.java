/*
 * Mutable description of an audio device: its supported sample rates, channel counts, bit values,
 * name and type. Identity is name plus device type only, so two params with different capability
 * arrays still compare equal and hash alike.
 */
package com.soldafen.audiodevice;

import java.util.Arrays;
import java.util.Objects;

public  class DeviceSupportParam {
    private int[] sampleRates;
    private int[] channelCounts;
    private int[] bit;
    private String name;
    private int deviceType;
    public void setDeviceType(int type) {
        deviceType = type;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Arrays are stored and returned by reference, so callers can change the held data.
     */
    public int[] getSampleRates() {
        return sampleRates;
    }

    public void setSampleRates(int[] sampleRates) {
        this.sampleRates = sampleRates;
    }

    public int[] getChannelCounts() {
        return channelCounts;
    }

    public void setChannelCounts(int[] channelCounts) {
        this.channelCounts = channelCounts;
    }

    public int[] getBit() {
        return bit;
    }

    public void setBit(int[] bit) {
        this.bit = bit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "DeviceSupportParam{" +
                "sampleRates=" + Arrays.toString(sampleRates) +
                ", channelCounts=" + Arrays.toString(channelCounts) +
                ", bit=" + Arrays.toString(bit) +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceSupportParam))
            return false;
        DeviceSupportParam param = (DeviceSupportParam) obj;
        // Objects.equals tolerates null names; for example, name "USB" with type 11 and "USB" with
        // type 3 are unequal.
        return Objects.equals(param.name, this.name) && param.deviceType == this.deviceType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping hash-based sets consistent.
        return Objects.hash(name, deviceType);
    }
}
