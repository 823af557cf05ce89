/*
 * Callback contract that hands one NativeAdImpl to the implementer through onNativeAdMatched.
 */
package ads

import com.google.android.gms.internal.ads.NativeAdImpl

interface NativeAdListener {
    fun onNativeAdMatched(nativeAd: NativeAdImpl)
}
