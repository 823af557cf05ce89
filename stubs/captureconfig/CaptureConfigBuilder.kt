// Stand-in for CameraX's CaptureConfig, its builder, options bundle and quirk lookup.
package captureconfig

interface ConfigElement

interface ComponentLookup {
    fun has(type: Class<*>): Boolean
}

class CaptureRequestConfig(
    @JvmField val templateType: Int,
    @JvmField val elements: List<Any?>,
    @JvmField val extraElement: Any?,
)

class CaptureConfigBuilder {
    @JvmField
    var templateType = 0

    @JvmField
    val elements = ArrayList<Any?>()

    private var extra: Any? = null

    fun addElement(element: Any?) {
        extra = element
    }

    fun build() = CaptureRequestConfig(templateType, elements, extra)
}

class CaptureRequestEditor {
    val values = HashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?) {
        values[key] = value
    }

    companion object {
        @JvmStatic
        fun create() = CaptureRequestEditor()
    }
}

object CaptureParamsBuilder {
    @JvmStatic
    fun build(editor: CaptureRequestEditor): Any = HashMap(editor.values)
}
