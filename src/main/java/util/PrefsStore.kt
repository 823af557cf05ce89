/*
 * Static forwarder to SpUtils.put that keeps the same argument order.
 */
package util

object PrefsStore {
    @JvmStatic
    fun put(value: Any?, file: String, key: String) = SpUtils.put(value, file, key)
}
