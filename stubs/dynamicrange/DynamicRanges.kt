// Stand-in for CameraX's dynamic-range profiles compat.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import app.appid.store.FirebaseAppIdStore

class ProfilesWrapper(val profiles: DynamicRangeProfiles)

object StandardOnlyRanges {
    @JvmField
    val DEFAULT = FirebaseAppIdStore(this)
}
