/*
 * When a report response indicates success, calls ReportSender.send with the id of every
 * ValidReport in the list. Type 0 returns early if ReportUploader is suppressed and logs any other
 * Throwable. Other types catch only JSONException, so other errors reach the caller.
 */
package app.diagnostics

import logging.DebugLogger
import reporting.ReportSender
import reports.ValidReport
import requests.ReportCallback
import requests.ReportResponse
import org.json.JSONException

class ReportResponseCallback(val type: Int,
                             val validReports: MutableList<ValidReport>?) : ReportCallback {

    override fun onResponse(response: ReportResponse) {
        when (type) {
            0 -> {
            if (DebugLogger.isSuppressed(ReportUploader::class.java)) return
            try {
                // A null json yields null, which is not true, so the method returns. A missing or
                // non-boolean "success" key throws JSONException, which is caught below, and
                // nothing is sent.
                if (response.error != null || response.json?.getBoolean("success") != true) return

                for (report in validReports!!) {
                    ReportSender.send(report.id)
                }
            } catch (ignored: JSONException) {
                // 忽略 Json异常
            } catch (e: Throwable) {
                DebugLogger.logError(ReportUploader::class.java, e)
            }
        }
            else -> {
            try {
                if (response.error != null || response.json?.getBoolean("success") != true) return

                for (report in validReports!!) {
                    ReportSender.send(report.id)
                }
            } catch (ignored: JSONException) {
                // 忽略 Json异常
            }
        }
        }
    }

}
