/*
 * Runs on the main dispatcher and passes the stored query text to the activity's openResult.
 * create copies the activity and query into a new instance bound to the given completion, and
 * invoke builds that copy and runs its body at once with Unit as the previous result.
 */
package app.ui.handlers;

import com.apple.qq.ui.activity.ScanActivity;

import continuation.Resumable;
import coroutines.SuspendBlock;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanResultCoroutine extends SuspendBlock implements Function2 {
    public final ScanActivity activity;
    public final String query;

    public ScanResultCoroutine(ScanActivity scanActivity, String str, Resumable completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, completion);
        this.activity = scanActivity;
        this.query = str;
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        return new ScanResultCoroutine(this.activity, this.query, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanResultCoroutine) create((Resumable) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, so openResult is never reached in that
        // case.
        ResultKt.throwOnFailure(obj);
        int code = ScanActivity.DEFAULT_MODE;
        this.activity.openResult(this.query);
        return Unit.INSTANCE;
    }
}
