/*
 * Handles clicks on the history screen. Mode 0 goes back, mode 1 selects tab 0, and any other mode
 * selects tab 1.
 */
package app.ui.handlers

import android.view.View
import com.apple.qq.ui.activity.HistoryActivity

class HistoryClickListener(
    val activity: HistoryActivity, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            1 -> activity.selectTab(0)
            else -> activity.selectTab(1)
        }
    }
}
