// Stand-in for Google Mobile Ads' internal client logger.
package app.adlog;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logWarning(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
