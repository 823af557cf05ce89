/*
 * ApplyListener that only logs, under the tag ApplyAd, whether an app-open ad refill succeeded or
 * failed.
 */
package appopen

import android.util.Log
import listeners.ApplyListener

class AppOpenAdApplyListener : ApplyListener {
    override fun onSucceeded() {
        Log.d("ApplyAd", "app open refill loaded")
    }

    override fun onFailed() {
        Log.d("ApplyAd", "app open refill failed")
    }
}
