// Stand-in for Firebase's lazy component provider.
package provider

interface LazyProvider {
    fun get(): Any?
}
