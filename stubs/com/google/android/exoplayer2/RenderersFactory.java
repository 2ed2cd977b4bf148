// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.RenderersFactory: makes renderers (the stand-in renders nothing).
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
