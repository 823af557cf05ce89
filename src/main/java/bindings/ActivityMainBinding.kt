/*
 * Holds the main screen's views, passed in already found: the ad frame, the menu icon and four
 * home entry layouts.
 */
package bindings

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

class ActivityMainBinding(
    val root: RelativeLayout,
    val adFrame: FrameLayout,
    val homeCreate: LinearLayout,
    val homeHistory: LinearLayout,
    val homeMenu: ImageView,
    val homeScan: LinearLayout,
    val homeStencil: LinearLayout,
    val kind: Int
)
