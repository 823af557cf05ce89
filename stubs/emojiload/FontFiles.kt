// Stand-in for emoji2's font-file mapping helper.
package emojiload

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer

object FontFiles {
    /**
     * Always null here, where emoji2 maps the file into a buffer.
     */
    @JvmStatic
    fun map(context: Context, uri: Uri): ByteBuffer? = null
}
