// Stand-in for a library's delegate-resolving listener.
package ads

interface AdListener {
    fun resolveDelegate(): Any
}
