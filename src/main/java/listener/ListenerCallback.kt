/*
 * Pairs a kind number with the StencilFragment it belongs to.
 */
package listener

import com.apple.qq.ui.stencil.StencilFragment

class ListenerCallback(val kind: Int, val fragment: StencilFragment)
