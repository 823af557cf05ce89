/*
 * Alias that lets the handlers package refer to handler.MainHandler directly.
 */
package handlers

typealias MainHandler = handler.MainHandler
