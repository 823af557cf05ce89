// Stand-in for Kotlin coroutine job internals: a job's completion hook.
package coroutines

import handlers.IndexedCompletionHandler

interface BackgroundJob {
    fun onCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: IndexedCompletionHandler): Any?
}

interface DeferredJob : BackgroundJob
