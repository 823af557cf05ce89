/*
 * Decodes a bitmap to text with BitmapReader, then launches ScanResultCoroutine on the activity's
 * lifecycle scope with the main dispatcher, which hands the text to openResult. The decode runs on
 * whatever dispatcher started this block; only the handoff of the result moves to the main thread.
 * create copies the bitmap and activity into a new instance bound to the given completion, and
 * invoke builds that copy and runs its body at once.
 */
package app.ui.handlers;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.apple.qq.ui.activity.ScanActivity;

import continuation.Resumable;
import coroutines.SuspendBlock;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import scope.Launcher;
import kotlinx.coroutines.CoroutineScope;
import util.BitmapReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapScanCoroutine extends SuspendBlock implements Function2 {
    public final Bitmap bitmap;
    public final ScanActivity activity;

    public BitmapScanCoroutine(Bitmap bitmap, ScanActivity scanActivity, Resumable completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, completion);
        this.bitmap = bitmap;
        this.activity = scanActivity;
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        return new BitmapScanCoroutine(this.bitmap, this.activity, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is the coroutine scope and obj2 the continuation; Unit stands in as a successful
        // previous result.
        return ((BitmapScanCoroutine) create((Resumable) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        String decoded = BitmapReader.decode(this.bitmap);
        ScanActivity scanActivity = this.activity;
        // Launching in the activity's lifecycle scope cancels the follow-up when the activity is
        // destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(scanActivity);
        // Hand the decoded text back to the activity on the main dispatcher.
        Launcher.launch(lifecycleScope, Dispatchers.getMain(), new ScanResultCoroutine(scanActivity, decoded, null), 2);
        return Unit.INSTANCE;
    }
}
