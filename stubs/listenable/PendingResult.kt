// Stand-in for a listenable future: holds its value and takes listeners.
package listenable

import java.util.concurrent.Executor

open class PendingResult {
    @JvmField
    var value: Any? = null

    /**
     * Drops listeners; a real future runs them on completion.
     */
    open fun addListener(listener: Runnable, executor: Executor) {}
}
