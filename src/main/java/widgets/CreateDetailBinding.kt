/*
 * Holds the create detail screen's root, ad frame and title bar.
 */
package widgets

import android.widget.FrameLayout
import android.widget.LinearLayout

class CreateDetailBinding(val root: LinearLayout, val adFrame: FrameLayout, val menuTop: TitleBarBinding)
