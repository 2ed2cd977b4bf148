/*
 * Callback from ZoomSelectorView carrying the zoom factor of a newly tapped label.
 */
package com.soldafen.nwcamera.view;

public interface ZoomSelectedListener {
    void onZoomSelected(float zoomLevel);
}
