/*
 * Alias for nativead.NativeShowListenerQr in this package.
 */
package nativeshow

typealias NativeShowListenerQr = nativead.NativeShowListenerQr
