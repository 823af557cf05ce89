// Stand-in for OkHttp's HTTP/2 connection ping task.
package runners

import tasks.Task

class ConnectionRunnable(val kind: Int, val connection: Any?, name: String) : Task(name, true) {
    /**
     * -1 tells OkHttp's queue not to reschedule.
     */
    override fun runOnce() = -1L
}
