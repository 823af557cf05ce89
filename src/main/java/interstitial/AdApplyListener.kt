/*
 * Logs whether an interstitial refill load succeeded or failed. Both overrides replace the
 * ApplyListener defaults, so onCompleted and onFinished are never reached.
 */
package interstitial

import android.util.Log
import listeners.ApplyListener

class AdApplyListener : ApplyListener {
    override fun onSucceeded() {
        Log.d("ApplyAd", "interstitial refill loaded")
    }

    override fun onFailed() {
        Log.d("ApplyAd", "interstitial refill failed")
    }
}
