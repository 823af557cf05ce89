// Stand-in for Material Components' SideSheetBehavior.
package com.google.android.material.sidesheet

open class SideSheetBehavior<V> {
    @JvmField
    var viewDragHelper: DragHelper? = null

    @JvmField
    var state = 0

    /**
     * Leaves state unchanged here, unlike Material's, which stores it.
     */
    open fun setStateInternal(state: Int) {}

    interface DragHelper {
        fun isStillSettling(): Boolean
    }
}
