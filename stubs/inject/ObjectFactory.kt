// Stand-in for Firebase component factory and its provider slots.
package inject

interface ObjectFactory {
    fun buildConfig(): Any
}

class ProviderSlots {
    var primaryProvider: Any? = null
    var secondaryProvider: Any? = null
    var tertiaryProvider: Any? = null
    var quaternaryProvider: Any? = null
    var primaryDependency: Any? = null
    var secondaryDependency: Any? = null
    var runtimeConfig: Any? = null
}
