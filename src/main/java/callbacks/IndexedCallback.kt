/*
 * Alias that names lottie.cache.CacheHolder as IndexedCallback here.
 */
package callbacks

import lottie.cache.CacheHolder

typealias IndexedCallback = CacheHolder
