// Stand-in for Glide's bitmap pool and Crashlytics' settings values.
package settings

import android.graphics.Bitmap

interface BitmapPool {
    fun recycleBitmap(b: Bitmap)
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap
    fun allocateBitmap(cached: Int, desired: Int, mimeType: Bitmap.Config): Bitmap
    fun onTrimLevel(default: Int)
}

/**
 * Crashlytics keeps both counts as fields, but this stub drops them.
 */
class ThresholdSettings(maxCustomExceptionEvents: Int, maxCompleteSessionsCount: Int)

class WindowSettings(collectReports: Boolean, collectAnrs: Boolean, collectBuildIds: Boolean)

class SamplingConfig(
    val expiresAtMillis: Long, val session: ThresholdSettings, val features: WindowSettings,
    onDemandUploadRate: Double, onDemandBackoffBase: Double, onDemandBackoffStepDurationSeconds: Int
)
