// Stand-in for Crashlytics' stack-trace trimming strategy.
package logging

interface SafeLogger {
    fun collapseRepeatedFrames(frames: Array<StackTraceElement>): Array<StackTraceElement>
}
