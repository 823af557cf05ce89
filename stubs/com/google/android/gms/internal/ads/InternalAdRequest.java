// Stand-in for Google Mobile Ads' internal ad request.
package com.google.android.gms.internal.ads;

public final class InternalAdRequest {
    public final InternalAdRequestBuilder builder;

    public InternalAdRequest(InternalAdRequestBuilder builder) {
        this.builder = builder;
    }
}
