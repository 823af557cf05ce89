/*
 * Holds the stencil screen's root layout, ad frame and list view, passed in already found.
 */
package binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class StencilBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val stencilRecycle: RecyclerView
)
