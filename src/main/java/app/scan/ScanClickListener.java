/*
 * Click listener whose kind, set at construction, picks which fragment action each click runs.
 */
package app.scan;

import android.view.View;

import com.apple.qq.ui.scan.ScanFragment;

/** Click listener that forwards to a {@link ScanFragment} handler selected by {@code kind}. */
public final class ScanClickListener implements View.OnClickListener {

    public final int kind;
    public final ScanFragment fragment;

    public ScanClickListener(ScanFragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startCamera();
                return;
            // Any kind other than 0, including negative values, goes to initPhoto.
            default:
                fragment.initPhoto();
                return;
        }
    }
}
