/*
 * Receives ad events for the native load started by ApplyAdHelper.loadNativeAd. A load failure
 * clears the native slot flag and notifies both listeners. It also records an "Unmatched" event
 * with the SDK error message. A click is recorded through ApplyAdHelper.pendingShowHolder, at most
 * once per show bean.
 */
package app.ad

import android.util.Log
import app.adcache.AdCache
import app.core.AppGlobals
import app.fetch.FetchState
import app.listener.DefaultListener
import app.tracking.AdSlotStateTracker
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.PosterAdBean
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class PosterAdListener(
    @JvmField val applyBean: ApplyBean,
    @JvmField val posterItem: PosterAdBean.PosterItemAdBean?
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("ApplyAd", "onAdFailedToLoad: ")
        // Clearing the slot 1 flag is what lets the next loadNativeAd call go past its loading
        // check.
        MyGlobalContext.adsEnabled = false
        applyBean.applyListener?.onFailed()
        DefaultListener.listener?.onFailed()
        AppGlobals.getEventTracker()
            .trackShow(posterItem, "Unmatched", loadAdError.message)
    }

    override fun onAdClicked() {
        Log.i("ApplyAd", "onAdClicked: ")
        ApplyAdHelper.pendingShowHolder?.let { callback ->
            val now = ApplyAdHelper.clickTimestamp
            val showBean = callback.showBean
            // The bean's flag makes repeated clicks on one shown ad count once. Only the first
            // click records state and a "Click" event.
            if (!showBean.isNativeAdClicked) {
                showBean.isNativeAdClicked = true
                AdSlotStateTracker.record(false, now)
                val tracker = AppGlobals.getEventTracker()
                // The clicked item is looked up by the show bean's slot id, not by the posterItem
                // this listener holds.
                val clickedItem = AdCache.findPosterItem(showBean.adSlotId)
                tracker.trackShow(clickedItem, "Click", "")
                if (showBean.adSlotId == 1834843489744457728L) {
                    FetchState.expiresAt = 1L
                }
            }
        }
    }

    override fun onAdImpression() {
        Log.i("ApplyAd", "onAdImpression: ")
    }
}
