// Stand-in for a disposable handle.
package disposal

interface Disposer {
    fun dispose()
}
