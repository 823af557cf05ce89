// Stand-in for Glide's ModelLoaderFactory.
package loaders;

public interface LoaderFactory {
    WifiBinding createFetcher(LoaderRegistry registry);
}
