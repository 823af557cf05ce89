// Stand-in for Google Mobile Ads' internal ad component graph.
package adrequest

import android.os.Bundle

interface AdComponent {
    val baseConfig: Any?
    fun createAdLoader(
        config: Any?, size: Any?, format: String, unitId: String?, info: Any?, count: Int,
        options: Any?, extras: Bundle, listener: Any?
    ): Request

    interface Request {
        val loaderProvider: Provider
    }

    fun interface Provider {
        fun obtain(): Any?
    }
}
