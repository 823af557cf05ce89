// Stand-in for Google Mobile Ads' internal background executor.
package YYYNY;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SSQYQYQSY_2 {
    public static final Executor SSQYQYQSY = Executors.newSingleThreadExecutor();

    private SSQYQYQSY_2() {
    }
}
