// Stand-in for Google datatransport's event, priority, encoding, factory and transport.
package transport

/**
 * Lacks the VERY_LOW and HIGHEST priorities that datatransport's Priority has.
 */
enum class EventPriority { DEFAULT }

class PayloadEncoding(val name: String)

class TransportEvent(val payload: Any?, val priority: EventPriority, val productData: Any?)

interface EventTransportFactory

interface EventTransport {
    fun schedule(event: TransportEvent, callback: Any?)
}
