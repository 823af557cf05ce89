// Stand-in for Google Mobile Ads' internal client flags: every flag reads false.
package com.google.android.gms.internal.ads;

public final class ClientFlag {
    public static final ClientFlag initOnBgThread = new ClientFlag();
    public static final ClientFlag nativeLoadOnBgThread = new ClientFlag();
    public static final ClientFlag initOnAltExecutor = new ClientFlag();
    public static final ClientFlag appOpenLoadOnBgThread = new ClientFlag();

    public Object value() {
        return Boolean.FALSE;
    }
}
