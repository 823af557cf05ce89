// Stand-in for Kotlin's Continuation as seen from Java (third name of continuation.Resumable).
package coroutine;

public interface Continuation extends continuation.Resumable {
}
