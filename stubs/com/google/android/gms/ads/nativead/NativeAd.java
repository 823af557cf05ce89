// Stand-in for Google Mobile Ads' NativeAd (obfuscated accessors as the app calls them).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public abstract String QQSSYY();

    public abstract MediaContent QSYNY();

    public abstract String NNYYQY();

    public abstract String SSQYQYQSY();

    public abstract Image YYQSQYYYY();

    public abstract void QSQQQYS(OnPaidEventListener listener);

    public abstract static class Image {
        public Drawable YYYYSN;
    }
}
