// Stand-in for Glide's ModelLoader for local files.
package loaders;

public final class DefaultLoader implements WifiBinding {
    public final Object factory;

    public DefaultLoader(Object factory) {
        this.factory = factory;
    }
}
