// Stand-in for Material Components' SwipeDismissBehavior.
package com.google.android.material.behavior

import android.view.View

/**
 * Unlike Material's class, this one extends no CoordinatorLayout.Behavior.
 */
open class SwipeDismissBehavior<V : View> {
    var swipeDirection = SWIPE_DIRECTION_ANY

    open fun canSwipeDismissView(view: View) = true

    companion object {
        const val SWIPE_DIRECTION_START_TO_END = 0
        const val SWIPE_DIRECTION_END_TO_START = 1
        const val SWIPE_DIRECTION_ANY = 2
    }
}
