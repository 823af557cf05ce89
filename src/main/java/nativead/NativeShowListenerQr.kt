/*
 * Native ad callbacks for three create screens, chosen by kind, plus the shared scheduleRefresh. A
 * shown ad sets the screen's loaded flag, clears its created flag and schedules message 9 with the
 * screen's page number. A failed ad reverses both flags and schedules nothing.
 */
package nativead

import android.os.Handler
import app.fetch.FetchState
import app.ui.listeners.PageFilter
import com.apple.qq.ui.activity.CreateDetailActivity
import com.apple.qq.ui.activity.MyResultCreateQr
import com.apple.qq.ui.activity.StencilActivity
import listeners.NativeAdShowListener

/**
 * Native-ad listener of the create screens: [kind] 10 CreateDetailActivity, 12 MyResultCreateQr,
 * 13 StencilActivity.
 */
class NativeShowListenerQr(val kind: Int, val target: Any) : NativeAdShowListener {

    override fun onNativeFailed() {
        // Kinds other than 10, 12 and 13 are ignored; a target whose class does not match its kind
        // throws at the cast.
        when (kind) {
            10 -> (target as CreateDetailActivity).apply { hasLoaded = false; created = true }
            12 -> (target as MyResultCreateQr).apply { adPending = false; created = true }
            13 -> (target as StencilActivity).apply { isLoading = false; isCreated = true }
        }
    }

    override fun onNativeShown() {
        when (kind) {
            10 -> (target as CreateDetailActivity).apply {
                hasLoaded = true
                created = false
                scheduleRefresh(handler, 2)
            }
            12 -> (target as MyResultCreateQr).apply {
                adPending = true
                created = false
                scheduleRefresh(uiHandler, 6)
            }
            13 -> (target as StencilActivity).apply {
                isLoading = true
                isCreated = false
                scheduleRefresh(handler, 9)
            }
        }
    }
}

/**
 * Delays message 9 by the qlqzwcidusbz value of the first ahfyrlwqwxmvo entry that
 * PageFilter(page) accepts. The delay falls back to 5 seconds when fetchInfo, the list, a matching
 * entry or its value is null. For example, a matching value of 3 posts after 3000 ms, and no match
 * posts after 5000 ms.
 */
fun scheduleRefresh(handler: Handler, page: Int) {
    val extension = FetchState.fetchInfo?.ahfyrlwqwxmvo?.firstOrNull { PageFilter(page).test(it) }
    val seconds = extension?.qlqzwcidusbz?.toInt() ?: 5
    handler.sendEmptyMessageDelayed(9, seconds * 1000L)
}
