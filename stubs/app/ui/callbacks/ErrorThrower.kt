// Stand-in for a library's sneaky-throw helper and its wrapped error.
package app.ui.callbacks

interface ErrorThrower {
    fun throwSneaky(ex: WrappedError): Any
}

class WrappedError(cause: Throwable?) : Exception(cause)
