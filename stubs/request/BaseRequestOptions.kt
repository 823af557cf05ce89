// Stand-in for Glide's BaseRequestOptions: theme, signature and transformation options of a load.
package request

import android.content.res.Resources
import bitmap.BitmapTransformation
import bitmap.DownsampleStrategy
import keys.AppSignature

open class BaseRequestOptions : Cloneable {
    var fields = 0
    var theme: Resources.Theme? = null
    var signature: AppSignature? = null
    var downsampleStrategy: DownsampleStrategy? = null
    var transformation: BitmapTransformation? = null
    var isScaleOnlyOrNoTransform = false

    fun theme(theme: Resources.Theme?): BaseRequestOptions {
        this.theme = theme
        fields = fields or THEME
        return this
    }

    fun signature(signature: AppSignature): BaseRequestOptions {
        this.signature = signature
        fields = fields or SIGNATURE
        return this
    }

    /**
     * Only records the pair and sets flags here; Glide also stores the downsample option and
     * registers the transformation per resource class.
     */
    fun optionalTransform(strategy: DownsampleStrategy, transformation: BitmapTransformation): BaseRequestOptions {
        downsampleStrategy = strategy
        this.transformation = transformation
        fields = fields or DOWNSAMPLE or TRANSFORMATION
        return this
    }

    public override fun clone(): BaseRequestOptions = super.clone() as BaseRequestOptions

    companion object {
        private const val SIGNATURE = 1024
        private const val TRANSFORMATION = 2048
        private const val THEME = 32768
        private const val DOWNSAMPLE = 1 shl 20

        @JvmStatic
        fun isSet(fields: Int, flag: Int): Boolean = fields and flag != 0
    }
}
