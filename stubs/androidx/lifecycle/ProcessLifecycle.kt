// Stand-in for ProcessLifecycleOwner's obfuscated internals; SYYY_2 is Lifecycle.Event.
package androidx.lifecycle

typealias SYYY_2 = Lifecycle.Event

abstract class YYNY_2 {
    @JvmField
    var YYYN = 0

    @JvmField
    var SNYQY = 0

    @JvmField
    var YYYYSN = false

    @JvmField
    var QQYYYQ = false

    abstract val SYYYNYSQ: LifecycleRegistry
}
