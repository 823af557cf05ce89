// Stand-in for a library's context holder.
package contexts;

import android.content.Context;

public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context, int kind) {
        this.context = context;
    }
}
