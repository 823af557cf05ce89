package bindings

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import widgets.BeautyBinding

class ConsentRequestRunner(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val copy: MaterialTextView,
    val menuTop: BeautyBinding,
    val scanResult1: TextView,
    val scanResult2: TextView,
    val scanResultTime: TextView,
    val scanResultType: TextView,
    val share: MaterialTextView
)
