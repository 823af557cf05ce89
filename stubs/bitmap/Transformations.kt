// Stand-in for Glide's DownsampleStrategy and bitmap transformations (CenterCrop, CenterInside, FitCenter).
package bitmap

class DownsampleStrategy private constructor(val name: String) {
    companion object {
        @JvmField
        val CENTER_OUTSIDE = DownsampleStrategy("CENTER_OUTSIDE")

        @JvmField
        val CENTER_INSIDE = DownsampleStrategy("CENTER_INSIDE")

        @JvmField
        val FIT_CENTER = DownsampleStrategy("FIT_CENTER")
    }
}

/**
 * These transformations hold no bitmap logic in this stub, while Glide's crop and scale bitmaps.
 */
abstract class BitmapTransformation

class CenterCrop : BitmapTransformation()

class CenterInside : BitmapTransformation()

class FitCenter : BitmapTransformation()
