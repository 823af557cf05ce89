// Stand-in for Google Mobile Ads' internal logger.
package YYYNY;

import android.util.Log;

public final class YSQQNYYQ {
    private YSQQNYYQ() {
    }

    public static void YYSYQYNY(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void QSQQQYS(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
