/*
 * Drives cold starts through launchApp against an AppServer and checks where they land. It covers
 * the config and poster data left in FetchState, the hand-off from the splash to MainActivity,
 * retries after bad answers, the return-to-foreground screen, and when the install referrer is
 * queried. FetchState is cleared before each test, and any server a test starts is stopped after
 * it.
 */
package com.apple.qq.ui.start

import app.fetch.FetchState
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.RePullActivity
import com.apple.qq.ui.bean.PosterAdBean
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.AppServer
import util.SpUtils

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Stays null when a test starts no server, as the foreground test does.
     */
    private var server: AppServer? = null

    @Before
    fun reset() {
        FetchState.fetchInfo = null
        FetchState.pages = null
    }

    @After
    fun stopServer() {
        server?.stop()
        Thread.sleep(200)
    }

    @Test
    fun coldStartReachesHomeWithServerConfig() {
        server = AppServer.fromDataFile().start()
        val splash = launchApp()
        assertTrue(runUntil(20_000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        // These values come from the data file that AppServer.fromDataFile serves.
        assertEquals(5, FetchState.fetchInfo?.feeujdoofuji)
        assertEquals("6", FetchState.fetchInfo?.ahfyrlwqwxmvo?.first()?.qlqzwcidusbz)
        assertEquals("stand-in/app-open", (FetchState.pages?.first() as PosterAdBean.PosterItemAdBean).uemtchpntnu)
        // Polled rather than read once, giving the flag up to 5 s to be written.
        assertTrue(runUntil(5_000) { SpUtils.get(false, "my_sp_base", "is_install") == true })
    }

    @Test
    fun returningToForegroundShowsRePullWhichFinishes() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(shadowOf(home.get()).peekNextStartedActivity())
        // Pausing, stopping and restarting the same activity stands for leaving the app and coming
        // back.
        home.pause().stop().start()
        assertTrue(MyGlobalContext.adShowing)
        val rePull = follow(shadowOf(home.get()).nextStartedActivity)
        assertTrue(rePull is RePullActivity)
        // RePullActivity must finish by itself within 5 s of real time.
        assertTrue(runUntil(5_000) { rePull.isFinishing })
        assertFalse(MyGlobalContext.adShowing)
    }

    @Test
    fun failedOrNon200AnswersRetryAndKeepTheSplash() {
        // Only the config path is mapped, with a nested value of 500; the splash must keep
        // requesting both paths.
        val s = AppServer(mapOf(FETCHES to """{"dhwcagzufgy":{"sjojpvmdrn":[{"evbnjtdstk":{"akalyvppqtu":{"nffsuyzcybak":500}}}]}}"""))
        server = s.start()
        val splash = launchApp()
        // A predicate that never holds turns runUntil into a plain 2-second wait.
        runUntil(2_000) { false }
        assertTrue(s.requests.count { it == FETCHES } >= 2)
        assertTrue(s.requests.count { it == POSTER } >= 2)
        // Stopping the server first makes later requests fail, so the checks below see the state
        // the retries left.
        s.stop()
        runUntil(1_000) { false }
        assertNull(FetchState.fetchInfo)
        assertNull(FetchState.pages)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun aConfigAnswerThatDoesNotMapIsRetriedLikeAFailedOne() {
        // Same nesting as above, but holding the string "ok" where 500 was a number.
        val s = AppServer(mapOf(FETCHES to """{"dhwcagzufgy":{"sjojpvmdrn":[{"evbnjtdstk":{"akalyvppqtu":{"nffsuyzcybak":"ok"}}}]}}"""))
        server = s.start()
        launchApp()
        assertTrue(runUntil(5_000) { s.requests.count { it == FETCHES } >= 2 })
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadow to the install-referrer library's
     * classes, which it otherwise leaves unshadowed.
     */
    @Test
    @Config(shadows = [StoreReferrerClient::class], instrumentedPackages = ["com.android.installreferrer"])
    fun referrerIsQueriedWhenMissingOrOlderThan90Days() {
        server = AppServer(emptyMap()).start()
        // One day in milliseconds: 86,400,000.
        val day = 24L * 60 * 60 * 1000
        launchApp()
        assertEquals("utm_source=store", SpUtils.get(null, "my_sp_base", "key_refer"))
        SpUtils.put("utm_source=kept", "my_sp_base", "key_refer")
        // A referrer stored 89 days ago is kept; the 91-day case below queries again.
        SpUtils.put(System.currentTimeMillis() - 89 * day, "my_sp_base", "key_refer_time")
        launchApp()
        assertEquals("utm_source=kept", SpUtils.get(null, "my_sp_base", "key_refer"))
        SpUtils.put(System.currentTimeMillis() - 91 * day, "my_sp_base", "key_refer_time")
        launchApp()
        assertEquals("utm_source=store", SpUtils.get(null, "my_sp_base", "key_refer"))
    }

    /**
     * startConnection reports OK at once on the caller's thread, so the referrer is already saved
     * when launchApp returns.
     */
    @Implements(InstallReferrerClient::class)
    class StoreReferrerClient {
        @Implementation
        fun startConnection(listener: InstallReferrerStateListener) =
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)

        @Implementation
        fun getInstallReferrer() = ReferrerDetails("utm_source=store")
    }

    private companion object {
        const val FETCHES = "/mid/plank/midware/verc/plans/fetches"
        const val POSTER = "/center/ground/appWare/vers/getPoster"
    }
}
