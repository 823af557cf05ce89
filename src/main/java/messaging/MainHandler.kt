/*
 * Alias for handler.MainHandler in the messaging package.
 */
package messaging

typealias MainHandler = handler.MainHandler
