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

/**
 * Coroutine that decodes the {@link Bitmap} via {@link BitmapDecoder#decode(Bitmap)}
 * and launches a child coroutine on the fragment's lifecycle scope that calls
 * {@link ScanFragment#goReport(String)}.
 *
 * <p>The decoded {@code String} is passed to the {@link GoReportCoroutine}.</p>
 */
public final class ScanBitmapLaunchCoroutine extends SuspendLambda implements Function2 {

    public final Bitmap bitmap;
    public final ScanFragment fragment;

    /** @param bitmap    bitmap to decode
     *  @param fragment  host fragment
     *  @param completion continuation owner */
    public ScanBitmapLaunchCoroutine(Bitmap bitmap, ScanFragment fragment, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if resumed with a failure, before any decoding work.
        ResultKt.throwOnFailure($result);

        // Decoding runs in this coroutine's own context; only goReport moves to the lifecycle
        // scope.
        String str = BitmapDecoder.decode(this.bitmap);
        LifecycleCoroutineScopeImpl coroutineScopeLifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // This coroutine returns Unit without waiting for the child, which is cancelled along with
        // the fragment's lifecycle scope.
        Launcher.launch(coroutineScopeLifecycleScope, Dispatchers.getMain(), new GoReportCoroutine(this.fragment, str, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object completion) {
        return new ScanBitmapLaunchCoroutine(this.bitmap, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each invoke creates a new instance for the given continuation, carrying bitmap and
        // fragment over unchanged.
        return ((ScanBitmapLaunchCoroutine) create((Continuation) completion, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
