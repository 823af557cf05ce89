/*
 * Serializable scan record holding the result text and a time.
 */
package com.apple.qq.ui.bean

import java.io.Serializable

class ScanBean : Serializable {

    //结果
    var scanResult: String? = null

    //当前时间
    var time: Long = 0
}
