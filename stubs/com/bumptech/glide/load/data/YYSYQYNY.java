// Stand-in for Glide's AssetPathFetcher.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class YYSYQYNY implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;

    public YYSYQYNY(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
    }
}
