/*
 * Opens the scan result screen with a ScanBean extra, checks what it shows, then exercises its
 * copy, share and back actions in turn.
 */
package com.apple.qq.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.apple.qq.ui.bean.ScanBean
import com.breeze.code.cool.R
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
class MyResultScanTest {

    @Test
    fun showsResultCopiesSharesAndGoesHome() {
        val bean = ScanBean().apply { scanResult = "WIFI:S:home;;"; time = GregorianCalendar(2023, Calendar.NOVEMBER, 14, 15, 30).timeInMillis }
        val intent = Intent(RuntimeEnvironment.getApplication(), MyResultScan::class.java).putExtra("arg1", bean)
        val activity = Robolectric.buildActivity(MyResultScan::class.java, intent).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // The stored value is shown verbatim, the second label reads Scan, and the time is written
        // as year-month-day hour:minute.
        assertEquals("WIFI:S:home;;", text(R.id.scan_result1))
        assertEquals("Scan", text(R.id.scan_result2))
        assertEquals("2023-11-14 15:30", text(R.id.scan_result_time))

        activity.findViewById<TextView>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy must put the raw result into the first item of the primary clip.
        assertEquals("WIFI:S:home;;", clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<TextView>(R.id.share).performClick()
        // Share starts a chooser that wraps a plain ACTION_SEND carrying the result as its text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("WIFI:S:home;;", send.getStringExtra(Intent.EXTRA_TEXT))

        activity.findViewById<View>(R.id.back).performClick()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Back starts MainActivity with arg1 true and arg2 0, and the result screen finishes
        // itself. The default of -1 makes a missing arg2 fail rather than pass as zero.
        assertTrue(home.getBooleanExtra("arg1", false))
        assertEquals(0, home.getIntExtra("arg2", -1))
        assertTrue(activity.isFinishing)
    }
}
