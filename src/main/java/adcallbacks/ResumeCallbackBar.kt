/*
 * FinishListener that shows the target's ad when work finishes, unless one is already pending. The
 * idle signal does nothing.
 */
package adcallbacks

import com.apple.qq.ui.activity.MyResultCreateBar
import common.FinishListener

class ResumeCallbackBar(val kind: Int, val target: MyResultCreateBar) : FinishListener {
    override fun onFinished() {
        if (!target.adPending) target.showAd()
    }

    override fun onIdle() {}
}
