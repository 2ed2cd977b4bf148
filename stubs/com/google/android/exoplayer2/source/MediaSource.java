// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource: a source of media, here a local file address.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
