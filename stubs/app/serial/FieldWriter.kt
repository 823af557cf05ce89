// Stand-in for Firebase encoders' field writer.
package app.serial

import encoding.FieldInfo
import java.io.IOException

interface FieldWriter {
    @Throws(IOException::class)
    fun writeInt(field: FieldInfo?, value: Int, append: Boolean)

    @Throws(IOException::class)
    fun writeString(field: FieldInfo?, value: String?, append: Boolean)
}
