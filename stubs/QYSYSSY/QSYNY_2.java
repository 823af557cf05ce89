// Stand-in for Google Mobile Ads' AdRequest.
package QYSYSSY;

import NNQQYSQQN.YYQSQYYYY_2;

public final class QSYNY_2 {
    public final Object NNYYQY;

    public QSYNY_2(YYQSQYYYY_2 builder) {
        this.NNYYQY = builder;
    }
}
