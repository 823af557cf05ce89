// Stand-in for Google Mobile Ads' internal AppOpenAd implementation.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.adcallback.BaseFragment;
import app.ui.base.AppOpenAd;

public final class NQNN_2 extends AppOpenAd {
    public final CallbackHolder SSQYQYQSY = new CallbackHolder();

    @Override
    public void show(Activity activity) {
    }

    public static final class CallbackHolder {
        public BaseFragment SNYQY;
    }
}
