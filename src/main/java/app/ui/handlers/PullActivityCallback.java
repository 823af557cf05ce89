/*
 * Reacts to ad and apply events for the pull screen: completion and finish both set the activity's
 * apply flag and try to end loading, a failed show is logged and recorded on the activity, and
 * dismissal sets FetchState.expiresAt to 1 before opening the main screen and closing this one.
 */
package app.ui.handlers;

import android.content.Intent;
import android.util.Log;

import app.fetch.FetchState;
import listeners.AdShowListener;
import listeners.ApplyListener;

public final class PullActivityCallback implements AdShowListener, ApplyListener {

    public final com.apple.qq.ui.activity.PullActivity activity;

    public PullActivityCallback(com.apple.qq.ui.activity.PullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // The flag is set first so that tryFinishLoading sees it.
        activity.isApplyInLay().set(true);
        activity.tryFinishLoading();
    }

    @Override
    public void onFinished() {
        activity.isApplyInLay().set(true);
        activity.tryFinishLoading();
    }

    @Override
    public void onShowFailed() {
        Log.d("PullActivity", "ShowFailed: ");
        activity.setShowOPenFiled(true);
    }

    @Override
    public void onDismiss() {
        FetchState.expiresAt = 1L;
        Intent intent = new Intent(activity, com.apple.qq.ui.activity.MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
