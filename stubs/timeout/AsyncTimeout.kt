// Stand-in for Okio's AsyncTimeout.
package timeout

abstract class AsyncTimeout {
    /**
     * Always false, where Okio's exit reports whether the timeout fired.
     */
    fun exit() = false

    protected open fun timedOut() {}
}
