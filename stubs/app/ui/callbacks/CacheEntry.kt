// Stand-in for a library's file-cache entry and its error event.
package app.ui.callbacks

import java.io.File

class ErrorEvent(val error: Throwable)

class EventSubject {
    fun publish(event: Any) {}
}

class CacheEntry(val file: File) {
    val subject = EventSubject()

    companion object {
        val LOCK = Any()
        val entries = HashMap<String, CacheEntry>()
    }
}
