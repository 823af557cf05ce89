// Stand-in for emoji2's metadata reader.
package emojimeta

import java.nio.ByteBuffer

object MetadataReader {
    /**
     * Always null here; emoji2 parses the metadata list or throws IOException.
     */
    @JvmStatic
    fun read(buffer: ByteBuffer): Any? = null
}
