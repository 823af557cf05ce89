/*
 * Computes its value once, on first access, by delegating to Kotlin's synchronized lazy.
 */
package lazyinit

class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
