// Stand-in for Google Mobile Ads' internal background initialisation task: the same task as jobs.ContextJob.
package tasks;

import android.content.Context;

import adsclient.MobileAdsState;
import jobs.ContextJob;

public final class ContextRunnable extends ContextJob {
    public ContextRunnable(MobileAdsState state, int kind, Context context) {
        super(state, kind, context);
    }
}
