// Stand-in for Google Mobile Ads' internal client config: every flag reads false.
package QSYSSYYYY;

public final class YSNQSQNSSS_2 {
    public static final YSNQSQNSSS_2 YYQSQYYYY = new YSNQSQNSSS_2();

    public final Flags QQSSYY = new Flags();

    public static final class Flags {
        public Object NNYYQY(Object flag) {
            return Boolean.FALSE;
        }
    }
}
