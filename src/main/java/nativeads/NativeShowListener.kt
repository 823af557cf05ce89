/*
 * Mirrors native ad events into MainActivity.adShowing and schedules the page 4 refresh when an ad
 * is shown. When an apply fails, the default onFailed reaches onFinished, which calls showAdIfDue
 * if no ad is showing.
 */
package nativeads

import com.apple.qq.ui.activity.MainActivity
import listeners.ApplyListener
import listeners.NativeAdShowListener
import nativead.scheduleRefresh

class NativeShowListener(val kind: Int, val target: MainActivity) : NativeAdShowListener, ApplyListener {

    override fun onNativeFailed() {
        target.adShowing = false
    }

    override fun onNativeShown() {
        target.adShowing = true
        scheduleRefresh(target.handler, 4)
    }

    override fun onFinished() {
        if (!target.adShowing) target.showAdIfDue()
    }
}
