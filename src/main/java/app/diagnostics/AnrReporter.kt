/*
 * Reports ANRs in this app's main thread. checkAnr reads the ActivityManager's processes in error
 * state and keeps only NOT_RESPONDING entries whose UID matches this process. For each one it
 * turns the main looper thread's stack into a JSON array string and submits it through
 * ErrorReportBuilder. lastStack makes repeated checks during one unchanged hang report it only
 * once. Any exception during the scan is logged rather than thrown.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import errors.ErrorReportBuilder
import limits.ThrottleLimiter
import logging.DebugLogger
import reporting.ReportSender
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrReporter {

    val myUid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * This holds the fingerprint of the last submitted stack. It changes only when a report is
     * actually sent, so a stack that ReportSender refused is tried again on a later check.
     */
    var lastStack = ""
    val throttle = ThrottleLimiter(4)

    /**
     * 检查 ANR
     */
    fun checkAnr(am: ActivityManager) {
        if (DebugLogger.isSuppressed(AnrReporter::class.java)) return
        try {
            // 获取进程 异常列表
            val exitLogs = am.processesInErrorState ?: return

            for (item in exitLogs) {
                // 只处理无响应的进程
                if (item.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
                // 判断UID - 排除其他进程异常
                if (item.uid != myUid) continue
                // 获取主进程主线程堆栈
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace
                val array = JSONArray()
                for (i in stackTrace) {
                    array.put(i.toString())
                }
                val stackJson = array.toString()

                if (stackJson != lastStack) {
                    // 判断是否可以上报
                    if (ReportSender.isReportable(mainThread)) {
                        lastStack = stackJson
                        // ANR 上报
                        ErrorReportBuilder.of(item.shortMsg, stackJson).submit()
                    } else continue
                } else {
                    // 如果一直卡顿, 并且 ANR 指纹一致, 则过滤重复
                    continue
                }
            }
        } catch (e: Throwable) {
            DebugLogger.logError(AnrReporter::class.java, e)
        }
    }

}
