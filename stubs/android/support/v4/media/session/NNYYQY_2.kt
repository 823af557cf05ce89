// Stand-in for Google Mobile Ads' CSI ping helper (obfuscated into this package).
package android.support.v4.media.session

import android.util.Pair
import com.google.android.gms.internal.ads.QNSSYYY

object NNYYQY_2 {
    fun SYYY(reporter: QNSSYYY, event: String, params: Array<Pair<*, *>>) {}
}
