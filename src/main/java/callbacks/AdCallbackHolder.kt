/*
 * Another alias for adcallback.AdCallbackHolder, with the same shared callback slot.
 */
package callbacks

typealias AdCallbackHolder = adcallback.AdCallbackHolder
