/*
 * Alias that gives ContextHolder a second name in the same package.
 */
package appcontext

typealias AppContextHolder = ContextHolder
