/*
 * Binding for the create screen. inflate builds activity_create and collects the ad frame, the
 * type grid and the title bar by their ids.
 */
package viewbindings

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.breeze.code.cool.R
import widgets.TitleBarBinding

class CreateBinding(
    val root: LinearLayout,
    val adFrame: FrameLayout,
    val createRecycle: RecyclerView,
    val menuTop: TitleBarBinding
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CreateBinding {
            // Inflated with no parent and not attached, so the caller must set the root as content
            // or add it to a container.
            val root = inflater.inflate(R.layout.activity_create, null, false) as LinearLayout
            // If ad_frame or create_recycle is missing, the non-null constructor parameters throw;
            // if menu_top is missing, TitleBarBinding.bind throws.
            return CreateBinding(
                root,
                root.findViewById(R.id.ad_frame),
                root.findViewById(R.id.create_recycle),
                TitleBarBinding.bind(root.findViewById(R.id.menu_top))
            )
        }
    }
}
