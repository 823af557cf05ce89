// Stand-in for CameraX's Futures.immediateFuture.
package async;

import futures.ResultFuture;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static ResultFuture immediate(Object value) {
        return new ResultFuture(value);
    }
}
