/*
 * Alias that reuses the one-field TextBinding holder for this screen.
 */
package bindings

typealias WhatsAppBinding = databinding.TextBinding
