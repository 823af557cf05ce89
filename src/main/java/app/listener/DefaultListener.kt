/*
 * Global mutable slot for one ApplyListener, null until something assigns it.
 */
package app.listener

import listeners.ApplyListener

object DefaultListener {
    @JvmField
    var listener: ApplyListener? = null
}
