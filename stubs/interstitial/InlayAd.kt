// Stand-in for Google Mobile Ads' InterstitialAd under another package name.
package interstitial

typealias InlayAd = app.interstitial.InlayAd
