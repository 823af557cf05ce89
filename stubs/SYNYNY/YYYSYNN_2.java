// Stand-in for Google Mobile Ads' internal app-open ad loader: every load fails with no fill.
package SYNYNY;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadError;
import baseui.BaseFragment;

public final class YYYSYNN_2 {
    private final BaseFragment<?> callback;

    public YYYSYNN_2(Context context, String adUnitId, Object request, int orientation, BaseFragment<?> callback) {
        this.callback = callback;
    }

    public void QSYNY() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }
}
