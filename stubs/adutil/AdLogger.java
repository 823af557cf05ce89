// Stand-in for Google Mobile Ads' internal logger.
package adutil;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String msg) {
        Log.e("Ads", msg);
    }

    public static void logFailure(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void logInfo(String msg) {
        Log.i("Ads", msg);
    }

    public static void logWarning(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
