// Stand-in for the AppsFlyer attribution SDK: no attribution service is reached; events are refused.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerLib private constructor() {

    fun init(devKey: String, conversionListener: Any?, context: Context): AppsFlyerLib = this

    fun start(context: Context) {}

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?, listener: AppsFlyerRequestListener?) {
        // Fails at once on the caller's thread in this stub, while AppsFlyer reports after a
        // network request.
        listener?.onError(NO_SERVICE, "no attribution service")
    }

    companion object {
        private const val NO_SERVICE = 40
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
