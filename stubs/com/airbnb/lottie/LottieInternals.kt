// Stand-in for Lottie internals: LottieDrawable, its AsyncUpdates mode, its CompositionLayer and its LottieValueAnimator.
package com.airbnb.lottie

enum class AsyncUpdates { AUTOMATIC, ENABLED }

class LottieDrawable {
    @JvmField var asyncUpdates: AsyncUpdates? = null
    @JvmField var compositionLayer: CompositionLayer? = null
    @JvmField val animator = LottieValueAnimator()

    fun invalidateSelf() {}

    class CompositionLayer {
        fun setProgress(progress: Float) {}
    }

    class LottieValueAnimator {
        /**
         * Always 0 in this stub, while Lottie's value follows the running animation.
         */
        fun getAnimatedValueAbsolute(): Float = 0f
    }
}
