// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayerFactory: builds the player.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        // Unlike ExoPlayer's, this ignores every argument but context.
        return new SimpleExoPlayer(context);
    }
}
