// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.LoadControl: buffering policy (the stand-in player reads local files and keeps no buffer).
package com.google.android.exoplayer2;

public interface LoadControl {
}
