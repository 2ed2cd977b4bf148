/*
 * Callback that ExposureControlView calls with a 0–1 exposure value on each drag step of its sun
 * marker.
 */
package com.soldafen.nwcamera.view;

public interface ExposureChangeListener {
    void onExposureChanged(float exposure);
}
