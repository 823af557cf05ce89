// Stand-in for OkHttp's task runner: Task and TaskQueue.
package tasks

abstract class Task(val name: String, val cancelable: Boolean) {
    abstract fun runOnce(): Long
}

class TaskQueue {
    /**
     * Runs nothing, where OkHttp's queue runs the task.
     */
    fun schedule(task: Task, delayNanos: Long) {}
}
