/*
 * Binding for the history page. Inflate builds fragment_history_page against the given parent
 * without attaching it, then finds the list and three header views. Toolbar only groups those
 * header views. databinding.HistoryCreateBinding wraps this class under other names.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.breeze.code.cool.R
import com.google.android.material.textview.MaterialTextView

class HistoryCreateBinding(val root: View, val recyclerView: RecyclerView, val toolbar: Toolbar) {

    class Toolbar(val emptyView: LinearLayout, val titleText: MaterialTextView, val createButton: LinearLayout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): HistoryCreateBinding {
            // Because attachToRoot is false, the parent only supplies layout parameters, and the
            // caller must attach the root itself.
            val root = inflater.inflate(R.layout.fragment_history_page, parent, false)
            return HistoryCreateBinding(
                root, root.findViewById(R.id.recycler_view),
                Toolbar(root.findViewById(R.id.empty_layout), root.findViewById(R.id.title_text), root.findViewById(R.id.action_layout))
            )
        }
    }
}
