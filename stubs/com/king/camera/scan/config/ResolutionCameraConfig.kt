// Stand-in for zxing-lite's ResolutionCameraConfig: lens facing, aspect-ratio strategy, preview and analysis sizes.
package com.king.camera.scan.config

import android.content.Context

class ResolutionCameraConfig(val context: Context?, val imageQuality: Int) {
    val lensFacing = -1

    val ratioStrategy: Any? = null

    val previewSize: Any? = null

    val analysisSize: Any? = null
}
