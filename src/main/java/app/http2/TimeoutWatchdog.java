package app.http2;

import java.net.SocketTimeoutException;

import kotlin.Unit;

import runners.ConnectionRunnable;
import strings.StringUtil;
import tasks.TaskQueue;
import timeout.AsyncTimeout;

/** Timeout for a {@link Stream}; when it fires, the stream is cancelled and a ping is scheduled on its connection. */
public final class TimeoutWatchdog extends AsyncTimeout {

    public final Stream stream;

    public TimeoutWatchdog(Stream stream) {
        this.stream = stream;
    }

    /** Throws {@link SocketTimeoutException} if the timeout has fired. */
    public final void throwIfTimedOut() {
        try {
            // exit() returning true means the timeout fired during the guarded operation.
            if (!exit()) return;
            throw new SocketTimeoutException("timeout");
        } catch (Throwable thrown) {
            // Passes the SocketTimeoutException, or any other throwable, on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void timedOut() {
        stream.close(ErrorCode.CANCEL);
        Connection connection = stream.connection;
        synchronized (connection) {
            long received = connection.pingsReceived;
            long expected = connection.pingsExpected;
            // A ping is still unanswered, so no second ping is scheduled.
            if (received < expected) return;
            connection.pingsExpected = expected + 1L;
            // The pong must arrive within one second (1,000,000,000 ns).
            connection.pongDeadline  = System.nanoTime() + 1_000_000_000L;
            Unit _unitInstance = Unit.INSTANCE;
        }
        // The ping is scheduled after the connection lock is released.
        TaskQueue queue        = connection.writerQueue;
        String  pingReason  = StringUtil.concat(new StringBuilder(), connection.name, " ping");
        queue.schedule(new ConnectionRunnable(2, connection, pingReason), 0L);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
