/*
 * Alias for adcallback.AdCallbackHolder in the util package.
 */
package util

typealias AdCallbackHolder = adcallback.AdCallbackHolder
