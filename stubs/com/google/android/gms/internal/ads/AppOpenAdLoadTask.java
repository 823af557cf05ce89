// Stand-in for Google Mobile Ads' internal background app-open load task.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdLoadCallback;

public final class AppOpenAdLoadTask implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdRequest request;
    private final AdLoadCallback<?> callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, AdLoadCallback<?> callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(context, adUnitId, request.internalRequest, 3, callback).load();
    }
}
