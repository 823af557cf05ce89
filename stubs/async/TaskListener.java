// Stand-in for a latch-backed task result listener.
package async;

public interface TaskListener {
    void signalDone();

    void onError(Exception exception);

    void onResult(Object result);
}
