/*
 * Ad-dismiss listener that, for op 10, opens HistoryActivity from the MainActivity target. Other
 * ops do nothing. For op 10 the target must be a MainActivity, or the cast throws.
 */
package app.ui.show

import android.content.Intent
import com.apple.qq.ui.activity.HistoryActivity
import com.apple.qq.ui.activity.MainActivity
import listeners.AdShowListener

class ShowHandler(val op: Int, val target: Any?) : AdShowListener {
    override fun onDismiss() {
        when (op) {
            10 -> (target as MainActivity).apply { startActivity(Intent(this, HistoryActivity::class.java)) }
        }
    }
}
