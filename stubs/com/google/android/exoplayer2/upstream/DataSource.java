// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSource: a data source and its factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
