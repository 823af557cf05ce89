/*
 * Reads DefaultListener.listener on every access, so it reflects the latest assignment, including
 * null.
 */
package callbacks

import app.listener.DefaultListener

object GlobalListeners {
    @JvmStatic
    val applyListener get() = DefaultListener.listener
}
