/*
 * Once the referrer client is set up, stores the install referrer and the time it was read in the
 * my_sp_base preferences. It then calls callback.proceed exactly once, whether setup succeeded,
 * failed or the service disconnected.
 */
package listeners

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import util.SpUtils

class ReferrerStateListener(
    val client: InstallReferrerClient,
    val kind: Int,
    val callback: ShowAdCallback
) : InstallReferrerStateListener {
    /**
     * Set by finish so that a disconnect following setup, or a repeated setup report, does not
     * call proceed a second time.
     */
    private var done = false

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // Any exception while reading or storing the referrer is ignored, so the connection is
            // still ended and proceed still runs.
            try {
                SpUtils.put(client.installReferrer.installReferrer, "my_sp_base", "key_refer")
                SpUtils.put(System.currentTimeMillis(), "my_sp_base", "key_refer_time")
            } catch (_: Exception) {
            }
        }
        client.endConnection()
        finish()
    }

    override fun onInstallReferrerServiceDisconnected() = finish()

    private fun finish() {
        if (done) return
        done = true
        callback.proceed()
    }
}
