// Stand-in for emoji2's font-request metadata loader (FontRequestEmojiCompatConfig.FontRequestMetadataLoader).
package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontsContractCompat

abstract class FontRequestMetadataLoader(@JvmField val context: Context) {
    @JvmField
    val lock = Any()

    @JvmField
    var callback: MetadataRepoLoaderCallback? = null

    abstract fun retrieveFontInfo(): FontsContractCompat.FontInfo

    abstract fun cleanUp()

    interface MetadataRepoLoaderCallback {
        fun onLoaded(repo: MetadataRepo)
        fun onFailed(error: Throwable?)
    }
}
