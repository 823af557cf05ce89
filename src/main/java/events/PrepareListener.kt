/*
 * ApplyListener whose completed callback is routed to onPrepared for implementers.
 */
package events

import listeners.ApplyListener

interface PrepareListener : ApplyListener {
    fun onPrepared()

    override fun onCompleted() = onPrepared()
}
