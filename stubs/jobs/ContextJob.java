// Stand-in for Google Mobile Ads' internal initialisation task.
package jobs;

import android.content.Context;

import adsclient.MobileAdsState;

public class ContextJob implements Runnable {
    private final MobileAdsState state;
    private final Context context;

    public ContextJob(MobileAdsState state, int kind, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        state.startInitialization(context);
    }
}
