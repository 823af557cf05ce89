// Stand-in for Kotlin's Continuation as seen from Java (second name of continuation.Resumable).
package continuations;

public interface SuspendContinuation extends continuation.Resumable {
}
