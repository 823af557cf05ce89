/*
 * Shared PageFilter for page 0, exposed to Java as a static field.
 */
package listeners

import app.ui.listeners.PageFilter

object FilterHolder {
    @JvmField
    val extensionFilter = PageFilter(0)
}
