// Stand-in for Google Mobile Ads' internal background native load task.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

public final class NativeAdLoadTask implements Runnable {
    private final AdLoader loader;
    private final InternalAdRequest request;

    public NativeAdLoadTask(AdLoader loader, int kind, InternalAdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.remote.loadAd(AdRequestParcelFactory.create(loader.context, request));
        } catch (RemoteException ignored) {
        }
    }
}
