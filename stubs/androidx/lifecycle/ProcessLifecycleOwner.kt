// Stand-in for lifecycle-process's ProcessLifecycleOwner: its pause/stop dispatch state.
package androidx.lifecycle

abstract class ProcessLifecycleOwner {
    @JvmField
    var resumedCounter = 0

    @JvmField
    var startedCounter = 0

    @JvmField
    var pauseSent = false

    @JvmField
    var stopSent = false

    abstract val registry: LifecycleRegistry
}
