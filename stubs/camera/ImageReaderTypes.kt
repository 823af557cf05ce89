// Stand-in for CameraX image-reader and future-completer internals.
package camera

interface ImageAvailableListener

class PendingResult {
    companion object {
        @JvmStatic
        fun create() = PendingResult()
    }
}

interface ResultHandle

interface ResultSource {
    fun getResultHandle(): ResultHandle
    fun getPendingRequest(): support.ProxyImage?
    fun getCurrentRequest(): support.ProxyImage?
}

interface TaskCompleter {
    fun addCallback(callback: Runnable)
}
