/*
 * Serializable holder of an apply type, an ad slot ID and an optional listener.
 */
package com.apple.qq.ui.bean

import listeners.ApplyListener
import java.io.Serializable

class ApplyBean : Serializable {

    var applyType = 0

    var adSlotId: Long = 0

    var applyListener: ApplyListener? = null
}
