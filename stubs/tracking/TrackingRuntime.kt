// Stand-in for Google Analytics measurement runtime and its logger.
package tracking

import android.app.Service

class TrackingLogger

class TrackingRuntime(val logger: TrackingLogger) {
    companion object {
        fun obtain(service: Service?, a: Any?, b: Any?) = TrackingRuntime(TrackingLogger())

        fun checkInitialized(logger: TrackingLogger) {}
    }
}
