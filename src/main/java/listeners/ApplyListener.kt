/*
 * Default chain: onApplied calls onSucceeded, which calls onCompleted, and onFailed calls
 * onFinished. Overriding any link stops the calls that follow it.
 */
package listeners

interface ApplyListener {
    fun onSucceeded() = onCompleted()

    fun onFailed() = onFinished()

    fun onApplied() = onSucceeded()

    fun onCompleted() {}

    fun onFinished() {}
}
