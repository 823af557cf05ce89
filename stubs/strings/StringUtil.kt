// Stand-in for a Kotlin string-concatenation helper.
package strings

object StringUtil {
    @JvmStatic
    fun concat(builder: StringBuilder, a: String?, b: String?) = builder.append(a).append(b).toString()
}
