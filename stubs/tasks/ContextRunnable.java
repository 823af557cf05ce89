// Stand-in for Google Mobile Ads' internal background initialisation task.
package tasks;

import android.content.Context;

import adsclient.MobileAdsState;

public final class ContextRunnable implements Runnable {
    private final MobileAdsState state;
    private final Context context;

    public ContextRunnable(MobileAdsState state, int kind, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        state.startInitialization(context);
    }
}
