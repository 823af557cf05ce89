// Stand-in for Material's swipe-dismiss accessibility command.
package commands

import android.view.View

interface ViewCommand {
    fun dismissView(view: View): Boolean
}
