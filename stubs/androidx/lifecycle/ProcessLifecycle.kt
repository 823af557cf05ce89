// Stand-in for ProcessLifecycleOwner's obfuscated internals.
package androidx.lifecycle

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
