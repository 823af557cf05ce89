// Stand-in for Google Mobile Ads' LoadAdError as the native AdListener receives it.
package QYSYSSY;

public final class YSQQNYYQ {
    public final int code;
    public final String QQSSYY;

    public YSQQNYYQ(int code, String message) {
        this.code = code;
        this.QQSSYY = message;
    }
}
