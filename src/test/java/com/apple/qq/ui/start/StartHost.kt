/*
 * Helpers shared by StartApp and StartTest for driving a launch by hand. launchApp resolves the
 * launcher activity, follow builds the activity that any explicit intent names, and runUntil pumps
 * threads and looper time while callers wait.
 */
package com.apple.qq.ui.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher's part: starts the activity that answers MAIN/LAUNCHER, on a device with an ANDROID_ID. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single() fails unless exactly one launcher activity is declared.
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    return follow(intent.setClassName(info.packageName, info.name))
}

/** Creates, starts and resumes the activity the intent names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun follow(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Lets background threads run and the main looper's clock move until [done] holds or [millis] of real time pass. */
fun runUntil(millis: Long, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
        // The looper clock moves 100 ms for each 20 ms sleep, so a 1 s postDelayed fires after
        // about 10 rounds, some 200 ms of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    return true
}
