// Stand-in for CameraX preconditions, Glide's key digest updater and CameraX's ImageProxy.
package support

import java.security.MessageDigest

object Checks {
    @JvmStatic
    fun checkState(message: String, state: Boolean) {
        check(state) { message }
    }
}

interface KeyDigestUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}

interface ProxyImage
