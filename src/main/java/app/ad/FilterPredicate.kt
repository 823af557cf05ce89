/*
 * Adapts a stored lambda to a java.util.function.Predicate by casting it according to the type tag
 * and using its Boolean result as the test outcome.
 */
package app.ad

import app.adcache.CacheBeanFactory
import kotlin.jvm.internal.Lambda
import java.util.function.Predicate

class FilterPredicate(val delegate: Lambda<*>?, val type: Int) : Predicate<Any?> {
    // type 为 0 时委托给 FunctionBase, 其余委托给 CacheBeanFactory
    override fun test(pojoItem: Any?): Boolean {
        return when (type) {
            0 -> (delegate as FunctionBase?)!!.invoke(pojoItem) as Boolean
            else -> (delegate as CacheBeanFactory?)!!.invoke(pojoItem) as Boolean
        }
    }
}
