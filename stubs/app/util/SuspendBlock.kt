// Stand-in for Kotlin's SuspendLambda (another name of coroutines.SuspendBlock).
package app.util

import continuation.Resumable

abstract class SuspendBlock(arity: Int, completion: Resumable?) : coroutines.SuspendBlock(arity, completion)
