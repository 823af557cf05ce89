// Stand-in for a scheduled SDK job.
package jobs

interface ScheduledJob {
    fun runJob()
}
