// Stand-in for CameraX resolution selection: aspect-ratio and size strategies.
package resolution

import android.util.Size
import scanconfig.SizeFilter

interface RatioStrategy

class SizeStrategy(val size: Size)

class ResolutionChoice(val ratio: RatioStrategy, val size: SizeStrategy, val filter: SizeFilter)
