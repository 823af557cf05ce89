// Stand-in for Glide's DefaultImageHeaderParser.Reader.
package stream

import java.io.IOException

interface ByteReader {
    @Throws(IOException::class)
    fun readFully(count: Int, buffer: ByteArray): Int

    @Throws(IOException::class)
    fun readByte(): Short

    @Throws(IOException::class)
    fun readUnsignedShort(): Int

    @Throws(IOException::class)
    fun skip(n: Long): Long
}
