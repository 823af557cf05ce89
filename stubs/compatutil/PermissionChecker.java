// Stand-in for AndroidX core's ContextCompat.getMainExecutor.
package compatutil;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
