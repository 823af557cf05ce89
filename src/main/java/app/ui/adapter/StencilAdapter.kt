/*
 * Shows a list of stencil choices, each row drawing a StencilBean's background resource behind its
 * QR image resource. onCreateViewHolder inflates adapter_stencil, looks up the background layout
 * and the QR image view, and wraps them in a StencilBinding stored on a StencilHolder;
 * onBindViewHolder casts back to that holder, sets both resources and passes the bean to
 * CreateOptionClickListener on click.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.handlers.CreateOptionClickListener
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.StencilBean
import com.breeze.code.cool.R
import layoutbinding.StencilBinding
import recycler.FunctionBase
import recycler.ItemHolder
import viewlookup.ViewFinder

class StencilAdapter : FunctionBase() {
    var activity: ConsentActivity? = null
    var createBean: CreateBean? = null
    var enabled = false
    /**
     * Elements are cast to StencilBean at bind time; a null list gives no rows.
     */
    var items: List<*>? = null
    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ItemHolder, i: Int) {
        val stencilHolder = holder as StencilHolder
        val list = items
        val stencilBean = if (list != null) list[i] as StencilBean? else null
        // A null bean skips both resources, so the row keeps the images it last showed, yet it
        // still gets a click listener carrying null.
        if (stencilBean != null) {
            (stencilHolder.binding.background as RelativeLayout).setBackgroundResource(stencilBean.createStencilBgId)
        }
        if (stencilBean != null) {
            (stencilHolder.binding.qrImage as ImageView).setImageResource(stencilBean.createQrImageId)
        }
        (stencilHolder.binding.root as RelativeLayout).setOnClickListener(
            CreateOptionClickListener(
                this,
                17,
                stencilBean
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_stencil, viewGroup, false)
        // Each required view is checked in turn; the first missing one throws with its resource
        // name before any binding or holder is built.
        val findViewById = ViewFinder.find(R.id.bg_stencil, view) as RelativeLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.bg_stencil
                )
            )
        )
        val findViewById2 = ViewFinder.find(R.id.qr_image, view) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.qr_image
                )
            )
        )
        val root = view as RelativeLayout
        val adapterStencilBinding = StencilBinding(root, findViewById, findViewById2, 18)
        val stencilHolder = StencilHolder(root)
        stencilHolder.binding = adapterStencilBinding
        return stencilHolder
    }
}
