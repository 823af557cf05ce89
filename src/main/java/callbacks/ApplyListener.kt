/*
 * Routes the completed signal to onInstallResume and the finished signal to onInstallRetry for
 * implementers.
 */
package callbacks

interface ApplyListener : listeners.ApplyListener {
    fun onInstallResume()

    fun onInstallRetry()

    override fun onCompleted() = onInstallResume()

    override fun onFinished() = onInstallRetry()
}
