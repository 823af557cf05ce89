// Stand-in for an outside library's fade target: the view whose alpha an animator drives.
package fade

import android.view.View

class FadeTarget(@JvmField val view: View)
