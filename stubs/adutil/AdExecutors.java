// Stand-in for Google Mobile Ads' internal executors.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor bgExecutor = Executors.newSingleThreadExecutor();
    public static final Executor altExecutor = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
