// Stand-in for Google Mobile Ads' AppOpenAd under another package name.
package appopen

typealias OpenAd = app.ui.base.AppOpenAd
