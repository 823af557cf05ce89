// Stand-in for Kotlin coroutine job internals; cancelling hands on to kotlinx.coroutines.
package coroutines

import handlers.IndexedCompletionHandler
import kotlinx.coroutines.Job

object JobControl {
    @JvmStatic
    fun cancelJob(job: Job) = job.cancel()
}

interface BackgroundJob {
    fun onCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: IndexedCompletionHandler): Any?
}

interface DeferredJob : BackgroundJob
