// Stand-in for Firebase's component container.
package components

interface ComponentLookup {
    fun lookup(type: Class<*>): Any?
    fun get(type: Class<*>): Any?
}
