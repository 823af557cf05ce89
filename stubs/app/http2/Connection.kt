// Stand-in for OkHttp's HTTP/2 connection, stream, writer and error codes.
package app.http2

import tasks.TaskQueue
import java.io.IOException

enum class ErrorCode { CANCEL }

open class FrameWriter {
    @Throws(IOException::class)
    open fun windowUpdate(streamId: Int, increment: Long) {}

    @Throws(IOException::class)
    open fun data(streamId: Int, outFinished: Boolean, byteCount: Int) {}
}

class Connection(@JvmField val name: String) {
    @JvmField var pingsReceived = 0L
    @JvmField var pingsExpected = 0L
    @JvmField var pongDeadline = 0L
    @JvmField val writerQueue = TaskQueue()
    @JvmField val writer = FrameWriter()

    fun failConnection(e: IOException) {}
}

class Stream(@JvmField val connection: Connection) {
    /**
     * Sends nothing here; OkHttp's stream close writes a RST_STREAM frame carrying the code.
     */
    fun close(code: ErrorCode) {}
}
