/*
 * Holds the scan result screen's views, passed in already found: two result texts, time and type
 * labels, copy and share buttons, the ad frame and the title bar.
 */
package bindings

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import widgets.TitleBarBinding

class ResultScanBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val copy: MaterialTextView,
    val menuTop: TitleBarBinding,
    val scanResult1: TextView,
    val scanResult2: TextView,
    val scanResultTime: TextView,
    val scanResultType: TextView,
    val share: MaterialTextView
)
