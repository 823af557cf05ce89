/*
 * Alias for adcallback.AdCallbackHolder, so it shares that object's single callback slot.
 */
package callback

typealias AdCallbackHolder = adcallback.AdCallbackHolder
