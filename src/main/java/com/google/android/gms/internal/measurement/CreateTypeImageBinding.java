/*
 * Holds a root view, an optional image view and a kind code. The EditText constructor fixes kind
 * at 21, uses the edit text as the root and leaves image null, so callers must check image for
 * null.
 */
package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.EditText;

public final class CreateTypeImageBinding {
    public final int kind;
    public final View root;
    public final View image;

    public CreateTypeImageBinding(View root, View image, int kind, boolean attached) {
        this.kind = kind;
        this.root = root;
        this.image = image;
    }

    public CreateTypeImageBinding(EditText editText) {
        this.kind = 21;
        this.root = editText;
        this.image = null;
    }
}
