/*
 * Works like the app-open callback, but for interstitial ads. It caches the ad in cacheAppInLayAd
 * as apply type 2 with its load time, clears MyGlobalContext.analyticsEnabled, calls the
 * listener's onSucceeded and reports "Matched". On failure it clears the same flag, calls onFailed
 * and reports "Unmatched" with the load error message.
 */
package app.ad

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.adcache.AdCache
import app.fetch.AdEventTracker
import app.pinning.SharedAppContext
import app.ui.base.CreateFragmentBase
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.CacheBean
import com.apple.qq.ui.bean.PosterAdBean

class ApplyInterstitialCallback(val applyBean: ApplyBean?,
                                val posterItem: PosterAdBean.PosterItemAdBean?) : CreateFragmentBase<InterstitialAd>() {

    override fun onAdLoaded(inlayAd: InterstitialAd) {
        // Type 2 marks the cache entry as interstitial, while app-open entries are stored with 0.
        val cacheApplyType = 2
        val cacheInlayAd = CacheBean.CacheInlayAd()
        cacheInlayAd.interstitialAd = inlayAd
        cacheInlayAd.interstitialAdTime = System.currentTimeMillis()
        val cacheBean = CacheBean()
        cacheBean.cacheApplyType = cacheApplyType
        cacheBean.cacheAppInLayAd = cacheInlayAd
        AdCache.storeCachedAd(cacheBean)
        MyGlobalContext.analyticsEnabled = false
        applyBean!!.applyListener?.onSucceeded()
        SharedAppContext.getInstance()
        AdEventTracker.uploadMatchInfo(posterItem, "Matched", "")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        MyGlobalContext.analyticsEnabled = false
        // The !! throws on a null applyBean before the listener or tracker run.
        applyBean!!.applyListener?.onFailed()
        SharedAppContext.getInstance()
        AdEventTracker.uploadMatchInfo(posterItem, "Unmatched", loadAdError.message as String?)
    }

}
