// Stand-in for Google Mobile Ads' internal ad request.
package QSYSSYYYY;

public final class NQQSNNYYNS_2 {
    public final NQSYQSQ_2 builder;

    public NQQSNNYYNS_2(NQSYQSQ_2 builder) {
        this.builder = builder;
    }
}
