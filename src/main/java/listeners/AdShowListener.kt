/*
 * Callbacks for a shown ad: onDismiss must be implemented, and onShowFailed does nothing by
 * default.
 */
package listeners

interface AdShowListener {
    fun onDismiss()

    fun onShowFailed() {}
}
