// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.extractor.ts.AdtsExtractor: its flag constants.
package com.google.android.exoplayer2.extractor.ts;

public final class AdtsExtractor {
    public static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 1;

    private AdtsExtractor() {
    }
}
