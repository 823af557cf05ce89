/*
 * Routes ad events by kind. For kind 12, proceed treats activity as a PullActivity and calls
 * requestInfo, requestAdInfo and sendInstallOkIfNeeded in that order. For kind 13, a dismissed or
 * failed show clears MyGlobalContext.adShowing and finishes the RePullActivity. Other kinds do
 * nothing.
 */
package listeners

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.activity.RePullActivity

class ShowAdCallback(val kind: Int, val activity: Any) : AdShowListener {

    fun proceed() {
        when (kind) {
            // If kind does not match the activity's class, the cast throws ClassCastException.
            12 -> (activity as PullActivity).apply {
                requestInfo()
                requestAdInfo()
                sendInstallOkIfNeeded()
            }
        }
    }

    override fun onDismiss() {
        when (kind) {
            13 -> (activity as RePullActivity).apply {
                MyGlobalContext.adShowing = false
                finish()
            }
        }
    }

    override fun onShowFailed() = onDismiss()
}
