/*
 * Serializable record of one created code: its type and icon, title, content, creation time,
 * whether the result is a QR code, the result image bytes and an optional stencil.
 */
package com.apple.qq.ui.bean

import com.breeze.code.cool.R
import java.io.Serializable

class CreateBean : Serializable {

    //创建类型
    var createType: Int = 0

    //创建类型图标
    var createTypeImageId = R.mipmap.ic_create_text

    //标题内容
    var createTitle: String? = null

    //创建内容
    var createContent: String? = null

    //创建时间
    var time: Long = 0

    //生成结果
    var isResultQr: Boolean = true

    //生成结果图片
    var createResultByte: ByteArray? = null

    //定制背景类
    var stencilBean: StencilBean? = null
}
