// Stand-in for Google Mobile Ads' internal ad request parcel factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdRequestParcelFactory {
    private AdRequestParcelFactory() {
    }

    public static Object create(Context context, InternalAdRequest request) {
        return request;
    }
}
