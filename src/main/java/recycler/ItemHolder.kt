/*
 * Open ViewHolder with no fields of its own, available for subclasses to extend.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
