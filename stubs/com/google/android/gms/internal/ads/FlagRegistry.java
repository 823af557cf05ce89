// Stand-in for Google Mobile Ads' internal flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {
    public static final FlagKey loadOnBgThread = new FlagKey("load_on_bg_thread", Boolean.FALSE);
    public static final FlagKey initOnBgThread = new FlagKey("init_on_bg_thread", Boolean.FALSE);
    public static final FlagKey signalWebviewEnabled = new FlagKey("signal_webview_enabled", Boolean.FALSE);
    public static final FlagKey signalWebviewMaxFailures = new FlagKey("signal_webview_max_failures", 0);

    private FlagRegistry() {
    }

    public static void initialize(Context context) {
    }
}
