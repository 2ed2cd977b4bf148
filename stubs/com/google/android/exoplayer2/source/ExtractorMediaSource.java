// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.source.ExtractorMediaSource: a media source over one file address.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private ExtractorsFactory extractorsFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setExtractorsFactory(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            // Both the data source factory and the extractors factory are dropped here, while
            // ExoPlayer's source reads through them.
            return new ExtractorMediaSource(uri);
        }
    }
}
