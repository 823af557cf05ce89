/*
 * Shows cached native, interstitial and app-open ads for the slot in a ShowBean, and reports ad
 * revenue to AppsFlyer. Each show method copies the ShowBean's adSlotId and canContinueApply into
 * a GetBean, fetches from AdCache and checks an AdCache gate. It then reports the outcome through
 * the ShowBean's listeners. The native path binds and inserts its view itself and does its
 * slot-state, cache-refill and Show tracking inline. The interstitial path leaves those steps to
 * InlayAdCallback, which must be registered before show(). When MyGlobalContext.isPremium is true,
 * neither full screen ad is shown.
 */
package app.ads.show

import app.slotstate.AdSlotStateTracker
import app.ad.ApplyAdHelper
import app.adevent.AdEventCode
import app.adclient.FullScreenCallbackAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.binding.NativeAdBinding
import adutil.AdLogger
import app.adcache.AdCache
import app.fetch.AdEventTracker
import com.google.android.gms.ads.appopen.AppOpenAd
import android.app.Activity
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.GetBean
import com.apple.qq.ui.bean.ShowBean
import com.appsflyer.AppsFlyerLib
import com.breeze.code.cool.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.AppOpenAdImpl
import com.google.android.gms.internal.ads.InterstitialAdImpl
import java.math.BigDecimal
import java.util.HashMap

abstract class AdShowHelper {
    companion object {

        /**
         * Wires the binding's child views into the NativeAdView as its asset views, fills them
         * from the ad, and attaches the ad last with setNativeAd. Every access on adView is
         * null-safe, so a null binding leaves nothing bound. A missing body or call-to-action
         * becomes INVISIBLE and keeps its layout space, while a missing icon becomes GONE and
         * frees it.
         */
        fun bindNativeAdView(
            nativeAd: NativeAd,
            adView: NativeAdBinding?,
            adShow: ShowBean,
        ) {
            val nativeAdView = adView?.nativeAdView
            val mediaContainer = adView?.mediaContainer
            val textContainer = adView?.llMediaTextContainer
            nativeAdView?.mediaView = adView?.mediaView
            nativeAdView?.headlineView = adView?.adHeadline
            nativeAdView?.bodyView = adView?.adBody
            nativeAdView?.callToActionView = adView?.adCallToAction
            nativeAdView?.iconView = adView?.adAppIcon

            adView?.adHeadline?.text = nativeAd.headline

            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                adView?.mediaView?.setMediaContent(mediaContent)
            }

            if (nativeAd.body == null) {
                adView?.adBody?.visibility = View.INVISIBLE
            } else {
                adView?.adBody?.visibility = View.VISIBLE
                adView?.adBody?.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView?.adCallToAction?.visibility = View.INVISIBLE
            } else {
                adView?.adCallToAction?.visibility = View.VISIBLE
                adView?.adCallToAction?.text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adView?.adAppIcon?.visibility = View.GONE
            } else {
                adView?.adAppIcon?.setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView?.adAppIcon?.visibility = View.VISIBLE
            }

            // isHideMedia removes the media block and pairs it with the bg_text_lat_2 background;
            // otherwise media is shown over bg_text_lat_1.
            if (adShow.isHideMedia) {
                mediaContainer?.visibility = View.GONE
                textContainer?.setBackgroundResource(R.mipmap.bg_text_lat_2)
            } else {
                mediaContainer?.visibility = View.VISIBLE
                textContainer?.setBackgroundResource(R.mipmap.bg_text_lat_1)
            }

            // Attached only after every asset view has been assigned and filled.
            nativeAdView?.setNativeAd(nativeAd)
        }

        /**
         * Runs in a fixed order: fetch, gate with canShowPosterItem, inflate and bind, replace the
         * container's children, then record the showing. The cache is cleared and a new native ad
         * requested only after the ad has been placed. onNativeShown fires last, after all
         * tracking and listener setup.
         */
        fun showNativeAdIfAvailable(
            activity: Activity?,
            container: FrameLayout?,
            showBean: ShowBean,
        ) {
            // Any exception here is swallowed, and the caller then gets onNativeFailed.
            try {
                val nativeAd: NativeAd? = AdCache.fetchNativeAd(
                    GetBean().apply {
                        adSlotId = showBean.adSlotId
                        canContinueApply = showBean.canContinueApply
                    }
                )
                if (nativeAd == null) {
                    Log.e("AdShow", "showOpenAdIfAvailable: native ad is null")
                    showBean.showNativeListener?.onNativeFailed()
                    return
                }
                // The gate runs after the fetch; when it fails, the container is left untouched.
                if (!AdCache.canShowPosterItem(showBean)) {
                    showBean.showNativeListener?.onNativeFailed()
                    return
                }
                val inflater = activity?.layoutInflater
                // Without an activity the binding is null, and bindNativeAdView then binds
                // nothing.
                val adView = if (activity == null || inflater == null)
                    null else
                    NativeAdBinding
                        .inflate(inflater)

                bindNativeAdView(nativeAd, adView, showBean)
                container?.removeAllViews()
                container?.addView(adView?.nativeAdView)

                // Each showing starts unclicked, and ApplyAdHelper then holds a
                // NativeClickCallback for this ShowBean together with its slot id.
                showBean.isNativeAdClicked = false
                val adSlotId = showBean.adSlotId
                ApplyAdHelper.pendingShowHolder = NativeClickCallback(showBean)
                ApplyAdHelper.clickedAdSlotId = adSlotId
                AdSlotStateTracker.setSlotShowing(true, showBean.adSlotId)
                // clearCachedAd(1) goes with the native ad, while InlayAdCallback uses 2 for the
                // interstitial; a replacement native ad for the same slot is requested right
                // after.
                AdCache.clearCachedAd(1)
                AdCache.requestNativeAd(showBean.adSlotId)
                AdEventTracker.getInstance().trackEvent(
                    AdCache.findPosterItem(showBean.adSlotId),
                    "Show",
                    ""
                )
                // Paid events go to AdEventCode(17); the interstitial registers AdEventCode(18)
                // instead.
                nativeAd.setOnPaidEventListener(AdEventCode(17))
                showBean.showNativeListener?.onNativeShown()
            } catch (_: Exception) {
                showBean.showNativeListener?.onNativeFailed()
            }
        }


        /**
         * valueMicros is divided by one million, e.g. 2990000 gives 2.99 sent as af_revenue.
         * Division by a power of ten always terminates, so it cannot throw. Any other exception
         * drops the report silently.
         */
        fun reportPurchase(purchase: AdValue) {
            try {
                val params = HashMap<String, Any>()
                val currency = BigDecimal(purchase.valueMicros)
                    .divide(BigDecimal(1E6))
                params["af_currency"] = purchase.currencyCode
                // The quotient is sent as a Double under af_revenue, next to the currency code
                // under af_currency.
                params["af_revenue"] = currency.toString().toDouble()

                // The event is logged against the application context, and AfUploadListener only
                // writes the upload result to the log.
                AppsFlyerLib.getInstance()
                    .logEvent(
                        MyGlobalContext.appContext,
                        "af_purchase",
                        params,
                        AfUploadListener()
                    )
            } catch (_: Exception) {
            }
        }

        @JvmStatic
        fun showInlayAdIfAvailable(activity: Activity?, showBean: ShowBean) {
            val inlayAd: InterstitialAd? = AdCache.fetchInterstitialAd(
                GetBean().apply {
                    adSlotId = showBean.adSlotId
                    canContinueApply = showBean.canContinueApply
                }
            )
            if (inlayAd == null) {
                Log.e("AdShow", "showInlayAdIfAvailable: open ad is null")
                showBean.showListener?.onDismiss()
                return
            }

            val item = AdCache.findPosterItem(showBean.adSlotId)
            // Shows only when all three hold: isPosterItemUnset(item) is true, the fetch limit is
            // not reached and the item is not over frequency; otherwise onDismiss below.
            if (AdCache.isPosterItemUnset(item) && !AdCache.isFetchLimitReached() && !AdCache.isOverFrequency(
                    item
                )
            ) {
                // Register the full screen callback on the interstitial's remote host
                val callback = InlayAdCallback(
                    showBean,
                    inlayAd
                )
                // The callback must be registered before show() so onAdShowedFullScreenContent and
                // onAdDismissedFullScreenContent reach InlayAdCallback.
                val adImpl = inlayAd as InterstitialAdImpl
                try {
                    // A RemoteException here is only logged, and the ad is still shown without
                    // InlayAdCallback attached.
                    adImpl.remote?.setFullScreenCallback(FullScreenCallbackAdapter(callback))
                } catch (e: RemoteException) {
                    AdLogger.logWarning("#007 Could not call remote method.", e)
                }
                if (!MyGlobalContext.isPremium) {
                    if (activity == null) {
                        showBean.showListener?.onDismiss()
                        return
                    }
                    // Slot state, cache refill and Show tracking are left to
                    // InlayAdCallback.onAdShowedFullScreenContent.
                    inlayAd.show(activity)
                    // Set after show(); cleared again in InlayAdCallback.onAdDismissedFullScreenContent.
                    if (showBean.byCover) {
                        MyGlobalContext.activityPaused = true
                    }
                    return
                }
                showBean.showListener?.onDismiss()
                return
            }
            showBean.showListener?.onDismiss()
        }

        /**
         * Takes a ConsentActivity, which AppOpenAdCallback also receives. It is gated by
         * canShowPosterAd, unlike the native path's canShowPosterItem. In the premium case it
         * reports onShowFailed rather than the interstitial path's onDismiss.
         */
        fun showAppOpenAdIfAvailable(
            activity: ConsentActivity,
            showBean: ShowBean
        ) {
            val appOpenAd: AppOpenAd? =
                AdCache.fetchAppOpenAd(
                    GetBean().apply {
                        adSlotId = showBean.adSlotId
                        canContinueApply = showBean.canContinueApply
                    }
                )
            if (appOpenAd == null) {
                Log.e("AdShow", "showOpenAdIfAvailable: open ad is null")
                showBean.showListener?.onDismiss()
                return
            }


            if (!AdCache.canShowPosterAd(showBean)) {
                showBean.showListener?.onDismiss()
                return
            }

            // The callback goes into the ad's callbackHolder before show(), so it receives this
            // showing's events.
            val callback = AppOpenAdCallback(showBean, appOpenAd, activity)
            (appOpenAd as AppOpenAdImpl).callbackHolder.fullScreenContentCallback = callback

            if (!MyGlobalContext.isPremium) {
                appOpenAd.show(activity)
                return
            }
            Log.d("AdShow", "showOpenAdIfAvailable: show failed!")

            showBean.showListener?.onShowFailed()
        }
    }
}
