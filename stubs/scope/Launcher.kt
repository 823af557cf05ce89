// Stand-in for kotlinx.coroutines' BuildersKt.launch as seen from Java: runs a SuspendBlock through kotlinx.coroutines.
package scope

import coroutines.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object Launcher {
    /**
     * Ignores mask; always starts with the default coroutine start.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: SuspendBlock, mask: Int = 2): Job =
        scope.launch(context) { block.invoke(this, null) }
}
