// Stand-in for Google Mobile Ads' InterstitialAd.
package app.interstitial;

import android.app.Activity;

public abstract class InlayAd {
    public abstract void show(Activity activity);
}
