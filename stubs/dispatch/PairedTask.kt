// Stand-in for androidx.core's activity-recreation task that pairs the callbacks with the activity token.
package dispatch

class PairedTask(val first: Any?, val kind: Int, val second: Any?) : Runnable {
    override fun run() {}
}
