/*
 * Callback for audio device connection events and sample-rate lookup failures.
 */
package com.soldafen.audiodevice;

public interface DevicePluggingListener {
    void onDevicePluggingIn(DeviceSupportParam newDevice);

    void onSampleRatesGetError();
}
