/*
 * Holds the home fragment's views, passed in already found: the root, the ad frame, the menu icon
 * and three entry layouts.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

class FragmentHomeBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val homeCreate: RelativeLayout,
    val homeHistory: LinearLayout,
    val homeMenu: ImageView,
    val homeScan: LinearLayout
)
