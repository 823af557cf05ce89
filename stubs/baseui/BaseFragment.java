// Stand-in for Google Mobile Ads' AdLoadCallback.
package baseui;

import com.google.android.gms.ads.LoadAdError;

public abstract class BaseFragment<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
