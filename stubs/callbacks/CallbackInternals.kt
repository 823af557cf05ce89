// Stand-in for SDK callback internals: a pending callback and an indexed string task.
package callbacks

interface PendingCallback {
    fun deliver()
}

class IndexedStringTask(val value: String, val kind: Int) : Runnable {
    override fun run() {}
}
