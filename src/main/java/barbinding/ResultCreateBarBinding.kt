/*
 * Plain holder for the views of a code-creation result screen. It looks up nothing itself, so
 * every view must be passed in already found. kind is kept only as a value.
 */
package barbinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import widgets.TitleBarBinding

class ResultCreateBarBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val copy: MaterialTextView,
    val createImg: ImageView,
    val createText: TextView,
    val menuTop: TitleBarBinding,
    val share: MaterialTextView,
    val kind: Int
)
