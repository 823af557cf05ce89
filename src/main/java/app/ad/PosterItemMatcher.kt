/*
 * One-argument function that returns true when a poster ad item has the same slot id as the
 * ApplyBean. The bean's slot id is read at each call.
 */
package app.ad

import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.PosterAdBean

class PosterItemMatcher(val applyBean: ApplyBean) : FunctionBase() {
    override fun invoke(item: Any?): Any? =
        (item as PosterAdBean.PosterItemAdBean?)?.adSlotId == applyBean.adSlotId
}
