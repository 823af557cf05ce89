/*
 * Alias that exposes adcallback.AdCallbackHolder under the holders package.
 */
package holders

typealias AdCallbackHolder = adcallback.AdCallbackHolder
