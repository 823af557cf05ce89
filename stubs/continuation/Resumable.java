// Stand-in for Kotlin's Continuation as seen from Java.
package continuation;

public interface Resumable {
}
