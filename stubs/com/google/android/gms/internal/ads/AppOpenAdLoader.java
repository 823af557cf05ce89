// Stand-in for Google Mobile Ads' internal app-open ad loader: every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoadCallback;

public final class AppOpenAdLoader {
    private final AdLoadCallback<?> callback;

    public AppOpenAdLoader(Context context, String adUnitId, Object request, int orientation, AdLoadCallback<?> callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
