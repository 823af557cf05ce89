/*
 * Holds the history screen's root, ad frame and two text views for create and scan history, passed
 * in already found.
 */
package databinding

import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

class HistoryBinding(
    val root: RelativeLayout,
    val adFrame: FrameLayout,
    val historyCreate: TextView,
    val historyScan: TextView
)
