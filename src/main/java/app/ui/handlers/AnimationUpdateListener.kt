/*
 * Relays each frame of a ValueAnimator to one of four receivers, chosen by the integer kind fixed
 * at construction. The target is cast to the type that kind expects on every update, so a
 * mismatched kind and target pair is not caught when the listener is built. It throws
 * ClassCastException on the first frame instead.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.activity.RePullActivity

/**
 * Animator update listener shared by several animations; [kind] selects what
 * [target] gets updated with the animated value.
 */
class AnimationUpdateListener(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kinds 0 to 2 are named below; any other value, negative ones included, takes the else
        // branch and treats target as a LottieDrawable.
        when (kind) {
            CALLBACK_PULL_PROGRESS -> {
                PullActivity.updateProgress(target as PullActivity, animation)
            }
            CALLBACK_REPULL_PROGRESS -> {
                val target = target as RePullActivity
                // The animator must produce Int values, as an int animator does; a Float value
                // here throws.
                val value = animation.animatedValue as Int
                target.binding?.progressBar?.setProgress(value)
            }
            CALLBACK_VIEW_ALPHA -> {
                val target = target as fade.FadeTarget
                // Here the animated value must be a Float.
                val value = animation.animatedValue as Float
                target.view.setAlpha(value)
            }
            else -> {
                val target = target as com.airbnb.lottie.LottieDrawable
                // A null setting counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidate path. Every other case pushes the animator's absolute value straight
                // into the composition layer, if one is set.
                val asyncUpdates = target.asyncUpdates ?: com.airbnb.lottie.AsyncUpdates.AUTOMATIC
                if (asyncUpdates == com.airbnb.lottie.AsyncUpdates.ENABLED) {
                    target.invalidateSelf()
                } else {
                    target.compositionLayer?.setProgress(target.animator.getAnimatedValueAbsolute())
                }
            }
        }
    }

    companion object {
        private const val CALLBACK_PULL_PROGRESS = 0
        private const val CALLBACK_REPULL_PROGRESS = 1
        private const val CALLBACK_VIEW_ALPHA = 2
    }
}
