/*
 * Alias that lets this package use lottie.cache.CacheHolder under another name.
 */
package adcallbacks

typealias NativeShowListenerBar = lottie.cache.CacheHolder
