// Stand-in for Google Mobile Ads' AdListener.
package QYSYSSY;

public abstract class SSQYQYQSY_2 {
    public void QQSSYY(YSQQNYYQ loadAdError) {
    }

    public void SNSS() {
    }

    public void YYQSQYYYY() {
    }
}
