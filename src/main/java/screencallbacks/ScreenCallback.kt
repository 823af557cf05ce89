/*
 * Alias for lottie.cache.CacheHolder in this package.
 */
package screencallbacks

typealias ScreenCallback = lottie.cache.CacheHolder
