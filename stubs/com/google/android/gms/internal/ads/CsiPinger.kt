// Stand-in for Google Mobile Ads' CSI ping helper.
package com.google.android.gms.internal.ads

import android.util.Pair

object CsiPinger {
    fun ping(reporter: CsiReporter, event: String, params: Array<Pair<*, *>>) {}
}
