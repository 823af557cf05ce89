// Stand-in for Facebook SDK's static callback map and access-token redactions.
package registry

import results.ResultCallback

object HistoryCreateBinding {
    @JvmField
    val callbacks = HashMap<Int, ResultCallback>()
}

object RedactionRegistry {
    @JvmField
    val replacements = HashMap<String, String>()
}
