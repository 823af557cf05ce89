// Stand-in for CameraX's device-quirk registry and a flash quirk marker.
package legacyfeatures

interface LegacyFlashMarker

class LegacyFeatureRegistry {
    /**
     * Always null; CameraX returns the quirk when the device has it.
     */
    fun find(type: Class<*>): Any? = null

    companion object {
        @JvmField
        val instance = LegacyFeatureRegistry()
    }
}
