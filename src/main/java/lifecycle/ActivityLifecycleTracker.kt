/*
 * Counts started activities to detect when the app comes back from the background, and then opens
 * RePullActivity on top of the returning screen. The count and the background flag are shared
 * state that is updated only by the start and stop callbacks.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.activity.RePullActivity

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Rises in onActivityStarted and falls in onActivityStopped; zero means no activity is
     * started.
     */
    private var startedCount = 0
    private var wentBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old count, so only the first start after the count
        // reached zero can qualify, and only once the app has been in the background. Starting
        // PullActivity or RePullActivity never opens RePullActivity again.
        if (startedCount++ == 0 && wentBackground && activity !is PullActivity && activity !is RePullActivity) {
            MyGlobalContext.adShowing = true
            activity.startActivity(Intent(activity, RePullActivity::class.java))
        }
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // The flag is never cleared afterwards, so every later return from zero started activities
        // qualifies.
        if (--startedCount == 0) wentBackground = true
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
