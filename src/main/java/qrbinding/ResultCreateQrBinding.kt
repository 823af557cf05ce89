/*
 * View references for the QR result screen: the ad frame, the beauty, save and share actions, the
 * code image and its background, the content text and the title bar.
 */
package qrbinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import widgets.TitleBarBinding

class ResultCreateQrBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val beauty: MaterialTextView,
    val createImg: ImageView,
    val createImgBg: RelativeLayout,
    val createText: TextView,
    val menuTop: TitleBarBinding,
    val save: MaterialTextView,
    val share: MaterialTextView
)
