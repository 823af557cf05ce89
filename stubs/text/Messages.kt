// Stand-in for OkHttp's formatted-message helper.
package text

object Messages {
    @JvmStatic
    fun format(a: Int, b: Int, first: String, second: String) = first + a + second + b
}
