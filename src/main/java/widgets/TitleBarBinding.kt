/*
 * Binds a title bar's back image and title text by id and fails at once if either is missing.
 * backButton, titleText and titleView are extra read-only names for the same two views.
 */
package widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.breeze.code.cool.R

class TitleBarBinding(val root: View, @JvmField val back: ImageView, @JvmField val title: TextView) {
    val backButton: ImageView get() = back
    val titleText: TextView get() = title
    val titleView: TextView get() = title

    companion object {
        @JvmStatic
        fun bind(view: View): TitleBarBinding {
            // A missing view throws NullPointerException with a message that names the resource of
            // the absent id.
            val back = view.findViewById<ImageView?>(R.id.back)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back))
            val title = view.findViewById<TextView?>(R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
            return TitleBarBinding(view, back, title)
        }
    }
}
