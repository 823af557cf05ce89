/*
 * Exercises the ad layer under Robolectric, where every ad request ends in no fill, by driving
 * MainActivity and calling the helpers and callbacks directly. FetchState holds the fetched config
 * and poster list, MyGlobalContext holds flags the layer raises while a load is pending, and
 * AdCache keeps cached ads by type and answers the limit checks. Tests set these statics first,
 * then trigger loads or showings and idle the main looper so the failure callbacks arrive. setUp
 * and tearDown reset the shared statics so each test starts from the same config and an empty
 * cache.
 */
package com.apple.qq.ui.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.ad.ApplyAdHelper
import app.ad.PosterAdListener
import com.google.android.gms.ads.AdError
import app.ads.show.AdShowHelper
import app.ads.show.InlayAdCallback
import app.ads.show.NativeClickCallback
import app.adcache.AdCache
import app.fetch.FetchState
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.slotstate.AdSlotStateTracker
import com.google.android.gms.ads.appopen.AppOpenAd
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.ScanActivity
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.CacheBean
import com.apple.qq.ui.bean.FetchBean
import com.apple.qq.ui.bean.GetBean
import com.apple.qq.ui.bean.PosterAdBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import listeners.AdShowListener
import listeners.ApplyListener
import listeners.NativeAdShowListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    /**
     * These slot ids are matched against kahkycb in the poster list, one for each placement the
     * tests use.
     */
    private val homeNative = 1834843489744457728L
    private val homeInterstitial = 1834843138596278272L
    private val warmStartOpen = 1834842694913495040L

    /**
     * The poster entry carries kahkycb set to the slot, tebyswizbcmx set to 0, and the given shows
     * and clicks in jcljxzattsdl and prpuxkadjuq.
     */
    private fun item(slot: Long, shows: Int = 2, clicks: Int = 2) = PosterAdBean.PosterItemAdBean().apply {
        kahkycb = slot; uemtchpntnu = "unit-$slot"; tebyswizbcmx = "0"; jcljxzattsdl = shows; prpuxkadjuq = clicks
    }

    /**
     * clicksPerDay goes into shqhya and showsPerDay into yogpzrrqbxq, the values the daily limit
     * check compares against.
     */
    private fun config(clicksPerDay: Int, showsPerDay: Int) =
        FetchBean.FetchInfo().apply { shqhya = clicksPerDay; yogpzrrqbxq = showsPerDay }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's own ad events: each request answered by the stand-in's no fill. */
    private fun assertLoadsEndedInNoFill(loads: Int) {
        // The log accumulates within a test, so the expected count covers all loads so far. Each
        // load must log a request line and then a no-fill answer, and chunked(2) pairs them in
        // that order.
        val events = ShadowLog.getLogsForTag("AdEvent").map { it.msg }
        assertEquals(loads * 2, events.size)
        events.chunked(2).forEach { (request, answer) ->
            assertTrue(request.startsWith("Request"))
            assertTrue(answer.startsWith("Unmatched") && answer.endsWith("No fill."))
        }
    }

    @Before
    fun setUp() {
        // Two clicks and two showings a day, and an expiresAt of zero so no waiting period applies
        // to the home native load.
        FetchState.fetchInfo = config(2, 2)
        FetchState.expiresAt = 0
        MyGlobalContext.isTrialActive = false
        MyGlobalContext.adsEnabled = false
        MyGlobalContext.analyticsEnabled = false
        MyGlobalContext.activityPaused = false
        MyGlobalContext.adShowing = false
        (0..2).forEach { AdCache.clearCachedAd(it) }
    }

    @After
    fun tearDown() {
        // A null fetchInfo counts as limit reached, as dailyLimitsComeFromTheConfig shows.
        FetchState.fetchInfo = null
        FetchState.pages = null
    }

    @Test
    fun homeNativeLoadEndsInNoFillAndTheFrameStaysEmpty() {
        FetchState.pages = listOf(item(homeNative))
        // The native load starts on resume, and adsEnabled stays raised until idling delivers the
        // no fill; the ad frame gets no children.
        val home = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        assertTrue(MyGlobalContext.adsEnabled)
        idle()
        assertFalse(MyGlobalContext.adsEnabled)
        assertEquals(0, home.findViewById<FrameLayout>(R.id.ad_frame).childCount)
        assertLoadsEndedInNoFill(1)

        // Message 9 on the home handler starts one more load, which brings the running count to
        // two.
        home.handler.sendEmptyMessage(9)
        idle()
        assertFalse(MyGlobalContext.adsEnabled)
        assertEquals(0, home.findViewById<FrameLayout>(R.id.ad_frame).childCount)
        assertLoadsEndedInNoFill(2)
    }

    @Test
    fun homeNativeWaitsTheConfiguredSecondsAfterTheLastShowing() {
        // feeujdoofuji is 5 here and expiresAt acts as the time of the last showing. With
        // expiresAt at now no load happens, and after moving it 6 seconds back, past the 5, a
        // resume starts one.
        FetchState.fetchInfo = config(2, 2).apply { feeujdoofuji = 5 }
        FetchState.pages = listOf(item(homeNative))
        FetchState.expiresAt = System.currentTimeMillis()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertLoadsEndedInNoFill(0)
        FetchState.expiresAt = System.currentTimeMillis() - 6_000
        home.pause().resume()
        idle()
        assertLoadsEndedInNoFill(1)
    }

    @Test
    fun showFailuresReachTheScreensListeners() {
        FetchState.pages = listOf(item(homeNative))
        // A native ad with only a headline. Showing it with a null first argument must end in
        // exactly one onNativeFailed.
        val native = object : NativeAd() {
            override fun getHeadline() = "headline"
            override fun getMediaContent(): MediaContent? = null
            override fun getBody(): String? = null
            override fun getCallToAction(): String? = null
            override fun getIcon(): Image? = null
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        }
        AdCache.storeCachedAd(CacheBean().apply {
            cacheApplyType = 1
            cacheNativeAd = CacheBean.CacheNativeAd().apply { nativeAd = native; nativeAdTime = System.currentTimeMillis() }
        })
        var nativeFailures = 0
        AdShowHelper.showNativeAdIfAvailable(null, FrameLayout(RuntimeEnvironment.getApplication()), ShowBean().apply {
            adSlotId = homeNative
            showNativeListener = object : NativeAdShowListener {
                override fun onNativeFailed() { nativeFailures++ }
                override fun onNativeShown() {}
            }
        })
        assertEquals(1, nativeFailures)

        var dismissals = 0
        val inlay = ShowBean().apply {
            adSlotId = homeInterstitial
            byCover = true
            showListener = object : AdShowListener { override fun onDismiss() { dismissals++ } }
        }
        // A failed full-screen show dismisses once through the screen's listener and lowers
        // activityPaused again.
        MyGlobalContext.activityPaused = true
        InlayAdCallback(inlay, object : InterstitialAd() { override fun show(activity: Activity) {} })
            .onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
        assertEquals(1, dismissals)
        assertFalse(MyGlobalContext.activityPaused)
    }

    @Test
    fun scanButtonGoesOnWhileItsInlayLoadEndsInNoFill() {
        FetchState.pages = listOf(item(homeInterstitial))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The scan screen starts at once without waiting for the interstitial. analyticsEnabled
        // stays raised while that load is pending and drops after its no fill.
        home.findViewById<View>(R.id.home_scan).performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(MyGlobalContext.analyticsEnabled)
        idle()
        assertFalse(MyGlobalContext.analyticsEnabled)
        assertLoadsEndedInNoFill(1)
    }

    @Test
    fun aLoadHoldsItsSlotUntilTheFailureCallback() {
        FetchState.pages = listOf(item(warmStartOpen))
        var failures = 0
        val request = ApplyBean().apply {
            adSlotId = warmStartOpen
            applyListener = object : ApplyListener { override fun onFailed() { failures++ } }
        }
        // The second call, made while the first load holds the slot, is dropped, so idling yields
        // one failure, not two. Once the flag drops, a third call loads again.
        ApplyAdHelper.applyAppOpen(request)
        ApplyAdHelper.applyAppOpen(request)
        assertTrue(MyGlobalContext.isTrialActive)
        idle()
        assertFalse(MyGlobalContext.isTrialActive)
        assertEquals(1, failures)
        ApplyAdHelper.applyAppOpen(request)
        idle()
        assertEquals(2, failures)
    }

    @Test
    fun dailyLimitsComeFromTheConfig() {
        // No config counts as reached. With one click and two showings a day, one showing leaves
        // room and two reach the limit. Raising showings to three frees it again, and then one
        // recorded click reaches the one-click limit.
        FetchState.fetchInfo = null
        assertTrue(AdCache.isFetchLimitReached())
        FetchState.fetchInfo = config(1, 2)
        assertFalse(AdCache.isFetchLimitReached())
        AdSlotStateTracker.setSlotShowing(true, homeNative)
        assertFalse(AdCache.isFetchLimitReached())
        AdSlotStateTracker.setSlotShowing(true, homeNative)
        assertTrue(AdCache.isFetchLimitReached())
        FetchState.fetchInfo = config(1, 3)
        assertFalse(AdCache.isFetchLimitReached())
        // The click goes through PosterAdListener only after pendingShowHolder and clickedAdSlotId
        // are set to the home native slot.
        ApplyAdHelper.pendingShowHolder = NativeClickCallback(ShowBean().apply { adSlotId = homeNative })
        ApplyAdHelper.clickedAdSlotId = homeNative
        PosterAdListener(ApplyBean(), null).onAdClicked()
        assertTrue(AdCache.isFetchLimitReached())
    }

    @Test
    fun frequencyCapsComeFromThePosterItem() {
        FetchState.fetchInfo = config(10, 10)
        // With one showing allowed, a past smnjeom makes that showing block the next one and a
        // future smnjeom lets it show again. Setting tebyswizbcmx to 1 then blocks it.
        val poster = item(homeNative, shows = 1, clicks = 1).apply { smnjeom = System.currentTimeMillis() - 1000 }
        FetchState.pages = listOf(poster)
        val show = ShowBean().apply { adSlotId = homeNative }
        assertTrue(AdCache.canShowPosterItem(show))
        AdSlotStateTracker.setSlotShowing(true, homeNative)
        assertFalse(AdCache.canShowPosterItem(show))
        poster.smnjeom = System.currentTimeMillis() + 1000
        assertTrue(AdCache.canShowPosterItem(show))
        poster.tebyswizbcmx = "1"
        assertFalse(AdCache.canShowPosterItem(show))
    }

    @Test
    fun cachedAdsExpireAfterAnHour() {
        FetchState.pages = listOf(item(warmStartOpen))
        val ad = object : AppOpenAd() { override fun show(activity: Activity) {} }
        // Stores an app-open ad under cacheApplyType 0, stamped the given number of minutes in the
        // past.
        fun cacheLoadedMinutesAgo(minutes: Long) = AdCache.storeCachedAd(CacheBean().apply {
            cacheApplyType = 0
            cacheAppOpenAd = CacheBean.CacheAppOpenAd().apply {
                appOpenAd = ad; appOpenAdTime = System.currentTimeMillis() - minutes * 60_000
            }
        })
        val get = GetBean().apply { adSlotId = warmStartOpen }
        val apply = ApplyBean().apply { adSlotId = warmStartOpen }

        // At 59 minutes the cached ad is returned and no new request is allowed. At 61 minutes it
        // is dropped from the cache and a new request may go ahead.
        cacheLoadedMinutesAgo(59)
        assertSame(ad, AdCache.fetchAppOpenAd(get))
        assertFalse(AdCache.canApplyAd(apply))
        cacheLoadedMinutesAgo(61)
        assertNull(AdCache.fetchAppOpenAd(get))
        assertNull(AdCache.appOpenAdCache.appOpenAd)
        assertTrue(AdCache.canApplyAd(apply))
    }
}
