// Stand-in for Google Mobile Ads' internal adapter provider.
package com.google.android.gms.internal.ads;

public final class AdapterProvider {
}
