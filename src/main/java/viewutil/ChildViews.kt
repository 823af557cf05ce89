/*
 * Alias naming views.ViewFinder ChildViews.
 */
package viewutil

typealias ChildViews = views.ViewFinder
