/*
 * Offers two names for one lookup; both pass to ViewFinder.findChildViewById.
 */
package views

import android.view.View

object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewFinder.findChildViewById(id, root)

    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewFinder.findChildViewById(id, root)
}
