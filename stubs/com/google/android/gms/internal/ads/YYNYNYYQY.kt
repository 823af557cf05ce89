// Stand-in for Google Mobile Ads' internal NativeAd implementation (obfuscated name).
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.nativead.NativeAd

abstract class YYNYNYYQY : NativeAd()
