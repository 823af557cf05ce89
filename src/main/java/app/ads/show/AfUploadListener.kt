/*
 * Logs whether AppsFlyer accepted the af_purchase event sent by reportPurchase; onError logs
 * neither errorCode nor errorDesc.
 */
package app.ads.show

import android.util.Log

import com.appsflyer.attribution.AppsFlyerRequestListener

class AfUploadListener : AppsFlyerRequestListener {
    override fun onError(errorCode: Int, errorDesc: String) {
        Log.d("AdShow", "uploadAfValue onError: ")
    }

    override fun onSuccess() {
        Log.d("AdShow", "uploadAfValue onSuccess: ")
    }
}
