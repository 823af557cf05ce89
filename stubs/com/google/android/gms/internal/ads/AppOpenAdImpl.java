// Stand-in for Google Mobile Ads' internal AppOpenAd implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdImpl extends AppOpenAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();

    /**
     * In this stub, show displays nothing and fires no callback, unlike the library, which shows
     * the ad full screen.
     */
    @Override
    public void show(Activity activity) {
    }

    public static final class CallbackHolder {
        public FullScreenContentCallback fullScreenContentCallback;
    }
}
