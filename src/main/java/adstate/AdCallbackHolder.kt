/*
 * Alias for adcallback.AdCallbackHolder, so it shares that object's single callback slot.
 */
package adstate

typealias AdCallbackHolder = adcallback.AdCallbackHolder
