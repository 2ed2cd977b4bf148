// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.cache.CacheEvictor: cache eviction policy.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
