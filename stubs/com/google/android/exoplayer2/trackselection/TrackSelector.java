// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.trackselection.TrackSelector: track selection (one audio track here).
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
