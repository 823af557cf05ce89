// Stand-in for emoji2's font-request metadata loader (obfuscated name).
package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontsContractCompat
import com.google.android.gms.internal.ads.YYYQSYQYNY

abstract class YQSYQYYYY_2(@JvmField val SNYQY: Context) {
    @JvmField
    val QQYYYQ = Any()

    @JvmField
    var QYYSQ: Callback? = null

    abstract fun QQSSYY(): FontsContractCompat.FontInfo

    abstract fun SSQYQYQSY()

    interface Callback {
        fun onLoaded(repo: YYYQSYQYNY)
        fun onFailed(error: Throwable?)
    }
}
