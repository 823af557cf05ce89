/*
 * Serializable nested payload: an integer and an optional FetchInfo. FetchInfo holds a string,
 * three integers and a list of ExtensionBean string pairs, and every reference starts null.
 */
package com.apple.qq.ui.bean

import java.io.Serializable

class FetchBean : Serializable {

    var nffsuyzcybak = 0;

    var fgwqfrfxyoxn: FetchInfo? = null

    class FetchInfo : Serializable {

        var cqwwskj: String? = null

        var feeujdoofuji: Int = 0

        var shqhya: Int = 0

        var yogpzrrqbxq: Int = 0

        var ahfyrlwqwxmvo: MutableList<ExtensionBean>? = null
    }

    class ExtensionBean : Serializable {

        var qlqzwcidusbz: String? = null

        var sgkwnrdsg: String? = null
    }
}
