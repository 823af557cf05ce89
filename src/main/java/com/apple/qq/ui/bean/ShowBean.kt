/*
 * Serializable options for one ad show request: the slot ID, display flags, optional listeners for
 * plain and native ads, and a clicked flag.
 */
package com.apple.qq.ui.bean

import listeners.AdShowListener
import listeners.NativeAdShowListener
import java.io.Serializable

class ShowBean : Serializable {

    var adSlotId: Long = 0

    //是否隐藏媒体内容
    var isHideMedia = false

    //是否按覆盖位置
    var byCover = false

    var showListener: AdShowListener? = null

    //原生广告
    var showNativeListener: NativeAdShowListener? = null

    //是否原生广告已点击
    var isNativeAdClicked = false

    /**
     * False unless set. StencilActivity sets it to true for both the native ad and the back-press
     * ad.
     */
    var canContinueApply = false
}
