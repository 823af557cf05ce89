// Stand-in for Firebase Messaging's map of pending token requests.
package collection

interface PendingRequestMap {
    fun remove(key: String): Any?
}
