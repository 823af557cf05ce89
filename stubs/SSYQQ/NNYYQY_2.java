// Stand-in for Google Mobile Ads' InterstitialAd loader: every load fails with no fill.
package SSYQQ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadError;
import baseui.BaseFragment;

public final class NNYYQY_2 {
    private NNYYQY_2() {
    }

    public static void NNYYQY(Context context, String adUnitId, Object request, BaseFragment<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdLoadError.noFill()));
    }
}
