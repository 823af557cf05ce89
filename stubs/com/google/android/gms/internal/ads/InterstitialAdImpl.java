// Stand-in for Google Mobile Ads' internal InterstitialAd implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.RemoteException;

import app.adclient.AdEventAdapter;
import app.adclient.FullScreenCallbackAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdImpl extends InterstitialAd {
    public Remote remote;

    /**
     * Shows nothing here, whereas the SDK presents the interstitial full screen.
     */
    @Override
    public void show(Activity activity) {
    }

    public interface Remote {
        void setFullScreenCallback(FullScreenCallbackAdapter callback) throws RemoteException;

        void setPaidEventListener(AdEventAdapter listener) throws RemoteException;
    }
}
