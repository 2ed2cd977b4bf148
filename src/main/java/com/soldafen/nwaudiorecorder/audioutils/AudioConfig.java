/*
 * Holds recording settings and checks the sample rate against what the device can record. The
 * settings are sample rate, channel mode, bit depth, PCM encoding, file extension and several
 * integer processing levels. Instances come from getDefaultConfig or from Builder, whose methods
 * forward to the chainable setters on a single instance. Supported rates are probed once by
 * opening a short-lived stereo 16-bit microphone AudioRecord at each candidate rate. The result is
 * cached in a static set that isValidSampleRate, getSupportedSampleRates and validate share until
 * clearSampleRateCache resets it.
 */
package com.soldafen.nwaudiorecorder.audioutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.soldafen.recorder.config.BitDepth;

import java.util.HashSet;
import java.util.Set;

/**
 * Audio recording configuration class
 */
public class AudioConfig {
    /**
     * Defaults: SAMPLE_RATE_48K, stereo, 16-bit PCM saved as wav, lowCut 75, audioReduce 2,
     * voiceEnhancement 1, and windRate false.
     */
    private int sampleRate = AudioSampleRate.SAMPLE_RATE_48K.getValue();
    private CHANGEL channelConfig = CHANGEL.STEREO;
    /**
     * bitDepth and audioFormat are stored separately, and setting one does not change the other.
     */
    private BitDepth bitDepth = BitDepth.DEPTH_16_BIT;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private String fileFormat = "wav";
    private int lowCut = 75;
    private int audioReduce = 2;
    private int voiceEnhancement = 1;
    private boolean windRate;

    /**
     * Private, so instances come only from getDefaultConfig or Builder.
     */
    private AudioConfig() {
    }

    public enum CHANGEL {
        AUTO, STEREO, LEFT, RIGHT, MONO
    }

    // Cache for supported sample rates
    private static Set<Integer> supportedSampleRates;

    /**
     * Get default configuration
     */
    public static AudioConfig getDefaultConfig() {
        return new AudioConfig();
    }

    // Builder pattern for more flexible configuration
    public static class Builder {
        /**
         * Every Builder call writes into this one instance, and build returns it rather than a
         * copy. Later calls on the same Builder therefore also change an AudioConfig that was
         * already returned.
         */
        private final AudioConfig config = new AudioConfig();

        public Builder sampleRate(AudioSampleRate sampleRate) {
            config.setSampleRate(sampleRate);
            return this;
        }

        public Builder channelConfig(CHANGEL channelConfig) {
            config.setChannelConfig(channelConfig);
            return this;
        }

        public Builder bitDepth(BitDepth bitDepth) {
            config.setBitDepth(bitDepth);
            return this;
        }

        public Builder audioFormat(int audioFormat) {
            config.setAudioFormat(audioFormat);
            return this;
        }

        public Builder fileFormat(String fileFormat) {
            config.setFileFormat(fileFormat);
            return this;
        }

        public Builder audioReduce(int audioReduce) {
            config.setAudioReduce(audioReduce);
            return this;
        }

        public Builder voiceEnhancement(int voiceEnhancement) {
            config.setVoiceEnhancement(voiceEnhancement);
            return this;
        }

        public Builder lowCut(int lowCut) {
            config.setLowCut(lowCut);
            return this;
        }

        public Builder windRate(boolean windRate) {
            config.setWindRate(windRate);
            return this;
        }

        public AudioConfig build() {
            return config;
        }
    }

    /**
     * Keeps the enum's int value, so getSampleRate returns a plain number.
     */
    public AudioConfig setSampleRate(AudioSampleRate sampleRate) {
        this.sampleRate = sampleRate.getValue();
        return this;
    }


    public AudioConfig setChannelConfig(CHANGEL channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public AudioConfig setBitDepth(BitDepth bitDepth) {
        this.bitDepth = bitDepth;
        return this;
    }

    public AudioConfig setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
        return this;
    }

    public AudioConfig setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
        return this;
    }

    public AudioConfig setAudioReduce(int audioReduce) {
        this.audioReduce = audioReduce;
        return this;
    }

    public AudioConfig setVoiceEnhancement(int voiceEnhancement) {
        this.voiceEnhancement = voiceEnhancement;
        return this;
    }

    public AudioConfig setLowCut(int lowCut) {
        this.lowCut = lowCut;
        return this;
    }

    public AudioConfig setWindRate(boolean windRate) {
        this.windRate = windRate;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public CHANGEL getChannelConfig() {
        return channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public int getAudioReduce() {
        return audioReduce;
    }

    public int getVoiceEnhancement() {
        return voiceEnhancement;
    }

    public int getLowCut() {
        return lowCut;
    }

    public boolean getWindRate() {
        return windRate;
    }

    public BitDepth getBitDepth() {
        return bitDepth;
    }

    /**
     * Check if the specified sample rate is supported by the device
     */
    public static boolean isValidSampleRate(Context context, int sampleRate) {
        // If checked before and cached, return directly
        if (supportedSampleRates != null) {
            // Once filled, the cache answers every call and the hardware is not probed again until
            // clearSampleRateCache runs.
            return supportedSampleRates.contains(sampleRate);
        }

        // Check if permission is granted
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // The cache is left unset here, so a later call probes again once permission is granted.
            return false;
        }

        // Initialize cache set
        supportedSampleRates = new HashSet<>();

        // Candidate sample rates to test
        int[] sampleRates = {16000, 44100, 48000, 96000};

        // Every candidate is probed with stereo 16-bit microphone input, so a rate counts as
        // supported only for that format, whatever channel or encoding this config holds.
        for (int rate : sampleRates) {
            AudioRecord tempRecorder = null;
            try {
                // getMinBufferSize returns an error code when the rate and format are rejected,
                // and then no recorder is built.
                int bufferSize = AudioRecord.getMinBufferSize(rate,
                        AudioFormat.CHANNEL_IN_STEREO,
                        AudioFormat.ENCODING_PCM_16BIT);

                if (bufferSize != AudioRecord.ERROR && bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                    tempRecorder = new AudioRecord(
                            MediaRecorder.AudioSource.MIC,
                            rate,
                            AudioFormat.CHANNEL_IN_STEREO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            bufferSize
                    );

                    // Check if AudioRecord was successfully initialized
                    if (tempRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        // A recorder that fails to initialise leaves the rate out without
                        // throwing.
                        supportedSampleRates.add(rate);
                    }
                }
            } catch (Exception e) {
                // Log exception but continue testing other sample rates
                android.util.Log.w("AudioConfig", "Error checking sample rate " + rate + ": " + e.getMessage());
            } finally {
                // Use try-catch within finally block to ensure recorder release doesn't throw exceptions
                if (tempRecorder != null) {
                    try {
                        // Each probe recorder is released before the next rate is tried, so the
                        // microphone is not held between probes.
                        tempRecorder.release();
                    } catch (Exception e) {
                        android.util.Log.w("AudioConfig", "Error releasing recorder: " + e.getMessage());
                    }
                }
            }
        }

        // Only the four candidates can ever be in the set, so a request such as 22050 returns
        // false.
        return supportedSampleRates.contains(sampleRate);
    }

    /**
     * Get list of all supported sample rates by the device
     */
    public static Set<Integer> getSupportedSampleRates(Context context) {
        // Only triggers the probe; the 44100 argument and the boolean result are not used.
        if (supportedSampleRates == null) {
            // If not checked before, execute check first
            isValidSampleRate(context, 44100);
        }
        // Hands back a copy so callers cannot change the cache. The set is empty when the probe
        // was skipped for lack of RECORD_AUDIO permission.
        return supportedSampleRates == null ? new HashSet<>() : new HashSet<>(supportedSampleRates);
    }

    /**
     * Clear sample rate cache
     */
    public static void clearSampleRateCache() {
        // The next isValidSampleRate or getSupportedSampleRates call will probe the device again.
        supportedSampleRates = null;
    }

    /**
     * Validate audio configuration
     */
    public void validate(Context context) throws IllegalArgumentException {
        // Only the sample rate is checked. Without RECORD_AUDIO permission this throws as well,
        // because isValidSampleRate then returns false.
        if (!isValidSampleRate(context, sampleRate)) {
            throw new IllegalArgumentException("Unsupported sample rate: " + sampleRate);
        }
    }
}
