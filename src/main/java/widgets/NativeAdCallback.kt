/*
 * Alias that gives HistoryNativeShowListener a second name.
 */
package widgets

typealias NativeAdCallback = HistoryNativeShowListener
