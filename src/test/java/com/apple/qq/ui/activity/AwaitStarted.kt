/*
 * Waits for an activity to start another one. It runs up to 500 rounds of main-looper idling, each
 * followed by a 10 ms sleep that gives other threads time to post back, so about five seconds pass
 * before it fails.
 */
package com.apple.qq.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

fun awaitStarted(activity: Activity): Intent {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no activity started")
}
