/*
 * Caches a newly loaded app-open ad in AdCache as apply type 0, along with its load time. It then
 * clears MyGlobalContext.isTrialActive, tells the ApplyBean listener that it succeeded and reports
 * "Matched" through AdEventTracker. On failure it clears the same flag, calls onFailed and reports
 * "Unmatched" with the error message. Both paths run in the same order: global flag, then
 * listener, then tracking.
 */
package app.ad

import com.google.android.gms.ads.LoadAdError
import android.util.Log
import app.adcache.AdCache
import app.fetch.AdEventTracker
import app.pinning.SharedAppContext
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ui.base.CreateFragmentBase
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.CacheBean
import com.apple.qq.ui.bean.PosterAdBean

/**
 * applyBean must be non-null whenever either callback fires, because both dereference it with !!.
 * posterItem is passed to the tracker unchanged.
 */
class ApplyAppOpenCallback(val applyBean: ApplyBean?, val posterItem: PosterAdBean.PosterItemAdBean?) : CreateFragmentBase<AppOpenAd>() {

    override fun onAdLoaded(applyAppOpen: AppOpenAd) {
        Log.e("ApplyAd", "applyAppOpen onAdLoaded: ")
        val cacheApplyType = 0
        val cacheAppOpenAd = CacheBean.CacheAppOpenAd()
        cacheAppOpenAd.appOpenAd = applyAppOpen
        // The load time is in epoch milliseconds and is stored with the ad in the same cache
        // entry.
        cacheAppOpenAd.appOpenAdTime = System.currentTimeMillis()
        val cacheBean = CacheBean()
        cacheBean.cacheApplyType = cacheApplyType
        cacheBean.cacheAppOpenAd = cacheAppOpenAd
        AdCache.storeCachedAd(cacheBean)
        MyGlobalContext.isTrialActive = false
        applyBean!!.applyListener?.onSucceeded()
        SharedAppContext.getInstance()
        AdEventTracker.uploadMatchInfo(posterItem, "Matched", "")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val errorDescription = loadAdError.message as String?
        Log.e("ApplyAd", "applyAppOpen onAdFailedToLoad: $errorDescription")
        MyGlobalContext.isTrialActive = false
        applyBean!!.applyListener?.onFailed()
        SharedAppContext.getInstance()
        AdEventTracker.uploadMatchInfo(posterItem, "Unmatched", errorDescription)
    }

}
