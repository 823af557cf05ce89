// Stand-in for kotlinx.coroutines' BuildersKt.launch: runs a SuspendBlock through kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext, block: SuspendBlock, mask: Int = 2): Job =
        scope.launch(context) { block.invoke(this, null) }
}
