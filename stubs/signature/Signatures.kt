// Stand-in for Glide's AppVersionSignature, AndroidResourceSignature and ObjectKey.
package signature

import keys.AppSignature
import java.util.concurrent.ConcurrentHashMap

object AppVersionSignature {
    /**
     * Public here, unlike Glide, where this map is private.
     */
    @JvmField
    val PACKAGE_NAME_TO_KEY = ConcurrentHashMap<String, AppSignature>()
}

data class SignatureKey(val value: Any) : AppSignature

data class ResourceSignature(val nightMode: Int, val applicationVersion: AppSignature) : AppSignature
