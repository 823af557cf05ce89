/*
 * Recycler view holders for the create-type grid, each carrying a binding that is set after
 * construction. A span lookup gives view type 1 a single cell and every other type the full row
 * width.
 */
package app.ui.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import bitmap.TitleBinding
import com.google.android.gms.internal.measurement.CreateTypeImageBinding
import layoutbinding.StencilBinding
import recycler.ItemHolder

class TitleHolder(root: RelativeLayout) : ItemHolder(root) {
    /**
     * Must be assigned before it is first read, or the lateinit access throws.
     */
    lateinit var binding: TitleBinding
}

class TypeImageHolder(root: RelativeLayout) : ItemHolder(root) {
    lateinit var binding: CreateTypeImageBinding
}

class StencilHolder(root: RelativeLayout) : ItemHolder(root) {
    lateinit var binding: StencilBinding
}

class CreateTypeSpanSizeLookup(
    private val adapter: CreateTypeAdapter,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == 1) 1 else layoutManager.spanCount
}
