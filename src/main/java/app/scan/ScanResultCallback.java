/*
 * Routes each activity result to one of two fragment handlers and casts the untyped result to
 * match the chosen handler.
 */
package app.scan;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.apple.qq.ui.scan.ScanFragment;

/** Activity-result callback that forwards to a {@link ScanFragment} handler selected by {@code kind}. */
public final class ScanResultCallback implements ActivityResultCallback {

    public final int kind;
    public final ScanFragment fragment;

    public ScanResultCallback(ScanFragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            // Kind 2 expects a Uri, and any other kind expects an ActivityResult; a result of the
            // wrong type throws ClassCastException.
            case 2:
                fragment.handleUri((Uri) result);
                return;
            default:
                fragment.handleResult((ActivityResult) result);
                return;
        }
    }
}
