/*
 * Suspend lambda that decodes a bitmap into a message and then reports that message on the main
 * thread. Decoding runs inside invokeSuspend on whichever dispatcher started this coroutine. After
 * that, a ReportCoroutine is launched in the fragment's lifecycle scope on the main dispatcher to
 * call goReport. Because the report runs in that scope, it follows the fragment's lifecycle rather
 * than this coroutine.
 */
package app.scan;

import coroutine.Continuation;

import coroutineimpl.SuspendLambda;

import scope.Launcher;
import kotlinx.coroutines.CoroutineScope;

import decoding.BitmapDecoder;

import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import com.apple.qq.ui.scan.ScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanBitmapCoroutine extends SuspendLambda implements Function2 {

    public final Bitmap bitmap;
    public final ScanFragment fragment;

    public ScanBitmapCoroutine(Bitmap bitmap, ScanFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String message = BitmapDecoder.decode(bitmap);

        // The cast requires the fragment's lifecycle scope to be the LifecycleCoroutineScopeImpl
        // implementation.
        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(fragment);
        Launcher.launch(lifecycleScope, Dispatchers.getMain(), new ReportCoroutine(fragment, message, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ScanBitmapCoroutine(bitmap, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanBitmapCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
