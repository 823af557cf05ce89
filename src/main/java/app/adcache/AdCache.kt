/*
 * Keeps one in-memory slot each for an app-open, a native and an interstitial ad, each with a
 * stored time, and decides whether a new ad request may go out. The fetch methods return a cached
 * ad only while it is under one hour old. An empty or expired slot yields null and, when the
 * caller allows it, starts a request through ApplyAdHelper with the matching listener.
 * storeCachedAd and clearCachedAd write the slots, keyed by the type codes 0, 1 and 2 used
 * throughout. canApplyAd combines a cache check with poster items from FetchState, the global
 * fetch limits and per-item frequency counts from AdSlotStateTracker.
 */
package app.adcache

import adslot.AdSlotStateTracker
import com.google.android.gms.ads.interstitial.InterstitialAd
import nativeapply.NativeAdApplyListener
import appopen.AppOpenAdApplyListener
import interstitial.AdApplyListener
import app.ad.ApplyAdHelper
import app.fetch.FetchState
import com.google.android.gms.ads.appopen.AppOpenAd
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.CacheBean
import com.apple.qq.ui.bean.GetBean
import com.apple.qq.ui.bean.PosterAdBean.PosterItemAdBean
import com.apple.qq.ui.bean.ShowBean
import com.google.android.gms.ads.nativead.NativeAd

object AdCache {
    // 多种广告缓存
    @JvmField
    val appOpenAdCache = CacheBean.CacheAppOpenAd()

    private val nativeAdCache = CacheBean.CacheNativeAd()

    private val inlayAdCache = CacheBean.CacheInlayAd()


    /**
     * Returns the cached app-open ad, or null. An empty slot, or one whose time is over an hour
     * old, gives null on this call. When front.canContinueApply is set, a type-0 request is also
     * started, so a later call may find the slot filled once storeCachedAd runs. canApplyAd passes
     * canContinueApply = false to use this as a check only, though an expired ad is still cleared.
     */
    fun fetchAppOpenAd(front: GetBean): AppOpenAd? {
        if (appOpenAdCache.appOpenAd == null) {
            if (front.canContinueApply) {
                val adSlotId = front.adSlotId
                val applyBean = ApplyBean().also {
                    it.applyType = 0
                    it.adSlotId = adSlotId
                    it.applyListener =
                        AppOpenAdApplyListener()
                }
                ApplyAdHelper.applyAppOpen(applyBean)
            }
            return null
        }
        // The expired slot is cleared before requesting, so the stale ad is not handed out on a
        // later call.
        if (isCacheExpired(appOpenAdCache.appOpenAdTime)) {
            clearCachedAd(0)
            if (front.canContinueApply) {
                val adSlotId = front.adSlotId
                val applyBean = ApplyBean().also {
                    it.applyType = 0
                    it.adSlotId = adSlotId
                    it.applyListener =
                        AppOpenAdApplyListener()
                }
                ApplyAdHelper.applyAppOpen(applyBean)
            }
            return null
        }
        return appOpenAdCache.appOpenAd
    }

    /**
     * Same flow as fetchAppOpenAd for slot 1, with the request built by requestNativeAd.
     */
    fun fetchNativeAd(front: GetBean): NativeAd? {
        if (nativeAdCache.nativeAd == null) {
            if (front.canContinueApply) {
                requestNativeAd(front.adSlotId)
            }
            return null
        }
        if (isCacheExpired(nativeAdCache.nativeAdTime)) {
            clearCachedAd(1)
            if (front.canContinueApply) {
                requestNativeAd(front.adSlotId)
            }
            return null
        }
        return nativeAdCache.nativeAd
    }

    /**
     * Same flow for slot 2, requesting through requestInterstitialAd.
     */
    fun fetchInterstitialAd(front: GetBean): InterstitialAd? {
        if (inlayAdCache.interstitialAd == null) {
            if (front.canContinueApply) {
                requestInterstitialAd(front.adSlotId)
            }
            return null
        }
        if (isCacheExpired(inlayAdCache.interstitialAdTime)) {
            clearCachedAd(2)
            if (front.canContinueApply) {
                requestInterstitialAd(front.adSlotId)
            }
            return null
        }
        return inlayAdCache.interstitialAd
    }

    /**
     * Copies the ad and its time from the nested cache that matches front.cacheApplyType. If that
     * nested cache is null, both fields become null, which empties the slot, and isCacheExpired
     * treats a null time as expired. Type codes other than 0, 1 and 2 are ignored.
     */
    fun storeCachedAd(front: CacheBean) {
        when (front.cacheApplyType) {
            0 -> {
                // 缓存的app open ad
                appOpenAdCache.also {
                    it.appOpenAd = front.cacheAppOpenAd?.appOpenAd
                    it.appOpenAdTime = front.cacheAppOpenAd?.appOpenAdTime
                }
            }
            // 缓存的native ad
            1 -> {
                nativeAdCache.also {
                    it.nativeAd = front.cacheNativeAd?.nativeAd
                    it.nativeAdTime = front.cacheNativeAd?.nativeAdTime
                }
            }
            // 缓存的插页广告
            2 -> {
                inlayAdCache.also {
                    it.interstitialAd = front.cacheAppInLayAd?.interstitialAd
                    it.interstitialAdTime = front.cacheAppInLayAd?.interstitialAdTime
                }
            }
        }
    }

    /**
     * Same checks as canShowPosterAd, exposed as a static method for Java callers.
     */
    @JvmStatic
    fun canShowPosterItem(back: ShowBean): Boolean {
        val item = findPosterItem(back.adSlotId)
        // 没设置不能显示
        if (!isPosterItemUnset(item)) {
            return false
        }
        // 超限制不能显示
        if (isFetchLimitReached()) {
            return false
        }
        // 过频控不能显示
        return !isOverFrequency(item)
    }

    /**
     * True only when the poster item for back.adSlotId exists with status "0", the global fetch
     * limit is not reached, and that item is under its frequency limits. A missing item fails the
     * first check.
     */
    fun canShowPosterAd(back: ShowBean): Boolean {
        // 没设置不能显示
        val item = findPosterItem(back.adSlotId)
        if (!isPosterItemUnset(item)) {
            return false
        }
        // 超限制不能显示
        if (isFetchLimitReached()) {
            return false
        }
        // 过频控不能显示
        return !isOverFrequency(item)
    }

    /**
     * Resets the slot for the given type code to no ad and time 0; a time of 0 always falls
     * outside the one-hour window. Unknown codes do nothing.
     */
    fun clearCachedAd(adRequestCode: Int) {
        when (adRequestCode) {
            // 开屏广告
            0 -> {
                appOpenAdCache.also {
                    it.appOpenAd = null
                    it.appOpenAdTime = 0
                }
            }
            // 原生广告
            1 -> {
                nativeAdCache.also {
                    it.nativeAd = null
                    it.nativeAdTime = 0
                }
            }
            // 插页广告
            2 -> {
                inlayAdCache.also {
                    it.interstitialAd = null
                    it.interstitialAdTime = 0
                }
            }
        }
    }

    /**
     * Decides whether a new request of front.applyType may go out. A fresh cached ad of that type
     * means no, and the fetch is called with canContinueApply = false so the check itself starts
     * no load. The rest compares poster items: type 0 uses the item for front.adSlotId, while
     * types 1 and 2 use fixed slot ids. Any other type returns false.
     */
    fun canApplyAd(front: ApplyBean): Boolean {
        when (front.applyType) {
            // 开屏广告
            0 -> {
                if (fetchAppOpenAd(GetBean().also {
                        it.adSlotId = front.adSlotId
                        it.canContinueApply = false
                    })
                    != null
                ) {
                    return false
                }
                return canShowPosterAd(ShowBean().also {
                    it.adSlotId = front.adSlotId
                })
            }
            // 原生广告
            1 -> {
                if (fetchNativeAd(GetBean().also {
                        it.adSlotId = front.adSlotId
                        it.canContinueApply = false
                    })
                    != null
                ) {
                    return false
                }

                // The seven fixed slot ids whose poster items gate native requests.
                val posterStartup =
                    1834843489744457728L
                val posterExitDialog =
                    1836297210323537920L
                val taskComplete =
                    1836298113742540800L
                val devicePermission =
                    1836299077086220288L
                val postOptimization =
                    1836299445098647552L
                val bitrateMonitor =
                    1836302958432227328L
                val systemOptimization =
                    1836303224891248640L

                val posterStartupItem = findPosterItem(posterStartup)
                val posterExitDialogItem = findPosterItem(posterExitDialog)
                val taskCompleteItem = findPosterItem(taskComplete)
                val devicePermissionItem = findPosterItem(devicePermission)
                val postOptimizationItem = findPosterItem(postOptimization)
                val bitrateMonitorItem = findPosterItem(bitrateMonitor)
                val systemOptimizationItem = findPosterItem(systemOptimization)

                // Rejects when none of the seven items has status "0"; a missing item counts as
                // not "0".
                if (!isPosterItemUnset(posterStartupItem)
                    && !isPosterItemUnset(posterExitDialogItem)
                    && !isPosterItemUnset(taskCompleteItem)
                    && !isPosterItemUnset(devicePermissionItem)
                    && !isPosterItemUnset(postOptimizationItem)
                    && !isPosterItemUnset(bitrateMonitorItem)
                    && !isPosterItemUnset(systemOptimizationItem)
                ) {
                    return false
                }
                if (isFetchLimitReached()) {
                    return false
                }

                // Allows the request if at least one item is still under its frequency limits; for
                // example, six items over and one under gives true.
                if (!isOverFrequency(posterStartupItem) ||
                    !isOverFrequency(posterExitDialogItem) ||
                    !isOverFrequency(taskCompleteItem) ||
                    !isOverFrequency(devicePermissionItem) ||
                    !isOverFrequency(postOptimizationItem) ||
                    !isOverFrequency(bitrateMonitorItem) ||
                    !isOverFrequency(systemOptimizationItem)
                ) {
                    return true
                }
                return false
            }
            // 插页广告
            2 -> {
                if (fetchInterstitialAd(GetBean().also {
                        it.adSlotId = front.adSlotId
                        it.canContinueApply = false
                    })
                    != null
                ) {
                    return false
                }

                // The fourteen fixed slot ids whose poster items gate interstitial requests.
                val posterStartup =
                    1834842963373723648L
                val posterHomePage =
                    1834843138596278272L
                val posterLockScreen =
                    1836295350120484864L
                val posterNetwork =
                    1836295663274299392L
                val videoTask =
                    1836295960156966912L
                val networkWaiting =
                    1836297496739713024L
                val functionDetecting =
                    1836298655768121344L
                val networkOptimizing =
                    1836299875572518912L
                val channelOptimizing =
                    1836300450163855360L
                val systemCleanup =
                    1836300984508747776L
                val taskDetection =
                    1836302298047057920L
                val networkBooster =
                    1836303455254614016L
                val bitrateEnhancement =
                    1836304024757997568L
                val lastInterstitial =
                    1836609703691948032L
                val posterStartupItem = findPosterItem(posterStartup)
                val posterHomePageItem = findPosterItem(posterHomePage)
                val posterLockScreenItem = findPosterItem(posterLockScreen)
                val posterNetworkItem = findPosterItem(posterNetwork)
                val videoTaskItem = findPosterItem(videoTask)
                val networkWaitingItem = findPosterItem(networkWaiting)
                val functionDetectingItem = findPosterItem(functionDetecting)
                val networkOptimizingItem = findPosterItem(networkOptimizing)
                val channelOptimizingItem = findPosterItem(channelOptimizing)
                val systemCleanupItem = findPosterItem(systemCleanup)
                val taskDetectionItem = findPosterItem(taskDetection)
                val networkBoosterItem = findPosterItem(networkBooster)
                val bitrateEnhancementItem = findPosterItem(bitrateEnhancement)
                val lastInterstitialItem = findPosterItem(lastInterstitial)
                // As for native ads, rejects only when none of the fourteen items has status "0".
                // This check includes the startup item even outside a first launch.
                if (!isPosterItemUnset(posterStartupItem)
                    && !isPosterItemUnset(posterHomePageItem)
                    && !isPosterItemUnset(posterLockScreenItem)
                    && !isPosterItemUnset(posterNetworkItem)
                    && !isPosterItemUnset(videoTaskItem)
                    && !isPosterItemUnset(networkWaitingItem)
                    && !isPosterItemUnset(functionDetectingItem)
                    && !isPosterItemUnset(networkOptimizingItem)
                    && !isPosterItemUnset(channelOptimizingItem)
                    && !isPosterItemUnset(systemCleanupItem)
                    && !isPosterItemUnset(networkBoosterItem)
                    && !isPosterItemUnset(bitrateEnhancementItem)
                    && !isPosterItemUnset(taskDetectionItem)
                    && !isPosterItemUnset(lastInterstitialItem)
                ) {
                    return false
                }

                if (isFetchLimitReached()) {
                    return false
                }


                // 全过频控了
                val items = if (MyGlobalContext.firstLaunch) {
                    arrayOf(
                        posterStartupItem,
                        posterHomePageItem,
                        posterLockScreenItem,
                        posterNetworkItem,
                        videoTaskItem,
                        networkWaitingItem,
                        functionDetectingItem,
                        networkOptimizingItem,
                        channelOptimizingItem,
                        systemCleanupItem,
                        taskDetectionItem,
                        networkBoosterItem,
                        bitrateEnhancementItem,
                        lastInterstitialItem
                    )
                } else {
                    arrayOf(
                        posterHomePageItem,
                        posterLockScreenItem,
                        posterNetworkItem,
                        videoTaskItem,
                        networkWaitingItem,
                        functionDetectingItem,
                        networkOptimizingItem,
                        channelOptimizingItem,
                        systemCleanupItem,
                        taskDetectionItem,
                        networkBoosterItem,
                        bitrateEnhancementItem,
                        lastInterstitialItem
                    )
                }

                return !allOverFrequency(items)
            }
        }
        return false
    }

    /**
     * Starts a type-1 load whose result goes to a NativeAdApplyListener; the caller gets nothing
     * back from this method.
     */
    fun requestNativeAd(adSlotId: Long) {
        val applyBean = ApplyBean().also {
            it.applyType = 1
            it.adSlotId = adSlotId
            it.applyListener =
                NativeAdApplyListener()
        }
        ApplyAdHelper.loadNativeAd(applyBean)
    }

    /**
     * Starts a type-2 request through applyPosterAd, with an AdApplyListener receiving the result.
     */
    fun requestInterstitialAd(adSlotId: Long) {
        val applyBean = ApplyBean().also {
            it.applyType = 2
            it.adSlotId = adSlotId
            it.applyListener =
                AdApplyListener()
        }
        ApplyAdHelper.applyPosterAd(applyBean)
    }

    /**
     * True only when the item exists and its status string equals "0"; a null item gives false.
     */
    fun isPosterItemUnset(item: PosterItemAdBean?): Boolean {
        return item?.status == "0"
    }

    /**
     * Compares the counts from AdSlotStateTracker.countNow(false) and countNow(true) with two
     * limits from FetchState.fetchInfo; meeting either limit is enough. The elvis operator binds
     * before >=, so a missing fetchInfo gives a limit of 0. Any count of 0 or more then reports
     * the limit as reached, which blocks every request.
     */
    fun isFetchLimitReached(): Boolean {
        val hasAppOpenAdFetchedCount = AdSlotStateTracker.countNow(false)
        val hasPageSizeFetchedCount = AdSlotStateTracker.countNow(true)
        return hasAppOpenAdFetchedCount >= FetchState.fetchInfo?.shqhya ?: 0
                || hasPageSizeFetchedCount >= FetchState.fetchInfo?.yogpzrrqbxq ?: 0
    }

    /**
     * A null item is always over frequency. Otherwise the item is under only when both counts
     * since its startTime are below their limits. For example, frequencyLimit 3 and getWidth() 5
     * with counts 2 and 4 gives false, while counts 3 and 0 gives true.
     */
    fun isOverFrequency(item: PosterItemAdBean?): Boolean {
        var isOverFrequency = true
        item?.let { posterItem ->
            val startTime = posterItem.startTime
            val countAt = AdSlotStateTracker.countAt(true, startTime)
            val countAt2 = AdSlotStateTracker.countAt(false, startTime)
            if (countAt < posterItem.frequencyLimit && countAt2 < posterItem.getWidth()) {
                isOverFrequency = false
            }
        }
        return isOverFrequency
    }

    // 缓存一小时后过期
    private fun isCacheExpired(time: Long?): Boolean {
        return System.currentTimeMillis() - (time ?: 0) > 3600000L
    }

    /**
     * Streams FetchState.pages through the CacheBeanFactory predicate built from adId and returns
     * one match. It returns null when pages is null or nothing matches; with several matches,
     * findAny may return any of them.
     */
    fun findPosterItem(adId: Long): PosterItemAdBean? {
        return FetchState.pages?.stream()
            ?.filter(CacheBeanFactory(adId))
            ?.findAny()?.orElse(null) as PosterItemAdBean?
    }

    /**
     * True when every item is over frequency, null items included; an empty array would also give
     * true.
     */
    private fun allOverFrequency(items: Array<PosterItemAdBean?>): Boolean {
        val overFrequency = ArrayList<Boolean>()
        items.forEach { overFrequency.add(isOverFrequency(it)) }
        return !overFrequency.contains(false)
    }
}
