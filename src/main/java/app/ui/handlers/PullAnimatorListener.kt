package app.ui.handlers

import android.animation.Animator
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.activity.RePullActivity

/**
 * target must be a PullActivity for mode 0 and a RePullActivity otherwise. The casts throw
 * ClassCastException on a mismatch.
 */
class PullAnimatorListener(
    val target: ConsentActivity,
    val mode: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        //nothing to do
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val activity = target as PullActivity
                // The animation end is recorded first; goNextPage runs only if isShowOPenFiled
                // is already true.
                activity.isAnimEnd = true
                if (activity.isShowOPenFiled) {
                    activity.goNextPage()
                }
            }
            else -> {
                RePullActivity.tryShowOpenAd(target as RePullActivity)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        //nothing to do
    }

    override fun onAnimationRepeat(animation: Animator) {
        //nothing to do
    }

}
