/*
 * Receives the recording device type and name reported by AudioPort.
 */
package com.soldafen.audiodevice

interface AudioPortChangedListener {
    fun onRecordingChangedListener(audioType: Int?, deviceName: String)
}
