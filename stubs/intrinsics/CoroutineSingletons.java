// Stand-in for Kotlin's CoroutineSingletons as seen from Java (third name of SuspendMarker).
package intrinsics;

public final class CoroutineSingletons {
    public static final SuspendMarker COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
}
