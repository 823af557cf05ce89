/*
 * Checks that each home button on MainActivity starts its own screen, one click at a time.
 */
package com.apple.qq.ui.activity

import android.os.Looper
import android.view.View
import com.breeze.code.cool.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun eachHomeButtonOpensItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screens = mapOf(
            R.id.home_menu to MenuActivity::class.java,
            R.id.home_scan to ScanActivity::class.java,
            R.id.home_create to CreateActivity::class.java,
            R.id.home_history to HistoryActivity::class.java,
            R.id.home_stencil to StencilActivity::class.java,
        )
        // Every round sees only the start from its own click, because nextStartedActivity removes
        // what it returns. The main looper is idled so work posted by the click runs first, and a
        // click that starts nothing fails the comparison as null instead of throwing.
        for ((id, screen) in screens) {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }
}
