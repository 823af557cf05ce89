/*
 * Lays out the create-type screen as a mix of section titles and tappable type images.
 * getItemViewType maps a CreateBean with createType 1 to view type 1 and everything else to 0;
 * onCreateViewHolder builds a TitleHolder for 0 and a TypeImageHolder for any other value, and
 * onBindViewHolder branches on the holder class to fill either the title or the image and its
 * click listener. When attached to a RecyclerView whose layout manager is a GridLayoutManager, the
 * adapter installs a CreateTypeSpanSizeLookup built from itself and that manager.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.CreateOptionClickListener
import bitmap.TitleBinding
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import com.google.android.gms.internal.measurement.CreateTypeImageBinding
import recycler.FunctionBase
import recycler.ItemHolder
import viewlookup.ViewFinder

class CreateTypeAdapter : FunctionBase() {
    var activity: CreateActivity? = null
    /**
     * Elements are cast to CreateBean at bind time; a null list gives zero items.
     */
    var items: ArrayList<*>? = null
    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun getItemViewType(i: Int): Int {
        val list = items
        val createBean = if (list != null) list[i] as CreateBean? else null
        // Example: createType 1 gives view type 1, an image cell; createType 0, any other value or
        // a null bean gives 0, a title cell.
        return when (createBean?.createType) {
            1 -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: ItemHolder, i: Int) {
        val list = items
        val createBean = if (list != null) list[i] as CreateBean? else null
        if (viewHolder is TitleHolder) {
            (viewHolder.binding.title as TextView).text = createBean?.createTitle
            val layoutParams = (viewHolder.binding.title as TextView).layoutParams
            val layoutParams2 = (if (layoutParams is RelativeLayout.LayoutParams) layoutParams else null)
            // Example: at density 2.0 the "QR Code" title gets a top margin of 10 × 2.0 + 0.5 =
            // 20.5, truncated to 20 px, and every other title 30 × 2.0 + 0.5 = 60.5, truncated to
            // 60 px; the added 0.5 rounds to the nearest pixel.
            if (createBean?.createTitle == "QR Code") {
                if (layoutParams2 != null) {
                    layoutParams2.topMargin = ((10.0f * MyGlobalContext.appContext.resources.displayMetrics.density) + 0.5f).toInt()
                }
                (viewHolder.binding.title as TextView).layoutParams = layoutParams2
            } else {
                if (layoutParams2 != null) {
                    layoutParams2.topMargin = ((30.0f * MyGlobalContext.appContext.resources.displayMetrics.density) + 0.5f).toInt()
                }
                (viewHolder.binding.title as TextView).layoutParams = layoutParams2
            }
        } else if (viewHolder is TypeImageHolder) {
            // Without a bean the image view keeps whatever it last displayed.
            if (createBean != null) {
                (viewHolder.binding.image as ImageView).setImageResource(createBean.createTypeImageId)
            }
            // The listener is attached even when the bean is null, and then receives null.
            viewHolder.binding.root.setOnClickListener(
                CreateOptionClickListener(
                    this,
                    14,
                    createBean
                )
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        val itemHolder: ItemHolder
        // i is the value from getItemViewType: 0 inflates the title layout, any other value the
        // type-image layout.
        if (i == 0) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_title, viewGroup, false)
            // A layout lacking the expected view fails here with the resource name in the message,
            // not later at bind time.
            val textView = ViewFinder.find(R.id.name, view) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.name))
            )
            val layout = view as RelativeLayout
            val titleBinding = TitleBinding()
            titleBinding.title = textView
            val titleHolder = TitleHolder(layout)
            itemHolder = titleHolder
            titleHolder.binding = titleBinding
        } else {
            val view2 = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_create_type, viewGroup, false)
            val imageView = ViewFinder.find(R.id.create_image, view2) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view2.resources.getResourceName(
                        R.id.create_image
                    )
                )
            )
            val layout = view2 as RelativeLayout
            val typeImageBinding = CreateTypeImageBinding(layout, imageView, 27, false)
            val typeImageHolder = TypeImageHolder(layout)
            itemHolder = typeImageHolder
            typeImageHolder.binding = typeImageBinding
        }
        return itemHolder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager2 = recyclerView.layoutManager
        // Any other layout manager is left unchanged.
        val layoutManager = if (layoutManager2 is GridLayoutManager) layoutManager2 else null
        if (layoutManager != null) {
            layoutManager.spanSizeLookup = CreateTypeSpanSizeLookup(this, layoutManager)
        }
    }
}
