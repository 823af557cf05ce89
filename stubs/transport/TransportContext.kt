// Stand-in for datatransport's TransportContext.
package transport

import priorities.Priority

interface TransportContext {
    val priority: Priority

    fun withPriority(priority: Priority): TransportContext
}
