// Stand-in for CameraX's executor helpers.
package executors

import java.util.concurrent.Executor

object CameraExecutors {
    @JvmStatic
    fun directExecutor() = Executor { it.run() }
}
