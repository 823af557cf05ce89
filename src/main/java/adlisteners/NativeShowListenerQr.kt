/*
 * Alias that exposes nativeads.NativeShowListener under this package's name.
 */
package adlisteners

typealias NativeShowListenerQr = nativeads.NativeShowListener
