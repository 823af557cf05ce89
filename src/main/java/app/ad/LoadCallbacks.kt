/*
 * Aliases that give load-callback and predicate names to existing apply and filter types.
 */
package app.ad

typealias AppOpenLoadCallback = ApplyAppOpenCallback

typealias PosterAdLoadCallback = ApplyInterstitialCallback

typealias PredicateAdapter = FilterPredicate
