// Stand-in for AppCompat's menu-item hover listener and a library value provider.
package callbacks

import menu.MenuEntry
import menu.TransformNode

interface ItemHoverListener {
    fun scheduleRequest(hola: TransformNode, mensaje: MenuEntry)
    fun cancelRequest(caracola: TransformNode, mensaje: MenuEntry)
}

interface ValueProvider {
    fun get(): Any
}
