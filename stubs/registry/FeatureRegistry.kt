// Stand-in for a library feature registry and Glide's encoder-registry entry.
package registry

import adapter.TypeAdapter

interface FeatureComponent

class FeatureRegistry {
    fun lookup(type: Class<*>): Any? = null

    companion object {
        val shared = FeatureRegistry()
    }
}

class TypeEntry<T>(val type: Class<T>, val adapter: TypeAdapter<T>)
