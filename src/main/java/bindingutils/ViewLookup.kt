/*
 * Alias that names views.ViewFinder as ViewLookup in this package.
 */
package bindingutils

typealias ViewLookup = views.ViewFinder
