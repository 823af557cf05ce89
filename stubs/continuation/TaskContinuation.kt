// Stand-in for a Play Services task continuation.
package continuation

import com.google.android.gms.tasks.Task

interface TaskContinuation {
    fun removeKeyThenPass(task: Task<*>): Any
}
