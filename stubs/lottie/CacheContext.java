// Stand-in for Lottie's network cache context holder.
package lottie;

import android.content.Context;

public final class CacheContext {
    public final Context context;

    public CacheContext(Context context) {
        this.context = context;
    }
}
