// Stand-in for RecyclerView's ViewBoundsCheck.Callback, its LayoutManager view and LayoutParams.
package recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

interface ChildBoundsCallback {
    fun remaining(): Int
    fun availableCount(): Int
    fun computeLeftOffset(attachedView: View): Int
    fun computeRightOffset(attachedView: View): Int
    fun findChild(at: Int): View?
}

abstract class ItemLayoutManager {
    var width = 0

    abstract fun leadingPadding(): Int
    abstract fun trailingPadding(): Int
    abstract fun childAt(index: Int): View?
}

class ItemLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val decorInsets = Rect()
}
