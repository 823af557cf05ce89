// Stand-in for Google Mobile Ads' internal client flags: every flag reads false.
package com.google.android.gms.internal.ads;

public final class QSQQNYYQQS_2 {
    public static final QSQQNYYQQS_2 NNYYQY = new QSQQNYYQQS_2();
    public static final QSQQNYYQQS_2 QQSSYY = new QSQQNYYQQS_2();
    public static final QSQQNYYQQS_2 SSQYQYQSY = new QSQQNYYQQS_2();
    public static final QSQQNYYQQS_2 YYQSQYYYY = new QSQQNYYQQS_2();

    public Object YYYYSNQ() {
        return Boolean.FALSE;
    }
}
