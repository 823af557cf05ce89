// Stand-in for Facebook's automatic click tracking: view scanning and click binding.
package clicktracking

import android.view.View
import java.lang.ref.WeakReference

interface ClickTracker {
    val activityRef: WeakReference<*>
}

object ViewScanner {
    @JvmStatic
    fun clickableViews(root: View): List<View> = ArrayList()

    @JvmStatic
    fun textOf(view: View): String = ""
}

object ClickBinder {
    @JvmStatic
    fun attach(view: View, root: View, screenName: String) {}
}
