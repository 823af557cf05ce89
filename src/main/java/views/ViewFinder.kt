/*
 * Finds the view with the id within root, checking root itself as well, or returns null.
 */
package views

import android.view.View

object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = root.findViewById(id)
}
