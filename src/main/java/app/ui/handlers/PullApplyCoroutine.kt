/*
 * Requests three ads for the pull screen in a fixed order: app-open first, then native, then
 * poster. Each request gets its own ApplyBean with applyType 0, 1 and 2 and a listener bound to
 * the activity. PullApplyCoroutine is a suspend block whose invoke launches pullApply on the main
 * dispatcher and returns Unit at once, without waiting for the requests.
 */
package app.ui.handlers

import app.ad.ApplyAdHelper
import app.ui.scan.ScanHandler
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.bean.ApplyBean
import continuation.Resumable
import coroutines.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Requests the app-open ad, waits, then requests the native and the poster ad
 * for the pull screen.
 */
suspend fun PullActivity.pullApply() {
    ApplyAdHelper.applyAppOpen(ApplyBean().apply {
        applyType = 0
        adSlotId = 1834842530006044672
        applyListener = ScanHandler(12, this@pullApply)
    })
    // A one-second pause separates the app-open request from the next two. Those two are issued
    // back to back with no wait between them.
    delay(1000)
    ApplyAdHelper.loadNativeAd(ApplyBean().apply {
        applyType = 1
        adSlotId = 1834843489744457728
        applyListener = SendInstallCallback(this@pullApply)
    })
    ApplyAdHelper.applyPosterAd(ApplyBean().apply {
        applyType = 2
        adSlotId = 1834843138596278272
        applyListener = PullActivityCallback(this@pullApply)
    })
}

class PullApplyCoroutine(val activity: PullActivity, completion: Resumable?) : SuspendBlock(2, completion) {
    /**
     * A recreated block keeps the same activity and takes only the new completion.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable = PullApplyCoroutine(activity, completion)

    override fun invokeSuspend(result: Any?): Any = Unit

    override fun invoke(scope: Any?, completion: Any?): Any {
        (scope as CoroutineScope).launch(Dispatchers.Main) { activity.pullApply() }
        return Unit
    }
}
