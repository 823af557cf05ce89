/*
 * Matches poster ad items by slot id and works both as a Kotlin function and as a
 * java.util.function.Predicate. The test method reuses invoke, so a null item gives false and a
 * non-poster item makes the cast throw.
 */
package app.adcache

import com.apple.qq.ui.bean.PosterAdBean
import kotlin.jvm.internal.Lambda
import java.util.function.Predicate

class CacheBeanFactory(val adId: Long) : Lambda<Any?>(1), Function1<Any?, Any?>, Predicate<Any?> {
    override fun invoke(item: Any?): Any? = (item as PosterAdBean.PosterItemAdBean?)?.adSlotId == adId

    override fun test(item: Any?): Boolean = invoke(item) as Boolean
}
