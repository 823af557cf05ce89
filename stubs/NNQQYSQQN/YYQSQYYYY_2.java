// Stand-in for Google Mobile Ads' AdRequest.Builder.
package NNQQYSQQN;

public final class YYQSQYYYY_2 {
    public final int kind;

    public YYQSQYYYY_2(int kind) {
        this.kind = kind;
    }
}
