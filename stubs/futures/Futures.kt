// Stand-in for the concurrent-futures helpers: chains, immediate futures, async functions and callbacks.
package futures

import listenable.PendingResult
import java.util.concurrent.Executor

interface AsyncFunction {
    fun apply(input: Any?): PendingResult
}

class FutureCancellation

class ImmediateFuture(val kind: Int, value: Any?) : PendingResult() {
    init {
        this.value = value
    }

    companion object {
        @JvmField
        val nullFuture = ImmediateFuture(0, null)
    }
}

class FutureChain : PendingResult() {
    companion object {
        @JvmStatic
        fun from(future: PendingResult) = FutureChain()
    }
}

class CallbackListener(val future: PendingResult, val kind: Int, val callback: Any?) : Runnable {
    override fun run() {}
}

object Futures {
    /**
     * Never applies the function; CameraX runs it on the input's result.
     */
    @JvmStatic
    fun transformAsync(input: PendingResult, function: AsyncFunction, executor: Executor): PendingResult = FutureChain()

    @JvmStatic
    fun immediateFuture(value: Any?) = ImmediateFuture(0, value)
}
