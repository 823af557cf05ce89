// Stand-in for Facebook SDK's instrument report store.
package reporting

object ReportSender {
    fun isReportable(thread: Thread) = false

    fun send(id: String) {}
}
