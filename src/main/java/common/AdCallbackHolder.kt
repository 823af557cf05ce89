/*
 * Alias for adcallback.AdCallbackHolder, so it shares that object's single callback slot.
 */
package common

typealias AdCallbackHolder = adcallback.AdCallbackHolder
