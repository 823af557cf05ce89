// Stand-in for androidx.core's activity-recreation cleanup task (unregisters the lifecycle callbacks).
package appcalls

class ApplicationTask(val app: Any?, val kind: Int, val callbacks: Any?) : Runnable {
    /**
     * run does nothing in this stub, while the androidx cleanup task unregisters the lifecycle
     * callbacks.
     */
    override fun run() {}
}
