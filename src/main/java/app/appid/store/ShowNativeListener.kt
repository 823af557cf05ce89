/*
 * Implements NativeAdShowListener, but both callbacks do nothing, and the fragment is only stored.
 */
package app.appid.store

import androidx.fragment.app.Fragment
import listeners.NativeAdShowListener

class ShowNativeListener(val fragment: Fragment) : NativeAdShowListener {
    override fun onNativeFailed() {}

    override fun onNativeShown() {}
}
