/*
 * Decodes text from a picked bitmap for the scan screen, then passes that text to
 * ScanResultCoroutineB in the activity's lifecycle scope on the main dispatcher. The bitmap and
 * activity are held in final fields so create() copies them into each run. Unlike the create-side
 * blocks, the constructor takes the continuation last.
 */
package app.ui.handlers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import continuations.SuspendContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import suspendable.SuspendBlock;
import scope.Launcher;
import kotlinx.coroutines.CoroutineScope;
import tools.BitmapTools;

public final class ScanBitmapCoroutine extends SuspendBlock implements Function2 {
    public final android.graphics.Bitmap $bitmap;
    public final com.apple.qq.ui.activity.ScanActivity $this_scanBitmap;

    public ScanBitmapCoroutine(android.graphics.Bitmap bitmap, com.apple.qq.ui.activity.ScanActivity activity, SuspendContinuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$this_scanBitmap = activity;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
        return new ScanBitmapCoroutine(this.$bitmap, this.$this_scanBitmap, continuation);
    }

    @Override
    public final Object invokeBlock(Object scope, Object continuation) {
        return ((ScanBitmapCoroutine) create((SuspendContinuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before any decoding starts.
        ResultKt.throwOnFailure($result);
        // Decoding runs inside this block, before the hand-off, and its result is passed on as is,
        // with no check for null or empty text.
        String detectedText = BitmapTools.decodeText($bitmap);
        com.apple.qq.ui.activity.ScanActivity activity = this.$this_scanBitmap;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        // Hand the decoded text on to the activity's lifecycle scope
        ScanResultCoroutineB block = new ScanResultCoroutineB(activity, detectedText, null);
        // The main dispatcher makes the result block start on the main thread.
        Launcher.launch(scope, Dispatchers.getMain(), block, 2);
        return Unit.INSTANCE;
    }
}
