/*
 * Full-screen callback for one app-open ad. It records show and click counts in AdSlotStateTracker
 * and logs the matching poster item's events through AdEventTracker. Dismissal and show failure
 * are passed on to the ShowBean's listener.
 */
package app.ads.show

import android.app.Activity
import android.util.Log
import app.adcache.AdCache
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError
import app.fetch.AdEventTracker
import app.slotstate.AdSlotStateTracker
import com.google.android.gms.ads.appopen.AppOpenAd
import com.apple.qq.ui.bean.ShowBean

class AppOpenAdCallback(
    val showBean: ShowBean,
    val appOpenAd: AppOpenAd,
    val activity: Activity,
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // A click is recorded with show set to false, which AdSlotStateTracker stores as a click
        // count rather than a show count.
        AdSlotStateTracker.setSlotShowing(false, showBean.adSlotId)
        AdEventTracker.getInstance().trackEvent(AdCache.findPosterItem(showBean.adSlotId), "Click", "")
    }

    override fun onAdShowedFullScreenContent() {
        AdSlotStateTracker.setSlotShowing(true, showBean.adSlotId)
        AdCache.clearCachedAd(0)
        AdEventTracker.getInstance().trackEvent(AdCache.findPosterItem(showBean.adSlotId), "Show", "")
    }

    override fun onAdDismissedFullScreenContent() {
        // The listener is optional; when none is set, dismissal has no further effect.
        showBean.showListener?.onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("AdShow", "onAdFailedToShowFullScreenContent: ${adError.message}")
        // A failure goes only to the log and the listener; no show or click count is recorded.
        showBean.showListener?.onShowFailed()
    }
}
