// Stand-in for a library's event-recording listener.
package events

interface EventSink {
    fun onInitialized()
    fun onEventRecorded(eventType: String, seen: Long)
    fun onReset()
}
