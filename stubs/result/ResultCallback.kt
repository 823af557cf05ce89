// Stand-in for a library's void-result callback.
package result

interface ResultCallback {
    fun onVoidResult(unused: Any?)
}
