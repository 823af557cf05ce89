/*
 * Kotlin suspend lambda over a coroutine scope that hands a stored message to the fragment's
 * goReport. invoke builds a fresh copy bound to the given continuation through create, then runs
 * its body at once with Unit as the resumed value. The body has no suspension points, so it
 * completes within that one call.
 */
package app.scan;

import coroutine.Continuation;

import coroutineimpl.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.apple.qq.ui.scan.ScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoReportCoroutine extends SuspendLambda implements Function2 {

    public final ScanFragment fragment;
    public final String message;

    public GoReportCoroutine(ScanFragment fragment, String message, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before goReport runs.
        ResultKt.throwOnFailure(result);
        fragment.goReport(message);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new GoReportCoroutine(fragment, message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoReportCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
