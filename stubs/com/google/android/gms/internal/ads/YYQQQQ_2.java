// Stand-in for Google Mobile Ads' internal flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class YYQQQQ_2 {
    public static final SYQY_2 SYNYN = new SYQY_2("load_on_bg_thread", Boolean.FALSE);
    public static final SYQY_2 NYNYSYY = new SYQY_2("init_on_bg_thread", Boolean.FALSE);
    public static final SYQY_2 NQYNSQSNYY = new SYQY_2("signal_webview_enabled", Boolean.FALSE);
    public static final SYQY_2 YNNNQY = new SYQY_2("signal_webview_max_failures", 0);

    private YYQQQQ_2() {
    }

    public static void NNYYQY(Context context) {
    }
}
