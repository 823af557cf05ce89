// Stand-in for a coroutine completion handler that completes a future.
package handlers

class IndexedCompletionHandler(val completer: Any?, val kind: Int, val job: Any?)
