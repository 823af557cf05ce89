// Stand-in for kotlinx.coroutines' BuildersKt.launch as seen from Java (second name of scope.Launcher).
package tasks;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    public static Job launch(CoroutineScope target, CoroutineContext context, coroutines.SuspendBlock block, int mask) {
        return scope.Launcher.launch(target, context, block, mask);
    }
}
