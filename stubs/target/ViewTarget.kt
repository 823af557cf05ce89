// Stand-in for Glide's ImageView targets: kind 0 shows a Bitmap, 1 a Drawable (kept out of a folder named target, which .gitignore and the build skip).
package target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ViewTarget(val view: ImageView, val kind: Int) {
    fun onResourceReady(resource: Any?) {
        // Unlike Glide's targets, this never starts an animated drawable.
        if (kind == 0) view.setImageBitmap(resource as Bitmap?) else view.setImageDrawable(resource as Drawable?)
    }
}
