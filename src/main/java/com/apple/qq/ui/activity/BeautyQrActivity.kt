/*
 * Screen that shows stencil choices in a two-column grid. It reads an optional CreateBean passed
 * under "args1" and pairs each stencil background id with the QR image id at the same position. It
 * then hands that list and the CreateBean to a StencilAdapter, which has this activity attached
 * and is enabled.
 */
package com.apple.qq.ui.activity

import bindings.BeautyBinding

import app.ui.adapter.StencilAdapter
import app.ui.listeners.ClickDispatcher

import androidx.recyclerview.widget.GridLayoutManager

import com.apple.qq.ui.bean.CreateBean
import com.apple.qq.ui.bean.StencilBean
import com.breeze.code.cool.R

import java.io.Serializable
import java.util.ArrayList

class BeautyQrActivity : ConsentActivity() {

    var createBean: CreateBean? = null

    lateinit var binding: BeautyBinding
    var stencilAdapter: StencilAdapter? = null


    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun initContentView() {
        val serializableExtra: Serializable? = intent.getSerializableExtra("args1")
        // as? gives null when the extra is missing or of another type, so both createBean and the
        // adapter's copy of it may be null.
        createBean = serializableExtra as? CreateBean

        binding = BeautyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.menuTop.backButton.setOnClickListener(ClickDispatcher(2, this))
        binding.menuTop.titleText.text = "Beauty QR"

        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.stencilRecycle.layoutManager = gridLayoutManager
        stencilAdapter = StencilAdapter()

        val stencilBeans = ArrayList<StencilBean?>()
        var q = 0
        // q walks both sources in step, so getQrImageIdArray must have at least as many entries as
        // getStencilBgArray, or indexing fails. That method is called again on every pass.
        for (stencilBgId in getStencilBgArray()) {
            val stencilBean = StencilBean()
            stencilBean.createStencilBgId = stencilBgId
            stencilBean.createQrImageId = getQrImageIdArray()[q++]
            stencilBeans.add(stencilBean)
        }
        stencilAdapter!!.activity = this
        stencilAdapter!!.enabled = true
        stencilAdapter!!.createBean = createBean
        stencilAdapter!!.items = stencilBeans
        binding.stencilRecycle.adapter = stencilAdapter
    }
}
