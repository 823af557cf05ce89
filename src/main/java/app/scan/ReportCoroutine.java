package app.scan;

import coroutine.Continuation;

import coroutineimpl.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.apple.qq.ui.scan.ScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that passes a result message to {@link ScanFragment#goReport(String)}.
 */
public final class ReportCoroutine extends SuspendLambda implements Function2 {

    public final ScanFragment fragment;

    /** The result message to report. */
    public final String message;

    /** @param fragment the host fragment
     *  @param message  result message to report
     *  @param completion continuation for the coroutine */
    public ReportCoroutine(ScanFragment fragment, String message, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure result first, so goReport is never called on a failed resume.
        ResultKt.throwOnFailure($result);
        // Runs without suspending; the coroutine finishes as soon as goReport returns.
        fragment.goReport(message);
        Unit unitInstance = Unit.INSTANCE;
        return unitInstance;
    }

    @Override
    public final Continuation create(Continuation cont, Object coroutineScope) {
        return new ReportCoroutine(this.fragment, this.message, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance per call keeps separate invocations from sharing continuation state.
        Object result = create((Continuation) p2, (CoroutineScope) p1);
        return ((ReportCoroutine) result).invokeSuspend(Unit.INSTANCE);
    }
}
