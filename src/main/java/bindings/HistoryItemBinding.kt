/*
 * Binding for one history list row. Inflate creates item_history against the given parent without
 * attaching it, as a recycler adapter needs, and looks up the row's image and three text views.
 */
package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.breeze.code.cool.R

class HistoryItemBinding(
    val root: RelativeLayout,
    val image: ImageView,
    val content: TextView,
    val title: TextView,
    val time: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): HistoryItemBinding {
            // The root must be a RelativeLayout, or the cast throws. A missing id also throws
            // during construction, because every field is non-null.
            val root = inflater.inflate(R.layout.item_history, parent, false) as RelativeLayout
            return HistoryItemBinding(
                root, root.findViewById(R.id.image), root.findViewById(R.id.content),
                root.findViewById(R.id.title), root.findViewById(R.id.time)
            )
        }
    }
}
