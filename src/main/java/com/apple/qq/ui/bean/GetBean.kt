package com.apple.qq.ui.bean

import java.io.Serializable

/**
 * Serializable pair of an ad slot ID and a continue-apply flag.
 */
class GetBean : Serializable {

    var adSlotId: Long = 0

    var canContinueApply: Boolean = false
}
