// Stand-in for androidx.core's ActivityRecreator reflection holders and lifecycle callbacks.
package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreation {
    /**
     * Null until assigned; androidx looks these up reflectively.
     */
    @JvmField
    var relaunchMethod: Method? = null

    @JvmField
    var stopMethod: Method? = null

    @JvmField
    var stopMethodCompat: Method? = null

    lateinit var tokenField: Field

    lateinit var mainThreadField: Field

    lateinit var mainHandler: Handler
}

/**
 * Empty callbacks; the androidx version tracks the activity's start and destruction.
 */
class RecreationCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
