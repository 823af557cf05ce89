// Stand-in for Google Mobile Ads' internal service holder and its error reporter.
package adservices

import android.util.Log

class AdServices {
    val error = ErrorReporter()

    class ErrorReporter {
        fun logError(where: String, throwable: Throwable) {
            Log.w("Ads", where, throwable)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AdServices()
    }
}
