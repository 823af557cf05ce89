// Stand-in for CameraX's thread helper.
package util;

import android.os.Looper;

public final class HistoryCreateBinding {
    private HistoryCreateBinding() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
