// Stand-in for CameraX's quirk registry and its quirk markers.
package camerafeatures

interface CameraFeatureMarker

interface ExposureFeatureMarker

interface FlashFeatureMarker

interface ParentFeatureMarker

class FeatureRegistry {
    /**
     * Always null in this stub, while CameraX returns the device's quirk of that type.
     */
    fun find(type: Class<*>): Any? = null

    companion object {
        @JvmField
        val instance = FeatureRegistry()
    }
}
