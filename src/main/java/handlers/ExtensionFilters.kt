/*
 * Eight adapter objects, each passing its argument to the invokable instance of one filter from
 * app.ui.handlers and returning the result as a Boolean. Each object keeps the member spelling of
 * the filter it wraps, either instance or INSTANCE, so Kotlin and Java callers use the same name
 * on both sides.
 */
package handlers

import app.ui.handlers.NoIndexFilter2
import app.ui.handlers.NoIndexFilterAlt
import app.ui.handlers.NoIndexFilterB
import app.ui.handlers.NoIndexFilterC
import app.ui.handlers.NoIndexFilterD
import app.ui.handlers.NoIndexFilterE
import app.ui.handlers.NoIndexFilterExt
import app.ui.handlers.ZknticeFilter

object CreateDetailFilter {
    /**
     * The as Boolean cast throws if the wrapped filter returns null or any value that is not a
     * Boolean.
     */
    fun instance(t: Any?) = NoIndexFilterB.instance.invoke(t) as Boolean
}

object HistoryFilter {
    fun INSTANCE(t: Any?) = NoIndexFilter2.INSTANCE.invoke(t) as Boolean
}

object MainFilter {
    fun instance(t: Any?) = ZknticeFilter.instance.invoke(t) as Boolean
}

object ResultBarFilter {
    fun INSTANCE(t: Any?) = NoIndexFilterAlt.INSTANCE.invoke(t) as Boolean
}

object ResultQrFilter {
    fun instance(t: Any?) = NoIndexFilterC.instance.invoke(t) as Boolean
}

object ResultScanFilter {
    fun INSTANCE(t: Any?) = NoIndexFilterExt.INSTANCE.invoke(t) as Boolean
}

object ScanFilter {
    fun instance(t: Any?) = NoIndexFilterD.instance.invoke(t) as Boolean
}

object StencilFilter {
    fun instance(t: Any?) = NoIndexFilterE.instance.invoke(t) as Boolean
}
