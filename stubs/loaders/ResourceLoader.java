// Stand-in for Glide's asset and resource ModelLoaders.
package loaders;

import android.content.res.AssetManager;
import android.content.res.Resources;

public final class ResourceLoader implements WifiBinding {
    public final Object source;
    public final Object next;

    public ResourceLoader(AssetManager assetManager, int kind, Object factory) {
        this.source = assetManager;
        this.next = factory;
    }

    public ResourceLoader(Resources resources, WifiBinding uriLoader) {
        this.source = resources;
        this.next = uriLoader;
    }
}
