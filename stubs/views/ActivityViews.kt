// Stand-in for Facebook's activity root-view lookup.
package views

import android.app.Activity
import android.view.View

object ActivityViews {
    /**
     * Always null, where Facebook's lookup returns the activity window's root view.
     */
    @JvmStatic
    fun rootView(activity: Activity?): View? = null
}
