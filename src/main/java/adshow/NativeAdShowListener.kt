/*
 * Maps a native failure to showAppOpenAd and a native success to onAdShown for implementers.
 */
package adshow

interface NativeAdShowListener : listeners.NativeAdShowListener {
    fun showAppOpenAd()

    fun onAdShown()

    override fun onNativeFailed() = showAppOpenAd()

    override fun onNativeShown() = onAdShown()
}
