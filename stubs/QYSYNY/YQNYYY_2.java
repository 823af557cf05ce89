// Stand-in for Google Mobile Ads' internal preconditions.
package QYSYNY;

public final class YQNYYY_2 {
    private YQNYYY_2() {
    }

    public static void YYQSQYYYY(String message) {
    }
}
