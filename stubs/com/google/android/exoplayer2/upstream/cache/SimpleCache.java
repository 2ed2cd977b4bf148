// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.cache.SimpleCache: a cache folder (the stand-in caches nothing).
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class SimpleCache {
    public final File cacheDir;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }
}
