/*
 * Marks the given ConsentActivity's UMP step done, then calls its onAdsReady; any other Activity
 * type makes the cast throw.
 */
package actions

import android.app.Activity
import com.apple.qq.ui.activity.ConsentActivity

class ActivityRunnable(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        (activity as ConsentActivity).apply {
            isUmpDone().set(true)
            onAdsReady()
        }
    }
}
