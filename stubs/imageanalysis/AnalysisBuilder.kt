// Stand-in for CameraX's ImageAnalysis builder.
package imageanalysis

import camera.OptionsBuilder

class AnalysisBuilder {
    val options = OptionsBuilder(0)
}
