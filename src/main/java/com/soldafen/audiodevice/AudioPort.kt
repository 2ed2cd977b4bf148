/*
 * Watches the system's audio recording configuration changes and passes the recording device's
 * type and product name to the given listener. listen registers the callback with a main-looper
 * handler, so deliveries arrive on the main thread. unListen removes that same callback object, so
 * the two calls are meant to be paired.
 */
package com.soldafen.audiodevice

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Handler
import android.os.Looper

class AudioPort(val context: Context, val audioPortChangedListener: AudioPortChangedListener) {
    private val handler = Handler(Looper.getMainLooper())
    private val TAG = "AudioPort"

    fun listen() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.registerAudioRecordingCallback(audioRecordingCallback, handler)
    }

    fun unListen() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.unregisterAudioRecordingCallback(audioRecordingCallback)
    }

    private val audioRecordingCallback = object : AudioManager.AudioRecordingCallback() {
        override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>?) {
            // Reports only when exactly one recording session is active; zero or several sessions
            // are ignored. A missing device name becomes the text "null" through toString on a
            // null value.
            if (configs !=null && configs.size == 1) {
                audioPortChangedListener.onRecordingChangedListener(
                    configs[0]?.audioDevice?.type,
                    configs[0]?.audioDevice?.productName.toString()
                )
            }
        }
    }
}
