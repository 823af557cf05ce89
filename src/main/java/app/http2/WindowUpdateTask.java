/*
 * Queued task that sends a window update for one stream through the connection's writer, and fails
 * the whole connection if that write throws.
 */
package app.http2;

import tasks.Task;

import java.io.IOException;

public final class WindowUpdateTask extends Task {

    public final Connection connection;
    public final int streamId;
    public final long unacknowledgedBytesRead;

    public WindowUpdateTask(String name, Connection connection, int streamId, long unacknowledgedBytesRead) {
        super(name, true);
        this.connection             = connection;
        this.streamId               = streamId;
        this.unacknowledgedBytesRead = unacknowledgedBytesRead;
    }

    @Override
    public final long runOnce() {
        Connection connection             = this.connection;
        int  windowId               = streamId;
        long unacknowledgedBytesRead = this.unacknowledgedBytesRead;
        // An IOException is not rethrown: failConnection takes it, so the task itself still ends
        // normally.
        try {
            connection.writer.windowUpdate(windowId, unacknowledgedBytesRead);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        // Returns -1L after both a successful write and a failed one.
        return -1L;
    }
}
