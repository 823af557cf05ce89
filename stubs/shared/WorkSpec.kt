// Stand-in for WorkManager's WorkSpec: the interval and flex of a periodic request.
package shared

class WorkSpec {
    /**
     * Both fields start at zero in WorkManager's WorkSpec, but not here.
     */
    @JvmField var intervalDuration: Long = 900000L
    @JvmField var flexDuration: Long = 900000L

    companion object {
        const val TAG = "WM-WorkSpec"
    }
}
