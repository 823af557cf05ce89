// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package app.adcallback;

import com.google.android.gms.ads.AdError;

public abstract class BaseFragment {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShown() {
    }
}
