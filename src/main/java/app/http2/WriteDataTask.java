/*
 * Holds a stream id and a count taken at construction, then writes them once through the
 * connection's data writer when the queue runs the task.
 */
package app.http2;

import tasks.Task;

import java.io.IOException;

/** Task that writes to the connection and fails the connection on an I/O error. */
public final class WriteDataTask extends Task {

    public final Connection connection;
    public final int streamId;
    public final int padding;

    public WriteDataTask(String name, Connection connection, int streamId, int byteCount) {
        super(name, true);
        this.connection = connection;
        this.streamId   = streamId;
        // The byteCount argument is stored in the field named padding and passed back out as the
        // count for the write.
        this.padding = byteCount;
    }

    @Override
    public final long runOnce() {
        int streamId   = this.streamId;
        int byteCount = padding;
        Connection connection = this.connection;
        try {
            connection.writer.data(streamId, true, byteCount);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        return -1L;
    }
}
