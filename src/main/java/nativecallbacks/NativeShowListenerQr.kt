/*
 * Alias for nativead.NativeShowListenerQr in this package.
 */
package nativecallbacks

typealias NativeShowListenerQr = nativead.NativeShowListenerQr
