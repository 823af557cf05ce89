package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.EditText;

public final class YSQNNQ {
    public final int kind;
    public final View YYYN;
    public final View YYYYSN;

    public YSQNNQ(View root, View image, int kind, boolean attached) {
        this.kind = kind;
        this.YYYN = root;
        this.YYYYSN = image;
    }

    public YSQNNQ(EditText editText) {
        this.kind = 21;
        this.YYYN = editText;
        this.YYYYSN = null;
    }
}
