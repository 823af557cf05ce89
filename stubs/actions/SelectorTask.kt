// Stand-in for AppCompat's cascading-menu delayed hover task.
package actions

class SelectorTask(owner: Any?, next: Any?, entry: Any?, node: Any?, kind: Int, flag: Boolean) : Runnable {
    /**
     * Does nothing in this stub, whereas AppCompat's hover task closes deeper submenus and opens
     * the hovered item's submenu.
     */
    override fun run() {}
}
