// Stand-in for Google Mobile Ads' internal FullScreenContentCallback wrapper.
package app.adclient;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackAdapter {
    public final FullScreenContentCallback callback;

    public FullScreenCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
