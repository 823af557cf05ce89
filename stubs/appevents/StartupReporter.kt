// Stand-in for Facebook's app-events startup reporter.
package appevents

object StartupReporter {
    @JvmStatic
    val instance: StartupReporter get() = this

    @JvmStatic
    var started = false
}
