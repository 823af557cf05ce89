// Stand-in for CameraX's CameraCharacteristicsCompat.
package characteristics

import android.hardware.camera2.CameraCharacteristics

interface CharacteristicsWrapper {
    fun get(key: CameraCharacteristics.Key<*>): Any?
}
