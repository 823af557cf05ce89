// Stand-in for Google Mobile Ads' InterstitialAd under another package name.
package inlay

typealias InlayAd = app.interstitial.InlayAd
