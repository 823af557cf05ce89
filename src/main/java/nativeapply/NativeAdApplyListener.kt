/*
 * Logs whether a native refill load succeeded or failed. These overrides bypass the onCompleted
 * and onFinished defaults of ApplyListener.
 */
package nativeapply

import android.util.Log
import listeners.ApplyListener

class NativeAdApplyListener : ApplyListener {
    override fun onSucceeded() {
        Log.d("ApplyAd", "native refill loaded")
    }

    override fun onFailed() {
        Log.d("ApplyAd", "native refill failed")
    }
}
