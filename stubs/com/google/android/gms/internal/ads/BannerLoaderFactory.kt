// Stand-in for Google Mobile Ads' internal banner-loader factory.
package com.google.android.gms.internal.ads

import adloader.BannerLoader

interface BannerLoaderFactory {
    fun createBannerAd(): BannerLoader
}
