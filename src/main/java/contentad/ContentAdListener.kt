/*
 * Native-ad listener bound to a HistoryFragment that ignores both native failure and success.
 */
package contentad

import com.apple.qq.ui.history.HistoryFragment
import listeners.NativeAdShowListener

class ContentAdListener(val kind: Int, val fragment: HistoryFragment) : NativeAdShowListener {
    override fun onNativeFailed() {}

    override fun onNativeShown() {}
}
