/*
 * Drives HistoryActivity under Robolectric through its scan and create tabs. Both history stores
 * are seeded in shared preferences before the activity is built, so the fragments find the entries
 * when they load. The helpers chain in a fixed order: save writes entries, tab switches to a page
 * and returns its root view, and row finds one list item on that page by its content text. Each
 * test then clicks rows or the empty-state action and pops the started intents in click order,
 * since each nextStartedActivity call removes the intent it returns.
 */
package com.apple.qq.ui.activity

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.ScanBean
import com.apple.qq.ui.history.HistoryCreateFragment
import com.apple.qq.ui.history.HistoryScanFragment
import com.breeze.code.cool.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /**
     * Strings are stored unchanged and any other value as Gson JSON, which lets a test plant
     * unreadable text. commit writes synchronously, so the entry exists before the activity is
     * built.
     */
    private fun save(file: String, key: String, value: Any) = RuntimeEnvironment.getApplication()
        .getSharedPreferences(file, Context.MODE_PRIVATE).edit()
        .putString(key, value as? String ?: Gson().toJson(value)).commit()

    /**
     * Idling the main looper lets the navigation triggered by the click finish before the primary
     * navigation fragment is read. The test checks both the fragment class and the tab's selected
     * state before handing back the page view.
     */
    private fun tab(history: HistoryActivity, tabId: Int, page: Class<*>): View {
        history.findViewById<View>(tabId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = history.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_history) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(page, fragment.javaClass)
        assertTrue(history.findViewById<View>(tabId).isSelected)
        return fragment.requireView()
    }

    /**
     * Every adapter position must already have a bound view holder or the !! fails, so this only
     * suits lists short enough to be laid out at once. single fails if no row shows the content,
     * and also if more than one does.
     */
    private fun row(page: View, content: String): View {
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.content).text == content }
    }

    @Test
    fun tabsListSavedEntriesAndATapOpensTheirResult() {
        // The row's time label is expected as this same minute, written as year-month-day
        // hour:minute.
        val afternoon = GregorianCalendar(2023, Calendar.NOVEMBER, 14, 15, 30).timeInMillis
        save("scan_history_name", "1", ScanBean().apply { scanResult = "scanned"; time = afternoon })
        save("create_history_name", "2", CreateBean().apply { createTitle = "Text"; createContent = "Text: hi"; time = afternoon })
        save("create_history_name", "3", CreateBean().apply {
            // isResultQr false routes this entry's click to MyResultCreateBar, and its type image
            // must reach the row's image view.
            createTitle = "EAN_8"; createContent = "1234567"; time = 3L; isResultQr = false
            createTypeImageId = R.mipmap.ic_create_ean8
        })
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        val scanRow = row(tab(history, R.id.history_scan, HistoryScanFragment::class.java), "scanned")
        // No title is set on the scan entry, yet its row shows QR.
        assertEquals("QR", scanRow.findViewById<TextView>(R.id.title).text)
        assertEquals("2023-11-14 15:30", scanRow.findViewById<TextView>(R.id.time).text)
        scanRow.performClick()
        val scanResult = shadowOf(history).nextStartedActivity
        assertEquals(MyResultScan::class.java.name, scanResult.component!!.className)
        // The scan result screen receives the whole ScanBean as a serializable extra under arg1.
        assertEquals("scanned", (scanResult.getSerializableExtra("arg1") as ScanBean).scanResult)

        val createPage = tab(history, R.id.history_create, HistoryCreateFragment::class.java)
        assertEquals("2023-11-14 15:30", row(createPage, "Text: hi").findViewById<TextView>(R.id.time).text)
        val barRow = row(createPage, "1234567")
        assertEquals("EAN_8", barRow.findViewById<TextView>(R.id.title).text)
        assertEquals(R.mipmap.ic_create_ean8, shadowOf(barRow.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        // The text entry is clicked before the bar entry so that the two started intents are
        // popped in that order.
        row(createPage, "Text: hi").performClick()
        assertEquals(MyResultCreateQr::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
        barRow.performClick()
        val barResult = shadowOf(history).nextStartedActivity
        assertEquals(MyResultCreateBar::class.java.name, barResult.component!!.className)
        // The create result screens use the key args1, not the scan screen's arg1.
        assertEquals("1234567", (barResult.getSerializableExtra("args1") as CreateBean).createContent)
        assertTrue(history.isFinishing)
    }

    @Test
    fun emptyOrUnreadableTabsOfferScanAndCreateAndNewEntriesShowOnReturn() {
        // Unreadable JSON in the create store must not break the page: it still shows the empty
        // layout further down.
        save("create_history_name", "1", "{not json")
        val controller = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        val history = controller.get()

        val scanPage = tab(history, R.id.history_scan, HistoryScanFragment::class.java)
        assertEquals(View.VISIBLE, scanPage.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals(View.GONE, scanPage.findViewById<View>(R.id.recycler_view).visibility)
        scanPage.findViewById<View>(R.id.action_layout).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)

        save("scan_history_name", "2", ScanBean().apply { scanResult = "new"; time = 2L })
        // Pausing and resuming makes the same page reload from preferences, so an entry saved
        // while it is open appears without rebuilding the activity.
        controller.pause().resume()
        assertEquals(View.VISIBLE, scanPage.findViewById<View>(R.id.recycler_view).visibility)
        row(scanPage, "new")

        val createPage = tab(history, R.id.history_create, HistoryCreateFragment::class.java)
        assertEquals(View.VISIBLE, createPage.findViewById<View>(R.id.empty_layout).visibility)
        createPage.findViewById<View>(R.id.action_layout).performClick()
        assertEquals(CreateActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }
}
