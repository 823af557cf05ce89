// Stand-in for kotlinx-coroutines-play-services' Task await continuation.
package coroutines;

public interface TaskContinuation {
    void cancel(Throwable cause);

    void resumeWith(Object result);
}
