// Stand-in for Glide's AssetPathFetcher.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * In this stub, kind is dropped and nothing is ever loaded, unlike Glide, whose asset fetcher
 * opens the asset path through the AssetManager when data is requested.
 */
public final class AssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;

    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
    }
}
