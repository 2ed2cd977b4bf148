/*
 * Parses a 16-bit PCM WAV into per-channel float samples and registers a ShadowAudioRecord source
 * provider. The provider creates one Source per AudioRecord on that record's first read and reuses
 * it afterwards, so each record keeps its own read position. A Source steps through the file at
 * file rate over record rate, interpolates linearly and wraps at the end. It fills extra record
 * channels from the file's last channel and writes little-endian 16-bit, packed 24-bit, 32-bit or
 * float samples. sine writes the kind of file that install reads.
 */
package com.soldafen.nwaudiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The phone's microphone: Robolectric's AudioRecord fed (looping) from a 16-bit PCM WAV file, converted to each
 *  AudioRecord's rate, channel count and encoding. */
public final class WavMicrophone {
    private WavMicrophone() {}

    public static void install(File wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Channels and rate are read at fixed header offsets, which belong to a fmt chunk placed
        // at offset 12; the chunk scan also starts at 12, right after "RIFF", the size and "WAVE".
        int ch = b.getShort(22), rate = b.getInt(24), pos = 12, len = 0;
        while (pos + 8 <= b.limit()) { // find the data chunk
            len = b.getInt(pos + 4);
            if (b.get(pos) == 'd' && b.get(pos + 1) == 'a' && b.get(pos + 2) == 't' && b.get(pos + 3) == 'a') break;
            // Each chunk is a 4-byte id, a 4-byte length, then that many bytes, so the next id
            // sits 8 + len further on.
            pos += 8 + len;
        }
        // Two bytes per sample: a one-second 48 kHz stereo tone has 192000 data bytes, giving
        // 48000 frames.
        int frames = len / 2 / ch;
        float[][] pcm = new float[ch][frames];
        for (int i = 0; i < frames; i++)
            for (int c = 0; c < ch; c++) pcm[c][i] = b.getShort(pos + 8 + (i * ch + c) * 2) / 32768f;
        // Weak keys drop a record's Source once the record is no longer referenced; the map is
        // synchronized because the provider runs on whichever thread reads.
        Map<AudioRecord, Source> sources = Collections.synchronizedMap(new WeakHashMap<>()); // asked at every read
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new Source(r, pcm, rate)));
    }

    /** Writes a WAV of a sine tone (16-bit, the given rate and channels). */
    public static File sine(File out, int rate, int channels, double hz, double seconds) throws IOException {
        int frames = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        // A canonical 44-byte header: the RIFF size is 36 plus the data size, the fmt chunk is 16
        // bytes of PCM (format 1), the byte rate is rate × channels × 2 and the block align is
        // channels × 2.
        b.put("RIFF".getBytes()).putInt(36 + frames * channels * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(frames * channels * 2);
        for (int i = 0; i < frames; i++) {
            // An amplitude of 16000 is about -6.2 dBFS; every channel gets the same sample.
            short v = (short) (Math.sin(2 * Math.PI * hz * i / rate) * 16000);
            for (int c = 0; c < channels; c++) b.putShort(v);
        }
        Files.write(out.toPath(), b.array());
        return out;
    }

    private static final class Source implements ShadowAudioRecord.AudioRecordSource {
        private final float[][] pcm;
        /**
         * File frames to advance per output frame: a 48 kHz file read by a 96 kHz record gives
         * 0.5, so each file frame spans two output frames.
         */
        private final double step;
        private final int channels, encoding;
        /**
         * Fractional read position in file frames, carried across reads so the sound continues
         * where the last read stopped.
         */
        private double at;

        Source(AudioRecord record, float[][] pcm, int fileRate) {
            this.pcm = pcm;
            this.step = (double) fileRate / record.getSampleRate();
            this.channels = record.getChannelCount();
            this.encoding = record.getAudioFormat();
        }

        /**
         * Bytes per sample for the record's encoding; any encoding not listed counts as 16-bit.
         */
        private int bytes() {
            return encoding == AudioFormat.ENCODING_PCM_24BIT_PACKED ? 3
                    : encoding == AudioFormat.ENCODING_PCM_32BIT || encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            // Only whole frames that fit in size are written; leftover bytes in data are left as
            // they were. n is the file's length in frames.
            int bps = bytes(), frames = size / (bps * channels), n = pcm[0].length;
            ByteBuffer out = ByteBuffer.wrap(data, offset, frames * bps * channels).order(ByteOrder.LITTLE_ENDIAN);
            // at wraps modulo n, so the file loops without a gap.
            for (int i = 0; i < frames; i++, at = (at + step) % n) {
                int k = (int) at;
                for (int c = 0; c < channels; c++) {
                    // A record with more channels than the file reuses the last file channel, e.g.
                    // a mono file fills both sides of a stereo record.
                    float[] src = pcm[Math.min(c, pcm.length - 1)];
                    // Linear interpolation between frame k and the next, with the next wrapping to
                    // frame 0 at the end of the file.
                    float v = src[k] + (src[(k + 1) % n] - src[k]) * (float) (at - k);
                    if (bps == 2) out.putShort((short) (v * 32767));
                    else if (bps == 3) { int s = (int) (v * 8388607); out.put((byte) s).put((byte) (s >> 8)).put((byte) (s >> 16)); }
                    else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) out.putFloat(v);
                    else out.putInt((int) (v * 2147483647.0));
                }
            }
            // The byte count, always a whole number of frames.
            return frames * bps * channels;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            // size counts shorts, so twice as many bytes are read and then reinterpreted as
            // little-endian shorts; the return value is the number of shorts.
            byte[] tmp = new byte[size * 2];
            int n = readInByteArray(tmp, 0, tmp.length, blocking) / 2;
            ByteBuffer.wrap(tmp).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(data, offset, n);
            return n;
        }
    }
}
