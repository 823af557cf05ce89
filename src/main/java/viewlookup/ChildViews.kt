/*
 * Alias naming this package's ViewFinder object ChildViews.
 */
package viewlookup

typealias ChildViews = ViewFinder
