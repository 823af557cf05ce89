package app.fetch;

import logging.LogSink;

/** Log sink that ignores all messages. */
public final class NoOpSink implements LogSink {
    /**
     * Messages are dropped, so callers get neither output nor failure.
     */
    @Override public final void info(String message) { /* intentionally empty */ }
    @Override public final void warn(String message) { /* intentionally empty */ }
}
