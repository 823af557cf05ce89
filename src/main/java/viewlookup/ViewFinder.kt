/*
 * Passes the lookup to views.ViewFinder and returns null when no view has the id.
 */
package viewlookup

import android.view.View

object ViewFinder {
    @JvmStatic
    fun find(id: Int, root: View): View? = views.ViewFinder.findChildViewById(id, root)
}
