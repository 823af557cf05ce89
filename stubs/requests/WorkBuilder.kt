// Stand-in for WorkManager's WorkRequest.Builder.
package requests

import androidx.work.WorkRequest

abstract class WorkBuilder(val workSpec: Any) {
    abstract fun build(): WorkRequest
}
