// Stand-in for Glide's ModelLoaderFactory, MultiModelLoaderFactory and ModelLoader.
package loader

interface DataAdapter

class AdapterPool

interface AdapterFactory {
    fun createAdapter(pool: AdapterPool?): DataAdapter
}
