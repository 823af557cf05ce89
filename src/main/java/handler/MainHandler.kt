/*
 * Handler that, on message 9, restarts the ad display of one of nine activities, chosen by kind
 * from 1 to 9. Each branch casts the activity to the class for its kind, clears that screen's
 * pending or loading flag, marks the screen created and calls its show method. Any other message
 * or kind is ignored.
 */
package handler

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.CreateDetailActivity
import com.apple.qq.ui.activity.HistoryActivity
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.MyResultCreateBar
import com.apple.qq.ui.activity.MyResultCreateQr
import com.apple.qq.ui.activity.MyResultScan
import com.apple.qq.ui.activity.ScanActivity
import com.apple.qq.ui.activity.StencilActivity

class MainHandler(val activity: Activity, looper: Looper, val kind: Int) : Handler(looper) {

    /**
     * Runs on the thread of the given looper, so the show calls happen there. The looper must be
     * the main one for these calls to touch views.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 9) {
            // A kind that does not match the activity's class throws ClassCastException. For
            // example, kind 4 with a CreateActivity fails on the cast.
            when (kind) {
                1 -> (activity as CreateActivity).apply { adDismissed = false; created = true; maybeShowInterstitial() }
                2 -> (activity as CreateDetailActivity).apply { hasLoaded = false; created = true; showAd() }
                3 -> (activity as HistoryActivity).apply { hasLoaded = false; created = true; showAd() }
                // Unlike the other branches, the main screen only clears adShowing and sets no
                // created flag before calling showAdIfDue.
                4 -> (activity as MainActivity).apply { adShowing = false; showAdIfDue() }
                5 -> (activity as MyResultCreateBar).apply { adPending = false; created = true; showAd() }
                6 -> (activity as MyResultCreateQr).apply { adPending = false; created = true; showAd() }
                7 -> (activity as MyResultScan).apply { isEnabled = false; isCreated = true; showNativeAd() }
                8 -> (activity as ScanActivity).apply { isFlagSet = false; isCreated = true; tryShowNativeAd() }
                9 -> (activity as StencilActivity).apply { isLoading = false; isCreated = true; showAd() }
            }
        }
    }
}
