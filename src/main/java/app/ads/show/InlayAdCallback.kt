/*
 * Receives an interstitial's full screen events once showInlayAdIfAvailable registers it, and
 * keeps slot state, AdCache and event tracking in step with what the user sees. A failed showing
 * is routed through the dismiss handler, so both end the same way.
 */
package app.ads.show

import com.google.android.gms.ads.AdError
import app.adevent.AdEventCode
import app.adclient.AdEventAdapter
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import adutil.AdLogger
import app.slotstate.AdSlotStateTracker
import app.adcache.AdCache
import app.fetch.AdEventTracker
import android.os.RemoteException
import android.util.Log
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ShowBean
import com.google.android.gms.internal.ads.InterstitialAdImpl

class InlayAdCallback(
    val showBean: ShowBean,
    val inlayAd: InterstitialAd,
) : FullScreenContentCallback() {
    /**
     * A click clears the slot's showing state, which onAdShowedFullScreenContent set.
     */
    override fun onAdClicked() {
        AdSlotStateTracker.setSlotShowing(false, showBean.adSlotId)
        AdEventTracker.getInstance().trackEvent(
            AdCache.findPosterItem(showBean.adSlotId),
            "Click",
            ""
        )
    }


    /**
     * The paid listener is attached here, after the ad has appeared, rather than in
     * showInlayAdIfAvailable; a RemoteException only skips paid reporting.
     */
    override fun onAdShowedFullScreenContent() {
        AdSlotStateTracker.setSlotShowing(true, showBean.adSlotId)
        AdCache.clearCachedAd(2)
        AdCache.requestInterstitialAd(showBean.adSlotId)
        AdEventTracker.getInstance().trackEvent(
            AdCache.findPosterItem(showBean.adSlotId),
            "Show",
            ""
        )
        // Register the paid event listener on the interstitial's remote host
        val paidEventListener = AdEventCode(18)
        val adImpl = inlayAd as InterstitialAdImpl
        try {
            adImpl.remote?.setPaidEventListener(AdEventAdapter(paidEventListener))
        } catch (e: RemoteException) {
            AdLogger.logWarning("#007 Could not call remote method.", e)
        }
    }

    /**
     * This and a failed showing release the activityPaused flag that showInlayAdIfAvailable sets
     * for byCover showings.
     */
    override fun onAdDismissedFullScreenContent() {
        showBean.showListener?.onDismiss()
        MyGlobalContext.activityPaused = false
    }

    /**
     * Empty: Show is tracked in onAdShowedFullScreenContent instead.
     */
    override fun onAdImpression() {
    }


    /**
     * Delegates to the dismiss handler, so the listener gets onDismiss and activityPaused is
     * cleared.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("AdShow", "onAdFailedToShowFullScreenContent: ${adError.message}")
        onAdDismissedFullScreenContent()
    }


}
