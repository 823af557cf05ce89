/*
 * Required callbacks for a native ad that failed or was shown.
 */
package listeners

interface NativeAdShowListener {
    fun onNativeFailed()

    fun onNativeShown()
}
