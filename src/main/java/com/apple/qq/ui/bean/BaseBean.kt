/*
 * Serializable chain of nullable holders: BaseBean holds a BaseBean1, which holds a list of
 * BaseBean2, each wrapping a BaseBean3 with an untyped value.
 */
package com.apple.qq.ui.bean

import java.io.Serializable

class BaseBean : Serializable {

    var dhwcagzufgy: BaseBean1? = null

    class BaseBean1 : Serializable {

        var sjojpvmdrn: MutableList<BaseBean2>? = null
    }

    class BaseBean2 : Serializable {

        var evbnjtdstk: BaseBean3? = null
    }

    class BaseBean3 : Serializable {

        var akalyvppqtu: Any? = null
    }
}
