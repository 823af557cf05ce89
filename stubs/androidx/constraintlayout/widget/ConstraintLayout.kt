// Stand-in for ConstraintLayout's ConstraintLayout.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Lays children out as a FrameLayout does, ignoring the constraints the library's ConstraintLayout
 * would solve.
 */
class ConstraintLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
