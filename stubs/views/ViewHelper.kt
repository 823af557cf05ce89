// Stand-in for an AndroidX view-key helper.
package views

import android.view.View

object ViewHelper {
    fun keyOf(view: View): Any? = view.tag
}
