/*
 * Paid-event listener that forwards every reported ad revenue value to
 * AdShowHelper.reportPurchase.
 */
package app.adevent

import com.google.android.gms.ads.AdValue
import app.ads.show.AdShowHelper
import com.google.android.gms.ads.OnPaidEventListener

class AdEventCode(val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) = AdShowHelper.reportPurchase(adValue)
}
