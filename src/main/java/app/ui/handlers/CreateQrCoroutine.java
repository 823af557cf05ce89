/*
 * Ends the QR creation flow for a consent screen in the same order as the bar variant: rethrow a
 * failed result, open the QR result screen with the bean under "args1", ask for an inlay ad with
 * the cover and continue flags set, save the bean's JSON to history and finish the screen. Unlike
 * the bar variant, the history name comes from the bean's own time.
 */
package app.ui.handlers;

import android.content.Intent;

import app.ads.show.AdShowHelper;

import com.apple.qq.ui.bean.ShowBean;
import com.google.gson.Gson;

import continuations.SuspendContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import suspendable.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import tools.HistoryStore;

public final class CreateQrCoroutine extends SuspendBlock implements Function2 {
    public final com.apple.qq.ui.activity.ConsentActivity $activity;
    public final com.apple.qq.ui.bean.CreateBean $createBean;

    public CreateQrCoroutine(SuspendContinuation continuation, com.apple.qq.ui.activity.ConsentActivity activity, com.apple.qq.ui.bean.CreateBean createBean) {
        super(2, continuation);
        this.$activity = activity;
        this.$createBean = createBean;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
        return new CreateQrCoroutine(continuation, this.$activity, this.$createBean);
    }

    @Override
    public final Object invokeBlock(Object scope, Object continuation) {
        // Each run goes through create(), so a fresh instance carries the captured activity and
        // bean; a scope that is not a CoroutineScope fails the cast.
        return ((CreateQrCoroutine) create((SuspendContinuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.apple.qq.ui.activity.ConsentActivity activity = $activity;
        ResultKt.throwOnFailure($result);
        Intent intent = new Intent(activity, com.apple.qq.ui.activity.MyResultCreateQr.class);
        // The result screen has to read the bean under this same "args1" key.
        intent.putExtra("args1", $createBean);
        activity.startActivity(intent);
        ShowBean showBean = new ShowBean();
        showBean.setAdSlotId(1836304024757997568L);
        showBean.setByCover(true);
        showBean.setCanContinueApply(true);
        Unit unit = Unit.INSTANCE;
        AdShowHelper.showInlayAdIfAvailable(activity, showBean);
        // History entries are named after the bean's time, or the current time when there is no bean
        String nowName;
        if ($createBean != null) {
            // A bean time of 1234 gives the name "1234", so the history entry matches the time
            // kept on the bean rather than the moment of saving.
            long now = $createBean.getTime();
            nowName = Long.valueOf(now).toString();
            if (nowName == null) {
                nowName = String.valueOf(System.currentTimeMillis());
            }
        } else {
            nowName = String.valueOf(System.currentTimeMillis());
        }
        Gson gson = new Gson();
        // A null bean is saved as the JSON text "null" under a current-time name.
        HistoryStore.save(gson.toJson($createBean), "create_history_name", nowName);
        // The activity is finished only after the result screen and the ad request have been
        // issued.
        activity.finish();
        return Unit.INSTANCE;
    }
}
