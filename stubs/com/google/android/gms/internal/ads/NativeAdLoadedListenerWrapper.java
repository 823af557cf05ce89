// Stand-in for Google Mobile Ads' internal native-ad-loaded listener wrapper.
package com.google.android.gms.internal.ads;

public final class NativeAdLoadedListenerWrapper {
    public final int kind;
    public final Object listener;

    public NativeAdLoadedListenerWrapper(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
