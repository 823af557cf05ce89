// Stand-in for library internals folded into app.tasks: callback entries, pending work, side-sheet settling, CameraX focus and capture session.
package app.tasks

import java.util.concurrent.Executor

interface CallbackEntry {
    fun dispatchBatch(entry: CallbackEntry)
    fun dispatchOne(entry: CallbackEntry)
}

interface PendingWork {
    companion object {
        fun perform(work: PendingWork) {}
    }
}

interface SettleTracker {
    var posted: Boolean
    val behavior: Any
    val targetState: Int
    fun settleTo(state: Int)
}

interface FocusMeteringController {
    val executor: Executor
}

interface SyncCaptureSession
