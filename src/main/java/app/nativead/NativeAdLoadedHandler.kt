/*
 * Alias that names app.dispatch.MultiTaskAdapter as the native ad load handler.
 */
package app.nativead

typealias NativeAdLoadedHandler = app.dispatch.MultiTaskAdapter
