// Stand-in for the Play Install Referrer library: no store here, so setup answers FEATURE_NOT_SUPPORTED.
package com.android.installreferrer.api

import android.content.Context

class InstallReferrerClient private constructor() {
    object InstallReferrerResponse {
        const val OK = 0
        const val FEATURE_NOT_SUPPORTED = 2
    }

    class Builder(val context: Context) {
        fun build(): InstallReferrerClient = InstallReferrerClient()
    }

    /**
     * Always throws in this stub, because no connection is made, while the library returns the
     * referrer details once it is connected.
     */
    val installReferrer: ReferrerDetails
        get() = throw IllegalStateException("Service not connected")

    fun startConnection(listener: InstallReferrerStateListener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED)
    }

    fun endConnection() {
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)

    fun onInstallReferrerServiceDisconnected()
}

class ReferrerDetails(val installReferrer: String?)
