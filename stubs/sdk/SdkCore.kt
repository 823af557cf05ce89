// Stand-in for Facebook SDK core: its executor and a feature gate.
package sdk

import java.util.concurrent.Executor

object SdkCore {
    /**
     * Runs inline; Facebook's executor uses a background thread pool.
     */
    @JvmStatic
    fun executor() = Executor { it.run() }
}

object FeatureGate {
    @JvmStatic
    val instance: FeatureGate get() = this

    @JvmStatic
    val state: FeatureGate get() = this

    fun initialize() {}

    fun isEnabled() = false
}
