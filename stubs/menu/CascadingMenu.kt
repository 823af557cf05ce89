// Stand-in for AppCompat's cascading menu popup, its shown-menu info and menu items.
package menu

import android.os.Handler

interface CascadingPopup {
    val hoverHandler: Handler
    val shownMenus: List<Any?>
}

interface ShownMenu {
    val menu: Any?
}

interface MenuEntry
