/*
 * Shared PageFilter for page 14, exposed to Java as a static field.
 */
package stencil.handler

import app.ui.listeners.PageFilter

object PredicateHolder {
    @JvmField
    val extensionFilter = PageFilter(14)
}
