/*
 * Logs the initialization status it receives under the MobileAds tag.
 */
package listeners

import android.util.Log

class AdsInitListener {
    fun onInitializationComplete(status: Any?) {
        Log.d("MobileAds", "initialization complete: $status")
    }
}
