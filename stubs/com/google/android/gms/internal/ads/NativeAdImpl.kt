// Stand-in for Google Mobile Ads' internal NativeAd implementation.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdImpl : NativeAd()
