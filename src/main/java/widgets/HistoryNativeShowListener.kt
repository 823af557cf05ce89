package widgets

import android.os.Handler
import app.fetch.FetchState
import app.ui.listeners.PageFilter
import com.apple.qq.ui.activity.HistoryActivity
import com.apple.qq.ui.activity.MyResultScan
import listeners.NativeAdShowListener

/**
 * Native-ad listener of [kind] 9 HistoryActivity and 11 MyResultScan.
 */
class HistoryNativeShowListener(val kind: Int, val target: Any) : NativeAdShowListener {

    override fun onNativeFailed() {
        when (kind) {
            9 -> (target as HistoryActivity).apply { hasLoaded = false; created = true }
            11 -> (target as MyResultScan).apply { isEnabled = false; isCreated = true }
        }
    }

    override fun onNativeShown() {
        when (kind) {
            9 -> (target as HistoryActivity).apply {
                hasLoaded = true
                created = false
                scheduleRefresh(handler, 3)
            }
            11 -> (target as MyResultScan).apply {
                isEnabled = true
                isCreated = false
                scheduleRefresh(handler, 7)
            }
        }
    }

    private fun scheduleRefresh(handler: Handler, page: Int) {
        val extension = FetchState.fetchInfo?.ahfyrlwqwxmvo?.firstOrNull { PageFilter(page).test(it) }
        val seconds = extension?.qlqzwcidusbz?.toInt() ?: 5
        handler.sendEmptyMessageDelayed(9, seconds * 1000L)
    }
}
