// Stand-in for Crashlytics' CrashlyticsBackgroundWorker.
package worker

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

class BackgroundWorker(val executor: Executor, var tail: Task<*>) {
    val lock = Any()
}
