// Stand-in for Google Mobile Ads' internal FullScreenContentCallback wrapper.
package app.adclient;

import app.adcallback.BaseFragment;

public final class FullScreenCallbackAdapter {
    public final BaseFragment callback;

    public FullScreenCallbackAdapter(BaseFragment callback) {
        this.callback = callback;
    }
}
