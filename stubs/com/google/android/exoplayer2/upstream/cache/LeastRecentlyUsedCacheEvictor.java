// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor: keeps its size limit.
package com.google.android.exoplayer2.upstream.cache;

public class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
