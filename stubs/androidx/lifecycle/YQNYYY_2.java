// Stand-in for AndroidX lifecycle's LiveData value read (obfuscated).
package androidx.lifecycle;

public class YQNYYY_2 {
    private volatile Object value;

    public Object YYQSQYYYY() {
        return value;
    }
}
