// Stand-in for Google Mobile Ads' internal ad request builder.
package QSYSSYYYY;

import java.util.HashSet;

public final class NQSYQSQ_2 {
    public final HashSet<String> YYQSQYYYY = new HashSet<>();
}
