/*
 * Binding for activity_root. Inflate creates the layout with no parent and finds its progress bar.
 * The caller must set the root as content.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.breeze.code.cool.R

class ActivityRootBinding(val root: View, val progressBar: ProgressBar) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityRootBinding {
            val root = inflater.inflate(R.layout.activity_root, null, false)
            return ActivityRootBinding(root, root.findViewById(R.id.progress_bar))
        }
    }
}
