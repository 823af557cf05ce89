// Stand-in for library loggers: Google Mobile Ads' logger, Facebook's debug logger and a log sink.
package logging

import android.util.Log

object AdLogger {
    fun logError(message: String, throwable: Throwable) {
        Log.e("Ads", message, throwable)
    }

    fun logInfo(message: String) {
        Log.i("Ads", message)
    }
}

object DebugLogger {
    fun isSuppressed(owner: Class<*>) = false

    fun logError(owner: Class<*>, throwable: Throwable) {
        Log.e(owner.simpleName, "error", throwable)
    }
}

interface LogSink {
    fun info(message: String)
    fun warn(message: String)
}
