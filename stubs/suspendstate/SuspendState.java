// Stand-in for Kotlin's CoroutineSingletons as seen from Java (second name of SuspendMarker).
package suspendstate;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
