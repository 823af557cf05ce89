/*
 * When finished, kind 8 casts target to CreateActivity and calls maybeShowInterstitial unless
 * adDismissed is set. Every other kind casts target to ScanActivity and calls tryShowNativeAd
 * unless isFlagSet is set. A null target or a target of the wrong class throws at the cast, and
 * onIdle does nothing.
 */
package lottie.cache

import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.ScanActivity
import common.FinishListener

class ResumeCallback(val kind: Int, val target: Any?) : FinishListener {
    override fun onFinished() {
        when (kind) {
            8 -> (target as CreateActivity).apply { if (!adDismissed) maybeShowInterstitial() }
            else -> (target as ScanActivity).apply { if (!isFlagSet) tryShowNativeAd() }
        }
    }

    override fun onIdle() {}
}
