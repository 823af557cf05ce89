/*
 * Handles the response to an install report for a PullActivity, along with the two ApplyListener
 * callbacks. A parsed response whose status field is 200 saves a true is_install flag and stops.
 * Any other result, including a parse exception, reports through AdEventTracker and calls
 * sendInstallOkIfNeeded to try again. onInstallResume and onInstallRetry both mark
 * isApplyNativeDone and ask the activity to finish loading.
 */
package app.ui.handlers;

import android.util.Log;

import com.apple.qq.ui.activity.PullActivity;

import org.json.JSONObject;

import app.fetch.AdEventTracker;
import app.pinning.SharedAppContext;
import callbacks.ApplyListener;
import callbacks.RequestCallback;
import util.PrefsStore;

public final class SendInstallCallback implements ApplyListener, RequestCallback {
    public final PullActivity activity;

    public SendInstallCallback(PullActivity pullActivity) {
        this.activity = pullActivity;
    }

    @Override
    public void onRequestFailed(String str) {
        Log.d("PullActivity", "sendInstall onRequestFailed: " + str);
        Object tracker = AdEventTracker.instance;
        SharedAppContext.getSharedInstance().getClass();
        AdEventTracker.report();
        PullActivity.Companion pullActivityCompanion = PullActivity.Companion;
        // Each failure hands control back to sendInstallOkIfNeeded for another attempt.
        this.activity.sendInstallOkIfNeeded();
    }

    @Override
    public void onInstallResume() {
        PullActivity pullActivity = this.activity;
        pullActivity.isApplyNativeDone().set(true);
        // The flag is set first so that tryFinishLoading sees this step as done.
        pullActivity.tryFinishLoading();
    }

    @Override
    public void onInstallRetry() {
        PullActivity pullActivity = this.activity;
        pullActivity.isApplyNativeDone().set(true);
        pullActivity.tryFinishLoading();
    }

    @Override
    public void onRequestSuccess(String str) {
        PullActivity pullActivity = this.activity;
        // An exception is reported and falls back as a failed request.
        try {
            Object parseBeanValue = pullActivity.parseResponseValue(str);
            Boolean bool = null;
            // The parsed value's string form must be JSON object text; JSONObject throws
            // otherwise, and getInt throws if the key is missing, and both land in the catch
            // below.
            String obj = parseBeanValue != null ? parseBeanValue.toString() : null;
            if (obj != null) {
                // For text {"pgcurivlyyur":200} this gives TRUE; a code of 500 gives FALSE, and a
                // null parsed value leaves bool null, so both of those take the retry path.
                bool = Boolean.valueOf(new JSONObject(obj).getInt("pgcurivlyyur") == 200);
            }
            if (Boolean.TRUE.equals(bool)) {
                Log.d("PullActivity", "requestSendInstall return success: ".concat(str));
                // Saves the value true under the names my_sp_base and is_install, and skips the
                // report and the retry.
                PrefsStore.put(Boolean.TRUE, "my_sp_base", "is_install");
                return;
            }
            Object tracker = AdEventTracker.instance;
            SharedAppContext.getSharedInstance().getClass();
            AdEventTracker.report();
            pullActivity.sendInstallOkIfNeeded();
        } catch (Exception e) {
            onRequestFailed(e.toString());
        }
    }
}
