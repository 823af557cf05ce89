// Stand-in for Google Mobile Ads' AdLoadCallback.
package baseui;

import adload.AdLoadError;

public abstract class BaseFragment<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(AdLoadError loadAdError) {
    }
}
