// Stand-in for CameraX's thread and Kotlin's Result helpers.
package util;

import android.os.Looper;

public final class HistoryCreateBinding {
    private HistoryCreateBinding() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
