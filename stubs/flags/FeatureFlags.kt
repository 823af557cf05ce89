// Stand-in for Google Mobile Ads' flag store.
package flags

class FeatureFlags {
    val store = HashMap<Any?, Any?>()

    companion object {
        val instance = FeatureFlags()
    }
}
