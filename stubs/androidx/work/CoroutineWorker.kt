// Stand-in for work-runtime-ktx's CoroutineWorker (not in work-runtime 2.7.1).
package androidx.work

import android.content.Context
import kotlinx.coroutines.Job
import listenable.PendingResult

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract val future: PendingResult

    abstract val job: Job
}
