// Stand-in for Google datatransport's runtime transport factory.
package transportimpl

import transport.EventTransport
import transport.EventTransportFactory
import transport.PayloadEncoding

interface DefaultEventTransportFactory : EventTransportFactory {
    fun createTransport(name: String, encoding: PayloadEncoding, transformer: Any?): EventTransport
}
