// Stand-in for Firebase Crashlytics internals: breadcrumbs, log-write task, uncaught-exception handling.
package crash

import com.google.android.gms.tasks.Task
import settings.WhatsAppBinding
import worker.BackgroundWorker
import java.util.concurrent.ExecutorService

class CrashWorker(val queue: ExecutorService)

class CrashCore(val startTime: Long, val worker: CrashWorker)

class BreadcrumbHandler(val core: CrashCore)

class LogWriteTask(val core: CrashCore, val timestamp: Long, val message: String, val kind: Int) : Runnable {
    override fun run() {}
}

class CrashWorkers(val worker: BackgroundWorker)

class CrashSettings(val workers: CrashWorkers)

class UncaughtExceptionTask(
    val settings: CrashSettings,
    val time: Long,
    val error: Throwable,
    val thread: Thread,
    val binding: WhatsAppBinding,
)

object TaskAwaiter {
    /**
     * Returns null at once, whereas Crashlytics blocks until the task finishes and returns its
     * result.
     */
    fun awaitTask(task: Task<*>): Any? = null
}
