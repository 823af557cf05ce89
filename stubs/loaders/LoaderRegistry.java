// Stand-in for Glide's MultiModelLoaderFactory.
package loaders;

public interface LoaderRegistry {
    WifiBinding build(Class<?> modelClass, Class<?> dataClass);
}
