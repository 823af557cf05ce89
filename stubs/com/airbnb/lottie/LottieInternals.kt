// Stand-in for Lottie internals: the drawable, its async-updates mode, its composition layer and its animator.
package YYSNYQQ

enum class NNYYQY_2 { AUTOMATIC, ENABLED }

class YYYNSSSQYY_2 {
    @JvmField var YYSYQNQYY: NNYYQY_2? = null
    @JvmField var NNQNNSQY: Layer? = null
    @JvmField val YYYN = Animator()

    fun invalidateSelf() {}

    class Layer {
        fun QQQQYNQSNY(progress: Float) {}
    }

    class Animator {
        fun NNYYQY(): Float = 0f
    }
}
