// Stand-in for Google Mobile Ads' internal OnPaidEventListener wrapper.
package app.adclient;

import com.google.android.gms.ads.OnPaidEventListener;

public final class AdEventAdapter {
    public final OnPaidEventListener listener;

    public AdEventAdapter(OnPaidEventListener listener) {
        this.listener = listener;
    }
}
