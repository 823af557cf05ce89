// Stand-in for CameraX use-case configs: preview and analysis settings, lens-facing filter, option snapshots.
package cameraimpl

import camera.OptionsBuilder

class OptionsSnapshot {
    companion object {
        @JvmStatic
        fun of(options: OptionsBuilder) = OptionsSnapshot()
    }
}

class PreviewSettings(val options: OptionsSnapshot)

class AnalysisSettings(val options: OptionsSnapshot) {
    companion object {
        @JvmField
        val strategyKey = Any()

        @JvmField
        val formatKey = Any()
    }
}

class LensFacingFilter(val lensFacing: Int)

object UseCaseOptions {
    @JvmField
    val resolutionKey = Any()

    @JvmStatic
    fun validate(settings: Any) {}
}
