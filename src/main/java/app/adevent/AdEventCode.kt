package app.adevent

import app.adcallback.PurchaseData
import app.ads.show.AdShowHelper
import com.google.android.gms.ads.OnPaidEventListener

class AdEventCode(val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: PurchaseData) = AdShowHelper.reportPurchase(adValue)
}
