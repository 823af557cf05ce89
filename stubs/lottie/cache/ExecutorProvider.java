// Stand-in for CameraX's direct executor.
package lottie.cache;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    private static final Executor DIRECT = Runnable::run;

    private ExecutorProvider() {
    }

    public static Executor obtain() {
        return DIRECT;
    }
}
