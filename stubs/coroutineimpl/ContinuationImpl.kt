// Stand-in for Kotlin's ContinuationImpl as seen from Java.
package coroutineimpl

import continuation.Resumable

abstract class ContinuationImpl(val completion: Resumable?) : Resumable {
    abstract fun invokeSuspend(result: Any?): Any?
}
