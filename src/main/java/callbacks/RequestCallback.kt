/*
 * Contract that reports a request's outcome as either a result string or a failure message.
 */
package callbacks

interface RequestCallback {
    fun onRequestSuccess(result: String)

    fun onRequestFailed(message: String)
}
