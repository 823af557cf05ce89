// Stand-in for Kotlin's CoroutineSingletons as seen from Java.
package intrinsics;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
