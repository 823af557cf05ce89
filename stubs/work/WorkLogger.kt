// Stand-in for WorkManager's Logger.
package work

import android.util.Log

class WorkLogger {
    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        private val instance = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = instance
    }
}
