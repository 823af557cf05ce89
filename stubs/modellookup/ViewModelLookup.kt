// Stand-in for lifecycle's ViewModelProvider under its shrunk name: the served ViewModelProvider does it.
package modellookup

typealias ViewModelLookup = androidx.lifecycle.ViewModelProvider
