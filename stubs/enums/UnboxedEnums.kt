// Stand-in for Kotlin's synthetic enum-values helper (ordinals 1..n).
package enums

object UnboxedEnums {
    fun ordinals(count: Int) = IntArray(count) { it + 1 }
}
