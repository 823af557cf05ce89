package ads

import com.google.android.gms.internal.ads.YYNYNYYQY

interface NativeAdListener {
    fun onNativeAdMatched(nativeAd: YYNYNYYQY)
}
