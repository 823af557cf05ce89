/*
 * AdShowListener that ignores dismissal. It can also be used under the name AdCloseListener.
 */
package adlisteners

class AdShowListener(val kind: Int) : listeners.AdShowListener {
    override fun onDismiss() {}
}

typealias AdCloseListener = AdShowListener
