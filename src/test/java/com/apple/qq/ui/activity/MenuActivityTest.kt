/*
 * Walks the menu's three entries, each of which starts PolicyActivity. The test builds that
 * activity from the started intent, checks its title and the URL its WebView last loaded, and
 * closes it with back before the next entry.
 */
package com.apple.qq.ui.activity

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.breeze.code.cool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    @Test
    fun eachEntryShowsItsPageUnderItsTitle() {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val pages = listOf(
            R.id.menu_privacy to ("Privacy Policy" to "https://www.company.example/privacyPolicy.html"),
            R.id.menu_terms_of_service to ("Term Of Service" to "https://www.company.example/termsOfService.html"),
            R.id.menu_help to ("Help" to "https://www.company.example/help.html"),
        )
        for ((id, page) in pages) {
            menu.findViewById<View>(id).performClick()
            // Building from the captured intent carries over whatever extras MenuActivity put in
            // it, and the title and page checked below must follow from them.
            val policy = Robolectric.buildActivity(PolicyActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
            assertEquals(page.first, policy.findViewById<TextView>(R.id.title).text)
            assertEquals(page.second, shadowOf(policy.findViewById<WebView>(R.id.policy_web)).lastLoadedUrl)
            policy.findViewById<View>(R.id.back).performClick()
            assertTrue(policy.isFinishing)
        }
        // Back on the menu itself finishes it once every page has been visited.
        menu.findViewById<View>(R.id.back).performClick()
        assertTrue(menu.isFinishing)
    }
}
