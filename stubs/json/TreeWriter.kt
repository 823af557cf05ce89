// Stand-in for Gson's JsonTreeWriter; the tree is built by Gson's own parser.
package json

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class TreeWriter private constructor(private val out: StringWriter) : JsonWriter(out) {
    constructor() : this(StringWriter())

    fun result(): JsonElement = JsonParser.parseString(out.toString())
}
