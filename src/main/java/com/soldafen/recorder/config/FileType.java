/*
 * The seven audio file formats the recorder config names.
 */
package com.soldafen.recorder.config;

public enum FileType {
    WAV,
    MP3,
    AAC,
    FLAC,
    OGG,
    M4A,
    PCM
}
