// Stand-in for an SDK request holder and its dispatcher.
package requests

interface RequestHolder {
    val request: Any?
}

object RequestDispatcher {
    @JvmStatic
    fun dispatch(request: Any?) {}
}
