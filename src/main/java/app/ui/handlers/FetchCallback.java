/*
 * Turns a fetch response for a PullActivity into a FetchBean and checks its status code. A code of
 * 200 stores the bean's payload in FetchState.fetchInfo, raises isRequestInfoDone and calls
 * onAdsReady. A null bean, a null code or any other code reports through AdEventTracker and asks
 * the activity to request again, so requests repeat until a 200 arrives.
 */
package app.ui.handlers;

import android.util.Log;

import com.apple.qq.ui.activity.PullActivity;
import com.apple.qq.ui.activity.FetchItemTypeKt;
import com.apple.qq.ui.bean.FetchBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import app.fetch.AdEventTracker;
import app.fetch.FetchState;
import app.pinning.SharedAppContext;
import callbacks.RequestCallback;
import com.google.gson.internal.bind.JsonTreeWriter;

/**
 * Handles the fetch result for one PullActivity; every failure path, an exception included,
 * retries via requestInfo.
 */
public final class FetchCallback implements RequestCallback {
    public final PullActivity activity;

    public FetchCallback(PullActivity pullActivity) {
        this.activity = pullActivity;
    }

    @Override
    public final void onRequestFailed(String str) {
        Log.d("PullActivity", "requestFetches onRequestFailed: " + str);
        Object tracker = AdEventTracker.instance;
        SharedAppContext.getSharedInstance().getClass();
        AdEventTracker.report();
        PullActivity.Companion pullActivityCompanion = PullActivity.Companion;
        // Each failure starts another request through the activity right away.
        this.activity.requestInfo();
    }

    @Override
    public final void onRequestSuccess(String str) {
        PullActivity pullActivity = this.activity;
        // An exception is reported and retried as a failed request.
        try {
            Gson gson = new Gson();
            // The parsed value may be any object or null; a null becomes JsonNull, which Gson
            // reads back as a null bean and sends down the retry path.
            Object parseBeanValue = pullActivity.parseResponseValue(str);
            // Convert the parsed value to a JSON tree, then re-read it as a FetchBean.
            JsonElement tree;
            if (parseBeanValue == null) {
                tree = JsonNull.INSTANCE;
            } else {
                JsonTreeWriter writer = new JsonTreeWriter();
                // Serializing with the runtime class keeps the value's real fields rather than
                // treating it as a plain Object.
                gson.toJson(parseBeanValue, parseBeanValue.getClass(), writer);
                tree = writer.get();
            }
            // Going through the JSON string lets Gson bind the tree to the generic type that
            // getFetchItemType supplies.
            FetchBean fetchBean = (FetchBean) gson.fromJson(tree.toString(), FetchItemTypeKt.getFetchItemType().getType());
            // A null bean and a null status code both fail the 200 check below.
            Integer valueOf = fetchBean != null ? fetchBean.getNffsuyzcybak() : null;
            if (valueOf != null && valueOf.intValue() == 200) {
                FetchState.fetchInfo = fetchBean.getFgwqfrfxyoxn();
                // Fetch info and the done flag are set before onAdsReady runs.
                pullActivity.isRequestInfoDone().set(true);
                pullActivity.onAdsReady();
                Log.d("PullActivity", "requestFetches onRequestSuccess2: ".concat(str));
                return;
            }
            Object tracker = AdEventTracker.instance;
            SharedAppContext.getSharedInstance().getClass();
            AdEventTracker.report();
            // Reached for any code other than 200, for example 500, or when no code came back.
            pullActivity.requestInfo();
        } catch (Exception e) {
            onRequestFailed(e.toString());
        }
    }
}
