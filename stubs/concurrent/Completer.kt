// Stand-in for concurrent-futures' CallbackToFutureAdapter completer and resolver.
package concurrent

interface Completer

interface Resolver {
    fun attachCompleter(completer: Completer): Any?
}
