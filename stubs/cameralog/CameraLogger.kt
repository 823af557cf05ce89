// Stand-in for CameraX's Logger.
package cameralog

import android.util.Log

object CameraLogger {
    fun logThrowable(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
