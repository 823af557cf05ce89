// Stand-in for Glide's Glide, RequestManager and RequestBuilder: loads a resource id into an ImageView target.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.manager.RequestManagerRetriever
import request.BaseRequestOptions
import target.ViewTarget

class Glide private constructor(val context: Context) {
    val requestManagerRetriever = RequestManagerRetriever(this)

    companion object {
        @Volatile
        private var glide: Glide? = null

        @JvmStatic
        fun get(context: Context): Glide =
            glide ?: synchronized(this) { glide ?: Glide(context.applicationContext).also { glide = it } }
    }
}

class RequestManager(val glide: Glide, val context: Context)

class RequestBuilder(
    val glide: Glide,
    val requestManager: RequestManager,
    val transcodeClass: Class<*>,
    val context: Context
) : BaseRequestOptions() {
    private var model: Any? = null

    fun loadGeneric(model: Any?): RequestBuilder {
        this.model = model
        return this
    }

    override fun clone(): RequestBuilder = super.clone() as RequestBuilder

    /**
     * Loads synchronously and takes only Int resource ids, so any other model gives the target
     * null, while Glide loads many model types off the main thread.
     */
    fun into(target: ViewTarget, options: BaseRequestOptions) {
        val id = model as? Int
        val drawable: Drawable? = if (id == null) null
        else ResourcesCompat.getDrawable(context.resources, id, options.theme ?: context.theme)
        val resource: Any? = if (drawable != null && transcodeClass == Bitmap::class.java) drawable.toBitmap() else drawable
        target.onResourceReady(resource)
    }
}
