/*
 * Three predicates that each check whether a poster ad item carries one fixed slot id. A null item
 * gives false, and a non-poster item makes the cast throw.
 */
package ad

import com.apple.qq.ui.bean.PosterAdBean

object AdFilter {
    fun instance(t: Any?) = (t as PosterAdBean.PosterItemAdBean?)?.adSlotId == 1834843489744457728L
}

object AdBannerFilter {
    fun instance(t: Any?) = (t as PosterAdBean.PosterItemAdBean?)?.adSlotId == 1834842963373723648L
}

object AdNativeFilter {
    fun instance(t: Any?) = (t as PosterAdBean.PosterItemAdBean?)?.adSlotId == 1834843138596278272L
}
