// Stand-in for Google Mobile Ads' internal flag key.
package com.google.android.gms.internal.ads;

public final class SYQY_2 {
    public final String name;
    public final Object defaultValue;

    public SYQY_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
