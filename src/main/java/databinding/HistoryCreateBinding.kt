/*
 * Renames bindings.HistoryCreateBinding's views for callers in this package. Inflate delegates to
 * that class, and Header exposes the toolbar's three views as emptyLayout, titleText and
 * actionLayout. The fields point to the same view objects, so both bindings control the same page.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup

class HistoryCreateBinding(page: bindings.HistoryCreateBinding) {
    val root = page.root
    val recyclerView = page.recyclerView
    val header = Header(page.toolbar)

    class Header(toolbar: bindings.HistoryCreateBinding.Toolbar) {
        val emptyLayout = toolbar.emptyView
        val titleText = toolbar.titleText
        val actionLayout = toolbar.createButton
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            HistoryCreateBinding(bindings.HistoryCreateBinding.inflate(inflater, parent))
    }
}
