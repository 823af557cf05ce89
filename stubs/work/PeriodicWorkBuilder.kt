// Stand-in for WorkManager's PeriodicWorkRequest.Builder; builds the real request from the spec.
package work

import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import requests.WorkBuilder
import shared.WorkSpec
import java.util.concurrent.TimeUnit

class PeriodicWorkBuilder(val kind: Int, val workerClass: Class<out ListenableWorker>) : WorkBuilder(WorkSpec()) {
    override fun build(): WorkRequest {
        val spec = workSpec as WorkSpec
        // Only the spec's interval and flex durations reach the real builder, unlike WorkManager's
        // builder, which builds from its whole spec.
        return androidx.work.PeriodicWorkRequest.Builder(
            workerClass, spec.intervalDuration, TimeUnit.MILLISECONDS, spec.flexDuration, TimeUnit.MILLISECONDS
        ).build()
    }
}
