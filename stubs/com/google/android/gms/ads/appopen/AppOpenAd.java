// Stand-in for Google Mobile Ads' AppOpenAd.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

public abstract class AppOpenAd {
    public abstract void show(Activity activity);
}
