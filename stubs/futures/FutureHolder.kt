// Stand-in for concurrent-futures' Completer holding a settable future.
package futures

import java.util.concurrent.FutureTask

open class SettableResult : FutureTask<Any?>({ null }) {
    public override fun setException(t: Throwable) = super.setException(t)
}

class FutureHolder(val future: SettableResult)
