/*
 * Ends the barcode creation flow for a consent screen: it opens the result screen with the bean,
 * asks for an inlay ad, saves the bean as JSON history and finishes the screen. The activity and
 * bean sit in final fields so create() can copy them into each new run, which invokeBlock then
 * executes.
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

public final class CreateBarCoroutine extends SuspendBlock implements Function2 {
    public final com.apple.qq.ui.activity.ConsentActivity $activity;
    public final com.apple.qq.ui.bean.CreateBean $createBean;

    public CreateBarCoroutine(SuspendContinuation continuation, com.apple.qq.ui.activity.ConsentActivity activity, com.apple.qq.ui.bean.CreateBean createBean) {
        super(2, continuation);
        this.$activity = activity;
        this.$createBean = createBean;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
        return new CreateBarCoroutine(continuation, this.$activity, this.$createBean);
    }

    @Override
    public final Object invokeBlock(Object scope, Object continuation) {
        return ((CreateBarCoroutine) create((SuspendContinuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.apple.qq.ui.activity.ConsentActivity activity = $activity;
        // A failed resume result is rethrown before any screen is started or any history is
        // written.
        ResultKt.throwOnFailure($result);
        Intent intent = new Intent(activity, com.apple.qq.ui.activity.MyResultCreateBar.class);
        intent.putExtra("args1", $createBean);
        activity.startActivity(intent);
        ShowBean showBean = new ShowBean();
        showBean.setAdSlotId(1836304024757997568L);
        showBean.setByCover(true);
        showBean.setCanContinueApply(true);
        Unit unit = Unit.INSTANCE;
        AdShowHelper.showInlayAdIfAvailable(activity, showBean);
        long nowTime = System.currentTimeMillis();
        // The entry name is the current time in milliseconds as text, e.g. 1234 gives "1234".
        String nowName = String.valueOf(nowTime);
        Gson gson = new Gson();
        // Gson turns a null bean into the text "null", which is still saved.
        HistoryStore.save(gson.toJson($createBean), "create_history_name", nowName);
        // Finishing comes last, after the result screen has been started.
        activity.finish();
        return Unit.INSTANCE;
    }
}
