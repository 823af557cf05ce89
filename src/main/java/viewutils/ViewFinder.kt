/*
 * Alias for views.ViewFinder in the viewutils package.
 */
package viewutils

typealias ViewFinder = views.ViewFinder
