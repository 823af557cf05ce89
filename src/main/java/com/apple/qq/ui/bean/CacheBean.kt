/*
 * Groups cached ads by kind, each in its own holder: native, interstitial and app-open. Every
 * holder pairs a nullable SDK ad object with a nullable Long time, and cacheApplyType sits
 * alongside them.
 */
package com.apple.qq.ui.bean

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import java.io.Serializable

class CacheBean : Serializable {

    var cacheApplyType = 0

    var cacheNativeAd: CacheNativeAd? = null

    var cacheAppInLayAd: CacheInlayAd? = null

    var cacheAppOpenAd: CacheAppOpenAd? = null

    class CacheNativeAd : Serializable {

        var nativeAd: NativeAd? = null

        /**
         * Starts at 0L rather than null, so a fresh holder reads as time zero. The same applies to
         * the other two time fields.
         */
        var nativeAdTime: Long? = 0L
    }

    class CacheInlayAd : Serializable {

        var interstitialAd: InterstitialAd? = null

        var interstitialAdTime: Long? = 0L
    }

    class CacheAppOpenAd : Serializable {

        var appOpenAd: AppOpenAd? = null

        var appOpenAdTime: Long? = 0L
    }
}
