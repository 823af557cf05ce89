// Stand-in for androidx.core's TypefaceCompat implementation.
package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

object TypefaceFactory {
    @JvmStatic
    val impl: TypefaceFactory get() = this

    /**
     * Always null, where androidx builds a Typeface from the fonts.
     */
    fun createFromFonts(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? = null
}
