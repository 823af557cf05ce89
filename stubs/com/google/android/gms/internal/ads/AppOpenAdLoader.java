// Stand-in for Google Mobile Ads' internal app-open ad loader: every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import baseui.BaseFragment;

public final class AppOpenAdLoader {
    private final BaseFragment<?> callback;

    public AppOpenAdLoader(Context context, String adUnitId, Object request, int orientation, BaseFragment<?> callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
