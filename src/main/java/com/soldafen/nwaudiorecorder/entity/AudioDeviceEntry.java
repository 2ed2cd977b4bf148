/*
 * Pairs an audio device's id with a readable label, and builds such pairs from the platform's
 * device array, keeping only the devices that fit the requested direction.
 */
package com.soldafen.nwaudiorecorder.entity;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Vector;

/**
 * 音频设备条目
 */
public class AudioDeviceEntry {

    private int mId;
    private String mName;

    public AudioDeviceEntry(int mId, String mName) {
        this.mId = mId;
        this.mName = mName;
    }

    public int getId() { return mId; }
    public String getName() { return mName; }

    /**
     * Returns the label alone, so any widget that renders items through toString shows it.
     */
    @NonNull
    @Override
    public String toString() { return getName(); }

    /**
     * Two entries are equal only when both id and label match; hashCode mixes the same two fields,
     * so the pair stays consistent in hash-based collections.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        AudioDeviceEntry other2 = (AudioDeviceEntry) other;
        if (mId != other2.mId) return false;
        return mName != null ? mName.equals(other2.mName) : other2.mName == null;
    }

    @Override
    public int hashCode() {
        // For id 2 and a null name the result is 31 × 2 + 0 = 62.
        int result = mId;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        return result;
    }

    public static List<AudioDeviceEntry> createListFrom(
            @NonNull AudioDeviceInfo[] devices,
            int direction) {

        List<AudioDeviceEntry> audioDevices = new Vector<>();
        for (AudioDeviceInfo device : devices) {
            // && binds tighter than ||: GET_DEVICES_ALL keeps every device, GET_DEVICES_INPUTS
            // keeps sources, GET_DEVICES_OUTPUTS keeps sinks, and any other direction value yields
            // an empty list.
            boolean isSuitableDevice = direction == AudioManager.GET_DEVICES_ALL ||
                    direction == AudioManager.GET_DEVICES_OUTPUTS && device.isSink() ||
                    direction == AudioManager.GET_DEVICES_INPUTS  && device.isSource();
            if (isSuitableDevice) {
                String deviceDescription = device.getProductName() +
                        " " +
                        AudioDeviceInfoConverter.typeToString(device.getType());

                audioDevices.add(new AudioDeviceEntry(device.getId(), deviceDescription));
            }
        }

        return audioDevices;
    }
}
