// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Object internalRequest;

    public AdRequest(Builder builder) {
        this.internalRequest = builder;
    }

    public static final class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
