// Stand-in for CameraX's camera init async function.
package lambdas

import futures.AsyncFunction
import futures.Futures
import listenable.PendingResult

class IndexedAsyncFunction(val kind: Int, val target: Any?) : AsyncFunction {
    override fun apply(input: Any?): PendingResult = Futures.immediateFuture(null)
}
