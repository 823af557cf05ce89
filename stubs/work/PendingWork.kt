// Stand-in for GMS TaskCompletionSource.
package work

interface PendingWork {
    fun onResult(result: Any?)
}
