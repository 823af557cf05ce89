// Stand-in for Google Mobile Ads' internal ad request builder.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public final class InternalAdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
