/*
 * Holds one optional title TextView, null until something assigns it.
 */
package bitmap

import android.widget.TextView

class TitleBinding {
    var title: TextView? = null
}
