/*
 * Holds the create screen's root, ad frame, stencil list and title bar, all passed in already
 * found.
 */
package binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import widgets.TitleBarBinding

class CreateBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val stencilRecycle: RecyclerView,
    val stencilTop: TitleBarBinding
)
