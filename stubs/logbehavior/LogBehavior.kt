// Stand-in for Facebook SDK's LoggingBehavior and its log gate.
package logbehavior

enum class LogBehavior { INCLUDE_ACCESS_TOKENS }

object LogRouter {
    @JvmStatic
    fun dispatch(behavior: LogBehavior) {}
}
