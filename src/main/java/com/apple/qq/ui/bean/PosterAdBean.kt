/*
 * Serializable list of poster ad items plus an integer. Each item stores strings, integers and two
 * Longs, and every field starts null or zero.
 */
package com.apple.qq.ui.bean

import java.io.Serializable

class PosterAdBean : Serializable {

    var bhoktmerct: Int = 0

    var awrehokm: List<PosterItemAdBean>? = null

    class PosterItemAdBean : Serializable {

        var hjchsphmblt: String? = null

        var hxfkklxbadct: String? = null

        var jvmmxnaekyab: String? = null

        var qrpthtxt: String? = null

        var jabedsoag: String? = null

        var jcljxzattsdl: Int = 0

        var prpuxkadjuq: Int = 0

        var wnngmxc: Int = 0

        var tebyswizbcmx: String? = null

        var kahkycb: Long = 0

        var smnjeom: Long = 0

        var teimqanpbjrh: String? = null

        var nvirupyfur: String? = null

        var uemtchpntnu: String? = null

        var ydbzch: String? = null

        /**
         * These accessors and getWidth read five stored fields under readable names. They read the
         * fields live, so later assignments show through.
         */
        val adSlotId get() = kahkycb

        val startTime get() = smnjeom

        val status get() = tebyswizbcmx

        val frequencyLimit get() = jcljxzattsdl

        fun getWidth() = prpuxkadjuq
    }
}
