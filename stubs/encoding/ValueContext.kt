// Stand-in for Firebase encoders' ValueEncoderContext, FieldDescriptor and EncodingException.
package encoding

import java.io.IOException

class FieldInfo(val name: String)

class EncodeException(message: String) : RuntimeException(message)

interface ValueContext {
    @Throws(IOException::class)
    fun encodeBoolean(value: Boolean): ValueContext

    @Throws(IOException::class)
    fun encodeString(value: String): ValueContext
}
