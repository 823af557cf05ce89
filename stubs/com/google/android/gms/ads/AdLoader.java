// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder: every load fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class AdLoader {
    public final Context context;
    public final Remote remote;

    AdLoader(Context context, Remote remote) {
        this.context = context;
        this.remote = remote;
    }

    public static final class Builder {
        public final Context context;
        public final String adUnitId;
        public final Remote remote = new Remote();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            remote.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, remote);
        }
    }

    public static final class Remote {
        AdListener adListener;

        /**
         * Ignored in this stub, so no native ad is ever delivered, while the SDK registers the
         * listener.
         */
        public void addNativeAdLoadedListener(Object nativeAdLoadedListener) throws RemoteException {
        }

        public void setNativeAdOptions(Object nativeAdOptions) throws RemoteException {
        }

        public void loadAd(Object request) throws RemoteException {
            AdListener listener = adListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
            }
        }
    }
}
