// Stand-in for kotlin.ranges' coerceIn.
package ranges

object RangeUtils {
    @JvmStatic
    fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
