// Stand-in for Material Components' SideSheetBehavior.
package com.google.android.material.sidesheet

open class SideSheetBehavior<V> {
    @JvmField
    var YSYNSN: DragHelper? = null

    @JvmField
    var QYYSQ = 0

    open fun QNSYNYNN(state: Int) {}

    interface DragHelper {
        fun isStillSettling(): Boolean
    }
}
