/*
 * Native ad callbacks for the history and scan result screens, chosen by kind. A shown ad sets the
 * screen's loaded flag, clears its created flag and schedules message 9 for page 3 or 7. A failed
 * ad reverses both flags and schedules nothing.
 */
package widgets

import com.apple.qq.ui.activity.HistoryActivity
import com.apple.qq.ui.activity.MyResultScan
import listeners.NativeAdShowListener
import nativead.scheduleRefresh

/**
 * Native-ad listener of [kind] 9 HistoryActivity and 11 MyResultScan.
 */
class HistoryNativeShowListener(val kind: Int, val target: Any) : NativeAdShowListener {

    override fun onNativeFailed() {
        // Other kinds are ignored; a target whose class does not match its kind throws at the
        // cast.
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
}
