// Stand-in for kotlinx.coroutines' GlobalScope holder; hands on to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object AppScope {
    @JvmField
    val instance: CoroutineScope = CoroutineScope(SupervisorJob())
}
