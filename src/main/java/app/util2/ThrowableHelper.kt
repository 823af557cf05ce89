package app.util2

open class ThrowableHelper() {
    constructor(i: Int) : this()

    // Adds the suppressed exception through reflection when the method is available.
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = ReflectThrowable.addSuppressedMethod
        // When the method is null the call does nothing and the exception is not attached.
        method?.invoke(cause, exception)
    }
}
