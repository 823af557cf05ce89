// Stand-in for Glide's LocalUriFetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * In this stub, kind is dropped and nothing is ever loaded, unlike Glide, whose LocalUriFetcher
 * opens the uri through the ContentResolver when data is requested.
 */
public final class LocalUriFetcher implements DataFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
