package actions

import android.app.Activity
import com.apple.qq.ui.activity.BaseActivity

class ActivityRunnable(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        (activity as BaseActivity).apply {
            isUmpDone().set(true)
            onAdsReady()
        }
    }
}
