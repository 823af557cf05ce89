/*
 * Serializable pair of a stencil background and a QR image resource ID, with defaults for each.
 */
package com.apple.qq.ui.bean

import com.breeze.code.cool.R
import java.io.Serializable

class StencilBean : Serializable {

    //模板背景
    var createStencilBgId = R.mipmap.bg_stencil_1

    //模板码图标
    var createQrImageId = R.mipmap.ic_sample_qr_black
}
