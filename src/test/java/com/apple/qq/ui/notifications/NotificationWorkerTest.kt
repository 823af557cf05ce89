/*
 * Checks that opening MainActivity schedules the periodic notification work, that its interval
 * follows the fetched config, and that the worker posts notification 101 with the expected
 * channel, texts, picture and tap target. Each test seeds FetchState, a global that both the
 * scheduling and the worker read, through scheduleFromHome. That helper first cancels earlier
 * unique work, so exactly one live entry remains to inspect. postedNotification then polls the
 * shadow NotificationManager while the worker runs, and tearDown clears FetchState for later
 * tests.
 */
package com.apple.qq.ui.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.fetch.FetchState
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.bean.FetchBean
import com.breeze.code.cool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so WorkManager.getInstance runs on every use instead of once at construction.
     */
    private val workManager get() = WorkManager.getInstance(app)

    /**
     * Builds one config extension with sgkwnrdsg as its tag and qlqzwcidusbz as its value; the tag
     * "zkntice" sets the interval in hours, as the interval test shows.
     */
    private fun extension(tag: String, value: String) =
        FetchBean.ExtensionBean().apply { sgkwnrdsg = tag; qlqzwcidusbz = value }

    /** Starts home afresh (the work from earlier tests cancelled) and returns the scheduled interval. */
    private fun scheduleFromHome(vararg extensions: FetchBean.ExtensionBean, pages: List<Any>? = null): Long {
        // Waiting on the cancel's result marks earlier work finished, so the single() below sees
        // only what this launch enqueues.
        workManager.cancelUniqueWork("notification_work").result.get()
        FetchState.fetchInfo = FetchBean.FetchInfo().apply { ahfyrlwqwxmvo = extensions.toMutableList() }
        FetchState.pages = pages
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() throws when there is no unfinished work or more than one, so a missing or
        // duplicated schedule fails here.
        val info = workManager.getWorkInfosForUniqueWork("notification_work").get().single { !it.state.isFinished }
        val dao = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // The interval is read from the stored WorkSpec on a separate thread, and get() blocks
        // until the millisecond value comes back.
        return Executors.newSingleThreadExecutor().submit<Long> { dao.getWorkSpec(info.id.toString())!!.intervalDuration }.get()
    }

    /** The worker runs on WorkManager's threads; waits for its notification. */
    private fun postedNotification(): Notification {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Returns as soon as notification id 101 exists; otherwise polling goes on for up to
            // 30 seconds of real time.
            shadowOf(manager).getNotification(101)?.let { return it }
            // Runs whatever the worker posted to the main looper before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("notification 101 not posted")
    }

    @After
    fun tearDown() {
        // FetchState is global, so clearing it keeps one test's config from reaching the next.
        FetchState.fetchInfo = null
        FetchState.pages = null
    }

    @Test
    fun homeSchedulesTheWorkerAndItPostsTheNotification() {
        // With no extensions the expected interval is 6 h, which is 21,600,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(6), scheduleFromHome())

        val notification = postedNotification()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("shiny_notification_channel"))
        assertEquals("shiny_notification_channel", notification.channelId)
        assertEquals(R.mipmap.ic_circle_app, notification.smallIcon.resId)
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        val texts = listOf(
            R.string.notification_content_first, R.string.notification_content_second,
            R.string.notification_content_third, R.string.notification_content_fourth
        ).map { app.getString(it) }
        // The text is picked from four strings, so any one of them passes.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT) in texts)
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))
        // With FetchState.pages left null the tap opens MainActivity; an empty list sends it to
        // PullActivity instead, as a later test checks.
        assertEquals(MainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun intervalComesFromTheNoticeExtensionWithAFifteenMinuteFloor() {
        // The "noindex" entry is skipped and "zkntice" = 12 gives 12 h (43,200,000 ms), so the
        // entry is found by its tag and not by its position.
        assertEquals(TimeUnit.HOURS.toMillis(12),
            scheduleFromHome(extension("noindex", "3"), extension("zkntice", "12")))
        // A value of 0 hours comes back as 15 minutes (900,000 ms), which is also WorkManager's
        // minimum periodic interval.
        assertEquals(TimeUnit.MINUTES.toMillis(15), scheduleFromHome(extension("zkntice", "0")))
    }

    @Test
    fun newIntentKeepsASingleScheduledWorker() {
        scheduleFromHome()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(app, MainActivity::class.java))
        // WorkManager tags each request with its worker class name, so this counts every live
        // NotificationWorker entry and not only those under the unique name.
        assertEquals(1, workManager.getWorkInfosByTag(NotificationWorker::class.java.name).get()
            .count { !it.state.isFinished })
    }

    @Test
    fun tapOpensTheSplashWhenThePosterListCameBackEmpty() {
        scheduleFromHome(pages = emptyList())
        assertEquals(PullActivity::class.java.name,
            shadowOf(postedNotification().contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun firebaseMessagingServiceIsRegisteredAndStarts() {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val resolved = app.packageManager.resolveService(intent, 0)
        assertEquals(MyFirebaseMsgService::class.java.name, resolved!!.serviceInfo.name)
        // Runs create, one start command and destroy; the test passes if none of them throws.
        Robolectric.buildService(MyFirebaseMsgService::class.java, intent).create().startCommand(0, 1).destroy()
    }
}
