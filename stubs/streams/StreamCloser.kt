// Stand-in for an SDK quiet stream closer.
package streams

import java.io.Closeable

object StreamCloser {
    @JvmStatic
    fun close(stream: Closeable) {}
}
