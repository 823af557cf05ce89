/*
 * Requests ads for three slots for an ApplyBean: app open, native and an interstitial poster. Each
 * entry point follows the same path. It looks up a poster item with findPosterItem and reads its
 * ad unit id. It then returns if that slot is already loading and asks AdCache whether the request
 * may go ahead. After that it records a "Request" event, sets the slot's flag and starts the load.
 * The flags are MyGlobalContext fields read and written only through isAdShowing and setAdShowing,
 * so they stay set until a callback clears them.
 */
package app.ad

import android.os.RemoteException
import android.util.Log
import app.ads.show.NativeClickCallback
import app.adcache.AdCache
import app.core.AppGlobals
import app.fetch.FetchState
import app.listener.DefaultListener
import app.nativead.NativeAdLoadedHandler
import app.ui.listeners.PageFilter
import adsclient.ClientConfig
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.PosterAdBean
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.AdRequestParcelFactory
import com.google.android.gms.internal.ads.AppOpenAdLoadTask
import com.google.android.gms.internal.ads.AppOpenAdLoader
import com.google.android.gms.internal.ads.InternalAdRequest
import com.google.android.gms.internal.ads.InternalAdRequestBuilder
import com.google.android.gms.internal.ads.ClientFlag
import com.google.android.gms.internal.ads.FlagRegistry
import com.google.android.gms.internal.ads.NativeAdLoadTask
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper
import com.google.android.gms.internal.ads.NativeAdOptionsParcel

// Ad slot index: 0 = app open, 1 = native, 2 = poster.
object ApplyAdHelper {
    /**
     * The slot id of the native ad last shown, read when its click is recorded.
     */
    @JvmField
    var clickTimestamp: Long = 0L

    /**
     * Read by PosterAdListener.onAdClicked, which records nothing while this is null.
     */
    @JvmField
    var pendingShowHolder: NativeClickCallback? = null

    /**
     * Alias over clickTimestamp: reading or writing either one changes the same stored value.
     */
    var clickedAdSlotId: Long
        get() = clickTimestamp
        set(value) { clickTimestamp = value }

    @JvmStatic
    fun applyAppOpen(applyBean: ApplyBean) {
        val posterItem = findPosterItem(applyBean)
        // A missing poster item and a missing unit id both give null here, so both end in
        // onFailed.
        val adUnitId = posterItem?.uemtchpntnu
        if (adUnitId == null) {
            applyBean.applyListener?.onFailed()
            return
        }
        // A call made while this slot is already loading returns without any listener callback.
        if (isAdShowing(0)) {
            return
        }
        if (!AdCache.canApplyAd(applyBean)) {
            applyBean.applyListener?.onFailed()
            return
        }
        AppGlobals.getEventTracker().trackShow(posterItem, "Request", "")
        // The flag is set only after every check passes, so the failure returns above leave it
        // unchanged.
        setAdShowing(0, true)
        Log.d("ApplyAd", "applyAppOpen: $adUnitId")
        Log.d("ApplyAd", "applyAppOpen context: ${AppGlobals.getAppContext()}")

        val request = AdRequest(AdRequest.Builder(18))
        val appContext = AppGlobals.getAppContext()
        val loadCallback = AppOpenLoadCallback(applyBean, posterItem)
        // The SDK check requires the main thread, so the flag set above stays set if it fails.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        FlagRegistry.initialize(appContext)
        // The background task is used only when both the client flag and the config flag read
        // true. Otherwise the load starts directly on this thread.
        if (ClientFlag.appOpenLoadOnBgThread.value() as Boolean) {
            val flag = FlagRegistry.loadOnBgThread
            if (ClientConfig.instance.flags.read(flag) as Boolean) {
                adutil.AdExecutors.bgExecutor.execute(
                    AppOpenAdLoadTask(appContext, adUnitId, request, loadCallback, 0)
                )
                return
            }
        }
        // Direct path: the AdRequest's internal request is handed to the loader, with load
        // callbacks going to AppOpenLoadCallback.
        AppOpenAdLoader(appContext, adUnitId, request.internalRequest, 3, loadCallback).load()
    }

    @JvmStatic
    fun loadNativeAd(applyBean: ApplyBean) {
        val posterItem = findPosterItem(applyBean)
        val adUnitId = posterItem?.uemtchpntnu
        if (adUnitId == null) {
            applyBean.applyListener?.onFailed()
            // Unlike the other two slots, native failures are also reported to DefaultListener.
            DefaultListener.listener?.onFailed()
            return
        }
        if (isAdShowing(1)) {
            return
        }
        if (!AdCache.canApplyAd(applyBean)) {
            DefaultListener.listener?.onFailed()
            applyBean.applyListener?.onFailed()
            return
        }
        AppGlobals.getEventTracker().trackShow(posterItem, "Request", "")
        setAdShowing(1, true)

        val appContext = AppGlobals.getAppContext()
        val builder = AdLoader.Builder(appContext, adUnitId)
        val builderDelegate = builder.remote
        // The handler receives the loaded native ad along with the bean and poster item.
        val loadedHandler = NativeAdLoadedHandler(applyBean, 2, posterItem)
        // Each RemoteException is only logged, so a failed listener or options call still goes on
        // to build and load.
        try {
            builderDelegate.addNativeAdLoadedListener(NativeAdLoadedListenerWrapper(1, loadedHandler))
        } catch (e: RemoteException) {
            adutil.AdLogger.logFailure("Failed to add google native ad listener", e)
        }
        // PosterAdListener handles load failure, click and impression for this native load. Its
        // failure path clears the slot 1 flag.
        builder.withAdListener(PosterAdListener(applyBean, posterItem))
        try {
            builderDelegate.setNativeAdOptions(
                NativeAdOptionsParcel(
                    4, false, -1, false, 1,
                    null, false, 0, 0, false, 0
                )
            )
        } catch (e: RemoteException) {
            adutil.AdLogger.logFailure("Failed to specify native ad options", e)
        }
        val adLoader = builder.build()
        val requestBuilder = InternalAdRequestBuilder()
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID")
        val request = InternalAdRequest(requestBuilder)
        val loaderContext = adLoader.context
        FlagRegistry.initialize(loaderContext)
        // Same two-flag gate as the app open path, here with the native client flag.
        if (ClientFlag.nativeLoadOnBgThread.value() as Boolean) {
            val flag = FlagRegistry.loadOnBgThread
            if (ClientConfig.instance.flags.read(flag) as Boolean) {
                adutil.AdExecutors.bgExecutor.execute(NativeAdLoadTask(adLoader, 15, request))
                return
            }
        }
        // Direct path: the request is turned into a parcel with the loader's context before
        // loading.
        try {
            adLoader.remote.loadAd(AdRequestParcelFactory.create(loaderContext, request))
        } catch (e: RemoteException) {
            adutil.AdLogger.logWarning("Failed to load ad.", e)
        }
    }

    @JvmStatic
    fun findPosterItem(applyBean: ApplyBean): PosterAdBean.PosterItemAdBean? {
        // Returns null before pages have been fetched, which every caller treats as a failed
        // request.
        val pages = FetchState.pages ?: return null
        // applyType picks the filter. Type 0 matches pages against the bean with
        // PosterItemMatcher, and type 1 uses PageFilter(10). Type 2 uses PageFilter(11) on first
        // launch and PageFilter(12) after that. Any other type gives null. findAny returns any one
        // match when several pages qualify.
        return when (applyBean.applyType) {
            0 -> pages.stream()
                .filter(PredicateAdapter(PosterItemMatcher(applyBean), 0))
                .findAny()
                .orElse(null)
            1 -> pages.stream()
                .filter(PageFilter(10))
                .findAny()
                .orElse(null)
            2 -> if (MyGlobalContext.firstLaunch) {
                pages.stream()
                    .filter(PageFilter(11))
                    .findAny()
                    .orElse(null)
            } else {
                pages.stream()
                    .filter(PageFilter(12))
                    .findAny()
                    .orElse(null)
            }
            else -> null
        } as PosterAdBean.PosterItemAdBean?
    }

    @JvmStatic
    fun applyPosterAd(applyBean: ApplyBean) {
        val posterItem = findPosterItem(applyBean)
        val adUnitId = posterItem?.uemtchpntnu
        if (adUnitId == null) {
            applyBean.applyListener?.onFailed()
            return
        }
        if (isAdShowing(2)) {
            return
        }
        if (!AdCache.canApplyAd(applyBean)) {
            applyBean.applyListener?.onFailed()
            return
        }
        AppGlobals.getEventTracker().trackShow(posterItem, "Request", "")
        setAdShowing(2, true)
        // Only the poster slot loads through the public InterstitialAd API. Results go to
        // PosterAdLoadCallback.
        val request = AdRequest(AdRequest.Builder(18))
        InterstitialAd.load(
            AppGlobals.getAppContext(), adUnitId, request,
            PosterAdLoadCallback(applyBean, posterItem)
        )
    }

    @JvmStatic
    fun setAdShowing(type: Int, showing: Boolean) {
        // Slot indexes outside 0 to 2 are ignored, so they never mark anything as loading.
        when (type) {
            0 -> MyGlobalContext.isTrialActive = showing
            1 -> MyGlobalContext.adsEnabled = showing
            2 -> MyGlobalContext.analyticsEnabled = showing
            else -> {}
        }
    }

    @JvmStatic
    fun isAdShowing(type: Int): Boolean {
        // Unknown indexes report false, so the loading check never blocks them.
        return when (type) {
            0 -> MyGlobalContext.isTrialActive
            1 -> MyGlobalContext.adsEnabled
            2 -> MyGlobalContext.analyticsEnabled
            else -> false
        }
    }
}
