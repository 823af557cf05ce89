// Stand-in for Glide's RequestManagerRetriever.
package com.bumptech.glide.manager

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class RequestManagerRetriever(private val glide: Glide) {
    /**
     * Builds a new manager on each call in this stub, while Glide reuses one per scope.
     */
    fun get(context: Context): RequestManager = RequestManager(glide, context)
}
